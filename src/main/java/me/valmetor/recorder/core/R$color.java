/*
 * Holds 315 named int constants and nothing else: no methods, no state, no call order. The
 * constants sit in ascending numeric order, and that order follows the ASCII order of their names.
 * All values share the upper half 0x7f06 and differ only in the lower 16 bits. Each is a
 * compile-time constant, so any class compiled against one holds a copy of the number rather than
 * a link to this field; changing a value here has no effect on already compiled callers until they
 * are recompiled too.
 */
package me.valmetor.recorder.core;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated. Every member is therefore reached as a static field, for example R$color.white,
 * and the class adds no behavior beyond holding these numbers.
 */
public final class R$color {
  /**
   * This is the lowest value in the class, 0x7f060000, and its lower 16 bits are zero. Going down
   * the file, each later value is strictly larger than the one before it, so no two names share a
   * number. The underscore-led name sorts first because '_' (0x5F) comes before 'a' (0x61) in
   * ASCII.
   */
  public static final int _xpopup_content_color = 0x7f060000;

  public static final int _xpopup_list_divider = 0x7f060001;

  public static final int _xpopup_title_color = 0x7f060002;

  public static final int abc_background_cache_hint_selector_material_dark = 0x7f060003;

  public static final int abc_background_cache_hint_selector_material_light = 0x7f060004;

  public static final int abc_btn_colored_borderless_text_material = 0x7f060005;

  public static final int abc_btn_colored_text_material = 0x7f060006;

  public static final int abc_color_highlight_material = 0x7f060007;

  public static final int abc_decor_view_status_guard = 0x7f060008;

  public static final int abc_decor_view_status_guard_light = 0x7f060009;

  public static final int abc_hint_foreground_material_dark = 0x7f06000a;

  public static final int abc_hint_foreground_material_light = 0x7f06000b;

  public static final int abc_primary_text_disable_only_material_dark = 0x7f06000c;

  public static final int abc_primary_text_disable_only_material_light = 0x7f06000d;

  public static final int abc_primary_text_material_dark = 0x7f06000e;

  public static final int abc_primary_text_material_light = 0x7f06000f;

  public static final int abc_search_url_text = 0x7f060010;

  public static final int abc_search_url_text_normal = 0x7f060011;

  public static final int abc_search_url_text_pressed = 0x7f060012;

  public static final int abc_search_url_text_selected = 0x7f060013;

  public static final int abc_secondary_text_material_dark = 0x7f060014;

  public static final int abc_secondary_text_material_light = 0x7f060015;

  public static final int abc_tint_btn_checkable = 0x7f060016;

  public static final int abc_tint_default = 0x7f060017;

  public static final int abc_tint_edittext = 0x7f060018;

  public static final int abc_tint_seek_thumb = 0x7f060019;

  public static final int abc_tint_spinner = 0x7f06001a;

  public static final int abc_tint_switch_track = 0x7f06001b;

  /**
   * The numbering is not contiguous. abc_tint_switch_track above holds 0x7f06001b, but this entry
   * holds 0x7f06001e, skipping two values. Code must never derive one constant from another by
   * adding or subtracting, such as taking accent_material_dark minus 1; that yields 0x7f06001d,
   * which no name here carries.
   */
  public static final int accent_material_dark = 0x7f06001e;

  public static final int accent_material_light = 0x7f06001f;

  public static final int androidx_core_ripple_material_light = 0x7f060020;

  public static final int androidx_core_secondary_text_default_material_light = 0x7f060021;

  /**
   * The run jumps again here, from 0x7f060021 to 0x7f060034, a gap of 0x13, which is 19. Across
   * the whole class the lower halves span 0 to 0x3b1, which is 946 possible values, and only 315
   * of them are named. Treat the numbers as opaque keys, not as indexes into a dense table.
   */
  public static final int background_floating_material_dark = 0x7f060034;

  public static final int background_floating_material_light = 0x7f060035;

  public static final int background_material_dark = 0x7f060036;

  public static final int background_material_light = 0x7f060037;

  public static final int bright_foreground_disabled_material_dark = 0x7f060039;

  public static final int bright_foreground_disabled_material_light = 0x7f06003a;

  public static final int bright_foreground_inverse_material_dark = 0x7f06003b;

  public static final int bright_foreground_inverse_material_light = 0x7f06003c;

  public static final int bright_foreground_material_dark = 0x7f06003d;

  public static final int bright_foreground_material_light = 0x7f06003e;

