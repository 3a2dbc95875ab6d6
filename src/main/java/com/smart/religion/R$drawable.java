/*
 * Holds a flat table of named int constants, one per drawable name, which other code reads as
 * fixed identifiers; there is no behavior, shared state or required call order, only reads of
 * fields by name. The 779 fields are declared in character order of their names, and their values
 * climb by one from 0x7f080010 at the top to 0x7f08031a at the bottom, so a field's value follows
 * the spelling of its name and never the magnitude of any number inside that name. Because every
 * field is a compile-time constant, each caller gets the literal copied into its own compiled
 * class, so a value edited here only reaches code that is recompiled with it.
 */
package com.smart.religion;

/**
 * Being final, the class cannot be subclassed, and the private constructor at the end keeps
 * outside code from creating an instance, so the static fields are its only use. Every field is
 * public static final int with a literal initializer, which makes each one a constant expression:
 * it can serve as a switch case label or an annotation value, and the compiler substitutes the
 * literal at each use site rather than reading this class at run time.
 */
public final class R$drawable {
  /**
   * Lowest value in the table. Names that start with an underscore come first because '_' is
   * character code 0x5F, below every lowercase letter (0x61 and up), and every name here is
   * lowercase. The three underscore names therefore take 0x7f080010 to 0x7f080012, ahead of the
   * abc_ block.
   */
  public static final int _xpopup_round3_bg = 0x7f080010;

  /**
   * One above _xpopup_round3_bg because the two names match through round3_ and then 'b' sorts
   * before 'd'. They form a plain and dark pair only by spelling; nothing in this class links
   * them, so code that picks one or the other has to name each field directly.
   */
  public static final int _xpopup_round3_dark_bg = 0x7f080011;

  public static final int _xpopup_shadow = 0x7f080012;

  public static final int aa_scrollbar = 0x7f080013;

  /**
   * Opens an unbroken block of 86 abc_ names, 0x7f080014 through 0x7f080069 at abc_vector_test
   * (0x69 - 0x14 + 1 = 86). The block is contiguous only because no other name in the table sorts
   * between two abc_ names, so a range test such as value >= this field && value <=
   * abc_vector_test matches by position in the table, not by prefix, and holds only for the table
   * as shown.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080014;

  public static final int abc_action_bar_item_background_material = 0x7f080015;

  public static final int abc_btn_borderless_material = 0x7f080016;

  public static final int abc_btn_check_material = 0x7f080017;

  public static final int abc_btn_check_material_anim = 0x7f080018;

  /**
   * The _000 and _015 suffixes have the same width, so their character order matches their numeric
   * order and _015 lands one value above _000 (0x7f080019, then 0x7f08001a). Number suffixes of
   * unequal width, as in the sname_ block further down, do not keep that match.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080019;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08001a;

  public static final int abc_btn_colored_material = 0x7f08001b;

  public static final int abc_btn_default_mtrl_shape = 0x7f08001c;

  public static final int abc_btn_radio_material = 0x7f08001d;

  public static final int abc_btn_radio_material_anim = 0x7f08001e;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08001f;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080020;

  /**
   * Zero-padded five-digit suffixes again keep numeric and character order aligned: _00001 gets
   * 0x7f080021 and _00012 gets 0x7f080022. The values are adjacent even though the numbers in the
   * names are eleven apart, so the suffix numbers give no offset to compute with.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080021;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080022;

  public static final int abc_cab_background_internal_bg = 0x7f080023;

  public static final int abc_cab_background_top_material = 0x7f080024;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080025;

  public static final int abc_control_background_material = 0x7f080026;

  public static final int abc_dialog_material_background = 0x7f080027;

  public static final int abc_edit_text_material = 0x7f080028;

  public static final int abc_ic_ab_back_material = 0x7f080029;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08002a;

  public static final int abc_ic_clear_material = 0x7f08002b;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08002c;

  public static final int abc_ic_go_search_api_material = 0x7f08002d;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08002e;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08002f;

  public static final int abc_ic_menu_overflow_material = 0x7f080030;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080031;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080032;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080033;

  public static final int abc_ic_search_api_material = 0x7f080034;

  public static final int abc_ic_star_black_16dp = 0x7f080035;

  public static final int abc_ic_star_black_36dp = 0x7f080036;

  public static final int abc_ic_star_black_48dp = 0x7f080037;

  public static final int abc_ic_star_half_black_16dp = 0x7f080038;

  public static final int abc_ic_star_half_black_36dp = 0x7f080039;

  public static final int abc_ic_star_half_black_48dp = 0x7f08003a;

  public static final int abc_ic_voice_search_api_material = 0x7f08003b;

  public static final int abc_item_background_holo_dark = 0x7f08003c;

  public static final int abc_item_background_holo_light = 0x7f08003d;

  public static final int abc_list_divider_material = 0x7f08003e;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08003f;

  public static final int abc_list_focused_holo = 0x7f080040;

  public static final int abc_list_longpressed_holo = 0x7f080041;

  public static final int abc_list_pressed_holo_dark = 0x7f080042;

  public static final int abc_list_pressed_holo_light = 0x7f080043;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080044;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080045;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080046;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080047;

  public static final int abc_list_selector_holo_dark = 0x7f080048;

  public static final int abc_list_selector_holo_light = 0x7f080049;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08004a;

  public static final int abc_popup_background_mtrl_mult = 0x7f08004b;

  public static final int abc_ratingbar_indicator_material = 0x7f08004c;

  public static final int abc_ratingbar_material = 0x7f08004d;

  public static final int abc_ratingbar_small_material = 0x7f08004e;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08004f;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080050;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080051;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080052;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080053;

  public static final int abc_seekbar_thumb_material = 0x7f080054;

  public static final int abc_seekbar_tick_mark_material = 0x7f080055;

  public static final int abc_seekbar_track_material = 0x7f080056;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080057;

  public static final int abc_spinner_textfield_background_material = 0x7f080058;

  public static final int abc_switch_thumb_material = 0x7f080059;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08005a;

  public static final int abc_tab_indicator_material = 0x7f08005b;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08005c;

  public static final int abc_text_cursor_material = 0x7f08005d;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08005e;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f08005f;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080060;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080061;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080062;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080063;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080064;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080065;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080066;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080067;

  public static final int abc_textfield_search_material = 0x7f080068;

  /**
   * Last abc_ entry, at 0x7f080069. The amu_ names follow because, after the shared 'a', 'm' sorts
   * above 'b'. Any test of membership in the abc_ group by value has its upper bound here.
   */
  public static final int abc_vector_test = 0x7f080069;

  public static final int amu_bubble_mask = 0x7f08006a;

  public static final int amu_bubble_shadow = 0x7f08006b;

  public static final int applovin_ic_check_mark = 0x7f08006c;

  public static final int applovin_ic_disclosure_arrow = 0x7f08006d;

  public static final int applovin_ic_mediation_adcolony = 0x7f08006e;

  public static final int applovin_ic_mediation_admob = 0x7f08006f;

  public static final int applovin_ic_mediation_amazon = 0x7f080070;

  public static final int applovin_ic_mediation_applovin = 0x7f080071;

  public static final int applovin_ic_mediation_chartboost = 0x7f080072;

  public static final int applovin_ic_mediation_facebook = 0x7f080073;

  public static final int applovin_ic_mediation_fyber = 0x7f080074;

