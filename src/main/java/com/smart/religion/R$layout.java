/*
 * Holds 547 int constants, one per layout name, in a final class with only a private constructor,
 * so code reads them as static fields and never makes an instance. Values start at 2131558400 and
 * rise by exactly one per field, in the same order as the names sorted by character code, ending
 * at 2131558946. Each field is a compile-time constant, so javac copies its number into every
 * class that reads it, and that read does not load this class at run time. There are no methods,
 * no shared mutable state and no call order to respect.
 */
package com.smart.religion;

/** Layout resource identifiers. */
public final class R$layout {
  /**
   * The only constructor is private and there are no instance members, so no code outside the
   * class can write new R$layout(); together with final this also blocks subclasses.
   */
  private R$layout() {}

  /**
   * First and lowest value; every later field equals this number plus its zero-based position, so
   * the 41st field, act_guide_layout, is 2131558400 + 40 = 2131558440. Names that start with an
   * underscore come first because the underscore's character code, 95, is below that of every
   * lowercase letter, 97 and up.
   */
  public static final int _xpopup_adapter_text = 2131558400;

  public static final int _xpopup_attach_impl_list = 2131558401;

  public static final int _xpopup_attach_popup_view = 2131558402;

  public static final int _xpopup_bottom_popup_view = 2131558403;

  public static final int _xpopup_center_impl_confirm = 2131558404;

  public static final int _xpopup_center_impl_list = 2131558405;

  public static final int _xpopup_center_impl_loading = 2131558406;

  public static final int _xpopup_center_popup_view = 2131558407;

  public static final int _xpopup_divider = 2131558408;

  public static final int _xpopup_drawer_popup_view = 2131558409;

  public static final int _xpopup_image_viewer_popup_view = 2131558410;

  public static final int _xpopup_part_shadow_popup_view = 2131558411;

  /**
   * The abc_ run starts here at offset 12 (2131558412) and ends with abc_tooltip at offset 39. No
   * value is skipped between runs, so a run's size is its last value minus its first plus one: 39
   * − 12 + 1 = 28 entries.
   */
  public static final int abc_action_bar_title_item = 2131558412;

  public static final int abc_action_bar_up_container = 2131558413;

  public static final int abc_action_menu_item_layout = 2131558414;

  public static final int abc_action_menu_layout = 2131558415;

  public static final int abc_action_mode_bar = 2131558416;

  public static final int abc_action_mode_close_item_material = 2131558417;

  public static final int abc_activity_chooser_view = 2131558418;

  public static final int abc_activity_chooser_view_list_item = 2131558419;

  public static final int abc_alert_dialog_button_bar_material = 2131558420;

  public static final int abc_alert_dialog_material = 2131558421;

  /**
   * Ordering compares characters one at a time, so abc_alert_dialog_title_material follows
   * abc_alert_dialog_material: after the shared prefix, t (116) is higher than m (109). The run's
   * overall length plays no part.
   */
  public static final int abc_alert_dialog_title_material = 2131558422;

  public static final int abc_cascading_menu_item_layout = 2131558423;

  public static final int abc_dialog_title_material = 2131558424;

  public static final int abc_expanded_menu_layout = 2131558425;

  public static final int abc_list_menu_item_checkbox = 2131558426;

  public static final int abc_list_menu_item_icon = 2131558427;

  public static final int abc_list_menu_item_layout = 2131558428;

  public static final int abc_list_menu_item_radio = 2131558429;

  public static final int abc_popup_menu_header_item_layout = 2131558430;

  public static final int abc_popup_menu_item_layout = 2131558431;

  public static final int abc_screen_content_include = 2131558432;

  public static final int abc_screen_simple = 2131558433;

  public static final int abc_screen_simple_overlay_action_mode = 2131558434;

  public static final int abc_screen_toolbar = 2131558435;

  public static final int abc_search_dropdown_item_icons_2line = 2131558436;

  public static final int abc_search_view = 2131558437;

  public static final int abc_select_dialog_material = 2131558438;

  public static final int abc_tooltip = 2131558439;

  /**
   * act_ sorts before activity_ because, after the shared letters act, the underscore (95) ranks
   * below i (105). This character-code order holds across the class, and it differs from an
   * alphabetical order that ignores separators.
   */
  public static final int act_guide_layout = 2131558440;

  public static final int act_history_list_donation = 2131558441;

  public static final int act_list_donation = 2131558442;

  /**
   * Siblings follow the same rule. activity_ad_test, activity_ad_video and activity_ad_wall
   * precede activity_adddhikr because the underscore after ad ranks below d, which gives values
   * 2131558443 to 2131558446 in that order.
   */
  public static final int activity_ad_test = 2131558443;

  public static final int activity_ad_video = 2131558444;

  public static final int activity_ad_wall = 2131558445;

  public static final int activity_adddhikr = 2131558446;

  public static final int activity_alarm_notification = 2131558447;

