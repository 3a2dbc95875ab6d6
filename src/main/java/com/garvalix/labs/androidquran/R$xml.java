/*
 * Maps XML resource names to int IDs: sixteen ascending values from 2132082688 to 2132082708,
 * skipping 2132082693 to 695, 698 and 706, held in a final class that cannot be instantiated.
 */
package com.garvalix.labs.androidquran;

public final class R$xml {
  public static final int allowed_media_browser_callers = 2132082688;

  public static final int automotive_app_desc = 2132082689;

  public static final int backup = 2132082690;

  public static final int file_paths = 2132082691;

  public static final int network_security_config = 2132082692;

  public static final int quran_advanced_preferences = 2132082696;

  public static final int quran_preferences = 2132082697;

  public static final int searchable = 2132082699;

  public static final int shortcuts = 2132082700;

  /**
   * standalone_badge is followed at consecutive values 2132082702 to 705 by three gravity variants
   * and an offset variant.
   */
  public static final int standalone_badge = 2132082701;

  public static final int standalone_badge_gravity_bottom_end = 2132082702;

  public static final int standalone_badge_gravity_bottom_start = 2132082703;

  public static final int standalone_badge_gravity_top_start = 2132082704;

  public static final int standalone_badge_offset = 2132082705;

  public static final int util_code_provider_paths = 2132082707;

  public static final int vungle_backup_rule = 2132082708;

  private R$xml() {
  }
}