  public static final int applovin_ic_mediation_google_ad_manager = 0x7f080075;

  public static final int applovin_ic_mediation_hyprmx = 0x7f080076;

  public static final int applovin_ic_mediation_hyprmx_network = 0x7f080077;

  public static final int applovin_ic_mediation_inmobi = 0x7f080078;

  public static final int applovin_ic_mediation_ironsource = 0x7f080079;

  public static final int applovin_ic_mediation_maio = 0x7f08007a;

  public static final int applovin_ic_mediation_mintegral = 0x7f08007b;

  public static final int applovin_ic_mediation_mytarget = 0x7f08007c;

  public static final int applovin_ic_mediation_nend = 0x7f08007d;

  public static final int applovin_ic_mediation_ogury_presage = 0x7f08007e;

  public static final int applovin_ic_mediation_pangle = 0x7f08007f;

  public static final int applovin_ic_mediation_placeholder = 0x7f080080;

  public static final int applovin_ic_mediation_smaato = 0x7f080081;

  public static final int applovin_ic_mediation_snap = 0x7f080082;

  public static final int applovin_ic_mediation_tapjoy = 0x7f080083;

  public static final int applovin_ic_mediation_tiktok = 0x7f080084;

  public static final int applovin_ic_mediation_unity = 0x7f080085;

  public static final int applovin_ic_mediation_verizon = 0x7f080086;

  public static final int applovin_ic_mediation_vungle = 0x7f080087;

  public static final int applovin_ic_mediation_yandex = 0x7f080088;

  public static final int applovin_ic_share = 0x7f080089;

  public static final int applovin_ic_white_small = 0x7f08008a;

  public static final int applovin_ic_x_mark = 0x7f08008b;

  public static final int arrow_circle_down = 0x7f08008c;

  public static final int arrow_circle_up = 0x7f08008d;

  public static final int avd_hide_password = 0x7f08008e;

  public static final int avd_show_password = 0x7f08008f;

  /**
   * Opens the bg_ block, which runs to bg_white_shaper at 0x7f08013b: 172 entries, since 0x13b -
   * 0x90 + 1 = 0xac = 172. Inside it, names group by their next segment (bg_ad_, bg_circle_,
   * bg_corner_, bg_quran_ and so on) only because the spelling sorts them together.
   */
  public static final int bg_ad_btn = 0x7f080090;

  public static final int bg_ad_default = 0x7f080091;

  public static final int bg_ad_unlock_label = 0x7f080092;

  public static final int bg_ad_view_details = 0x7f080093;

  public static final int bg_add_tracker_edit = 0x7f080094;

  /**
   * bg_ayah_selected_night is exactly one above bg_ayah_selected (0x7f080095, 0x7f080096) because
   * a name that is a prefix of another sorts directly before it when no other name shares that
   * prefix. Every pair in this table where both a base name and its _night form exist is adjacent
   * in the same way, for example ic_page_label at 0x7f0801d7 and ic_page_label_night at
   * 0x7f0801d8. That adjacency comes from spelling alone, so code that chooses between day and
   * night refers to both fields by name rather than adding one.
   */
  public static final int bg_ayah_selected = 0x7f080095;

  public static final int bg_ayah_selected_night = 0x7f080096;

  public static final int bg_bottom_bar = 0x7f080097;

  public static final int bg_bottom_bar_night = 0x7f080098;

  public static final int bg_bottom_place_list = 0x7f080099;

  public static final int bg_bottom_sheet_dialog = 0x7f08009a;

  public static final int bg_bottom_sheet_dialog_night = 0x7f08009b;

  public static final int bg_btn_audio_score_share = 0x7f08009c;

  /**
   * bg_btn_home_ramadan_15 takes the next value after bg_btn_home_ramadan under the same prefix
   * rule. Its value 0x7f08009e is simply one above 0x7f08009d and is not derived from the 15 in
   * its name.
   */
  public static final int bg_btn_home_ramadan = 0x7f08009d;

  public static final int bg_btn_home_ramadan_15 = 0x7f08009e;

  public static final int bg_cal_time_selector = 0x7f08009f;

  public static final int bg_calendar_tracker = 0x7f0800a0;

  public static final int bg_cancel_btn = 0x7f0800a1;

  public static final int bg_chapter_item = 0x7f0800a2;

  /**
   * bg_circle_00a16e_12dp (0x7f0800a3) comes before bg_circle_00a16e_8dp (0x7f0800a4) because
   * names compare character by character and '1' is below '8'. Numbers inside names never order
   * fields by their size.
   */
  public static final int bg_circle_00a16e_12dp = 0x7f0800a3;

  public static final int bg_circle_00a16e_8dp = 0x7f0800a4;

  public static final int bg_circle_5cc89a = 0x7f0800a5;

  public static final int bg_circle_black40 = 0x7f0800a6;

  public static final int bg_circle_d4ecf5_8dp = 0x7f0800a7;

  public static final int bg_circle_d8d8d8 = 0x7f0800a8;

  public static final int bg_circle_edge_00a16e = 0x7f0800a9;

  public static final int bg_circle_edge_4fwhite = 0x7f0800aa;

  public static final int bg_circle_edge_f33f55_20 = 0x7f0800ab;

  public static final int bg_circle_edge_white_13 = 0x7f0800ac;

  public static final int bg_circle_red = 0x7f0800ad;

  public static final int bg_circle_white_50dp = 0x7f0800ae;

  public static final int bg_click_state = 0x7f0800af;

  public static final int bg_common_btn_shape = 0x7f0800b0;

  public static final int bg_common_confirm_dialog = 0x7f0800b1;

  public static final int bg_common_dialog = 0x7f0800b2;

  public static final int bg_common_pop_all_round = 0x7f0800b3;

  public static final int bg_common_warning_shape = 0x7f0800b4;

  public static final int bg_confirm_btn = 0x7f0800b5;

  public static final int bg_confirm_cancel = 0x7f0800b6;

  /**
   * The five bg_corner_00a16e_ entries run _2, _20, _4, _50, _8 at 0x7f0800b7 through 0x7f0800bb,
   * so _20 sits between _2 and _4. A caller that wants the variant for a given number has to map
   * that number to a field explicitly; arithmetic on these values cannot find it.
   */
  public static final int bg_corner_00a16e_2 = 0x7f0800b7;

  public static final int bg_corner_00a16e_20 = 0x7f0800b8;

  public static final int bg_corner_00a16e_4 = 0x7f0800b9;

  public static final int bg_corner_00a16e_50 = 0x7f0800ba;

  public static final int bg_corner_00a16e_8 = 0x7f0800bb;

  public static final int bg_corner_00ab5e_4 = 0x7f0800bc;

  public static final int bg_corner_0f0f0_50 = 0x7f0800bd;

  public static final int bg_corner_15_white_edge_1 = 0x7f0800be;

  public static final int bg_corner_199502_11 = 0x7f0800bf;

  public static final int bg_corner_19_292929_edge_1p5 = 0x7f0800c0;

  public static final int bg_corner_19ffffff_19 = 0x7f0800c1;

  public static final int bg_corner_19ffffff_4 = 0x7f0800c2;

  public static final int bg_corner_1d1d1d_4 = 0x7f0800c3;

  public static final int bg_corner_292929_4 = 0x7f0800c4;

  public static final int bg_corner_3_00a16e_edge_1 = 0x7f0800c5;