  public static final int activity_alive_setting = 2131558448;

  public static final int activity_audio_record_list = 2131558449;

  public static final int activity_audio_score_list = 2131558450;

  /**
   * This field comes after activity_audio_record_list and activity_audio_score_list because the
   * underscore after audio ranks below s. A name that runs its words together can therefore land
   * after longer underscore-joined names.
   */
  public static final int activity_audioscore = 2131558451;

  public static final int activity_common_share = 2131558452;

  public static final int activity_daily_quran = 2131558453;

  public static final int activity_dhikrdetail = 2131558454;

  public static final int activity_doas_detail = 2131558455;

  public static final int activity_doas_edit = 2131558456;

  public static final int activity_donation = 2131558457;

  public static final int activity_download_voice_setting = 2131558458;

  public static final int activity_duasdetail = 2131558459;

  public static final int activity_go_donation = 2131558460;

  public static final int activity_hot_quran = 2131558461;

  public static final int activity_howplay_layout = 2131558462;

  public static final int activity_interstitial = 2131558463;

  public static final int activity_islamic_calendar = 2131558464;

  public static final int activity_local_push = 2131558465;

  public static final int activity_lockscreen = 2131558466;

  public static final int activity_login = 2131558467;

  /**
   * Like every field here, this is a static final int set from a literal, so javac copies
   * 2131558468 into each class that reads it. Changing the number here has no effect on a class
   * compiled earlier until that class is recompiled.
   */
  public static final int activity_main = 2131558468;

  public static final int activity_muslim_place = 2131558469;

  public static final int activity_my_quran = 2131558470;

  public static final int activity_normal = 2131558471;

  public static final int activity_persistent_notification = 2131558472;

  public static final int activity_personal_tracker = 2131558473;

  public static final int activity_plan_list = 2131558474;

  public static final int activity_quran_plan_complete = 2131558475;

  public static final int activity_quran_plan_introduce = 2131558476;

  public static final int activity_quran_plan_progress = 2131558477;

  public static final int activity_quran_plan_read = 2131558478;

  public static final int activity_ramadan_detail = 2131558479;

  public static final int activity_setting_dialog = 2131558480;

  public static final int activity_share_info = 2131558481;

  /**
   * Keeping the one-step rule means a field inserted at its sorted position renumbers every field
   * after it. Any class compiled against the old numbers keeps those numbers until it is
   * recompiled.
   */
  public static final int activity_start = 2131558482;

  public static final int activity_stickers = 2131558483;

  public static final int activity_surah_audio_manager = 2131558484;

  public static final int activity_track_edit = 2131558485;

  public static final int activity_translation_list = 2131558486;

  public static final int activity_transparent_pray_tip = 2131558487;

  public static final int activity_url_manager = 2131558488;

  public static final int activity_vip_share_detail = 2131558489;

  public static final int admob_native_ad = 2131558490;

  public static final int amu_info_window = 2131558491;

  public static final int amu_text_bubble = 2131558492;

  public static final int amu_webview = 2131558493;

  public static final int audio_manager = 2131558494;

  public static final int audio_manager_row = 2131558495;

  public static final int audio_panel = 2131558496;

  public static final int banner = 2131558497;

  public static final int bookmarks_widget_list_row = 2131558498;

  public static final int browser_actions_context_menu_page = 2131558499;

  public static final int browser_actions_context_menu_row = 2131558500;

  public static final int brvah_quick_view_load_more = 2131558501;

  public static final int com_facebook_activity_layout = 2131558502;

  public static final int com_facebook_device_auth_dialog_fragment = 2131558503;

  public static final int com_facebook_login_fragment = 2131558504;

  public static final int com_facebook_smart_device_dialog_fragment = 2131558505;

  public static final int com_facebook_tooltip_bubble = 2131558506;

  public static final int custom_dialog = 2131558507;

  public static final int custom_info_window = 2131558508;

  public static final int custom_move_app_popup = 2131558509;

  /**
   * The design_ run covers 2131558510 through 2131558524, which is 15 consecutive values. design_
   * names sort before dialog_ names because e (101) is below i (105) at the second character.
   */
  public static final int design_bottom_navigation_item = 2131558510;

  public static final int design_bottom_sheet_dialog = 2131558511;

  public static final int design_layout_snackbar = 2131558512;

  public static final int design_layout_snackbar_include = 2131558513;

  public static final int design_layout_tab_icon = 2131558514;

  public static final int design_layout_tab_text = 2131558515;

  public static final int design_menu_item_action_area = 2131558516;

  public static final int design_navigation_item = 2131558517;

  public static final int design_navigation_item_header = 2131558518;

  public static final int design_navigation_item_separator = 2131558519;

  public static final int design_navigation_item_subheader = 2131558520;

  public static final int design_navigation_menu = 2131558521;

  public static final int design_navigation_menu_item = 2131558522;