  public static final int browser_actions_bg_grey = 0x7f06003f;

  public static final int browser_actions_divider_color = 0x7f060040;

  public static final int browser_actions_text_color = 0x7f060041;

  public static final int browser_actions_title_color = 0x7f060042;

  public static final int btn_filled_blue_bg_disabled = 0x7f060043;

  public static final int btn_filled_blue_bg_normal = 0x7f060044;

  public static final int btn_filled_blue_bg_pressed = 0x7f060045;

  public static final int btn_ghost_blue_border_disabled = 0x7f060046;

  public static final int btn_ghost_blue_border_normal = 0x7f060047;

  public static final int btn_ghost_blue_border_pressed = 0x7f060048;

  public static final int btn_ghost_blue_text_disabled = 0x7f060049;

  public static final int btn_ghost_blue_text_normal = 0x7f06004a;

  public static final int btn_ghost_blue_text_pressed = 0x7f06004b;

  public static final int button_material_dark = 0x7f06004c;

  public static final int button_material_light = 0x7f06004d;

  /**
   * Another gap opens here, from 0x7f06004d above to 0x7f060066. The name is used exactly as
   * written, and nothing in this class gives its letters and digits any meaning beyond identifying
   * the constant.
   */
  public static final int c_50b1ff = 0x7f060066;

  public static final int c_abffe4 = 0x7f06007e;

  public static final int c_ffa826 = 0x7f06009a;

  public static final int cardview_dark_background = 0x7f06009e;

  public static final int cardview_light_background = 0x7f06009f;

  public static final int cardview_shadow_end_color = 0x7f0600a0;

  public static final int cardview_shadow_start_color = 0x7f0600a1;

  public static final int checkbox_themeable_attribute_color = 0x7f0600a2;

  /**
   * Names mixing upper and lower case sort in plain ASCII order, not case-folded order.
   * colorAccent (0x7f0600a3) lands before color_00A16E (0x7f0600a7) because 'A' (0x41) is smaller
   * than '_' (0x5F), even though a case-insensitive sort would put it elsewhere.
   */
  public static final int colorAccent = 0x7f0600a3;

  public static final int colorPrimary = 0x7f0600a4;

  public static final int colorPrimaryDark = 0x7f0600a5;

  /**
   * The names from here to color_light_transparent_black1 keep mixed-case suffixes exactly as
   * spelled. Their order still tracks ASCII order, so color_00a1e (0x7f0600a9) follows
   * color_00A16E (0x7f0600a7), because uppercase 'A' sorts before lowercase 'a'.
   */
  public static final int color_00A16E = 0x7f0600a7;

  public static final int color_00a1e = 0x7f0600a9;

  public static final int color_036057 = 0x7f0600aa;

  public static final int color_272727 = 0x7f0600ae;

  public static final int color_333333 = 0x7f0600af;

  public static final int color_7c7c7c = 0x7f0600b8;

  public static final int color_88ff8d00 = 0x7f0600b9;

  /**
   * Uppercase-led suffixes come before lowercase ones. color_B1B1B1 (0x7f0600bb) and color_F5F5F5
   * (0x7f0600bd) both precede color_aaffffff (0x7f0600bf). Code that walks these names in their
   * numeric order therefore sees the same case-sensitive order.
   */
  public static final int color_B1B1B1 = 0x7f0600bb;

  public static final int color_F5F5F5 = 0x7f0600bd;

  public static final int color_aaffffff = 0x7f0600bf;

  public static final int color_d4ecf5 = 0x7f0600c5;

  public static final int color_d8d8d8 = 0x7f0600c6;

  public static final int color_d93a41 = 0x7f0600c7;

  public static final int color_ee6860 = 0x7f0600cc;

  public static final int color_fee6c7 = 0x7f0600d1;

  public static final int color_ff8d02 = 0x7f0600d3;

  /**
   * The two names differ only by a trailing digit and hold adjacent values, 0x7f0600d9 and
   * 0x7f0600da. They are still separate constants with no link between them in this class.
   */
  public static final int color_light_transparent_black = 0x7f0600d9;

  public static final int color_light_transparent_black1 = 0x7f0600da;

  /**
   * Digit-led suffixes sort before letter-led ones. common_63420D (0x7f0600f5) comes just before
   * common_blue (0x7f0600f6), because '6' (0x36) is smaller than 'b' (0x62).
   */
  public static final int common_63420D = 0x7f0600f5;