  public static final int bg_corner_5cc89a_14 = 0x7f0800c6;

  public static final int bg_corner_5cc89a_15 = 0x7f0800c7;

  public static final int bg_corner_7d000000_2 = 0x7f0800c8;

  public static final int bg_corner_b5000000_9 = 0x7f0800c9;

  public static final int bg_corner_count_selected = 0x7f0800ca;

  public static final int bg_corner_count_unselected = 0x7f0800cb;

  public static final int bg_corner_d8d8d8_17 = 0x7f0800cc;

  public static final int bg_corner_dfdfdf_2 = 0x7f0800cd;

  public static final int bg_corner_dfdfdf_8 = 0x7f0800ce;

  public static final int bg_corner_e2ffca_4 = 0x7f0800cf;

  public static final int bg_corner_e4f1ed_11 = 0x7f0800d0;

  public static final int bg_corner_edf8f5_16 = 0x7f0800d1;

  public static final int bg_corner_edge_white_21 = 0x7f0800d2;

  public static final int bg_corner_f8f8f8_5 = 0x7f0800d3;

  public static final int bg_corner_f8f8f8_50 = 0x7f0800d4;

  public static final int bg_corner_ffffff_8 = 0x7f0800d5;

  public static final int bg_corner_green_btn = 0x7f0800d6;

  public static final int bg_corner_stoke_5cc89a_4 = 0x7f0800d7;

  public static final int bg_corner_stoker_00a16e_50 = 0x7f0800d8;

  public static final int bg_corner_support = 0x7f0800d9;

  public static final int bg_corner_top_fafafa_17 = 0x7f0800da;

  public static final int bg_corner_top_white_16 = 0x7f0800db;

  public static final int bg_corner_top_white_18 = 0x7f0800dc;

  public static final int bg_corner_tr_white_50 = 0x7f0800dd;

  /**
   * The bg_corner_white_ entries run _16, _2, _25, _4, _8, then _round, at 0x7f0800de through
   * 0x7f0800e3. Digits sort before letters, so _round follows every numeric suffix, and the
   * _top_12 and _top_16 names come after that because 'r' is below 't'.
   */
  public static final int bg_corner_white_16 = 0x7f0800de;

  public static final int bg_corner_white_2 = 0x7f0800df;

  public static final int bg_corner_white_25 = 0x7f0800e0;

  public static final int bg_corner_white_4 = 0x7f0800e1;

  public static final int bg_corner_white_8 = 0x7f0800e2;

  public static final int bg_corner_white_round = 0x7f0800e3;

  public static final int bg_corner_white_top_12 = 0x7f0800e4;

  public static final int bg_corner_white_top_16 = 0x7f0800e5;

  public static final int bg_current_select_item = 0x7f0800e6;

  public static final int bg_current_select_item_night = 0x7f0800e7;

  public static final int bg_daily_quran_content_red = 0x7f0800e8;

  public static final int bg_day_view_selector = 0x7f0800e9;

  public static final int bg_default_selector = 0x7f0800ea;

  public static final int bg_devider = 0x7f0800eb;

  public static final int bg_doas_user_item = 0x7f0800ec;

  public static final int bg_dot_decrator = 0x7f0800ed;

  public static final int bg_double_line = 0x7f0800ee;

  public static final int bg_duas_has_read_back = 0x7f0800ef;

  public static final int bg_edit_normal = 0x7f0800f0;

  public static final int bg_edit_select = 0x7f0800f1;

  public static final int bg_edit_unselect = 0x7f0800f2;

  public static final int bg_guide_start_anim = 0x7f0800f3;

  public static final int bg_health_progressbar = 0x7f0800f4;

  public static final int bg_last_read = 0x7f0800f5;

  public static final int bg_loading_dialog = 0x7f0800f6;

  /**
   * bg_lockscreen_1 and bg_lockscreen_2 are adjacent (0x7f0800f7, 0x7f0800f8) because single-digit
   * suffixes keep numeric order. Computing bg_lockscreen_1 + (n - 1) happens to work for n = 1 and
   * 2 only while the table stays as shown; an explicit array of the two fields does not depend on
   * that.
   */
  public static final int bg_lockscreen_1 = 0x7f0800f7;

  public static final int bg_lockscreen_2 = 0x7f0800f8;

  public static final int bg_main_ripple = 0x7f0800f9;

  public static final int bg_mine_app_start = 0x7f0800fa;

  public static final int bg_notify_view = 0x7f0800fb;

  public static final int bg_original_selected = 0x7f0800fc;

  public static final int bg_original_selected_night = 0x7f0800fd;

  public static final int bg_plan_date_label = 0x7f0800fe;

  public static final int bg_plan_expected_time = 0x7f0800ff;

  public static final int bg_plan_indicator_dot_normal = 0x7f080100;

  public static final int bg_plan_indicator_dot_selected = 0x7f080101;

  public static final int bg_plan_progress_chk = 0x7f080102;

  public static final int bg_pray_top = 0x7f080103;

  public static final int bg_progress = 0x7f080104;

  public static final int bg_progress_back = 0x7f080105;

  public static final int bg_progress_back_night = 0x7f080106;

  public static final int bg_progress_download = 0x7f080107;

  public static final int bg_progress_download_night = 0x7f080108;

  public static final int bg_progress_quran_plan_card = 0x7f080109;

  public static final int bg_quran_badge = 0x7f08010a;

  public static final int bg_quran_get_selector = 0x7f08010b;

  public static final int bg_quran_mark_as_read = 0x7f08010c;

  public static final int bg_quran_mark_as_unread = 0x7f08010d;

  public static final int bg_quran_plan_finished_label = 0x7f08010e;

  public static final int bg_quran_plan_go_selector = 0x7f08010f;

  public static final int bg_quran_plan_state_completed = 0x7f080110;

  public static final int bg_quran_plan_state_finished = 0x7f080111;

  public static final int bg_quran_plan_state_uncomplete = 0x7f080112;

  public static final int bg_quran_progress_disable = 0x7f080113;

  public static final int bg_quran_progress_uncheck = 0x7f080114;

  public static final int bg_quran_sura_title_num = 0x7f080115;

  public static final int bg_quran_suran_num = 0x7f080116;

  public static final int bg_quran_translation_corner = 0x7f080117;

  public static final int bg_quran_translation_corner_night = 0x7f080118;

  public static final int bg_quran_unread_num = 0x7f080119;

  public static final int bg_ramadan_detail_1 = 0x7f08011a;

  public static final int bg_ramadan_detail_2 = 0x7f08011b;

  public static final int bg_ramadan_detail_3 = 0x7f08011c;

  public static final int bg_ramadan_dialog_share = 0x7f08011d;

  public static final int bg_ramadan_item_cardview = 0x7f08011e;

  public static final int bg_ramadan_share_detail_recy_dev = 0x7f08011f;

  public static final int bg_ramadan_share_progress_recy_bottom = 0x7f080120;

  public static final int bg_reader_selected = 0x7f080121;

  public static final int bg_reader_unselected = 0x7f080122;

  public static final int bg_red_50 = 0x7f080123;

  public static final int bg_red_dot = 0x7f080124;

  public static final int bg_retegel_f3f3f3 = 0x7f080125;

  public static final int bg_scroll_edit = 0x7f080126;

  public static final int bg_scroll_edit_night = 0x7f080127;

