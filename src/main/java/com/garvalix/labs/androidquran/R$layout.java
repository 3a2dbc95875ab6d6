/*
 * Maps each layout name to a fixed int value through 345 public static final fields, and holds no
 * other state or behavior. The values rise strictly in the same order as the names sort, from
 * 2131558400 for the first field to 2131558946 for the last, so no two names share a value. Each
 * field is a compile-time constant, so no initialization step or call order is needed before any
 * of them can be read. The final class with a private constructor leaves these fields as the only
 * thing callers can use.
 */
package com.garvalix.labs.androidquran;

/**
 * Declared final so it cannot be subclassed. Callers read its fields statically, for example
 * R$layout.toast, and never through an instance.
 */
public final class R$layout {

	/**
	 * Takes no arguments and does nothing. Declaring it private stops the compiler from adding a
	 * public default constructor, so no R$layout object can be created outside this class.
	 */
	private R$layout() {}

  /**
   * Lowest value in the class. Names that start with an underscore sort first because '_' comes
   * after uppercase and before lowercase letters, and the values follow that order: the twelve
   * _xpopup_ fields take 2131558400 through 2131558411.
   */
  public final static int _xpopup_adapter_text = 2131558400;

  public final static int _xpopup_attach_impl_list = 2131558401;

  public final static int _xpopup_attach_popup_view = 2131558402;

  public final static int _xpopup_bottom_popup_view = 2131558403;

  public final static int _xpopup_center_impl_confirm = 2131558404;

  public final static int _xpopup_center_impl_list = 2131558405;

  public final static int _xpopup_center_impl_loading = 2131558406;

  public final static int _xpopup_center_popup_view = 2131558407;

  public final static int _xpopup_divider = 2131558408;

  public final static int _xpopup_drawer_popup_view = 2131558409;

  public final static int _xpopup_image_viewer_popup_view = 2131558410;

  public final static int _xpopup_part_shadow_popup_view = 2131558411;

  /**
   * The abc_ run continues directly from 2131558411. The first forty fields, ending with
   * abc_tooltip, therefore hold every value from 2131558400 to 2131558439 without a gap.
   */
  public final static int abc_action_bar_title_item = 2131558412;

  public final static int abc_action_bar_up_container = 2131558413;

  public final static int abc_action_menu_item_layout = 2131558414;

  public final static int abc_action_menu_layout = 2131558415;

  public final static int abc_action_mode_bar = 2131558416;

  public final static int abc_action_mode_close_item_material = 2131558417;

  public final static int abc_activity_chooser_view = 2131558418;

  public final static int abc_activity_chooser_view_list_item = 2131558419;

  public final static int abc_alert_dialog_button_bar_material = 2131558420;

  public final static int abc_alert_dialog_material = 2131558421;

  public final static int abc_alert_dialog_title_material = 2131558422;

  public final static int abc_cascading_menu_item_layout = 2131558423;

  public final static int abc_dialog_title_material = 2131558424;

  public final static int abc_expanded_menu_layout = 2131558425;

  public final static int abc_list_menu_item_checkbox = 2131558426;

  public final static int abc_list_menu_item_icon = 2131558427;

  public final static int abc_list_menu_item_layout = 2131558428;

  public final static int abc_list_menu_item_radio = 2131558429;

  public final static int abc_popup_menu_header_item_layout = 2131558430;

  public final static int abc_popup_menu_item_layout = 2131558431;

  public final static int abc_screen_content_include = 2131558432;

  public final static int abc_screen_simple = 2131558433;

  public final static int abc_screen_simple_overlay_action_mode = 2131558434;

  public final static int abc_screen_toolbar = 2131558435;

  public final static int abc_search_dropdown_item_icons_2line = 2131558436;

  public final static int abc_search_view = 2131558437;

  public final static int abc_select_dialog_material = 2131558438;

  public final static int abc_tooltip = 2131558439;