  public static final int common_blue = 0x7f0600f6;

  /**
   * The ten common_google_signin_btn_text_ names and common_google_signin_btn_tint that follow run
   * contiguously from 0x7f0600f7 to 0x7f060101. The bare _dark and _light names sort just before
   * their suffixed variants, because a shorter name that is a prefix of another sorts first.
   */
  public static final int common_google_signin_btn_text_dark = 0x7f0600f7;

  public static final int common_google_signin_btn_text_dark_default = 0x7f0600f8;

  public static final int common_google_signin_btn_text_dark_disabled = 0x7f0600f9;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f0600fa;

  public static final int common_google_signin_btn_text_dark_pressed = 0x7f0600fb;

  public static final int common_google_signin_btn_text_light = 0x7f0600fc;

  public static final int common_google_signin_btn_text_light_default = 0x7f0600fd;

  public static final int common_google_signin_btn_text_light_disabled = 0x7f0600fe;

  public static final int common_google_signin_btn_text_light_focused = 0x7f0600ff;

  public static final int common_google_signin_btn_text_light_pressed = 0x7f060100;

  public static final int common_google_signin_btn_tint = 0x7f060101;

  public static final int design_bottom_navigation_shadow_color = 0x7f060102;

  public static final int design_box_stroke_color = 0x7f060103;

  public static final int design_dark_default_color_background = 0x7f060104;

  public static final int design_dark_default_color_error = 0x7f060105;

  public static final int design_dark_default_color_on_background = 0x7f060106;

  public static final int design_dark_default_color_on_error = 0x7f060107;

  public static final int design_dark_default_color_on_primary = 0x7f060108;

  public static final int design_dark_default_color_on_secondary = 0x7f060109;

  public static final int design_dark_default_color_on_surface = 0x7f06010a;

  public static final int design_dark_default_color_primary = 0x7f06010b;

  public static final int design_dark_default_color_primary_dark = 0x7f06010c;

  public static final int design_dark_default_color_primary_variant = 0x7f06010d;

  public static final int design_dark_default_color_secondary = 0x7f06010e;

  public static final int design_dark_default_color_secondary_variant = 0x7f06010f;

  public static final int design_dark_default_color_surface = 0x7f060110;

  public static final int design_default_color_background = 0x7f060111;

  public static final int design_default_color_error = 0x7f060112;

  public static final int design_default_color_on_background = 0x7f060113;

  public static final int design_default_color_on_error = 0x7f060114;

  public static final int design_default_color_on_primary = 0x7f060115;

  public static final int design_default_color_on_secondary = 0x7f060116;

  public static final int design_default_color_on_surface = 0x7f060117;

  public static final int design_default_color_primary = 0x7f060118;

  public static final int design_default_color_primary_dark = 0x7f060119;

  public static final int design_default_color_primary_variant = 0x7f06011a;

  public static final int design_default_color_secondary = 0x7f06011b;

  public static final int design_default_color_secondary_variant = 0x7f06011c;

  public static final int design_default_color_surface = 0x7f06011d;

  public static final int design_error = 0x7f06011e;

  public static final int design_fab_shadow_end_color = 0x7f06011f;

  public static final int design_fab_shadow_mid_color = 0x7f060120;

  public static final int design_fab_shadow_start_color = 0x7f060121;

  public static final int design_fab_stroke_end_inner_color = 0x7f060122;

  public static final int design_fab_stroke_end_outer_color = 0x7f060123;

  public static final int design_fab_stroke_top_inner_color = 0x7f060124;

  public static final int design_fab_stroke_top_outer_color = 0x7f060125;

  public static final int design_icon_tint = 0x7f060126;

  public static final int design_snackbar_background_color = 0x7f060127;

  public static final int dim_foreground_disabled_material_dark = 0x7f060128;

  public static final int dim_foreground_disabled_material_light = 0x7f060129;

  public static final int dim_foreground_material_dark = 0x7f06012a;

  public static final int dim_foreground_material_light = 0x7f06012b;

  public static final int error_color_material_dark = 0x7f06012e;

  public static final int error_color_material_light = 0x7f06012f;

  public static final int foreground_material_dark = 0x7f060130;

  public static final int foreground_material_light = 0x7f060131;

  public static final int highlighted_text_material_dark = 0x7f06014b;

  public static final int highlighted_text_material_light = 0x7f06014c;

  public static final int isb_selector_tick_marks_color = 0x7f06014e;

