/*
 * Names the IDs of quantity-dependent string resources: eight consecutive values, 2131755008 to
 * 2131755015, in a final class whose private constructor forbids instances.
 */
package com.garvalix.labs.androidquran;

public final class R$plurals {
  public static final int audio_manager_delete_surah_error = 2131755008;

  public static final int audio_manager_delete_surah_success = 2131755009;

  public static final int bookmark_tag_deleted = 2131755010;

  public static final int files_downloaded = 2131755011;

  public static final int mtrl_badge_content_description = 2131755012;

  public static final int plural_recent_pages = 2131755013;

  public static final int search_results = 2131755014;

  public static final int verses = 2131755015;

  private R$plurals() {
  }
}