  /**
   * From this field on, the values are no longer contiguous. abc_tooltip holds 2131558439 and this
   * field holds 2131558443, so 2131558440 to 2131558442 have no name here. Code must not work out
   * one field's value from another by adding an offset.
   */
  public final static int activity_ad_test = 2131558443;

  public final static int activity_ad_video = 2131558444;

  public final static int activity_ad_wall = 2131558445;

  /**
   * The values jump again, from 2131558445 to 2131558452. The activity_ fields keep rising in name
   * order but in uneven steps: the next pair goes from 2131558453 to 2131558458.
   */
  public final static int activity_common_share = 2131558452;

  public final static int activity_daily_quran = 2131558453;

  public final static int activity_download_voice_setting = 2131558458;

  public final static int activity_hot_quran = 2131558461;

  public final static int activity_interstitial = 2131558463;

  public final static int activity_my_quran = 2131558470;

  public final static int activity_plan_list = 2131558474;

  public final static int activity_quran_plan_complete = 2131558475;

  public final static int activity_quran_plan_introduce = 2131558476;

  public final static int activity_quran_plan_progress = 2131558477;

  public final static int activity_quran_plan_read = 2131558478;

  public final static int activity_setting_dialog = 2131558480;

  public final static int activity_share_info = 2131558481;

  public final static int activity_surah_audio_manager = 2131558484;

  public final static int activity_translation_list = 2131558486;

  public final static int activity_url_manager = 2131558488;

  public final static int admob_native_ad = 2131558490;

  public final static int audio_manager = 2131558494;

  public final static int audio_manager_row = 2131558495;

  public final static int audio_panel = 2131558496;

  public final static int banner = 2131558497;

  public final static int bookmarks_widget_list_row = 2131558498;

  public final static int browser_actions_context_menu_page = 2131558499;

  public final static int browser_actions_context_menu_row = 2131558500;

  public final static int brvah_quick_view_load_more = 2131558501;

  /**
   * This field holds 2131558507 and follows brvah_quick_view_load_more at 2131558501, a step of
   * six. Its name still sorts right after that one, which shows the values keep name order but not
   * even spacing.
   */
  public final static int custom_dialog = 2131558507;

  public final static int custom_move_app_popup = 2131558509;

  /**
   * The fifteen design_ fields form one unbroken block from 2131558510 through 2131558524, so each
   * is exactly one above the field before it.
   */
  public final static int design_bottom_navigation_item = 2131558510;

  public final static int design_bottom_sheet_dialog = 2131558511;

  public final static int design_layout_snackbar = 2131558512;

  public final static int design_layout_snackbar_include = 2131558513;

  public final static int design_layout_tab_icon = 2131558514;

  public final static int design_layout_tab_text = 2131558515;

  public final static int design_menu_item_action_area = 2131558516;

  public final static int design_navigation_item = 2131558517;

  public final static int design_navigation_item_header = 2131558518;

  public final static int design_navigation_item_separator = 2131558519;

  public final static int design_navigation_item_subheader = 2131558520;

  public final static int design_navigation_menu = 2131558521;

  public final static int design_navigation_menu_item = 2131558522;

  public final static int design_text_input_end_icon = 2131558523;

  public final static int design_text_input_start_icon = 2131558524;

  /**
   * The dialog_ fields start at 2131558526 and are spaced unevenly up to 2131558567. Nothing in
   * the class links a dialog_ name to a value except its own initializer.
   */
  public final static int dialog_ad_support = 2131558526;

  public final static int dialog_ad_unlock = 2131558527;

  public final static int dialog_common_confirm = 2131558532;

  public final static int dialog_guide_content = 2131558544;

  public final static int dialog_loading = 2131558545;

  public final static int dialog_menu_quran = 2131558546;

  public final static int dialog_more_function = 2131558547;

  public final static int dialog_note_add = 2131558549;

  public final static int dialog_page_list = 2131558550;

  public final static int dialog_plan_remind_settings = 2131558551;

  public final static int dialog_quran_bottom_menu = 2131558553;

  public final static int dialog_quran_color = 2131558554;

  public final static int dialog_record_tools = 2131558556;