  public static final int design_text_input_end_icon = 2131558523;

  public static final int design_text_input_start_icon = 2131558524;

  /**
   * dialog_ entries begin at offset 125 (2131558525) and end with dialog_voice_reader at offset
   * 167, making 42 + 1 = 43 entries. dialog_activity_tip comes before dialog_ad_support because c
   * ranks below d.
   */
  public static final int dialog_activity_tip = 2131558525;

  public static final int dialog_ad_support = 2131558526;

  public static final int dialog_ad_unlock = 2131558527;

  public static final int dialog_change_asr_calculate_method = 2131558528;

  public static final int dialog_change_high_latitude = 2131558529;

  public static final int dialog_change_notification_pre_time = 2131558530;

  public static final int dialog_change_summer_time = 2131558531;

  public static final int dialog_common_confirm = 2131558532;

  public static final int dialog_common_tip = 2131558533;

  public static final int dialog_compass_guide = 2131558534;

  public static final int dialog_create_reminder = 2131558535;

  public static final int dialog_dhikr_bottom = 2131558536;

  public static final int dialog_dhikr_change = 2131558537;

  public static final int dialog_dhikr_detail = 2131558538;

  public static final int dialog_doas_select = 2131558539;

  public static final int dialog_doas_voice_ctrl = 2131558540;

  public static final int dialog_donation_success = 2131558541;

  public static final int dialog_finish_audio_score = 2131558542;

  public static final int dialog_fix_time = 2131558543;

  public static final int dialog_guide_content = 2131558544;

  public static final int dialog_loading = 2131558545;

  public static final int dialog_menu_quran = 2131558546;

  public static final int dialog_more_function = 2131558547;

  public static final int dialog_muslim_place = 2131558548;

  public static final int dialog_note_add = 2131558549;

  public static final int dialog_page_list = 2131558550;

  public static final int dialog_plan_remind_settings = 2131558551;

  public static final int dialog_pray_ani_tip = 2131558552;

  public static final int dialog_quran_bottom_menu = 2131558553;

  public static final int dialog_quran_color = 2131558554;

  public static final int dialog_ramadan_pray_tip = 2131558555;

  public static final int dialog_record_tools = 2131558556;

  /**
   * This field follows dialog_record_tools because, at the first character where the names differ,
   * c (99) is below d (100). A new dialog_ name has to be placed by the same comparison to keep
   * the ascending order.
   */
  public static final int dialog_red_anim = 2131558557;

  public static final int dialog_resetcounter = 2131558558;

  public static final int dialog_star_score = 2131558559;

  public static final int dialog_switch_original = 2131558560;

  public static final int dialog_tashbih_more_function = 2131558561;

  public static final int dialog_tip_open_ramadan = 2131558562;

  public static final int dialog_tracker_add = 2131558563;

  public static final int dialog_translation_list = 2131558564;

  public static final int dialog_vip_share_progress = 2131558565;

  public static final int dialog_vip_share_tip = 2131558566;

  public static final int dialog_voice_reader = 2131558567;

  public static final int download_progress_bar = 2131558568;

  public static final int expand_button = 2131558569;

  public static final int float_home = 2131558570;

  /**
   * frag_ comes before fragment_ because the underscore after frag ranks below m. This field is
   * 2131558571, and the fragment_ run starts immediately after it at 2131558572.
   */
  public static final int frag_donation_list = 2131558571;

  /**
   * A digit sorts ahead of every letter (9 has code 57), so fragment_99names opens the fragment_
   * run at offset 172. listitem_99names and widget_time_21 are placed by the same rule.
   */
  public static final int fragment_99names = 2131558572;

  public static final int fragment_audio_record_list = 2131558573;

  public static final int fragment_audio_score_list = 2131558574;

  public static final int fragment_book_list = 2131558575;

  public static final int fragment_category = 2131558576;

  public static final int fragment_change_city = 2131558577;

  public static final int fragment_change_pray_calculate_function = 2131558578;

  public static final int fragment_chapter_list = 2131558579;

  public static final int fragment_compass = 2131558580;

  public static final int fragment_dhikr_content = 2131558581;

  public static final int fragment_dhikr_text = 2131558582;

  public static final int fragment_dhikrlist = 2131558583;

  public static final int fragment_doas_scene = 2131558584;

  public static final int fragment_doas_types = 2131558585;

  public static final int fragment_duas_category = 2131558586;

  public static final int fragment_duas_tab_list = 2131558587;

  /**
   * This field follows fragment_duas_category and fragment_duas_tab_list because the underscore
   * after duas ranks below l.
   */
  public static final int fragment_duaslist = 2131558588;

  public static final int fragment_fridaymsg = 2131558589;

  public static final int fragment_home = 2131558590;

  public static final int fragment_main_quran = 2131558591;

