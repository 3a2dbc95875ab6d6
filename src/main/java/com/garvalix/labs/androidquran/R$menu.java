/*
 * Gives each menu name a fixed int value through ten public static final fields, rising by exactly
 * one in name order from 2131623936 to 2131623945. A private constructor blocks instantiation.
 */
package com.garvalix.labs.androidquran;

public final class R$menu {

	private R$menu() {}

  public final static int ayah_menu = 2131623936;

  public final static int bookmark_contextual_menu = 2131623937;

  public final static int downloaded_translation_menu = 2131623938;

  public final static int gmts_menu_load_ads = 2131623939;

  public final static int gmts_menu_search_icon = 2131623940;

  public final static int home_menu = 2131623941;

  public final static int mediation_debugger_activity_menu = 2131623942;

  public final static int search_menu = 2131623943;

  public final static int surah_audio_manager_contextual_menu = 2131623944;

  public final static int surah_audio_manager_menu = 2131623945;

}