  public final static int dialog_red_anim = 2131558557;

  public final static int dialog_switch_original = 2131558560;

  public final static int dialog_tashbih_more_function = 2131558561;

  public final static int dialog_translation_list = 2131558564;

  public final static int dialog_voice_reader = 2131558567;

  public final static int download_progress_bar = 2131558568;

  public final static int expand_button = 2131558569;

  public final static int fragment_book_list = 2131558575;

  public final static int fragment_chapter_list = 2131558579;

  public final static int fragment_main_quran = 2131558591;

  public final static int fragment_plan_list = 2131558598;

  public final static int fragment_quran_bottom_menu_share = 2131558602;

  public final static int fragment_read_plan = 2131558604;

  /**
   * The eighteen gmts_ fields, down to gmts_view_section_header, are contiguous from 2131558607 to
   * 2131558624.
   */
  public final static int gmts_activity_ad_unit_detail = 2131558607;

  public final static int gmts_activity_ad_units_search = 2131558608;

  public final static int gmts_activity_home = 2131558609;

  public final static int gmts_activity_network_detail = 2131558610;

  public final static int gmts_content_main = 2131558611;

  public final static int gmts_dialog_disclaimer = 2131558612;

  public final static int gmts_dialog_loading = 2131558613;

  public final static int gmts_fragment_ad_units = 2131558614;

  public final static int gmts_list_ad_unit_info = 2131558615;

  public final static int gmts_list_country = 2131558616;

  public final static int gmts_list_item_detail = 2131558617;

  public final static int gmts_search_view = 2131558618;

  public final static int gmts_simple_header_view = 2131558619;

  public final static int gmts_view_ad_load = 2131558620;

  public final static int gmts_view_info_caption = 2131558621;

  public final static int gmts_view_native_assets = 2131558622;

  public final static int gmts_view_register_test_device = 2131558623;

  public final static int gmts_view_section_header = 2131558624;

  public final static int help = 2131558626;

  public final static int image_frame = 2131558627;

  /**
   * The fields from in_color_select_layout to index_sura_row take 2131558628 to 2131558634. The
   * one exception is 2131558632, which falls between include_more_function and index_header_row
   * and carries no name.
   */
  public final static int in_color_select_layout = 2131558628;

  public final static int in_title_bar_layout = 2131558629;

  public final static int in_web_title_bar_layout = 2131558630;

  public final static int include_more_function = 2131558631;

  public final static int index_header_row = 2131558633;

  public final static int index_sura_row = 2131558634;

  public final static int isb_indicator = 2131558635;

  public final static int item_bg_select = 2131558637;

  public final static int item_bgstyle_select = 2131558638;

  public final static int item_book_list = 2131558639;

  public final static int item_chapter_list = 2131558640;

  public final static int item_color_select = 2131558641;

  public final static int item_daily_quran = 2131558642;

  /**
   * This field holds 2131558652, ten above item_daily_quran at 2131558642. That is the widest step
   * among the item_ fields, which otherwise differ by one to three.
   */
  public final static int item_fav_list = 2131558652;

  public final static int item_hot_list = 2131558653;

  public final static int item_last_read = 2131558656;

  public final static int item_layout = 2131558657;

  public final static int item_my_quran_parent = 2131558658;

  public final static int item_notify_view = 2131558659;

  public final static int item_original_list = 2131558660;

  public final static int item_phonetic_list = 2131558662;

  public final static int item_plan_list = 2131558663;

  public final static int item_plan_progress = 2131558664;

  public final static int item_play_pop = 2131558665;

  public final static int item_play_story = 2131558666;

  public final static int item_quran_plan = 2131558667;

  public final static int item_quran_plan_card = 2131558668;

  public final static int item_reader_list = 2131558669;

  public final static int item_record_list = 2131558670;

  public final static int item_search_list_in_dialog = 2131558671;

  public final static int item_translation_list = 2131558673;

  public final static int item_translation_manager = 2131558674;

  public final static int jump_dialog = 2131558675;

  public final static int layout_ad_loading = 2131558676;