  public static final int isb_selector_tick_texts_color = 0x7f06014f;

  /**
   * The light_ group starts after a small gap: isb_selector_tick_texts_color holds 0x7f06014f,
   * while light_black holds 0x7f060158.
   */
  public static final int light_black = 0x7f060158;

  public static final int light_gray = 0x7f060159;

  public static final int light_white = 0x7f06015a;

  public static final int material_blue_grey_800 = 0x7f06015b;

  public static final int material_blue_grey_900 = 0x7f06015c;

  public static final int material_blue_grey_950 = 0x7f06015d;

  public static final int material_cursor_color = 0x7f06015e;

  public static final int material_deep_teal_200 = 0x7f06015f;

  public static final int material_deep_teal_500 = 0x7f060160;

  public static final int material_grey_100 = 0x7f060161;

  public static final int material_grey_300 = 0x7f060162;

  public static final int material_grey_50 = 0x7f060163;

  public static final int material_grey_600 = 0x7f060164;

  public static final int material_grey_800 = 0x7f060165;

  public static final int material_grey_850 = 0x7f060166;

  public static final int material_grey_900 = 0x7f060167;

  public static final int material_on_background_disabled = 0x7f060168;

  public static final int material_on_background_emphasis_high_type = 0x7f060169;

  public static final int material_on_background_emphasis_medium = 0x7f06016a;

  public static final int material_on_primary_disabled = 0x7f06016b;

  public static final int material_on_primary_emphasis_high_type = 0x7f06016c;

  public static final int material_on_primary_emphasis_medium = 0x7f06016d;

  public static final int material_on_surface_disabled = 0x7f06016e;

  public static final int material_on_surface_emphasis_high_type = 0x7f06016f;

  public static final int material_on_surface_emphasis_medium = 0x7f060170;

  public static final int material_on_surface_stroke = 0x7f060171;

  public static final int material_slider_active_tick_marks_color = 0x7f060172;

  public static final int material_slider_active_track_color = 0x7f060173;

  public static final int material_slider_halo_color = 0x7f060174;

  public static final int material_slider_inactive_tick_marks_color = 0x7f060175;

  public static final int material_slider_inactive_track_color = 0x7f060176;

  public static final int material_slider_thumb_color = 0x7f060177;

  public static final int material_timepicker_button_background = 0x7f060178;

  public static final int material_timepicker_button_stroke = 0x7f060179;

  public static final int material_timepicker_clock_text_color = 0x7f06017a;

  public static final int material_timepicker_clockface = 0x7f06017b;

  public static final int material_timepicker_modebutton_tint = 0x7f06017c;

  public static final int middle_gray = 0x7f060182;

  public static final int mtrl_bottom_nav_colored_item_tint = 0x7f060183;

  public static final int mtrl_bottom_nav_colored_ripple_color = 0x7f060184;

  public static final int mtrl_bottom_nav_item_tint = 0x7f060185;

  public static final int mtrl_bottom_nav_ripple_color = 0x7f060186;

  public static final int mtrl_btn_bg_color_selector = 0x7f060187;

  public static final int mtrl_btn_ripple_color = 0x7f060188;

  public static final int mtrl_btn_stroke_color_selector = 0x7f060189;

  public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f06018a;

  public static final int mtrl_btn_text_btn_ripple_color = 0x7f06018b;

  public static final int mtrl_btn_text_color_disabled = 0x7f06018c;

  public static final int mtrl_btn_text_color_selector = 0x7f06018d;

  public static final int mtrl_btn_transparent_bg_color = 0x7f06018e;

  public static final int mtrl_calendar_item_stroke_color = 0x7f06018f;

  public static final int mtrl_calendar_selected_range = 0x7f060190;

  public static final int mtrl_card_view_foreground = 0x7f060191;

  public static final int mtrl_card_view_ripple = 0x7f060192;

  public static final int mtrl_chip_background_color = 0x7f060193;

  public static final int mtrl_chip_close_icon_tint = 0x7f060194;

  public static final int mtrl_chip_surface_color = 0x7f060195;

  public static final int mtrl_chip_text_color = 0x7f060196;

  public static final int mtrl_choice_chip_background_color = 0x7f060197;

  public static final int mtrl_choice_chip_ripple_color = 0x7f060198;

  public static final int mtrl_choice_chip_text_color = 0x7f060199;

  public static final int mtrl_error = 0x7f06019a;

  public static final int mtrl_fab_bg_color_selector = 0x7f06019b;

