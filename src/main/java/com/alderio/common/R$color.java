/*
 * Maps symbolic color names to fixed int identifiers, grouped in a single holder class that is
 * never instantiated. Every field is a public static final int set from a literal, so Java treats
 * each one as a constant variable: a class that reads one holds the number itself, and a new value
 * here reaches that class only when it is compiled again. The fields share no mutable state and no
 * method needs to be called before reading them. In the order shown, each value is strictly larger
 * than the one before it, but the sequence has gaps, so one id can never be derived from another
 * by adding an offset.
 */
package com.alderio.common;

/**
 * Being final with only a private constructor, the class cannot be subclassed or instantiated from
 * outside, so callers can only reach its static fields by name, for example R$color.white. The
 * dollar sign is an ordinary identifier character here, and code elsewhere must spell the type
 * exactly this way.
 */
public final class R$color {
    /**
     * The lowest value in the class is 2131099648. Every later field holds a larger number, so a
     * value below this one, or above the final 2131100593, matches no name declared here.
     */
    public static final int _xpopup_content_color = 2131099648;
    public static final int _xpopup_list_divider = 2131099649;
    public static final int _xpopup_title_color = 2131099650;
    /**
     * The values run upward in the same order as the names sort. For example, 2131099651 here is
     * followed by 2131099652 on the next line, a step of 1. Code that takes an id should still
     * look it up by name rather than count lines.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099651;
    public static final int abc_background_cache_hint_selector_material_light = 2131099652;
    public static final int abc_btn_colored_borderless_text_material = 2131099653;
    public static final int abc_btn_colored_text_material = 2131099654;
    public static final int abc_color_highlight_material = 2131099655;
    public static final int abc_decor_view_status_guard = 2131099656;
    public static final int abc_decor_view_status_guard_light = 2131099657;
    public static final int abc_hint_foreground_material_dark = 2131099658;
    public static final int abc_hint_foreground_material_light = 2131099659;
    public static final int abc_primary_text_disable_only_material_dark = 2131099660;
    public static final int abc_primary_text_disable_only_material_light = 2131099661;
    public static final int abc_primary_text_material_dark = 2131099662;
    public static final int abc_primary_text_material_light = 2131099663;
    public static final int abc_search_url_text = 2131099664;
    public static final int abc_search_url_text_normal = 2131099665;
    public static final int abc_search_url_text_pressed = 2131099666;
    public static final int abc_search_url_text_selected = 2131099667;
    public static final int abc_secondary_text_material_dark = 2131099668;
    public static final int abc_secondary_text_material_light = 2131099669;
    public static final int abc_tint_btn_checkable = 2131099670;
    public static final int abc_tint_default = 2131099671;
    public static final int abc_tint_edittext = 2131099672;
    public static final int abc_tint_seek_thumb = 2131099673;
    public static final int abc_tint_spinner = 2131099674;
    public static final int abc_tint_switch_track = 2131099675;
    /**
     * Here the sequence skips two values: abc_tint_switch_track holds 2131099675 and this field
     * holds 2131099678, so 2131099676 and 2131099677 have no name in this class. Code that walks a
     * range of ids by adding 1 would land on those unnamed numbers.
     */
    public static final int accent_material_dark = 2131099678;
    public static final int accent_material_light = 2131099679;
    public static final int androidx_core_ripple_material_light = 2131099680;
    public static final int androidx_core_secondary_text_default_material_light = 2131099681;
    /**
     * A wider gap sits here: the previous field is 2131099681 and this one is 2131099700, a step
     * of 19, leaving 18 numbers with no field. Treat every id as an opaque key, not as an index
     * into a dense table.
     */
    public static final int background_floating_material_dark = 2131099700;
    public static final int background_floating_material_light = 2131099701;
    public static final int background_material_dark = 2131099702;
    public static final int background_material_light = 2131099703;
    /**
     * Another single skipped value: background_material_light is 2131099703 and this field is
     * 2131099705, so 2131099704 has no name here.
     */
    public static final int bright_foreground_disabled_material_dark = 2131099705;
    public static final int bright_foreground_disabled_material_light = 2131099706;
    public static final int bright_foreground_inverse_material_dark = 2131099707;
    public static final int bright_foreground_inverse_material_light = 2131099708;
    public static final int bright_foreground_material_dark = 2131099709;
    public static final int bright_foreground_material_light = 2131099710;
    public static final int browser_actions_bg_grey = 2131099711;
    public static final int browser_actions_divider_color = 2131099712;
    public static final int browser_actions_text_color = 2131099713;
    public static final int browser_actions_title_color = 2131099714;
    public static final int btn_filled_blue_bg_disabled = 2131099715;
    public static final int btn_filled_blue_bg_normal = 2131099716;
    public static final int btn_filled_blue_bg_pressed = 2131099717;
    public static final int btn_ghost_blue_border_disabled = 2131099718;
    public static final int btn_ghost_blue_border_normal = 2131099719;
    public static final int btn_ghost_blue_border_pressed = 2131099720;
    public static final int btn_ghost_blue_text_disabled = 2131099721;
    public static final int btn_ghost_blue_text_normal = 2131099722;
    public static final int btn_ghost_blue_text_pressed = 2131099723;
    public static final int button_material_dark = 2131099724;
    public static final int button_material_light = 2131099725;
    /**
     * These three names contain only a prefix plus hex-like characters, so a search for them must
     * match the exact spelling. Their values step from 2131099725 on the line above to 2131099750,
     * then 2131099774 and 2131099802, with many skipped numbers in between.
     */
    public static final int c_50b1ff = 2131099750;
    public static final int c_abffe4 = 2131099774;
    public static final int c_ffa826 = 2131099802;
    public static final int cardview_dark_background = 2131099806;
    public static final int cardview_light_background = 2131099807;
    public static final int cardview_shadow_end_color = 2131099808;
    public static final int cardview_shadow_start_color = 2131099809;
    public static final int checkbox_themeable_attribute_color = 2131099810;
    /**
     * Java identifiers are case-sensitive, so colorAccent, colorPrimary and colorPrimaryDark are
     * distinct from any lower-case or underscored spelling. A reference has to use the exact
     * camel-case form declared here.
     */
    public static final int colorAccent = 2131099811;
    public static final int colorPrimary = 2131099812;
    public static final int colorPrimaryDark = 2131099813;
    /**
     * Upper- and lower-case letters are mixed across the color_ fields, as in color_00A16E beside
     * color_00a1e. Because case matters, renaming one to match the others would break every
     * reference that uses the current spelling.
     */
    public static final int color_00A16E = 2131099815;
    public static final int color_00a1e = 2131099817;
    public static final int color_036057 = 2131099818;
    public static final int color_272727 = 2131099822;
    public static final int color_333333 = 2131099823;
    public static final int color_7c7c7c = 2131099832;
    /**
     * This name has eight characters after the underscore while most neighbours have six. Its
     * value, 2131099833, follows the same ascending order as the rest and carries no special
     * handling.
     */
    public static final int color_88ff8d00 = 2131099833;
    public static final int color_B1B1B1 = 2131099835;
    public static final int color_F5F5F5 = 2131099837;
    public static final int color_aaffffff = 2131099839;
    public static final int color_d4ecf5 = 2131099845;
    public static final int color_d8d8d8 = 2131099846;
    public static final int color_d93a41 = 2131099847;
    public static final int color_ee6860 = 2131099852;
    public static final int color_fee6c7 = 2131099857;
    public static final int color_ff8d02 = 2131099859;
    public static final int color_light_transparent_black = 2131099865;
    public static final int color_light_transparent_black1 = 2131099866;
    /**
     * The value jumps from 2131099866 on the line above to 2131099893 here, a gap of 27. The names
     * after this point continue the alphabetical run.
     */
    public static final int common_63420D = 2131099893;
    public static final int common_blue = 2131099894;
    public static final int common_google_signin_btn_text_dark = 2131099895;
    public static final int common_google_signin_btn_text_dark_default = 2131099896;
    public static final int common_google_signin_btn_text_dark_disabled = 2131099897;
    public static final int common_google_signin_btn_text_dark_focused = 2131099898;
    public static final int common_google_signin_btn_text_dark_pressed = 2131099899;
    public static final int common_google_signin_btn_text_light = 2131099900;
    public static final int common_google_signin_btn_text_light_default = 2131099901;
    public static final int common_google_signin_btn_text_light_disabled = 2131099902;
    public static final int common_google_signin_btn_text_light_focused = 2131099903;
    public static final int common_google_signin_btn_text_light_pressed = 2131099904;
    public static final int common_google_signin_btn_tint = 2131099905;
    public static final int design_bottom_navigation_shadow_color = 2131099906;
    public static final int design_box_stroke_color = 2131099907;
    public static final int design_dark_default_color_background = 2131099908;
    public static final int design_dark_default_color_error = 2131099909;
    public static final int design_dark_default_color_on_background = 2131099910;
    public static final int design_dark_default_color_on_error = 2131099911;
    public static final int design_dark_default_color_on_primary = 2131099912;
    public static final int design_dark_default_color_on_secondary = 2131099913;
    public static final int design_dark_default_color_on_surface = 2131099914;
    public static final int design_dark_default_color_primary = 2131099915;
    public static final int design_dark_default_color_primary_dark = 2131099916;
    public static final int design_dark_default_color_primary_variant = 2131099917;
    public static final int design_dark_default_color_secondary = 2131099918;
    public static final int design_dark_default_color_secondary_variant = 2131099919;
    public static final int design_dark_default_color_surface = 2131099920;
    public static final int design_default_color_background = 2131099921;
    public static final int design_default_color_error = 2131099922;
    public static final int design_default_color_on_background = 2131099923;
    public static final int design_default_color_on_error = 2131099924;
    public static final int design_default_color_on_primary = 2131099925;
    public static final int design_default_color_on_secondary = 2131099926;
    public static final int design_default_color_on_surface = 2131099927;
    public static final int design_default_color_primary = 2131099928;
    public static final int design_default_color_primary_dark = 2131099929;
    public static final int design_default_color_primary_variant = 2131099930;
    public static final int design_default_color_secondary = 2131099931;
    public static final int design_default_color_secondary_variant = 2131099932;
    public static final int design_default_color_surface = 2131099933;
    public static final int design_error = 2131099934;
    public static final int design_fab_shadow_end_color = 2131099935;
    public static final int design_fab_shadow_mid_color = 2131099936;
    public static final int design_fab_shadow_start_color = 2131099937;
    public static final int design_fab_stroke_end_inner_color = 2131099938;
    public static final int design_fab_stroke_end_outer_color = 2131099939;
    public static final int design_fab_stroke_top_inner_color = 2131099940;
    public static final int design_fab_stroke_top_outer_color = 2131099941;
    public static final int design_icon_tint = 2131099942;
    public static final int design_snackbar_background_color = 2131099943;
    public static final int dim_foreground_disabled_material_dark = 2131099944;
    public static final int dim_foreground_disabled_material_light = 2131099945;
    public static final int dim_foreground_material_dark = 2131099946;
    public static final int dim_foreground_material_light = 2131099947;
    /**
     * The unbroken run ends on the line above at 2131099947, and this field resumes at 2131099950,
     * skipping 2131099948 and 2131099949.
     */
    public static final int error_color_material_dark = 2131099950;
    public static final int error_color_material_light = 2131099951;
    public static final int foreground_material_dark = 2131099952;
    public static final int foreground_material_light = 2131099953;
    /**
     * A gap of 26 separates foreground_material_light at 2131099953 from this field at 2131099979.
     */
    public static final int highlighted_text_material_dark = 2131099979;
    public static final int highlighted_text_material_light = 2131099980;
    public static final int isb_selector_tick_marks_color = 2131099982;
    public static final int isb_selector_tick_texts_color = 2131099983;
    /**
     * Names such as light_black, light_gray and light_white are plain identifiers like the rest.
     * Nothing in this class gives them any ordering or pairing beyond their numeric value,
     * 2131099992 to 2131099994.
     */
    public static final int light_black = 2131099992;
    public static final int light_gray = 2131099993;
    public static final int light_white = 2131099994;
    public static final int material_blue_grey_800 = 2131099995;
    public static final int material_blue_grey_900 = 2131099996;
    public static final int material_blue_grey_950 = 2131099997;
    public static final int material_cursor_color = 2131099998;
    public static final int material_deep_teal_200 = 2131099999;
    public static final int material_deep_teal_500 = 2131100000;
    public static final int material_grey_100 = 2131100001;
    public static final int material_grey_300 = 2131100002;
    public static final int material_grey_50 = 2131100003;
    public static final int material_grey_600 = 2131100004;
    public static final int material_grey_800 = 2131100005;
    public static final int material_grey_850 = 2131100006;
    public static final int material_grey_900 = 2131100007;
    public static final int material_on_background_disabled = 2131100008;
    public static final int material_on_background_emphasis_high_type = 2131100009;
    public static final int material_on_background_emphasis_medium = 2131100010;
    public static final int material_on_primary_disabled = 2131100011;
    public static final int material_on_primary_emphasis_high_type = 2131100012;
    public static final int material_on_primary_emphasis_medium = 2131100013;
    public static final int material_on_surface_disabled = 2131100014;
    public static final int material_on_surface_emphasis_high_type = 2131100015;
    public static final int material_on_surface_emphasis_medium = 2131100016;
    public static final int material_on_surface_stroke = 2131100017;
    public static final int material_slider_active_tick_marks_color = 2131100018;
    public static final int material_slider_active_track_color = 2131100019;
    public static final int material_slider_halo_color = 2131100020;
    public static final int material_slider_inactive_tick_marks_color = 2131100021;
    public static final int material_slider_inactive_track_color = 2131100022;
    public static final int material_slider_thumb_color = 2131100023;
    public static final int material_timepicker_button_background = 2131100024;
    public static final int material_timepicker_button_stroke = 2131100025;
    public static final int material_timepicker_clock_text_color = 2131100026;
    public static final int material_timepicker_clockface = 2131100027;
    public static final int material_timepicker_modebutton_tint = 2131100028;
    /**
     * The value jumps from 2131100028 to 2131100034, so the five numbers between them have no name
     * in this class.
     */
    public static final int middle_gray = 2131100034;
    public static final int mtrl_bottom_nav_colored_item_tint = 2131100035;
    public static final int mtrl_bottom_nav_colored_ripple_color = 2131100036;
    public static final int mtrl_bottom_nav_item_tint = 2131100037;
    public static final int mtrl_bottom_nav_ripple_color = 2131100038;
    public static final int mtrl_btn_bg_color_selector = 2131100039;
    public static final int mtrl_btn_ripple_color = 2131100040;
    public static final int mtrl_btn_stroke_color_selector = 2131100041;
    public static final int mtrl_btn_text_btn_bg_color_selector = 2131100042;
    public static final int mtrl_btn_text_btn_ripple_color = 2131100043;
    public static final int mtrl_btn_text_color_disabled = 2131100044;
    public static final int mtrl_btn_text_color_selector = 2131100045;
    public static final int mtrl_btn_transparent_bg_color = 2131100046;
    public static final int mtrl_calendar_item_stroke_color = 2131100047;
    public static final int mtrl_calendar_selected_range = 2131100048;
    public static final int mtrl_card_view_foreground = 2131100049;
    public static final int mtrl_card_view_ripple = 2131100050;
    public static final int mtrl_chip_background_color = 2131100051;
    public static final int mtrl_chip_close_icon_tint = 2131100052;
    public static final int mtrl_chip_surface_color = 2131100053;
    public static final int mtrl_chip_text_color = 2131100054;
    public static final int mtrl_choice_chip_background_color = 2131100055;
    public static final int mtrl_choice_chip_ripple_color = 2131100056;
    public static final int mtrl_choice_chip_text_color = 2131100057;
    public static final int mtrl_error = 2131100058;
    public static final int mtrl_fab_bg_color_selector = 2131100059;
    public static final int mtrl_fab_icon_text_color_selector = 2131100060;
    public static final int mtrl_fab_ripple_color = 2131100061;
    public static final int mtrl_filled_background_color = 2131100062;
    public static final int mtrl_filled_icon_tint = 2131100063;
    public static final int mtrl_filled_stroke_color = 2131100064;
    public static final int mtrl_indicator_text_color = 2131100065;
    public static final int mtrl_navigation_item_background_color = 2131100066;
    public static final int mtrl_navigation_item_icon_tint = 2131100067;
    public static final int mtrl_navigation_item_text_color = 2131100068;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100069;
    public static final int mtrl_on_surface_ripple_color = 2131100070;
    public static final int mtrl_outlined_icon_tint = 2131100071;
    public static final int mtrl_outlined_stroke_color = 2131100072;
    public static final int mtrl_popupmenu_overlay_color = 2131100073;
    public static final int mtrl_scrim_color = 2131100074;
    public static final int mtrl_tabs_colored_ripple_color = 2131100075;
    public static final int mtrl_tabs_icon_color_selector = 2131100076;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131100077;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131100078;
    public static final int mtrl_tabs_ripple_color = 2131100079;
    public static final int mtrl_text_btn_text_color_selector = 2131100080;
    public static final int mtrl_textinput_default_box_stroke_color = 2131100081;
    public static final int mtrl_textinput_disabled_color = 2131100082;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131100083;
    public static final int mtrl_textinput_focused_box_stroke_color = 2131100084;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131100085;
    /**
     * Two small gaps follow: 2131100085 on the line above to 2131100088 here, then 2131100088 to
     * 2131100090 on the next line, so 2131100086, 2131100087 and 2131100089 are unnamed.
     */
    public static final int notification_action_color_filter = 2131100088;
    public static final int notification_icon_bg_color = 2131100090;
    public static final int notification_material_background_media_default_color = 2131100091;
    /**
     * The value steps from 2131100091 to 2131100122, leaving 30 numbers unnamed before the
     * primary_ group.
     */
    public static final int primary_dark_material_dark = 2131100122;
    public static final int primary_dark_material_light = 2131100123;
    public static final int primary_material_dark = 2131100124;
    public static final int primary_material_light = 2131100125;
    public static final int primary_text_default_material_dark = 2131100126;
    public static final int primary_text_default_material_light = 2131100127;
    public static final int primary_text_disabled_material_dark = 2131100128;
    public static final int primary_text_disabled_material_light = 2131100129;
    public static final int qmui_btn_blue_bg = 2131100130;
    public static final int qmui_btn_blue_border = 2131100131;
    public static final int qmui_btn_blue_text = 2131100132;
    public static final int qmui_common_list_item_text_color = 2131100133;
    public static final int qmui_config_color_10_pure_black = 2131100134;
    public static final int qmui_config_color_10_white = 2131100135;
    public static final int qmui_config_color_15_pure_black = 2131100136;
    public static final int qmui_config_color_15_white = 2131100137;
    public static final int qmui_config_color_25_pure_black = 2131100138;
    public static final int qmui_config_color_25_white = 2131100139;
    public static final int qmui_config_color_50_blue = 2131100140;
    public static final int qmui_config_color_50_pure_black = 2131100141;
    public static final int qmui_config_color_50_white = 2131100142;
    public static final int qmui_config_color_60_pure_black = 2131100143;
    public static final int qmui_config_color_75_pure_black = 2131100144;
    public static final int qmui_config_color_75_white = 2131100145;
    public static final int qmui_config_color_background = 2131100146;
    public static final int qmui_config_color_background_pressed = 2131100147;
    public static final int qmui_config_color_black = 2131100148;
    public static final int qmui_config_color_blue = 2131100149;
    public static final int qmui_config_color_gray_1 = 2131100150;
    public static final int qmui_config_color_gray_2 = 2131100151;
    public static final int qmui_config_color_gray_3 = 2131100152;
    public static final int qmui_config_color_gray_4 = 2131100153;
    public static final int qmui_config_color_gray_5 = 2131100154;
    public static final int qmui_config_color_gray_6 = 2131100155;
    public static final int qmui_config_color_gray_7 = 2131100156;
    public static final int qmui_config_color_gray_8 = 2131100157;
    public static final int qmui_config_color_gray_9 = 2131100158;
    public static final int qmui_config_color_link = 2131100159;
    public static final int qmui_config_color_pressed = 2131100160;
    public static final int qmui_config_color_pure_black = 2131100161;
    public static final int qmui_config_color_red = 2131100162;
    public static final int qmui_config_color_separator = 2131100163;
    public static final int qmui_config_color_separator_darken = 2131100164;
    public static final int qmui_config_color_transparent = 2131100165;
    public static final int qmui_config_color_white = 2131100166;
    public static final int qmui_drawable_color_list_pressed = 2131100167;
    public static final int qmui_drawable_color_list_separator = 2131100168;
    public static final int qmui_group_list_section_header_text_color = 2131100169;
    public static final int qmui_s_link_color = 2131100170;
    public static final int qmui_s_list_item_text_color = 2131100171;
    public static final int qmui_s_switch_text_color = 2131100172;
    public static final int qmui_s_transparent = 2131100173;
    public static final int qmui_tab_segment_bottom_line_color = 2131100174;
    public static final int qmui_tab_segment_text_color = 2131100175;
    public static final int qmui_topbar_text_color = 2131100176;
    /**
     * This holds the largest gap in the class: 2131100176 on the line above to 2131100520 here, a
     * step of 344, so 343 numbers between them have no name.
     */
    public static final int radiobutton_themeable_attribute_color = 2131100520;
    public static final int ripple_material_dark = 2131100523;
    public static final int ripple_material_light = 2131100524;
    public static final int secondary_text_default_material_dark = 2131100529;
    public static final int secondary_text_default_material_light = 2131100530;
    public static final int secondary_text_disabled_material_dark = 2131100531;
    public static final int secondary_text_disabled_material_light = 2131100532;
    public static final int switch_thumb_disabled_material_dark = 2131100540;
    public static final int switch_thumb_disabled_material_light = 2131100541;
    public static final int switch_thumb_material_dark = 2131100542;
    public static final int switch_thumb_material_light = 2131100543;
    public static final int switch_thumb_normal_material_dark = 2131100544;
    public static final int switch_thumb_normal_material_light = 2131100545;
    /**
     * These fields follow the same rules as every other: 2131100559 and 2131100560, constant,
     * ascending and distinct from all other values here.
     */
    public static final int test_mtrl_calendar_day = 2131100559;
    public static final int test_mtrl_calendar_day_selected = 2131100560;
    public static final int tooltip_background_dark = 2131100568;
    public static final int tooltip_background_light = 2131100569;
    /**
     * Because no two fields share a value, any of these constants can serve as a separate case
     * label in a Java switch; a duplicate value would make such a switch fail to compile.
     */
    public static final int transparent = 2131100582;
    /**
     * This is the highest value in the class, 2131100593. It sits 16383054 below Integer.MAX_VALUE
     * (2147483647), so every value here is positive and fits in an int without overflow.
     */
    public static final int white = 2131100593;

    /**
     * Declaring this constructor private stops the compiler from adding a public default one.
     * Together with the final modifier, it means no instance of the class can be created from
     * outside, and none is created inside it.
     */
    private R$color() {}
}