  public final static int layout_bottom_page_control = 2131558679;

  public final static int layout_common_web = 2131558681;

  public final static int layout_everywhere_pop = 2131558683;

  public final static int layout_item = 2131558685;

  public final static int layout_main_notify_view = 2131558687;

  public final static int layout_my_quran = 2131558688;

  public final static int layout_section = 2131558695;

  public final static int layout_switch_original = 2131558696;

  public final static int list_item_detail = 2131558697;

  public final static int list_item_right_detail = 2131558698;

  public final static int list_section = 2131558699;

  public final static int list_view = 2131558700;

  /**
   * This is the largest step in the class: list_view holds 2131558700 and this field holds
   * 2131558749, a difference of 49. Any lookup or switch over these values has to name the fields,
   * because no arithmetic relates them.
   */
  public final static int material_chip_input_combo = 2131558749;

  public final static int material_clock_display = 2131558750;

  public final static int material_clock_display_divider = 2131558751;

  public final static int material_clock_period_toggle = 2131558752;

  public final static int material_clock_period_toggle_land = 2131558753;

  public final static int material_clockface_textview = 2131558754;

  public final static int material_clockface_view = 2131558755;

  public final static int material_radial_view_group = 2131558756;

  public final static int material_textinput_timepicker = 2131558757;

  public final static int material_time_chip = 2131558758;

  public final static int material_time_input = 2131558759;

  public final static int material_timepicker = 2131558760;

  public final static int material_timepicker_dialog = 2131558761;

  public final static int material_timepicker_textinput_display = 2131558762;

  /**
   * The max_native_ad_ and mediation_debugger_ fields run contiguously from 2131558763 to
   * 2131558772. migration_upgrade then skips ahead to 2131558779.
   */
  public final static int max_native_ad_banner_icon_and_text_layout = 2131558763;

  public final static int max_native_ad_banner_view = 2131558764;

  public final static int max_native_ad_leader_view = 2131558765;

  public final static int max_native_ad_media_banner_view = 2131558766;

  public final static int max_native_ad_mrec_view = 2131558767;

  public final static int max_native_ad_vertical_banner_view = 2131558768;

  public final static int max_native_ad_vertical_leader_view = 2131558769;

  public final static int max_native_ad_vertical_media_banner_view = 2131558770;

  public final static int mediation_debugger_ad_unit_detail_activity = 2131558771;

  public final static int mediation_debugger_multi_ad_activity = 2131558772;

  public final static int migration_upgrade = 2131558779;

  /**
   * The twenty-eight mtrl_ fields fill 2131558780 to 2131558807 without gaps. The block continues
   * unbroken through the native_ad_, notification_ and page_ fields up to page_select_page at
   * 2131558826.
   */
  public final static int mtrl_alert_dialog = 2131558780;

  public final static int mtrl_alert_dialog_actions = 2131558781;

  public final static int mtrl_alert_dialog_title = 2131558782;

  public final static int mtrl_alert_select_dialog_item = 2131558783;

  public final static int mtrl_alert_select_dialog_multichoice = 2131558784;

  public final static int mtrl_alert_select_dialog_singlechoice = 2131558785;

  public final static int mtrl_calendar_day = 2131558786;

  public final static int mtrl_calendar_day_of_week = 2131558787;

  public final static int mtrl_calendar_days_of_week = 2131558788;

  public final static int mtrl_calendar_horizontal = 2131558789;

  public final static int mtrl_calendar_month = 2131558790;

  public final static int mtrl_calendar_month_labeled = 2131558791;

  public final static int mtrl_calendar_month_navigation = 2131558792;

  public final static int mtrl_calendar_months = 2131558793;

  public final static int mtrl_calendar_vertical = 2131558794;

  public final static int mtrl_calendar_year = 2131558795;

  public final static int mtrl_layout_snackbar = 2131558796;

  public final static int mtrl_layout_snackbar_include = 2131558797;

  public final static int mtrl_picker_actions = 2131558798;

  public final static int mtrl_picker_dialog = 2131558799;