  public static final int mtrl_fab_icon_text_color_selector = 0x7f06019c;

  public static final int mtrl_fab_ripple_color = 0x7f06019d;

  public static final int mtrl_filled_background_color = 0x7f06019e;

  public static final int mtrl_filled_icon_tint = 0x7f06019f;

  public static final int mtrl_filled_stroke_color = 0x7f0601a0;

  public static final int mtrl_indicator_text_color = 0x7f0601a1;

  public static final int mtrl_navigation_item_background_color = 0x7f0601a2;

  public static final int mtrl_navigation_item_icon_tint = 0x7f0601a3;

  public static final int mtrl_navigation_item_text_color = 0x7f0601a4;

  public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f0601a5;

  public static final int mtrl_on_surface_ripple_color = 0x7f0601a6;

  public static final int mtrl_outlined_icon_tint = 0x7f0601a7;

  public static final int mtrl_outlined_stroke_color = 0x7f0601a8;

  public static final int mtrl_popupmenu_overlay_color = 0x7f0601a9;

  public static final int mtrl_scrim_color = 0x7f0601aa;

  public static final int mtrl_tabs_colored_ripple_color = 0x7f0601ab;

  public static final int mtrl_tabs_icon_color_selector = 0x7f0601ac;

  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f0601ad;

  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f0601ae;

  public static final int mtrl_tabs_ripple_color = 0x7f0601af;

  public static final int mtrl_text_btn_text_color_selector = 0x7f0601b0;

  public static final int mtrl_textinput_default_box_stroke_color = 0x7f0601b1;

  public static final int mtrl_textinput_disabled_color = 0x7f0601b2;

  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f0601b3;

  public static final int mtrl_textinput_focused_box_stroke_color = 0x7f0601b4;

  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f0601b5;

  public static final int notification_action_color_filter = 0x7f0601b8;

  public static final int notification_icon_bg_color = 0x7f0601ba;

  public static final int notification_material_background_media_default_color = 0x7f0601bb;

  public static final int primary_dark_material_dark = 0x7f0601da;

  public static final int primary_dark_material_light = 0x7f0601db;

  public static final int primary_material_dark = 0x7f0601dc;

  public static final int primary_material_light = 0x7f0601dd;

  public static final int primary_text_default_material_dark = 0x7f0601de;

  public static final int primary_text_default_material_light = 0x7f0601df;

  public static final int primary_text_disabled_material_dark = 0x7f0601e0;

  public static final int primary_text_disabled_material_light = 0x7f0601e1;

  /**
   * From here to qmui_topbar_text_color the lower halves rise without a break from 0x1e2 to 0x210,
   * so these names are numbered consecutively. Even so, only the fixed values written here are
   * valid; no code should depend on a name's position in this run.
   */
  public static final int qmui_btn_blue_bg = 0x7f0601e2;

  public static final int qmui_btn_blue_border = 0x7f0601e3;

  public static final int qmui_btn_blue_text = 0x7f0601e4;

  public static final int qmui_common_list_item_text_color = 0x7f0601e5;

  /**
   * The qmui_config_color_ names run from 0x7f0601e6 to 0x7f060206, which is 33 consecutive values
   * for 33 names. Their numeric order follows ASCII order of the full names, so
   * qmui_config_color_10_pure_black precedes qmui_config_color_10_white.
   */
  public static final int qmui_config_color_10_pure_black = 0x7f0601e6;

  public static final int qmui_config_color_10_white = 0x7f0601e7;

  public static final int qmui_config_color_15_pure_black = 0x7f0601e8;

  public static final int qmui_config_color_15_white = 0x7f0601e9;

  public static final int qmui_config_color_25_pure_black = 0x7f0601ea;

  public static final int qmui_config_color_25_white = 0x7f0601eb;

  public static final int qmui_config_color_50_blue = 0x7f0601ec;

  public static final int qmui_config_color_50_pure_black = 0x7f0601ed;

  public static final int qmui_config_color_50_white = 0x7f0601ee;

  public static final int qmui_config_color_60_pure_black = 0x7f0601ef;

  public static final int qmui_config_color_75_pure_black = 0x7f0601f0;

  public static final int qmui_config_color_75_white = 0x7f0601f1;

  public static final int qmui_config_color_background = 0x7f0601f2;

  public static final int qmui_config_color_background_pressed = 0x7f0601f3;

  public static final int qmui_config_color_black = 0x7f0601f4;