  /**
   * Every value in the class is distinct, since each one rises by one with no repeats. Any set of
   * these constants can therefore be used as case labels in one switch statement without a
   * duplicate-label compile error.
   */
  public static final int fragment_maps = 2131558592;

  public static final int fragment_me = 2131558593;

  public static final int fragment_muslim_place = 2131558594;

  public static final int fragment_muslim_place_list = 2131558595;

  public static final int fragment_nearbymosque = 2131558596;

  public static final int fragment_notification_setting = 2131558597;

  public static final int fragment_plan_list = 2131558598;

  public static final int fragment_pray = 2131558599;

  public static final int fragment_pray_setting = 2131558600;

  public static final int fragment_qibla = 2131558601;

  public static final int fragment_quran_bottom_menu_share = 2131558602;

  public static final int fragment_ramadan_detail = 2131558603;

  public static final int fragment_read_plan = 2131558604;

  public static final int fragment_record_score = 2131558605;

  public static final int fragment_setting = 2131558606;

  /**
   * The gmts_ run covers 2131558607 through 2131558624, which is 624 − 607 + 1 = 18 consecutive
   * values.
   */
  public static final int gmts_activity_ad_unit_detail = 2131558607;

  public static final int gmts_activity_ad_units_search = 2131558608;

  public static final int gmts_activity_home = 2131558609;

  public static final int gmts_activity_network_detail = 2131558610;

  public static final int gmts_content_main = 2131558611;

  public static final int gmts_dialog_disclaimer = 2131558612;

  public static final int gmts_dialog_loading = 2131558613;

  public static final int gmts_fragment_ad_units = 2131558614;

  public static final int gmts_list_ad_unit_info = 2131558615;

  public static final int gmts_list_country = 2131558616;

  public static final int gmts_list_item_detail = 2131558617;

  public static final int gmts_search_view = 2131558618;

  public static final int gmts_simple_header_view = 2131558619;

  public static final int gmts_view_ad_load = 2131558620;

  public static final int gmts_view_info_caption = 2131558621;

  public static final int gmts_view_native_assets = 2131558622;

  public static final int gmts_view_register_test_device = 2131558623;

  public static final int gmts_view_section_header = 2131558624;

  public static final int griditem_home_function = 2131558625;

  public static final int help = 2131558626;

  public static final int image_frame = 2131558627;

  public static final int in_color_select_layout = 2131558628;

  public static final int in_title_bar_layout = 2131558629;

  public static final int in_web_title_bar_layout = 2131558630;

  /**
   * include_ follows the in_ names because, after the shared in, the underscore (95) ranks below c
   * (99). As a result in_color_select_layout, in_title_bar_layout and in_web_title_bar_layout take
   * 2131558628 to 2131558630 just before this field's 2131558631.
   */
  public static final int include_more_function = 2131558631;

  public static final int include_pickerview_topbar = 2131558632;

  public static final int index_header_row = 2131558633;

  public static final int index_sura_row = 2131558634;

  public static final int isb_indicator = 2131558635;

  /**
   * The item_ run starts here at offset 236 (2131558636) and ends with item_translation_manager at
   * 2131558674, which is 39 entries.
   */
  public static final int item_ballstyle_select = 2131558636;

  public static final int item_bg_select = 2131558637;

  /**
   * This field sorts after item_bg_select because the underscore after bg ranks below s; the two
   * fields hold 2131558637 and 2131558638.
   */
  public static final int item_bgstyle_select = 2131558638;

  public static final int item_book_list = 2131558639;

  public static final int item_chapter_list = 2131558640;

  public static final int item_color_select = 2131558641;

  public static final int item_daily_quran = 2131558642;

  public static final int item_doas_detail = 2131558643;

  public static final int item_doas_scene_item = 2131558644;

  public static final int item_doas_title = 2131558645;

  public static final int item_doas_types = 2131558646;

  public static final int item_donation_list = 2131558647;

  public static final int item_donation_star_deatil_layout = 2131558648;

  public static final int item_donation_title_layout = 2131558649;

  public static final int item_donation_user_list = 2131558650;

  public static final int item_donation_webview_layout = 2131558651;

  public static final int item_fav_list = 2131558652;

  public static final int item_hot_list = 2131558653;

  public static final int item_howplay_img = 2131558654;

  public static final int item_islamic_event = 2131558655;

  public static final int item_last_read = 2131558656;

  /**
   * This field follows item_last_read because s (115) is below y (121) at the first character
   * where they differ; the two fields hold 2131558656 and 2131558657.
   */
  public static final int item_layout = 2131558657;

  public static final int item_my_quran_parent = 2131558658;

  public static final int item_notify_view = 2131558659;

  public static final int item_original_list = 2131558660;

  public static final int item_personal_tracker = 2131558661;

  public static final int item_phonetic_list = 2131558662;

  public static final int item_plan_list = 2131558663;

  public static final int item_plan_progress = 2131558664;

  public static final int item_play_pop = 2131558665;

