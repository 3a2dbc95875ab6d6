/*
 * Lists IDs for raw resource files, which Android returns as unprocessed streams; the eighteen
 * values ascend from 2131820544 to 2131820573 with gaps, none repeat, and the private constructor
 * forbids instances.
 */
package com.garvalix.labs.androidquran;

public final class R$raw {
  public static final int ad_anim = 2131820544;

  public static final int ad_default_config = 2131820545;

  public static final int anim_ad_loading = 2131820546;

  public static final int anim_loading = 2131820547;

  public static final int bismillah = 2131820551;

  /**
   * client and server each have a _test twin at the next value.
   */
  public static final int client = 2131820552;

  public static final int client_test = 2131820553;

  public static final int default_config = 2131820554;

  public static final int fold_back_fragment_shader = 2131820557;

  public static final int fold_back_vertex_shader = 2131820558;

  public static final int fragment_shader = 2131820559;

  public static final int isti3atha = 2131820561;

  public static final int notification_sound = 2131820563;

  public static final int server = 2131820565;

  public static final int server_test = 2131820566;

  public static final int shadow_fragment_shader = 2131820567;

  public static final int shadow_vertex_shader = 2131820568;

  public static final int vertex_shader = 2131820573;

  private R$raw() {
  }
}