  public static final int qmui_config_color_blue = 0x7f0601f5;

  public static final int qmui_config_color_gray_1 = 0x7f0601f6;

  public static final int qmui_config_color_gray_2 = 0x7f0601f7;

  public static final int qmui_config_color_gray_3 = 0x7f0601f8;

  public static final int qmui_config_color_gray_4 = 0x7f0601f9;

  public static final int qmui_config_color_gray_5 = 0x7f0601fa;

  public static final int qmui_config_color_gray_6 = 0x7f0601fb;

  public static final int qmui_config_color_gray_7 = 0x7f0601fc;

  public static final int qmui_config_color_gray_8 = 0x7f0601fd;

  public static final int qmui_config_color_gray_9 = 0x7f0601fe;

  public static final int qmui_config_color_link = 0x7f0601ff;

  public static final int qmui_config_color_pressed = 0x7f060200;

  public static final int qmui_config_color_pure_black = 0x7f060201;

  public static final int qmui_config_color_red = 0x7f060202;

  public static final int qmui_config_color_separator = 0x7f060203;

  public static final int qmui_config_color_separator_darken = 0x7f060204;

  public static final int qmui_config_color_transparent = 0x7f060205;

  public static final int qmui_config_color_white = 0x7f060206;

  public static final int qmui_drawable_color_list_pressed = 0x7f060207;

  public static final int qmui_drawable_color_list_separator = 0x7f060208;

  public static final int qmui_group_list_section_header_text_color = 0x7f060209;

  public static final int qmui_s_link_color = 0x7f06020a;

  public static final int qmui_s_list_item_text_color = 0x7f06020b;

  public static final int qmui_s_switch_text_color = 0x7f06020c;

  public static final int qmui_s_transparent = 0x7f06020d;

  public static final int qmui_tab_segment_bottom_line_color = 0x7f06020e;

  public static final int qmui_tab_segment_text_color = 0x7f06020f;

  public static final int qmui_topbar_text_color = 0x7f060210;

  /**
   * This is the widest jump in the class, from 0x7f060210 above to 0x7f060368, a difference of
   * 0x158, which is 344. It shows again that the lower 16 bits are not a count of the names in
   * this class.
   */
  public static final int radiobutton_themeable_attribute_color = 0x7f060368;

  public static final int ripple_material_dark = 0x7f06036b;

  public static final int ripple_material_light = 0x7f06036c;

  public static final int secondary_text_default_material_dark = 0x7f060371;

  public static final int secondary_text_default_material_light = 0x7f060372;

  public static final int secondary_text_disabled_material_dark = 0x7f060373;

  public static final int secondary_text_disabled_material_light = 0x7f060374;

  public static final int switch_thumb_disabled_material_dark = 0x7f06037c;

  public static final int switch_thumb_disabled_material_light = 0x7f06037d;

  public static final int switch_thumb_material_dark = 0x7f06037e;

  public static final int switch_thumb_material_light = 0x7f06037f;

  public static final int switch_thumb_normal_material_dark = 0x7f060380;

  public static final int switch_thumb_normal_material_light = 0x7f060381;

  /**
   * The test_mtrl_calendar_day pair holds adjacent values 0x7f06038f and 0x7f060390, after a gap
   * from switch_thumb_normal_material_light at 0x7f060381. These are ordinary constants like the
   * rest; nothing in this class treats them differently.
   */
  public static final int test_mtrl_calendar_day = 0x7f06038f;

  public static final int test_mtrl_calendar_day_selected = 0x7f060390;

  public static final int tooltip_background_dark = 0x7f060398;

  public static final int tooltip_background_light = 0x7f060399;

  /**
   * transparent (0x7f0603a6) and white (0x7f0603b1) close the list. They sort after the t-prefixed
   * names above because 'r' (0x72) in transparent follows 'o' (0x6F) in tooltip, and 'w' comes
   * last.
   */
  public static final int transparent = 0x7f0603a6;

  /**
   * This is the largest value in the class, 0x7f0603b1. Every constant lies between 0x7f060000 and
   * this value, so all are positive ints well under Integer.MAX_VALUE (0x7fffffff), and none is
   * zero. Sign handling, widening to long and comparisons with 0 therefore behave the same for
   * every entry.
   */
  public static final int white = 0x7f0603b1;

  /**
   * Declaring this private constructor keeps Java from adding its implicit public no-argument one.
   * Without it, other code could create pointless instances of a class that has no instance state.
   */
  private R$color() {}
}