  public final static int mtrl_picker_fullscreen = 2131558800;

  public final static int mtrl_picker_header_dialog = 2131558801;

  public final static int mtrl_picker_header_fullscreen = 2131558802;

  public final static int mtrl_picker_header_selection_text = 2131558803;

  public final static int mtrl_picker_header_title_text = 2131558804;

  public final static int mtrl_picker_header_toggle = 2131558805;

  public final static int mtrl_picker_text_input_date = 2131558806;

  public final static int mtrl_picker_text_input_date_range = 2131558807;

  public final static int native_ad_list_item = 2131558808;

  public final static int notification_action = 2131558809;

  public final static int notification_action_tombstone = 2131558810;

  public final static int notification_media_action = 2131558811;

  public final static int notification_media_cancel_action = 2131558812;

  public final static int notification_template_big_media = 2131558813;

  public final static int notification_template_big_media_custom = 2131558814;

  public final static int notification_template_big_media_narrow = 2131558815;

  public final static int notification_template_big_media_narrow_custom = 2131558816;

  public final static int notification_template_custom_big = 2131558817;

  public final static int notification_template_icon_group = 2131558818;

  public final static int notification_template_lines_media = 2131558819;

  public final static int notification_template_media = 2131558820;

  public final static int notification_template_media_custom = 2131558821;

  public final static int notification_template_part_chronometer = 2131558822;

  public final static int notification_template_part_time = 2131558823;

  public final static int page_load_error = 2131558824;

  public final static int page_select = 2131558825;

  public final static int page_select_page = 2131558826;

  /**
   * One value, 2131558827, is skipped between page_select_page and this field.
   */
  public final static int pager_navigator_layout = 2131558828;

  public final static int pager_navigator_layout_no_scroll = 2131558829;

  /**
   * The values jump from 2131558829 to 2131558843. From this field through
   * text_view_without_line_height, seventy fields hold seventy consecutive values, 2131558843 to
   * 2131558912.
   */
  public final static int preference = 2131558843;

  public final static int preference_category = 2131558844;

  public final static int preference_category_material = 2131558845;

  public final static int preference_dialog_edittext = 2131558846;

  public final static int preference_dropdown = 2131558847;

  public final static int preference_dropdown_material = 2131558848;

  public final static int preference_information = 2131558849;

  public final static int preference_information_material = 2131558850;

  public final static int preference_list_fragment = 2131558851;

  public final static int preference_material = 2131558852;

  public final static int preference_recyclerview = 2131558853;

  public final static int preference_widget_checkbox = 2131558854;

  public final static int preference_widget_seekbar = 2131558855;

  public final static int preference_widget_seekbar_material = 2131558856;

  public final static int preference_widget_switch = 2131558857;

  public final static int preference_widget_switch_compat = 2131558858;

  /**
   * Every field is a constant expression, so any of them can be a case label in a switch. Because
   * the values rise strictly, two labels taken from this class can never collide.
   */
  public final static int preferences = 2131558859;

  public final static int qmui_bottom_sheet_grid = 2131558860;

  public final static int qmui_bottom_sheet_grid_item = 2131558861;

  public final static int qmui_bottom_sheet_grid_item_subscript = 2131558862;

  public final static int qmui_bottom_sheet_list = 2131558863;

  public final static int qmui_bottom_sheet_list_item = 2131558864;

  public final static int qmui_bottom_sheet_list_item_mark = 2131558865;

  public final static int qmui_common_list_item = 2131558866;

  public final static int qmui_common_list_item_tip_new_layout = 2131558867;

  public final static int qmui_dialog_layout = 2131558868;

  public final static int qmui_empty_view = 2131558869;

  public final static int qmui_group_list_section_layout = 2131558870;

  public final static int qmui_popup_layout = 2131558871;

  public final static int qmui_tip_dialog_layout = 2131558872;

  /**
   * The compiler copies each constant's value into every class that reads it. If a value here
   * changes, any class not recompiled keeps using the old number.
   */
  public final static int quran_editview_layout = 2131558873;