  public static final int item_play_story = 2131558666;

  public static final int item_quran_plan = 2131558667;

  public static final int item_quran_plan_card = 2131558668;

  public static final int item_reader_list = 2131558669;

  public static final int item_record_list = 2131558670;

  public static final int item_search_list_in_dialog = 2131558671;

  public static final int item_track_edit = 2131558672;

  public static final int item_translation_list = 2131558673;

  public static final int item_translation_manager = 2131558674;

  public static final int jump_dialog = 2131558675;

  public static final int layout_ad_loading = 2131558676;

  public static final int layout_app_nocontent = 2131558677;

  public static final int layout_basepickerview = 2131558678;

  public static final int layout_bottom_page_control = 2131558679;

  public static final int layout_change_latlngtimezone = 2131558680;

  public static final int layout_common_web = 2131558681;

  public static final int layout_duas_bottomshare = 2131558682;

  public static final int layout_everywhere_pop = 2131558683;

  public static final int layout_functions = 2131558684;

  public static final int layout_item = 2131558685;

  public static final int layout_loop_hs_view_item = 2131558686;

  public static final int layout_main_notify_view = 2131558687;

  public static final int layout_my_quran = 2131558688;

  public static final int layout_powered_by_google = 2131558689;

  public static final int layout_pray_times = 2131558690;

  public static final int layout_pulltorefresh_header = 2131558691;

  public static final int layout_ramadan_countdown = 2131558692;

  public static final int layout_ramadan_detail_video = 2131558693;

  public static final int layout_rv_bottomline = 2131558694;

  public static final int layout_section = 2131558695;

  public static final int layout_switch_original = 2131558696;

  /**
   * Every list_ name comes before every listitem_ name because the underscore after list ranks
   * below i. list_view, at 2131558700, is the last list_ name, and listitem_99names takes
   * 2131558701.
   */
  public static final int list_item_detail = 2131558697;

  public static final int list_item_right_detail = 2131558698;

  public static final int list_section = 2131558699;

  public static final int list_view = 2131558700;

  public static final int listitem_99names = 2131558701;

  public static final int listitem_audio_score = 2131558702;

  public static final int listitem_audio_score_record = 2131558703;

  public static final int listitem_change_notification_pre_time = 2131558704;

  public static final int listitem_change_pray_cal_function = 2131558705;

  public static final int listitem_dhikr = 2131558706;

  public static final int listitem_duas = 2131558707;

  public static final int listitem_duas_node_first = 2131558708;

  public static final int listitem_duas_node_second = 2131558709;

  public static final int listitem_fridaymsg = 2131558710;

  public static final int listitem_home_footer_image = 2131558711;

  public static final int listitem_home_footer_share = 2131558712;

  public static final int listitem_home_head_time = 2131558713;

  public static final int listitem_home_last_read = 2131558714;

  /**
   * A name that is a prefix of another sorts first. That places this field (2131558715) directly
   * before listitem_home_normal_2 (2131558716).
   */
  public static final int listitem_home_normal = 2131558715;

  public static final int listitem_home_normal_2 = 2131558716;

  public static final int listitem_home_notification = 2131558717;

  /**
   * This field precedes listitem_home_prayertimes_sub because the underscore after prayer ranks
   * below t.
   */
  public static final int listitem_home_prayer_sound_setting = 2131558718;

  public static final int listitem_home_prayertimes_sub = 2131558719;

  public static final int listitem_home_quran_plan = 2131558720;

  public static final int listitem_home_ramadan_countdown = 2131558721;

  public static final int listitem_home_read_more = 2131558722;

  public static final int listitem_home_task_item = 2131558723;

  public static final int listitem_home_task_list = 2131558724;

  /**
   * The listitem_ramadan_detail_ run spans 2131558725 to 2131558741, which is 17 entries. Each
   * name without a suffix, such as plan, comes directly before its _sub variants.
   */
  public static final int listitem_ramadan_detail_countdown = 2131558725;

  public static final int listitem_ramadan_detail_expression = 2131558726;

  public static final int listitem_ramadan_detail_footerview = 2131558727;

  public static final int listitem_ramadan_detail_h5 = 2131558728;

  public static final int listitem_ramadan_detail_h5_sub = 2131558729;

  public static final int listitem_ramadan_detail_plan = 2131558730;

  public static final int listitem_ramadan_detail_plan_sub = 2131558731;

  public static final int listitem_ramadan_detail_plan_sub_icons = 2131558732;

  public static final int listitem_ramadan_detail_pray = 2131558733;

  public static final int listitem_ramadan_detail_reminders = 2131558734;

  public static final int listitem_ramadan_detail_reminders_sub = 2131558735;

  public static final int listitem_ramadan_detail_share = 2131558736;

  public static final int listitem_ramadan_detail_tips = 2131558737;

  public static final int listitem_ramadan_detail_txt = 2131558738;