  public static final int bg_search_edit_bg = 0x7f080128;

  public static final int bg_seekbar = 0x7f080129;

  public static final int bg_select_window = 0x7f08012a;

  public static final int bg_selector_display_settings = 0x7f08012b;

  public static final int bg_selector_display_settings_night = 0x7f08012c;

  public static final int bg_shape_080808 = 0x7f08012d;

  public static final int bg_shape_center_dialog = 0x7f08012e;

  public static final int bg_shape_highlight = 0x7f08012f;

  public static final int bg_shape_touch = 0x7f080130;

  public static final int bg_shape_touch_night = 0x7f080131;

  public static final int bg_star_dialog = 0x7f080132;

  public static final int bg_start_app_btn = 0x7f080133;

  public static final int bg_start_btn_shape = 0x7f080134;

  public static final int bg_toast = 0x7f080135;

  public static final int bg_toast_tips = 0x7f080136;

  public static final int bg_top_corner_white = 0x7f080137;

  public static final int bg_tracker_item = 0x7f080138;

  public static final int bg_tracker_selector = 0x7f080139;

  public static final int bg_tracker_state = 0x7f08013a;

  /**
   * Last of the 172 bg_ entries. black_background follows because, after the shared 'b', 'g' sorts
   * below 'l'.
   */
  public static final int bg_white_shaper = 0x7f08013b;

  public static final int black_background = 0x7f08013c;

  public static final int bookmark_currentpage = 0x7f08013d;

  public static final int bookmarks_widget_preview = 0x7f08013e;

  public static final int border_left = 0x7f08013f;

  public static final int border_right = 0x7f080140;

  public static final int brvah_sample_footer_loading = 0x7f080141;

  public static final int brvah_sample_footer_loading_progress = 0x7f080142;

  public static final int btn_checkbox_checked_mtrl = 0x7f080143;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080144;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f080145;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080146;

  public static final int btn_radio_off_mtrl = 0x7f080147;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080148;

  public static final int btn_radio_on_mtrl = 0x7f080149;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08014a;

  public static final int cancel_button_circle = 0x7f08014b;

  public static final int com_facebook_auth_dialog_background = 0x7f08014c;

  public static final int com_facebook_auth_dialog_cancel_background = 0x7f08014d;

  public static final int com_facebook_auth_dialog_header_background = 0x7f08014e;

  public static final int com_facebook_button_background = 0x7f08014f;

  public static final int com_facebook_button_icon = 0x7f080150;

  public static final int com_facebook_button_like_background = 0x7f080151;

  public static final int com_facebook_button_like_icon_selected = 0x7f080152;

  public static final int com_facebook_button_send_background = 0x7f080153;

  public static final int com_facebook_button_send_icon_blue = 0x7f080154;

  public static final int com_facebook_button_send_icon_white = 0x7f080155;

  public static final int com_facebook_close = 0x7f080156;

  public static final int com_facebook_favicon_blue = 0x7f080157;

  public static final int com_facebook_profile_picture_blank_portrait = 0x7f080158;

  public static final int com_facebook_profile_picture_blank_square = 0x7f080159;

  public static final int com_facebook_send_button_icon = 0x7f08015a;

  public static final int com_facebook_tooltip_black_background = 0x7f08015b;

  public static final int com_facebook_tooltip_black_bottomnub = 0x7f08015c;

  public static final int com_facebook_tooltip_black_topnub = 0x7f08015d;

  public static final int com_facebook_tooltip_black_xout = 0x7f08015e;

  public static final int com_facebook_tooltip_blue_background = 0x7f08015f;

  public static final int com_facebook_tooltip_blue_bottomnub = 0x7f080160;

  public static final int com_facebook_tooltip_blue_topnub = 0x7f080161;

  public static final int com_facebook_tooltip_blue_xout = 0x7f080162;

  /**
   * Differs from bg_bottom_sheet_dialog only by the common_ prefix, yet the two values are 201
   * apart: 0x7f080163 - 0x7f08009a = 0xc9 = 201, because the prefix moves the name into the c
   * section. Deriving one field from the other by arithmetic would land on an unrelated entry.
   */
  public static final int common_bg_bottom_sheet_dialog = 0x7f080163;

  public static final int common_bg_bottom_sheet_dialog_night = 0x7f080164;

  public static final int common_full_open_on_phone = 0x7f080165;

  public static final int common_google_signin_btn_icon_dark = 0x7f080166;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f080167;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f080168;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f080169;

  public static final int common_google_signin_btn_icon_disabled = 0x7f08016a;

  public static final int common_google_signin_btn_icon_light = 0x7f08016b;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f08016c;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f08016d;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f08016e;

  public static final int common_google_signin_btn_text_dark = 0x7f08016f;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f080170;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f080171;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080172;

  public static final int common_google_signin_btn_text_disabled = 0x7f080173;

  public static final int common_google_signin_btn_text_light = 0x7f080174;

  public static final int common_google_signin_btn_text_light_focused = 0x7f080175;

  public static final int common_google_signin_btn_text_light_normal = 0x7f080176;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f080177;

  public static final int default_art = 0x7f080178;

  public static final int design_bottom_navigation_item_background = 0x7f080179;

  public static final int design_fab_background = 0x7f08017a;

  public static final int design_ic_visibility = 0x7f08017b;

  public static final int design_ic_visibility_off = 0x7f08017c;

  public static final int design_password_eye = 0x7f08017d;

  public static final int design_snackbar_background = 0x7f08017e;

  public static final int dialog_item_selector = 0x7f08017f;

  /**
   * display_big_bg_a through _d take 0x7f080180 through 0x7f080183, so single-letter suffixes
   * follow alphabet order and _d equals _a + 3. The four values are consecutive only because no
   * other name begins with display_big_bg_.
   */
  public static final int display_big_bg_a = 0x7f080180;

  public static final int display_big_bg_b = 0x7f080181;

  public static final int display_big_bg_c = 0x7f080182;

  public static final int display_big_bg_d = 0x7f080183;

  /**
   * download_button_circle (0x7f080184) precedes downloaded_button_circle (0x7f080185) because at
   * the ninth character '_' (0x5F) is below 'e' (0x65). The one-letter difference in spelling does
   * not mean the two fields are related.
   */
  public static final int download_button_circle = 0x7f080184;

  public static final int downloaded_button_circle = 0x7f080185;

  public static final int exo_media_action_repeat_all = 0x7f080186;

  public static final int exo_media_action_repeat_off = 0x7f080187;

  public static final int exo_media_action_repeat_one = 0x7f080188;

  public static final int gmts_ad_sources_icon = 0x7f080189;

  public static final int gmts_ad_sources_icon_v2 = 0x7f08018a;

  public static final int gmts_blank_bg_radius = 0x7f08018b;

  public static final int gmts_blank_bg_selector_sml = 0x7f08018c;

  public static final int gmts_button_bg = 0x7f08018d;

  public static final int gmts_button_bg_blue = 0x7f08018e;

  public static final int gmts_button_bg_inset = 0x7f08018f;

  public static final int gmts_button_bg_inset_disabled = 0x7f080190;

  public static final int gmts_button_bg_radius = 0x7f080191;

  public static final int gmts_button_bg_radius_disabled = 0x7f080192;

  public static final int gmts_button_bg_selector_sml = 0x7f080193;

  public static final int gmts_button_text_selector = 0x7f080194;