  public final static int quran_index = 2131558874;

  public final static int quran_list = 2131558875;

  public final static int quran_page_activity = 2131558876;

  public final static int quran_page_activity_slider = 2131558877;

  public final static int quran_toast = 2131558878;

  public final static int quran_translation_arabic_row = 2131558879;

  public final static int quran_translation_header_row = 2131558880;

  public final static int quran_translation_spacer_row = 2131558881;

  public final static int quran_translation_text_row = 2131558882;

  public final static int quran_translation_translator_row = 2131558883;

  public final static int quran_translation_verse_number_row = 2131558884;

  public final static int search = 2131558885;

  public final static int search_result = 2131558886;

  public final static int seekbar_pref = 2131558887;

  public final static int select_dialog_item_material = 2131558888;

  public final static int select_dialog_multichoice_material = 2131558889;

  public final static int select_dialog_singlechoice_material = 2131558890;

  public final static int sherlock_spinner_dropdown_item = 2131558891;

  public final static int sherlock_spinner_item = 2131558892;

  public final static int simple_count_badge_layout = 2131558893;

  public final static int srl_classics_footer = 2131558894;

  public final static int support_simple_spinner_dropdown_item = 2131558895;

  public final static int swipeback_layout = 2131558896;

  public final static int tag_dialog = 2131558897;

  public final static int tag_row = 2131558898;

  /**
   * The test_ fields are declared the same way as all the others and take the consecutive values
   * 2131558899 to 2131558907. Nothing in the class sets them apart.
   */
  public final static int test_action_chip = 2131558899;

  public final static int test_chip_zero_corner_radius = 2131558900;

  public final static int test_design_checkbox = 2131558901;

  public final static int test_design_radiobutton = 2131558902;

  public final static int test_reflow_chipgroup = 2131558903;

  public final static int test_toolbar = 2131558904;

  public final static int test_toolbar_custom_background = 2131558905;

  public final static int test_toolbar_elevation = 2131558906;

  public final static int test_toolbar_surface = 2131558907;

  public final static int text_view_with_line_height_from_appearance = 2131558908;

  public final static int text_view_with_line_height_from_layout = 2131558909;

  public final static int text_view_with_line_height_from_style = 2131558910;

  public final static int text_view_with_theme_line_height = 2131558911;

  public final static int text_view_without_line_height = 2131558912;

  /**
   * This field holds 2131558914, skipping 2131558913 after text_view_without_line_height at
   * 2131558912.
   */
  public final static int toast = 2131558914;

  public final static int translation_ab_spinner_item = 2131558915;

  public final static int translation_ab_spinner_selected = 2131558916;

  public final static int translation_manager = 2131558917;

  public final static int translation_panel = 2131558918;

  public final static int translation_row = 2131558919;

  public final static int translation_sep = 2131558920;

  public final static int view_banner_loading = 2131558921;

  public final static int view_bottom_action_bar = 2131558922;

  /**
   * This field is three above view_bottom_action_bar at 2131558922. The view_ fields that follow
   * also rise in uneven steps.
   */
  public final static int view_light_progress = 2131558925;

  public final static int view_photo_editor_image = 2131558929;

  public final static int view_photo_editor_text = 2131558930;

  public final static int view_playing_button = 2131558931;

  public final static int view_quran_page_guide = 2131558932;

  public final static int view_quran_plan = 2131558933;

  public final static int view_quran_top_guide = 2131558934;

  public final static int view_quran_translation_list = 2131558935;

  public final static int view_read_settings_pop = 2131558936;

  public final static int view_sliding_background = 2131558938;

  public final static int view_time_picker = 2131558939;

  public final static int view_toast_tips = 2131558940;

  public final static int view_translation_manage_item = 2131558941;

  public final static int view_translation_rv = 2131558942;

  /**
   * Highest and last value. Across the class, 345 names are spread over the 547 values from
   * 2131558400 to 2131558946, so 202 values in that span have no name.
   */
  public final static int window_condition_selected = 2131558946;

}