  public static final int listitem_ramadan_detail_txt_sub = 2131558739;

  public static final int listitem_ramadan_detail_videos = 2131558740;

  public static final int listitem_ramadan_detail_videos_sub = 2131558741;

  public static final int listitem_record_score = 2131558742;

  public static final int listitem_search_city = 2131558743;

  public static final int listitem_search_record = 2131558744;

  public static final int listitem_update_dhikr = 2131558745;

  public static final int listitem_vip_benefits_item = 2131558746;

  /**
   * lt_ falls after every listitem_ name because its second letter, t (116), outranks i (105),
   * whatever the rest of the name.
   */
  public static final int lt_normal_title = 2131558747;

  public static final int map_listitem_nearby = 2131558748;

  /**
   * The material_ run holds 14 values, 2131558749 to 2131558762. It precedes max_ because t (116)
   * is below x (120) at the third character.
   */
  public static final int material_chip_input_combo = 2131558749;

  public static final int material_clock_display = 2131558750;

  public static final int material_clock_display_divider = 2131558751;

  public static final int material_clock_period_toggle = 2131558752;

  public static final int material_clock_period_toggle_land = 2131558753;

  public static final int material_clockface_textview = 2131558754;

  public static final int material_clockface_view = 2131558755;

  public static final int material_radial_view_group = 2131558756;

  public static final int material_textinput_timepicker = 2131558757;

  public static final int material_time_chip = 2131558758;

  public static final int material_time_input = 2131558759;

  public static final int material_timepicker = 2131558760;

  public static final int material_timepicker_dialog = 2131558761;

  public static final int material_timepicker_textinput_display = 2131558762;

  /**
   * The eight max_ entries use 2131558763 to 2131558770, and the next value goes to a name
   * starting with me.
   */
  public static final int max_native_ad_banner_icon_and_text_layout = 2131558763;

  public static final int max_native_ad_banner_view = 2131558764;

  public static final int max_native_ad_leader_view = 2131558765;

  public static final int max_native_ad_media_banner_view = 2131558766;

  public static final int max_native_ad_mrec_view = 2131558767;

  public static final int max_native_ad_vertical_banner_view = 2131558768;

  public static final int max_native_ad_vertical_leader_view = 2131558769;

  public static final int max_native_ad_vertical_media_banner_view = 2131558770;

  public static final int mediation_debugger_ad_unit_detail_activity = 2131558771;

  public static final int mediation_debugger_multi_ad_activity = 2131558772;

  public static final int messenger_button_send_blue_large = 2131558773;

  public static final int messenger_button_send_blue_round = 2131558774;

  public static final int messenger_button_send_blue_small = 2131558775;

  public static final int messenger_button_send_white_large = 2131558776;

  public static final int messenger_button_send_white_round = 2131558777;

  public static final int messenger_button_send_white_small = 2131558778;

  public static final int migration_upgrade = 2131558779;

  /**
   * The mtrl_ run holds 28 values, 2131558780 to 2131558807, starting right after
   * migration_upgrade.
   */
  public static final int mtrl_alert_dialog = 2131558780;

  public static final int mtrl_alert_dialog_actions = 2131558781;

  public static final int mtrl_alert_dialog_title = 2131558782;

  public static final int mtrl_alert_select_dialog_item = 2131558783;

  public static final int mtrl_alert_select_dialog_multichoice = 2131558784;

  public static final int mtrl_alert_select_dialog_singlechoice = 2131558785;

  public static final int mtrl_calendar_day = 2131558786;

  public static final int mtrl_calendar_day_of_week = 2131558787;

  /**
   * This field follows mtrl_calendar_day_of_week because the underscore after day ranks below s.
   * mtrl_calendar_day, mtrl_calendar_day_of_week and this field take 2131558786 to 2131558788.
   */
  public static final int mtrl_calendar_days_of_week = 2131558788;

  public static final int mtrl_calendar_horizontal = 2131558789;

  public static final int mtrl_calendar_month = 2131558790;

  public static final int mtrl_calendar_month_labeled = 2131558791;

  public static final int mtrl_calendar_month_navigation = 2131558792;

  public static final int mtrl_calendar_months = 2131558793;

  public static final int mtrl_calendar_vertical = 2131558794;

  public static final int mtrl_calendar_year = 2131558795;

  public static final int mtrl_layout_snackbar = 2131558796;

  public static final int mtrl_layout_snackbar_include = 2131558797;

  public static final int mtrl_picker_actions = 2131558798;

  public static final int mtrl_picker_dialog = 2131558799;

  public static final int mtrl_picker_fullscreen = 2131558800;

  public static final int mtrl_picker_header_dialog = 2131558801;

  public static final int mtrl_picker_header_fullscreen = 2131558802;

  public static final int mtrl_picker_header_selection_text = 2131558803;

  public static final int mtrl_picker_header_title_text = 2131558804;