  public static final int gmts_caption_background = 0x7f080195;

  public static final int gmts_cb_selector = 0x7f080196;

  public static final int gmts_circle = 0x7f080197;

  public static final int gmts_dialog_background = 0x7f080198;

  public static final int gmts_native_ad_frame = 0x7f080199;

  public static final int gmts_quantum_ic_check_circle_white_24 = 0x7f08019a;

  public static final int gmts_quantum_ic_chevron_left_white_24 = 0x7f08019b;

  public static final int gmts_quantum_ic_chevron_right_white_24 = 0x7f08019c;

  public static final int gmts_quantum_ic_close_white_24 = 0x7f08019d;

  public static final int gmts_quantum_ic_error_white_24 = 0x7f08019e;

  public static final int gmts_quantum_ic_info_grey_24 = 0x7f08019f;

  public static final int gmts_quantum_ic_info_white_24 = 0x7f0801a0;

  public static final int gmts_quantum_ic_progress_activity_white_24 = 0x7f0801a1;

  public static final int gmts_quantum_ic_sdk_white_24 = 0x7f0801a2;

  public static final int gmts_quantum_ic_search_white_24 = 0x7f0801a3;

  public static final int gmts_quantum_ic_settings_input_component_white_24 = 0x7f0801a4;

  public static final int gmts_quantum_ic_signal_wifi_off_white_24 = 0x7f0801a5;

  public static final int gmts_quantum_ic_visibility_white_24 = 0x7f0801a6;

  public static final int gmts_quantum_ic_warning_vd_black_24 = 0x7f0801a7;

  public static final int gmts_quantum_ic_warning_white_24 = 0x7f0801a8;

  public static final int gmts_side_nav_bar = 0x7f0801a9;

  public static final int gold_ornament_index_ic = 0x7f0801aa;

  public static final int googleg_disabled_color_18 = 0x7f0801ab;

  public static final int googleg_standard_color_18 = 0x7f0801ac;

  public static final int gray_radius = 0x7f0801ad;

  public static final int header_ripple = 0x7f0801ae;

  public static final int health_bar_bg = 0x7f0801af;

  /**
   * Opens the ic_ block, which runs to ic_water_mark_withe at 0x7f0801f3: 68 entries, since 0x1f3
   * - 0x1b0 + 1 = 0x44 = 68. Names that extend another, such as ic_pause, ic_pause_btn and
   * ic_pause_white_24dp, stay together as a run because of the prefix rule.
   */
  public static final int ic_ab_search = 0x7f0801b0;

  public static final int ic_accept = 0x7f0801b1;

  public static final int ic_action_settings = 0x7f0801b2;

  public static final int ic_arrow_down_24dp = 0x7f0801b3;

  /**
   * ic_audio_night, ic_chapter_night and ic_display_night have no matching name without _night in
   * this table, so there is no base field one value below any of them to pair with.
   */
  public static final int ic_audio_night = 0x7f0801b4;

  public static final int ic_back_arrow = 0x7f0801b5;

  public static final int ic_baseline_arrow_upright_24 = 0x7f0801b6;

  public static final int ic_baseline_book_24 = 0x7f0801b7;

  public static final int ic_bottom_dialog_progress = 0x7f0801b8;

  public static final int ic_cancel = 0x7f0801b9;

  public static final int ic_cancel_download = 0x7f0801ba;

  public static final int ic_chapter_night = 0x7f0801bb;

  public static final int ic_checkbox_checked = 0x7f0801bc;

  public static final int ic_checkbox_unchecked = 0x7f0801bd;

  public static final int ic_clock_black_24dp = 0x7f0801be;

  public static final int ic_copy = 0x7f0801bf;

  public static final int ic_default_video_poster = 0x7f0801c0;

  public static final int ic_delete_trans = 0x7f0801c1;

  public static final int ic_display_label = 0x7f0801c2;

  public static final int ic_display_night = 0x7f0801c3;

  public static final int ic_done = 0x7f0801c4;

  public static final int ic_download = 0x7f0801c5;

  public static final int ic_drop_down = 0x7f0801c6;

  public static final int ic_edit = 0x7f0801c7;

  public static final int ic_favorite = 0x7f0801c8;

  public static final int ic_goto_quran = 0x7f0801c9;

  public static final int ic_keyboard_black_24dp = 0x7f0801ca;

  public static final int ic_link = 0x7f0801cb;

  public static final int ic_mtrl_checked_circle = 0x7f0801cc;

  public static final int ic_mtrl_chip_checked_black = 0x7f0801cd;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0801ce;

  public static final int ic_mtrl_chip_close_circle = 0x7f0801cf;

  public static final int ic_new = 0x7f0801d0;

  public static final int ic_next = 0x7f0801d1;

  public static final int ic_not_favorite = 0x7f0801d2;

  public static final int ic_notification_close = 0x7f0801d3;

  public static final int ic_notification_close_big = 0x7f0801d4;

  public static final int ic_open_more = 0x7f0801d5;

  public static final int ic_origin = 0x7f0801d6;

  public static final int ic_page_label = 0x7f0801d7;

  public static final int ic_page_label_night = 0x7f0801d8;

  public static final int ic_page_menu = 0x7f0801d9;

  public static final int ic_pause = 0x7f0801da;

  public static final int ic_pause_btn = 0x7f0801db;

  public static final int ic_pause_white_24dp = 0x7f0801dc;

  public static final int ic_play = 0x7f0801dd;

  public static final int ic_play_arrow_white_24dp = 0x7f0801de;

  public static final int ic_play_voice = 0x7f0801df;

  public static final int ic_player_settings = 0x7f0801e0;

  public static final int ic_previous = 0x7f0801e1;

  public static final int ic_remove = 0x7f0801e2;

  public static final int ic_repeat = 0x7f0801e3;

  public static final int ic_search_icon = 0x7f0801e4;

  public static final int ic_shape_tool_bg = 0x7f0801e5;

  public static final int ic_share = 0x7f0801e6;

  public static final int ic_shortcut_last_page = 0x7f0801e7;

  public static final int ic_skip_next_white_24dp = 0x7f0801e8;

  public static final int ic_skip_previous_white_24dp = 0x7f0801e9;

  public static final int ic_sort = 0x7f0801ea;

  public static final int ic_stop = 0x7f0801eb;

  public static final int ic_tag = 0x7f0801ec;

  public static final int ic_tips_label = 0x7f0801ed;

  public static final int ic_translation = 0x7f0801ee;

  public static final int ic_translation_next = 0x7f0801ef;

  public static final int ic_translation_previous = 0x7f0801f0;

  public static final int ic_un_origin = 0x7f0801f1;

  public static final int ic_water_mark = 0x7f0801f2;

  public static final int ic_water_mark_withe = 0x7f0801f3;

  /**
   * icon sorts after every ic_ name because, after the shared 'ic', '_' (0x5F) is below 'o'
   * (0x6F). The single field at 0x7f0801f4 therefore sits just past the ic_ block, and a range
   * check over that block does not include it.
   */
  public static final int icon = 0x7f0801f4;

  public static final int isb_indicator_rounded_corners = 0x7f0801f5;

  public static final int isb_indicator_square_corners = 0x7f0801f6;

  public static final int item_common_selector = 0x7f0801f7;

  public static final int item_common_selector_night = 0x7f0801f8;