  public static final int mtrl_picker_header_toggle = 2131558805;

  public static final int mtrl_picker_text_input_date = 2131558806;

  public static final int mtrl_picker_text_input_date_range = 2131558807;

  public static final int native_ad_list_item = 2131558808;

  /**
   * The notification_ run holds 15 values, 2131558809 through 2131558823.
   */
  public static final int notification_action = 2131558809;

  public static final int notification_action_tombstone = 2131558810;

  public static final int notification_media_action = 2131558811;

  public static final int notification_media_cancel_action = 2131558812;

  public static final int notification_template_big_media = 2131558813;

  public static final int notification_template_big_media_custom = 2131558814;

  public static final int notification_template_big_media_narrow = 2131558815;

  public static final int notification_template_big_media_narrow_custom = 2131558816;

  public static final int notification_template_custom_big = 2131558817;

  public static final int notification_template_icon_group = 2131558818;

  public static final int notification_template_lines_media = 2131558819;

  public static final int notification_template_media = 2131558820;

  public static final int notification_template_media_custom = 2131558821;

  public static final int notification_template_part_chronometer = 2131558822;

  public static final int notification_template_part_time = 2131558823;

  public static final int page_load_error = 2131558824;

  public static final int page_select = 2131558825;

  public static final int page_select_page = 2131558826;

  public static final int page_webview = 2131558827;

  /**
   * Every pager_ name follows every page_ name because the underscore ranks below r.
   * pageritem_pray then follows pager_navigator_layout_no_scroll because, after pager, the
   * underscore ranks below i.
   */
  public static final int pager_navigator_layout = 2131558828;

  public static final int pager_navigator_layout_no_scroll = 2131558829;

  public static final int pageritem_pray = 2131558830;

  public static final int pickerview_options = 2131558831;

  public static final int pickerview_time = 2131558832;

  /**
   * The places_ run holds 8 values, 2131558833 to 2131558840.
   */
  public static final int places_autocomplete_activity = 2131558833;

  public static final int places_autocomplete_fragment = 2131558834;

  public static final int places_autocomplete_impl_error = 2131558835;

  public static final int places_autocomplete_impl_fragment_fullscreen = 2131558836;

  public static final int places_autocomplete_impl_fragment_overlay = 2131558837;

  public static final int places_autocomplete_impl_powered_by_google = 2131558838;

  public static final int places_autocomplete_impl_search_bar = 2131558839;

  public static final int places_autocomplete_prediction = 2131558840;

  public static final int popup_duas_copy = 2131558841;

  public static final int popupwindow_change_language = 2131558842;

  /**
   * This field sits at offset 443 (2131558843) and opens a run of 17 names that begin with
   * preference.
   */
  public static final int preference = 2131558843;

  public static final int preference_category = 2131558844;

  public static final int preference_category_material = 2131558845;

  public static final int preference_dialog_edittext = 2131558846;

  public static final int preference_dropdown = 2131558847;

  public static final int preference_dropdown_material = 2131558848;

  public static final int preference_information = 2131558849;

  public static final int preference_information_material = 2131558850;

  public static final int preference_list_fragment = 2131558851;

  public static final int preference_material = 2131558852;

  public static final int preference_recyclerview = 2131558853;

  public static final int preference_widget_checkbox = 2131558854;

  public static final int preference_widget_seekbar = 2131558855;

  public static final int preference_widget_seekbar_material = 2131558856;

  public static final int preference_widget_switch = 2131558857;

  public static final int preference_widget_switch_compat = 2131558858;

  /**
   * This field sorts after all preference_ names because s (115) outranks the underscore (95). Its
   * value, 2131558859, closes the run that started at 2131558843: 859 − 843 + 1 = 17.
   */
  public static final int preferences = 2131558859;

  /**
   * The qmui_ run holds 13 values, 2131558860 to 2131558872, and it precedes quran_ because m is
   * below r.
   */
  public static final int qmui_bottom_sheet_grid = 2131558860;

  public static final int qmui_bottom_sheet_grid_item = 2131558861;

  public static final int qmui_bottom_sheet_grid_item_subscript = 2131558862;

  public static final int qmui_bottom_sheet_list = 2131558863;

  public static final int qmui_bottom_sheet_list_item = 2131558864;

  public static final int qmui_bottom_sheet_list_item_mark = 2131558865;

  public static final int qmui_common_list_item = 2131558866;

  public static final int qmui_common_list_item_tip_new_layout = 2131558867;

  public static final int qmui_dialog_layout = 2131558868;

  public static final int qmui_empty_view = 2131558869;

  public static final int qmui_group_list_section_layout = 2131558870;

  public static final int qmui_popup_layout = 2131558871;

  public static final int qmui_tip_dialog_layout = 2131558872;

  /**
   * The quran_ run starts at offset 473 (2131558873) and holds 12 values through 2131558884.
   */
  public static final int quran_editview_layout = 2131558873;