  public static final int ksw_md_thumb = 0x7f0801f9;

  public static final int layer_rating_bar = 0x7f0801fa;

  public static final int list_header_background = 0x7f0801fb;

  public static final int main_item_selector = 0x7f0801fc;

  public static final int main_item_selector_night = 0x7f0801fd;

  public static final int map_bg_corner_4a90e2_15 = 0x7f0801fe;

  public static final int map_bg_corner_white_4 = 0x7f0801ff;

  public static final int material_cursor_drawable = 0x7f080200;

  public static final int material_ic_calendar_black_24dp = 0x7f080201;

  public static final int material_ic_clear_black_24dp = 0x7f080202;

  public static final int material_ic_edit_black_24dp = 0x7f080203;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080204;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080205;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080206;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080207;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080208;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080209;

  public static final int messenger_bubble_large_blue = 0x7f08020a;

  public static final int messenger_bubble_large_white = 0x7f08020b;

  public static final int messenger_bubble_small_blue = 0x7f08020c;

  public static final int messenger_bubble_small_white = 0x7f08020d;

  public static final int messenger_button_blue_bg_round = 0x7f08020e;

  public static final int messenger_button_blue_bg_selector = 0x7f08020f;

  public static final int messenger_button_send_round_shadow = 0x7f080210;

  public static final int messenger_button_white_bg_round = 0x7f080211;

  public static final int messenger_button_white_bg_selector = 0x7f080212;

  public static final int mtrl_dialog_background = 0x7f080213;

  public static final int mtrl_dropdown_arrow = 0x7f080214;

  public static final int mtrl_ic_arrow_drop_down = 0x7f080215;

  public static final int mtrl_ic_arrow_drop_up = 0x7f080216;

  public static final int mtrl_ic_cancel = 0x7f080217;

  public static final int mtrl_ic_error = 0x7f080218;

  public static final int mtrl_popupmenu_background = 0x7f080219;

  public static final int mtrl_popupmenu_background_dark = 0x7f08021a;

  public static final int mtrl_tabs_default_indicator = 0x7f08021b;

  /**
   * mute_to_unmute at 0x7f08021c and unmute_to_mute at 0x7f080318 read as opposites but are 252
   * values apart (0x318 - 0x21c = 0xfc). Code that toggles between them has to hold both fields.
   */
  public static final int mute_to_unmute = 0x7f08021c;

  public static final int navigation_empty_icon = 0x7f08021d;

  /**
   * night_left_border and night_right_border start with night_ instead of ending in _night, so
   * they sort under n and are far from border_left and border_right at 0x7f08013f and 0x7f080140.
   * A day/night switch for these borders has to name each of the four fields.
   */
  public static final int night_left_border = 0x7f08021e;

  public static final int night_right_border = 0x7f08021f;

  public static final int no_banner = 0x7f080220;

  /**
   * notification_ names (0x7f080221 through 0x7f08022b) come before the notify_ names because the
   * two spellings first differ at the sixth character, where 'i' is below 'y'.
   */
  public static final int notification_action_background = 0x7f080221;

  public static final int notification_bg = 0x7f080222;

  public static final int notification_bg_low = 0x7f080223;

  public static final int notification_bg_low_normal = 0x7f080224;

  public static final int notification_bg_low_pressed = 0x7f080225;

  public static final int notification_bg_normal = 0x7f080226;

  public static final int notification_bg_normal_pressed = 0x7f080227;

  public static final int notification_icon_background = 0x7f080228;

  public static final int notification_template_icon_bg = 0x7f080229;

  public static final int notification_template_icon_low_bg = 0x7f08022a;

  public static final int notification_tile_bg = 0x7f08022b;

  /**
   * The sixteen notify_btn_ entries form two blocks of eight, dark (0x7f08022c through 0x7f080233)
   * then light (0x7f080234 through 0x7f08023b). Each block lists next, pause, play and prev, with
   * a _selector name directly after its _pressed or _normal partner. Because both blocks have the
   * same suffixes in the same order, each light value is its dark counterpart plus 8: for example,
   * notify_btn_dark_play_selector is 0x7f080231 and notify_btn_light_play_selector is 0x7f080239.
   * That offset belongs to the present set of names, not to the fields themselves.
   */
  public static final int notify_btn_dark_next_pressed = 0x7f08022c;

  public static final int notify_btn_dark_next_selector = 0x7f08022d;

  public static final int notify_btn_dark_pause_normal = 0x7f08022e;

  public static final int notify_btn_dark_pause_selector = 0x7f08022f;

  public static final int notify_btn_dark_play_normal = 0x7f080230;

  public static final int notify_btn_dark_play_selector = 0x7f080231;

  public static final int notify_btn_dark_prev_pressed = 0x7f080232;

  public static final int notify_btn_dark_prev_selector = 0x7f080233;

  public static final int notify_btn_light_next_pressed = 0x7f080234;

  public static final int notify_btn_light_next_selector = 0x7f080235;

  public static final int notify_btn_light_pause_normal = 0x7f080236;

  public static final int notify_btn_light_pause_selector = 0x7f080237;

  public static final int notify_btn_light_play_normal = 0x7f080238;

  public static final int notify_btn_light_play_selector = 0x7f080239;

  public static final int notify_btn_light_prev_pressed = 0x7f08023a;

  public static final int notify_btn_light_prev_selector = 0x7f08023b;

  public static final int notify_panel_notification_icon_bg = 0x7f08023c;

  public static final int pgs_bar_bg = 0x7f08023d;

  public static final int places_autocomplete_toolbar_shadow = 0x7f08023e;

  public static final int places_powered_by_google_dark = 0x7f08023f;

  public static final int places_powered_by_google_light = 0x7f080240;

  public static final int preference_list_divider_material = 0x7f080241;

  public static final int progress_bg_audio_score = 0x7f080242;

  public static final int progress_bg_audio_score_dialog = 0x7f080243;

  public static final int progress_bg_audio_score_loading = 0x7f080244;

  public static final int qmui_dialog_bg = 0x7f080245;

  public static final int qmui_divider = 0x7f080246;

  public static final int qmui_divider_bottom_bitmap = 0x7f080247;

  public static final int qmui_divider_top_bitmap = 0x7f080248;

  public static final int qmui_edittext_bg_border_bottom = 0x7f080249;

  public static final int qmui_icon_checkbox_checked = 0x7f08024a;

  public static final int qmui_icon_checkbox_normal = 0x7f08024b;

  public static final int qmui_icon_checkmark = 0x7f08024c;

  public static final int qmui_icon_chevron = 0x7f08024d;

  public static final int qmui_icon_notify_done = 0x7f08024e;

  public static final int qmui_icon_notify_error = 0x7f08024f;

  public static final int qmui_icon_notify_info = 0x7f080250;

  public static final int qmui_icon_scroll_bar = 0x7f080251;

  public static final int qmui_icon_switch_checked = 0x7f080252;

  public static final int qmui_icon_switch_normal = 0x7f080253;

  public static final int qmui_icon_tip_new = 0x7f080254;

  public static final int qmui_icon_topbar_back = 0x7f080255;

  /**
   * The _pressed partner of this list_item_bg_with_border_bottom name is five values away, at
   * 0x7f08025b (0x25b - 0x256 = 5), because the _inset, _inset_left, _inset_left_pressed and
   * _inset_pressed names sort between the two. Unlike the _night pairs, base and pressed names
   * here are not adjacent.
   */
  public static final int qmui_list_item_bg_with_border_bottom = 0x7f080256;