  public static final int quran_index = 2131558874;

  public static final int quran_list = 2131558875;

  public static final int quran_page_activity = 2131558876;

  public static final int quran_page_activity_slider = 2131558877;

  public static final int quran_toast = 2131558878;

  public static final int quran_translation_arabic_row = 2131558879;

  public static final int quran_translation_header_row = 2131558880;

  public static final int quran_translation_spacer_row = 2131558881;

  public static final int quran_translation_text_row = 2131558882;

  public static final int quran_translation_translator_row = 2131558883;

  public static final int quran_translation_verse_number_row = 2131558884;

  /**
   * search has no suffix, so it precedes search_result. seekbar_pref follows both because, at the
   * third character, a (97) is below e (101).
   */
  public static final int search = 2131558885;

  public static final int search_result = 2131558886;

  public static final int seekbar_pref = 2131558887;

  public static final int select_dialog_item_material = 2131558888;

  public static final int select_dialog_multichoice_material = 2131558889;

  public static final int select_dialog_singlechoice_material = 2131558890;

  /**
   * This field precedes sherlock_spinner_item because d ranks below i at the first character where
   * they differ.
   */
  public static final int sherlock_spinner_dropdown_item = 2131558891;

  public static final int sherlock_spinner_item = 2131558892;

  public static final int simple_count_badge_layout = 2131558893;

  public static final int srl_classics_footer = 2131558894;

  public static final int support_simple_spinner_dropdown_item = 2131558895;

  public static final int swipeback_layout = 2131558896;

  public static final int tag_dialog = 2131558897;

  public static final int tag_row = 2131558898;

  /**
   * test_ names come before text_ names because s (115) is below x (120).
   */
  public static final int test_action_chip = 2131558899;

  public static final int test_chip_zero_corner_radius = 2131558900;

  public static final int test_design_checkbox = 2131558901;

  public static final int test_design_radiobutton = 2131558902;

  public static final int test_reflow_chipgroup = 2131558903;

  public static final int test_toolbar = 2131558904;

  public static final int test_toolbar_custom_background = 2131558905;

  public static final int test_toolbar_elevation = 2131558906;

  public static final int test_toolbar_surface = 2131558907;

  public static final int text_view_with_line_height_from_appearance = 2131558908;

  public static final int text_view_with_line_height_from_layout = 2131558909;

  public static final int text_view_with_line_height_from_style = 2131558910;

  public static final int text_view_with_theme_line_height = 2131558911;

  /**
   * This field is the last of the text_view_ names, at 2131558912. After with, the underscore
   * ranks below o, so every with_ name comes before it.
   */
  public static final int text_view_without_line_height = 2131558912;

  public static final int time_app_widget = 2131558913;

  public static final int toast = 2131558914;

  public static final int translation_ab_spinner_item = 2131558915;

  public static final int translation_ab_spinner_selected = 2131558916;

  public static final int translation_manager = 2131558917;

  public static final int translation_panel = 2131558918;

  public static final int translation_row = 2131558919;

  public static final int translation_sep = 2131558920;

  /**
   * The view_ run holds 22 values, 2131558921 through 2131558942.
   */
  public static final int view_banner_loading = 2131558921;

  public static final int view_bottom_action_bar = 2131558922;

  public static final int view_dhikrdetail_data = 2131558923;

  public static final int view_home_tab = 2131558924;

  public static final int view_light_progress = 2131558925;

  public static final int view_line = 2131558926;

  public static final int view_notify_big_play = 2131558927;

  public static final int view_notify_play = 2131558928;

  public static final int view_photo_editor_image = 2131558929;

  public static final int view_photo_editor_text = 2131558930;

  public static final int view_playing_button = 2131558931;

  public static final int view_quran_page_guide = 2131558932;

  public static final int view_quran_plan = 2131558933;

  public static final int view_quran_top_guide = 2131558934;

  public static final int view_quran_translation_list = 2131558935;

  public static final int view_read_settings_pop = 2131558936;

  public static final int view_share_more_pop = 2131558937;

  public static final int view_sliding_background = 2131558938;

  public static final int view_time_picker = 2131558939;

  public static final int view_toast_tips = 2131558940;

  public static final int view_translation_manage_item = 2131558941;

  public static final int view_translation_rv = 2131558942;

  /**
   * Digits compare by code, so 21 comes before 41 and 44. The three widget_time_ fields hold
   * 2131558943 to 2131558945.
   */
  public static final int widget_time_21 = 2131558943;

  public static final int widget_time_41 = 2131558944;

  public static final int widget_time_44 = 2131558945;

  /**
   * This is the last and highest value, 2131558946, at offset 546, so the class has 546 + 1 = 547
   * fields. A new name that sorts after this one would take 2131558947 without shifting any other
   * field.
   */
  public static final int window_condition_selected = 2131558946;
}