  public static final int qmui_list_item_bg_with_border_bottom_inset = 0x7f080257;

  public static final int qmui_list_item_bg_with_border_bottom_inset_left = 0x7f080258;

  public static final int qmui_list_item_bg_with_border_bottom_inset_left_pressed = 0x7f080259;

  public static final int qmui_list_item_bg_with_border_bottom_inset_pressed = 0x7f08025a;

  public static final int qmui_list_item_bg_with_border_bottom_pressed = 0x7f08025b;

  public static final int qmui_list_item_bg_with_border_top = 0x7f08025c;

  public static final int qmui_list_item_bg_with_border_top_inset = 0x7f08025d;

  public static final int qmui_list_item_bg_with_border_top_inset_left = 0x7f08025e;

  public static final int qmui_list_item_bg_with_border_top_inset_left_pressed = 0x7f08025f;

  public static final int qmui_list_item_bg_with_border_top_inset_pressed = 0x7f080260;

  public static final int qmui_list_item_bg_with_border_top_pressed = 0x7f080261;

  public static final int qmui_list_item_bg_with_double_border = 0x7f080262;

  public static final int qmui_list_item_bg_with_double_border_pressed = 0x7f080263;

  public static final int qmui_popup_arrow_down = 0x7f080264;

  public static final int qmui_popup_arrow_up = 0x7f080265;

  public static final int qmui_popup_bg = 0x7f080266;

  public static final int qmui_s_checkbox = 0x7f080267;

  public static final int qmui_s_dialog_check_mark = 0x7f080268;

  public static final int qmui_s_icon_switch = 0x7f080269;

  public static final int qmui_s_list_item_bg_with_border_bottom = 0x7f08026a;

  public static final int qmui_s_list_item_bg_with_border_bottom_inset = 0x7f08026b;

  public static final int qmui_s_list_item_bg_with_border_bottom_inset_left = 0x7f08026c;

  public static final int qmui_s_list_item_bg_with_border_double = 0x7f08026d;

  public static final int qmui_s_list_item_bg_with_border_none = 0x7f08026e;

  public static final int qmui_s_list_item_bg_with_border_top = 0x7f08026f;

  public static final int qmui_s_list_item_bg_with_border_top_inset = 0x7f080270;

  public static final int qmui_s_list_item_bg_with_border_top_inset_left = 0x7f080271;

  public static final int qmui_s_switch_thumb = 0x7f080272;

  public static final int qmui_s_switch_track = 0x7f080273;

  public static final int qmui_sign_count_view_bg = 0x7f080274;

  public static final int qmui_switch_thumb = 0x7f080275;

  public static final int qmui_switch_thumb_checked = 0x7f080276;

  public static final int qmui_switch_track = 0x7f080277;

  public static final int qmui_switch_track_checked = 0x7f080278;

  public static final int qmui_tip_dialog_bg = 0x7f080279;

  public static final int qmui_tips_point = 0x7f08027a;

  public static final int quantum_ic_arrow_back_grey600_24 = 0x7f08027b;

  public static final int quantum_ic_clear_grey600_24 = 0x7f08027c;

  public static final int quantum_ic_cloud_off_vd_theme_24 = 0x7f08027d;

  public static final int quantum_ic_search_grey600_24 = 0x7f08027e;

  public static final int quran_row_background = 0x7f08027f;

  public static final int quran_row_ripple = 0x7f080280;

  public static final int ripple_bg_white = 0x7f080281;

  public static final int ripple_bg_white_drawable = 0x7f080282;

  public static final int rounded_border_tv = 0x7f080283;

  public static final int rounded_button = 0x7f080284;

  public static final int rounded_text_view_border = 0x7f080285;

  public static final int rsb_default_thumb = 0x7f080286;

  public static final int sb_sound_max_progress = 0x7f080287;

  public static final int search_widget_background = 0x7f080288;

  public static final int search_widget_preview = 0x7f080289;

  public static final int selector_pickerview_btn = 0x7f08028a;

  public static final int selector_section_toggle = 0x7f08028b;

  public static final int shape_dotted_line_eeeeee = 0x7f08028c;

  public static final int shape_dotted_line_vertical_eeeeee = 0x7f08028d;

  public static final int shape_health_pgsb = 0x7f08028e;

  public static final int shape_pgsb = 0x7f08028f;

  public static final int shape_white_bg = 0x7f080290;

  public static final int sliding_panel_above_shadow = 0x7f080291;

  public static final int sliding_panel_below_shadow = 0x7f080292;

  public static final int slt_checked = 0x7f080293;

  public static final int slt_doas_type = 0x7f080294;

  public static final int slt_favorite = 0x7f080295;

  public static final int slt_guide_vp_mark = 0x7f080296;

  public static final int slt_reader_back_cover = 0x7f080297;

  public static final int slt_record_btn = 0x7f080298;

  public static final int slt_record_list_state = 0x7f080299;

  public static final int slt_selected_small = 0x7f08029a;

  public static final int slt_setting_menu = 0x7f08029b;

  public static final int slt_share_set_color_black = 0x7f08029c;

  public static final int slt_share_set_color_white = 0x7f08029d;

  /**
   * Opens 114 sname_ fields, 0x7f08029e through 0x7f08030f (0x30f - 0x29e + 1 = 0x72 = 114), whose
   * values follow the character order of their names rather than their numbers. After sname_1 come
   * sname_10, sname_100 to sname_109, sname_11, sname_110 to sname_114, sname_12 and so on. So
   * sname_1 + (n - 1) gives the wrong field: for n = 2 it gives 0x7f08029f, which is sname_10.
   * Mapping a number to one of these fields needs an explicit table that lists each field by name.
   */
  public static final int sname_1 = 0x7f08029e;

  public static final int sname_10 = 0x7f08029f;

  /**
   * sname_100 to sname_109 fill 0x7f0802a0 through 0x7f0802a9 directly after sname_10, because
   * each of them extends the name sname_10 and so sorts before sname_11.
   */
  public static final int sname_100 = 0x7f0802a0;

  public static final int sname_101 = 0x7f0802a1;

  public static final int sname_102 = 0x7f0802a2;

  public static final int sname_103 = 0x7f0802a3;

  public static final int sname_104 = 0x7f0802a4;

  public static final int sname_105 = 0x7f0802a5;

  public static final int sname_106 = 0x7f0802a6;

  public static final int sname_107 = 0x7f0802a7;

  public static final int sname_108 = 0x7f0802a8;

  public static final int sname_109 = 0x7f0802a9;

  public static final int sname_11 = 0x7f0802aa;

  public static final int sname_110 = 0x7f0802ab;

  public static final int sname_111 = 0x7f0802ac;

  public static final int sname_112 = 0x7f0802ad;

  public static final int sname_113 = 0x7f0802ae;

  public static final int sname_114 = 0x7f0802af;

  /**
   * sname_12 directly follows sname_114 (0x7f0802af, then 0x7f0802b0). The three-digit names 110
   * to 114 begin with sname_11, so all of them sort before sname_12.
   */
  public static final int sname_12 = 0x7f0802b0;

  public static final int sname_13 = 0x7f0802b1;

  public static final int sname_14 = 0x7f0802b2;

  public static final int sname_15 = 0x7f0802b3;

  public static final int sname_16 = 0x7f0802b4;

  public static final int sname_17 = 0x7f0802b5;

  public static final int sname_18 = 0x7f0802b6;

  public static final int sname_19 = 0x7f0802b7;

  /**
   * sname_2 is 26 above sname_1 (0x7f0802b8 - 0x7f08029e = 0x1a = 26), because 25 names sort
   * between them: sname_10, sname_100 to sname_109, sname_11, sname_110 to sname_114, and sname_12
   * to sname_19 (1 + 10 + 1 + 5 + 8).
   */
  public static final int sname_2 = 0x7f0802b8;

  public static final int sname_20 = 0x7f0802b9;

  public static final int sname_21 = 0x7f0802ba;

  public static final int sname_22 = 0x7f0802bb;

  public static final int sname_23 = 0x7f0802bc;

  public static final int sname_24 = 0x7f0802bd;

  public static final int sname_25 = 0x7f0802be;

  public static final int sname_26 = 0x7f0802bf;

  public static final int sname_27 = 0x7f0802c0;

  public static final int sname_28 = 0x7f0802c1;

  public static final int sname_29 = 0x7f0802c2;

  /**
   * sname_3 is 11 above sname_2 (0x7f0802c3 - 0x7f0802b8 = 0xb), since only sname_20 to sname_29
   * fall between them. No three-digit name starts with 2, so from here on the step from one
   * single-digit name to the next is 11 rather than 26.
   */
  public static final int sname_3 = 0x7f0802c3;

  public static final int sname_30 = 0x7f0802c4;

  public static final int sname_31 = 0x7f0802c5;

  public static final int sname_32 = 0x7f0802c6;

  public static final int sname_33 = 0x7f0802c7;

  public static final int sname_34 = 0x7f0802c8;

  public static final int sname_35 = 0x7f0802c9;

  public static final int sname_36 = 0x7f0802ca;

  public static final int sname_37 = 0x7f0802cb;

  public static final int sname_38 = 0x7f0802cc;

  public static final int sname_39 = 0x7f0802cd;

  public static final int sname_4 = 0x7f0802ce;

  public static final int sname_40 = 0x7f0802cf;

  public static final int sname_41 = 0x7f0802d0;

  public static final int sname_42 = 0x7f0802d1;

  public static final int sname_43 = 0x7f0802d2;

  public static final int sname_44 = 0x7f0802d3;

  public static final int sname_45 = 0x7f0802d4;

  public static final int sname_46 = 0x7f0802d5;

  public static final int sname_47 = 0x7f0802d6;

  public static final int sname_48 = 0x7f0802d7;

  public static final int sname_49 = 0x7f0802d8;

  public static final int sname_5 = 0x7f0802d9;

  public static final int sname_50 = 0x7f0802da;

  public static final int sname_51 = 0x7f0802db;

  public static final int sname_52 = 0x7f0802dc;

  public static final int sname_53 = 0x7f0802dd;

  public static final int sname_54 = 0x7f0802de;

  public static final int sname_55 = 0x7f0802df;

  public static final int sname_56 = 0x7f0802e0;

  public static final int sname_57 = 0x7f0802e1;

  public static final int sname_58 = 0x7f0802e2;

  public static final int sname_59 = 0x7f0802e3;

  public static final int sname_6 = 0x7f0802e4;

  public static final int sname_60 = 0x7f0802e5;

  public static final int sname_61 = 0x7f0802e6;

  public static final int sname_62 = 0x7f0802e7;

  public static final int sname_63 = 0x7f0802e8;

  public static final int sname_64 = 0x7f0802e9;

  public static final int sname_65 = 0x7f0802ea;

  public static final int sname_66 = 0x7f0802eb;

  public static final int sname_67 = 0x7f0802ec;

  public static final int sname_68 = 0x7f0802ed;

  public static final int sname_69 = 0x7f0802ee;

  public static final int sname_7 = 0x7f0802ef;

  public static final int sname_70 = 0x7f0802f0;

  public static final int sname_71 = 0x7f0802f1;

  public static final int sname_72 = 0x7f0802f2;

  public static final int sname_73 = 0x7f0802f3;

  public static final int sname_74 = 0x7f0802f4;

  public static final int sname_75 = 0x7f0802f5;

  public static final int sname_76 = 0x7f0802f6;

  public static final int sname_77 = 0x7f0802f7;

  public static final int sname_78 = 0x7f0802f8;

  public static final int sname_79 = 0x7f0802f9;

  public static final int sname_8 = 0x7f0802fa;

  public static final int sname_80 = 0x7f0802fb;

  public static final int sname_81 = 0x7f0802fc;

  public static final int sname_82 = 0x7f0802fd;

  public static final int sname_83 = 0x7f0802fe;

  public static final int sname_84 = 0x7f0802ff;

  public static final int sname_85 = 0x7f080300;

  public static final int sname_86 = 0x7f080301;

  public static final int sname_87 = 0x7f080302;

  public static final int sname_88 = 0x7f080303;

  public static final int sname_89 = 0x7f080304;

  /**
   * sname_90 to sname_99 follow sname_9 directly, so sname_99 is sname_9 + 10 (0x7f080305 + 0xa =
   * 0x7f08030f).
   */
  public static final int sname_9 = 0x7f080305;

  public static final int sname_90 = 0x7f080306;

  public static final int sname_91 = 0x7f080307;

  public static final int sname_92 = 0x7f080308;

  public static final int sname_93 = 0x7f080309;

  public static final int sname_94 = 0x7f08030a;

  public static final int sname_95 = 0x7f08030b;

  public static final int sname_96 = 0x7f08030c;

  public static final int sname_97 = 0x7f08030d;

  public static final int sname_98 = 0x7f08030e;

  /**
   * Highest sname_ value, 0x7f08030f, even though 99 is not the largest number used: sname_114
   * sits at 0x7f0802af. Picking the field with the largest value would therefore return sname_99,
   * not the field for the largest number.
   */
  public static final int sname_99 = 0x7f08030f;

  /**
   * switchbtn_back_drawable (0x7f080310) precedes switchbtn_back_drawable_2 (0x7f080311) by the
   * prefix rule. The name without a number is first of the two only by position, and there is no
   * _1 field.
   */
  public static final int switchbtn_back_drawable = 0x7f080310;

  public static final int switchbtn_back_drawable_2 = 0x7f080311;

  public static final int test_custom_background = 0x7f080312;

  public static final int toast_frame = 0x7f080313;

  public static final int toolbar_button = 0x7f080314;

  public static final int tooltip_frame_dark = 0x7f080315;

  public static final int tooltip_frame_light = 0x7f080316;

  public static final int translation_row_background = 0x7f080317;

  public static final int unmute_to_mute = 0x7f080318;

  public static final int white_ornament_index_ic = 0x7f080319;

  /**
   * Highest value in the class, 0x7f08031a. With the lowest at 0x7f080010, the span holds 0x30b =
   * 779 values, matching the 779 fields, so every value in that span is used and no two fields
   * share one. All values keep the top bit clear, so every field is a positive int.
   */
  public static final int white_radius = 0x7f08031a;

  /**
   * Private and empty, so code outside this class cannot create an instance. Together with final,
   * this leaves the class as a holder of static constants, with no instance state or behavior.
   */
  private R$drawable() {}
}
