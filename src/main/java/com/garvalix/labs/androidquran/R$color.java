/*
 * Maps color resource names to int identifiers held as compile-time constants. Callers pass these
 * identifiers to Android's resource lookup, such as ContextCompat.getColor, to get the actual
 * color at run time. The class has no state and no methods, and each field stands alone. The
 * values rise strictly in the order the names sort by character code, where uppercase letters come
 * before the underscore and the underscore comes before lowercase letters, and the values are not
 * consecutive. Because every field is a static final int set from a literal, javac copies its
 * value into each class that reads it, so a changed value only takes effect once those readers are
 * recompiled.
 */
package com.garvalix.labs.androidquran;

/**
 * Java allows the dollar sign in identifiers, so this is a top-level class whose name is literally
 * R$color, and source must refer to it by that exact name. It is not the same class as a nested
 * color class inside some class R. The class is final and its only constructor is private, so it
 * can be neither subclassed nor instantiated from outside, and its members are reached statically.
 */
public final class R$color {
    /**
     * This constant has the smallest value in the class because its name starts with an
     * underscore, which sorts before every lowercase letter. The int is an identifier, not an ARGB
     * color, so passing it straight to a method that expects a color int would paint with the
     * identifier's bits instead of the resource's color.
     */
    public static final int _xpopup_content_color = 0x7f060000;
    public static final int _xpopup_list_divider = 0x7f060001;
    public static final int _xpopup_title_color = 0x7f060002;
    /**
     * Each dark and light variant here is a separate constant with its own value. Nothing in this
     * class chooses between them, so any code that wants the variant matching the current theme
     * must name that field itself.
     */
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
     * accent_color and accent_color_dark have neighbouring values only because their names sort
     * next to each other, not because one is derived from the other. Elsewhere the sequence skips
     * values, so adding an offset to one identifier to reach a related one is not backed by
     * anything here.
     */
    public static final int accent_color = 0x7f06001c;
    public static final int accent_color_dark = 0x7f06001d;
    public static final int accent_material_dark = 0x7f06001e;
    public static final int accent_material_light = 0x7f06001f;
    public static final int androidx_core_ripple_material_light = 0x7f060020;
    public static final int androidx_core_secondary_text_default_material_light = 0x7f060021;
    public static final int applovin_sdk_adBadgeTextColor = 0x7f060022;
    public static final int applovin_sdk_adControlbutton_brightBlueColor = 0x7f060023;
    public static final int applovin_sdk_brand_color = 0x7f060024;
    public static final int applovin_sdk_brand_color_dark = 0x7f060025;
    public static final int applovin_sdk_checkmarkColor = 0x7f060026;
    public static final int applovin_sdk_colorEdgeEffect = 0x7f060027;
    public static final int applovin_sdk_ctaButtonColor = 0x7f060028;
    public static final int applovin_sdk_ctaButtonPressedColor = 0x7f060029;
    public static final int applovin_sdk_disclosureButtonColor = 0x7f06002a;
    public static final int applovin_sdk_greenColor = 0x7f06002b;
    public static final int applovin_sdk_listViewBackground = 0x7f06002c;
    public static final int applovin_sdk_listViewSectionTextColor = 0x7f06002d;
    public static final int applovin_sdk_textColorPrimary = 0x7f06002e;
    public static final int applovin_sdk_xmarkColor = 0x7f06002f;
    /**
     * A field's place in this list reflects only how its name sorts, so colors for unrelated
     * features sit side by side. Scanning by prefix, such as audio_ or bookmark_, is the reliable
     * way to find related constants.
     */
    public static final int audio_highlight = 0x7f060030;
    public static final int audio_notification_background_color = 0x7f060031;
    public static final int audio_notification_color = 0x7f060032;
    public static final int ayah_bookmark_color = 0x7f060033;
    public static final int background_floating_material_dark = 0x7f060034;
    public static final int background_floating_material_light = 0x7f060035;
    public static final int background_material_dark = 0x7f060036;
    public static final int background_material_light = 0x7f060037;
    public static final int bookmark_highlight = 0x7f060038;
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
     * The jump from 0x7f06004d on the previous line to 0x7f060066 here shows that values are not
     * consecutive, even between adjacent lines. The hex-like suffix is part of the field name
     * only, and nothing in this class ties that suffix to the color the identifier resolves to.
     */
    public static final int c_50b1ff = 0x7f060066;
    public static final int c_abffe4 = 0x7f06007e;
    public static final int c_ffa826 = 0x7f06009a;
    public static final int cancel_button_background = 0x7f06009d;
    public static final int cardview_dark_background = 0x7f06009e;
    public static final int cardview_light_background = 0x7f06009f;
    public static final int cardview_shadow_end_color = 0x7f0600a0;
    public static final int cardview_shadow_start_color = 0x7f0600a1;
    public static final int checkbox_themeable_attribute_color = 0x7f0600a2;
    /**
     * colorAccent, colorPrimary and colorPrimaryDark sort before the color_ fields because an
     * uppercase letter (0x41 for A, 0x50 for P) comes before the underscore (0x5F) in
     * character-code order. That is why their values, 0x7f0600a3 to 0x7f0600a5, precede
     * color_008d60.
     */
    public static final int colorAccent = 0x7f0600a3;
    public static final int colorPrimary = 0x7f0600a4;
    public static final int colorPrimaryDark = 0x7f0600a5;
    public static final int color_008d60 = 0x7f0600a6;
    /**
     * color_00A16E, color_00a16e and color_00a1e are three distinct fields with three distinct
     * values, and Java names are case-sensitive, so the first two differ only in letter case.
     * Using the wrong spelling still compiles and quietly resolves a different entry, so copy the
     * exact name already used by the code being changed. Uppercase A sorts before lowercase a,
     * which is why 0x7f0600a7 comes before 0x7f0600a8.
     */
    public static final int color_00A16E = 0x7f0600a7;
    public static final int color_00a16e = 0x7f0600a8;
    public static final int color_00a1e = 0x7f0600a9;
    public static final int color_036057 = 0x7f0600aa;
    public static final int color_0e0e0e = 0x7f0600ab;
    public static final int color_141414 = 0x7f0600ac;
    public static final int color_1f1f1f = 0x7f0600ad;
    public static final int color_272727 = 0x7f0600ae;
    public static final int color_333333 = 0x7f0600af;
    public static final int color_383838 = 0x7f0600b0;
    public static final int color_3CD19D = 0x7f0600b1;
    public static final int color_474747 = 0x7f0600b3;
    public static final int color_5CC89A = 0x7f0600b4;
    public static final int color_606054 = 0x7f0600b5;
    public static final int color_666666 = 0x7f0600b6;
    public static final int color_6c6c6c = 0x7f0600b7;
    public static final int color_7c7c7c = 0x7f0600b8;
    /**
     * Names with eight hex-like digits, such as this one and color_aaffffff, are still only names.
     * The stored value is an identifier of the same form as every other field here, not a packed
     * color with an alpha byte.
     */
    public static final int color_88ff8d00 = 0x7f0600b9;
    public static final int color_999999 = 0x7f0600ba;
    public static final int color_B1B1B1 = 0x7f0600bb;
    public static final int color_EDF8F5 = 0x7f0600bc;
    public static final int color_F5F5F5 = 0x7f0600bd;
    public static final int color_aaffffff = 0x7f0600bf;
    public static final int color_bdbdbd = 0x7f0600c1;
    public static final int color_cccccc = 0x7f0600c2;
    /**
     * The word-named color_ fields run from here to color_under_line_night. Entries ending in
     * _night are separate constants from their plain partners, so code that switches themes by
     * hand has to reference both names explicitly.
     */
    public static final int color_control_activated = 0x7f0600c3;
    public static final int color_control_normal = 0x7f0600c4;
    public static final int color_d4ecf5 = 0x7f0600c5;
    public static final int color_d8d8d8 = 0x7f0600c6;
    public static final int color_d93a41 = 0x7f0600c7;
    public static final int color_dcdcdc = 0x7f0600c9;
    public static final int color_dfdfdf = 0x7f0600ca;
    public static final int color_e7e7e7 = 0x7f0600cb;
    public static final int color_ee6860 = 0x7f0600cc;
    public static final int color_eeeeee = 0x7f0600cd;
    public static final int color_efefef = 0x7f0600ce;
    public static final int color_f3f3f3 = 0x7f0600cf;
    public static final int color_f8f8f8 = 0x7f0600d0;
    public static final int color_fee6c7 = 0x7f0600d1;
    public static final int color_ff735a = 0x7f0600d2;
    public static final int color_ff8d02 = 0x7f0600d3;
    public static final int color_fff9f0 = 0x7f0600d4;
    public static final int color_green_stock_line = 0x7f0600d5;
    public static final int color_half_white = 0x7f0600d6;
    public static final int color_indicator = 0x7f0600d7;
    public static final int color_light_black_trans = 0x7f0600d8;
    public static final int color_light_transparent_black = 0x7f0600d9;
    public static final int color_light_transparent_black1 = 0x7f0600da;
    public static final int color_light_white_trans = 0x7f0600db;
    /**
     * color_main_green, color_quran_mark and color_quran_note have consecutive values only because
     * their names sort next to each other. Their values are independent keys that say nothing
     * about how the colors relate.
     */
    public static final int color_main_green = 0x7f0600dc;
    public static final int color_quran_mark = 0x7f0600dd;
    public static final int color_quran_note = 0x7f0600de;
    public static final int color_trans_dark = 0x7f0600df;
    public static final int color_trans_under_line = 0x7f0600e0;
    public static final int color_trans_white = 0x7f0600e1;
    public static final int color_under_line = 0x7f0600e2;
    public static final int color_under_line_night = 0x7f0600e3;
    /**
     * common_63420D sorts before common_blue because digits come before lowercase letters in
     * character-code order. The shared common_ prefix links these entries by name only.
     */
    public static final int common_63420D = 0x7f0600f5;
    public static final int common_blue = 0x7f0600f6;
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
    /**
     * The design_dark_default_ and design_default_ runs mirror each other role by role, for
     * example on_primary and secondary_variant. Their values differ by a fixed distance only
     * because of sort order, so moving from one block to the other should be done by name, never
     * by arithmetic on the integers.
     */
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
    /**
     * The light-side design_default_ run has thirteen fields, one for each role in the dark-side
     * run above. That role-by-role match comes from naming alone, and the class does not enforce
     * it when fields are added or removed.
     */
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
    /**
     * download_button_background and downloaded_button_background differ by one letter yet are
     * separate identifiers. Choosing the wrong one compiles without complaint and only shows up at
     * run time as a different color.
     */
    public static final int download_button_background = 0x7f06012c;
    public static final int downloaded_button_background = 0x7f06012d;
    public static final int error_color_material_dark = 0x7f06012e;
    public static final int error_color_material_light = 0x7f06012f;
    public static final int foreground_material_dark = 0x7f060130;
    public static final int foreground_material_light = 0x7f060131;
    /**
     * Like every field here, the gmts_ entries are compile-time constants. Code compiled against
     * this class can therefore use them as case labels in a switch over resource identifiers, and
     * that code keeps the values it was compiled with.
     */
    public static final int gmts_admanager_primary_dark = 0x7f060132;
    public static final int gmts_admob_primary_dark = 0x7f060133;
    public static final int gmts_blue = 0x7f060134;
    public static final int gmts_blue_bg = 0x7f060135;
    public static final int gmts_button_bg = 0x7f060136;
    public static final int gmts_dark_background_inactive = 0x7f060137;
    public static final int gmts_dark_gray = 0x7f060138;
    public static final int gmts_dark_text_inactive = 0x7f060139;
    public static final int gmts_dark_text_primary = 0x7f06013a;
    public static final int gmts_dark_text_secondary = 0x7f06013b;
    public static final int gmts_error = 0x7f06013c;
    public static final int gmts_error_bg = 0x7f06013d;
    public static final int gmts_google_grey800 = 0x7f06013e;
    public static final int gmts_light_gray = 0x7f06013f;
    public static final int gmts_light_text = 0x7f060140;
    public static final int gmts_list_background = 0x7f060141;
    public static final int gmts_native_ad_frame = 0x7f060142;
    public static final int gmts_native_assets = 0x7f060143;
    public static final int gmts_ok = 0x7f060144;
    public static final int gmts_ok_bg = 0x7f060145;
    public static final int gmts_recycler_header = 0x7f060146;
    public static final int gmts_warning = 0x7f060147;
    public static final int gmts_warning_bg = 0x7f060148;
    public static final int header_background = 0x7f060149;
    public static final int header_text_color = 0x7f06014a;
    public static final int highlighted_text_material_dark = 0x7f06014b;
    public static final int highlighted_text_material_light = 0x7f06014c;
    public static final int indicator_color = 0x7f06014d;
    public static final int isb_selector_tick_marks_color = 0x7f06014e;
    public static final int isb_selector_tick_texts_color = 0x7f06014f;
    /**
     * The value jumps from 0x7f06014f on the isb_ line above to 0x7f060158 here. Gaps can appear
     * between any two lines, so neither the count of fields nor their positions can be worked out
     * from the values.
     */
    public static final int light_black = 0x7f060158;
    public static final int light_gray = 0x7f060159;
    public static final int light_white = 0x7f06015a;
    /**
     * The material_ fields sort as text, not as numbers. For example, material_grey_50
     * (0x7f060163) falls after material_grey_300 (0x7f060162) and before material_grey_600
     * (0x7f060164), because the character 5 sorts after 3 and before 6.
     */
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
    /**
     * The mtrl_ run is one of the longest stretches sharing a prefix. Words like ripple, tint and
     * selector are only part of the names, and each value is passed to resource lookup just like
     * any other field here.
     */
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
    /**
     * Unlike the toast_ pairs further down, navbar_night_color has no plain daytime partner among
     * these fields. Code that picks a color by theme cannot assume every _night constant has a
     * matching name.
     */
    public static final int navbar_night_color = 0x7f0601b6;
    public static final int note_highlight = 0x7f0601b7;
    public static final int notification_action_color_filter = 0x7f0601b8;
    public static final int notification_color = 0x7f0601b9;
    public static final int notification_icon_bg_color = 0x7f0601ba;
    public static final int notification_material_background_media_default_color = 0x7f0601bb;
    public static final int overlay_panel = 0x7f0601bc;
    public static final int overlay_text_color = 0x7f0601bd;
    public static final int panel_label = 0x7f0601be;
    /**
     * The pickerview_ fields take consecutive values from 0x7f0601bf to 0x7f0601c7, and then
     * preference_fallback_accent_color jumps to 0x7f0601d9. Consecutive values inside a prefix
     * happen here, but the class does not guarantee them.
     */
    public static final int pickerview_bgColor_default = 0x7f0601bf;
    public static final int pickerview_bgColor_overlay = 0x7f0601c0;
    public static final int pickerview_bg_topbar = 0x7f0601c1;
    public static final int pickerview_timebtn_nor = 0x7f0601c2;
    public static final int pickerview_timebtn_pre = 0x7f0601c3;
    public static final int pickerview_topbar_title = 0x7f0601c4;
    public static final int pickerview_wheelview_textcolor_center = 0x7f0601c5;
    public static final int pickerview_wheelview_textcolor_divider = 0x7f0601c6;
    public static final int pickerview_wheelview_textcolor_out = 0x7f0601c7;
    public static final int preference_fallback_accent_color = 0x7f0601d9;
    public static final int primary_dark_material_dark = 0x7f0601da;
    public static final int primary_dark_material_light = 0x7f0601db;
    public static final int primary_material_dark = 0x7f0601dc;
    public static final int primary_material_light = 0x7f0601dd;
    public static final int primary_text_default_material_dark = 0x7f0601de;
    public static final int primary_text_default_material_light = 0x7f0601df;
    public static final int primary_text_disabled_material_dark = 0x7f0601e0;
    public static final int primary_text_disabled_material_light = 0x7f0601e1;
    /**
     * Numbers that appear inside the qmui_ names, such as the tiers 10, 15, 25, 50, 60 and 75
     * below, are text in the identifier only. No code in this class reads or computes anything
     * from them.
     */
    public static final int qmui_btn_blue_bg = 0x7f0601e2;
    public static final int qmui_btn_blue_border = 0x7f0601e3;
    public static final int qmui_btn_blue_text = 0x7f0601e4;
    public static final int qmui_common_list_item_text_color = 0x7f0601e5;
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
    /**
     * qmui_config_color_gray_1 through gray_9 have consecutive values because their single-digit
     * suffixes sort in numeric order. A tenth entry named gray_10 would sort between gray_1 and
     * gray_2, since names are ordered as text.
     */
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
     * The step from 0x7f060210 on the line above to 0x7f060368 here is the widest gap between
     * neighbouring values in this class. It has no effect on lookup, because each identifier is
     * used as an opaque key.
     */
    public static final int radiobutton_themeable_attribute_color = 0x7f060368;
    public static final int ripple_dark = 0x7f06036a;
    public static final int ripple_material_dark = 0x7f06036b;
    public static final int ripple_material_light = 0x7f06036c;
    /**
     * The rsbColor fields use camel case after a lowercase prefix and still follow character-code
     * order. They come after ripple_ because s follows r, and before secondary_.
     */
    public static final int rsbColorSeekBarDefault = 0x7f06036d;
    public static final int rsbColorThumbBorder = 0x7f06036e;
    public static final int rsbColorThumbDefault = 0x7f06036f;
    public static final int rsbColorThumbPressed = 0x7f060370;
    public static final int secondary_text_default_material_dark = 0x7f060371;
    public static final int secondary_text_default_material_light = 0x7f060372;
    public static final int secondary_text_disabled_material_dark = 0x7f060373;
    public static final int secondary_text_disabled_material_light = 0x7f060374;
    /**
     * selection_highlight is a separate constant from audio_highlight, bookmark_highlight,
     * note_highlight and translation_highlight elsewhere in this class. The shared suffix does not
     * mean a shared value.
     */
    public static final int selection_highlight = 0x7f060375;
    public static final int sherlock_primary_text = 0x7f060376;
    public static final int sherlock_primary_text_disable = 0x7f060377;
    public static final int slt_array_icon_color = 0x7f060378;
    public static final int snackbar_background_color = 0x7f060379;
    public static final int sura_details_color = 0x7f06037a;
    public static final int sura_number_color = 0x7f06037b;
    /**
     * The switch_thumb_ fields come in dark and light forms for the plain, disabled and normal
     * states, six constants in all. Each one is a separate key, so changing one state's color does
     * not affect the others.
     */
    public static final int switch_thumb_disabled_material_dark = 0x7f06037c;
    public static final int switch_thumb_disabled_material_light = 0x7f06037d;
    public static final int switch_thumb_material_dark = 0x7f06037e;
    public static final int switch_thumb_material_light = 0x7f06037f;
    public static final int switch_thumb_normal_material_dark = 0x7f060380;
    public static final int switch_thumb_normal_material_light = 0x7f060381;
    /**
     * Some tajwid fields have a Dark-suffixed partner, but tajwidGhunna, tajwidIkhfaSyafawi and
     * tajwidIqlab do not. Code that picks a light or dark field for each rule by appending Dark to
     * the name must handle those three without a partner.
     */
    public static final int tajwidGhunna = 0x7f060382;
    public static final int tajwidIdghamMimi = 0x7f060383;
    public static final int tajwidIdghamMimiDark = 0x7f060384;
    public static final int tajwidIdghamWithGhunna = 0x7f060385;
    public static final int tajwidIdghamWithGhunnaDark = 0x7f060386;
    public static final int tajwidIdghamWithoutGhunna = 0x7f060387;
    public static final int tajwidIdghamWithoutGhunnaDark = 0x7f060388;
    public static final int tajwidIkhfa = 0x7f060389;
    public static final int tajwidIkhfaDark = 0x7f06038a;
    public static final int tajwidIkhfaSyafawi = 0x7f06038b;
    public static final int tajwidIqlab = 0x7f06038c;
    public static final int tajwidQalqalah = 0x7f06038d;
    public static final int tajwidQalqalahDark = 0x7f06038e;
    /**
     * Fields whose names begin with test_ are compiled into this class like all the others. They
     * take ordinary values in the same ascending sequence.
     */
    public static final int test_mtrl_calendar_day = 0x7f06038f;
    public static final int test_mtrl_calendar_day_selected = 0x7f060390;
    public static final int title_color = 0x7f060391;
    /**
     * The toast_ colors come as plain and _night pairs for both the background and the text,
     * giving four independent identifiers. A caller that switches between them must select the
     * night field itself.
     */
    public static final int toast_background_color = 0x7f060392;
    public static final int toast_background_color_night = 0x7f060393;
    public static final int toast_text_color = 0x7f060394;
    public static final int toast_text_color_night = 0x7f060395;
    public static final int toolbar_background = 0x7f060396;
    public static final int toolbar_item_pressed = 0x7f060397;
    public static final int tooltip_background_dark = 0x7f060398;
    public static final int tooltip_background_light = 0x7f060399;
    /**
     * Most of the translation_ fields with a night variant put _night at the end of the name, but
     * translation_verse_background_night_color places night before color. A search that matches
     * only the _night suffix would miss that field.
     */
    public static final int translation_ayah_selected_color = 0x7f06039a;
    public static final int translation_ayah_selected_color_night = 0x7f06039b;
    public static final int translation_divider_color = 0x7f06039c;
    public static final int translation_hdr_color = 0x7f06039d;
    public static final int translation_highlight = 0x7f06039e;
    public static final int translation_sura_header = 0x7f06039f;
    public static final int translation_sura_header_night = 0x7f0603a0;
    public static final int translation_text_color = 0x7f0603a1;
    public static final int translation_translator_color = 0x7f0603a2;
    public static final int translation_verse_background_color = 0x7f0603a3;
    public static final int translation_verse_background_night_color = 0x7f0603a4;
    public static final int translation_verse_text_color = 0x7f0603a5;
    /**
     * transparent and transparent_actionbar_color have adjacent values. The voice_ fields that
     * follow jump ahead to 0x7f0603ae.
     */
    public static final int transparent = 0x7f0603a6;
    public static final int transparent_actionbar_color = 0x7f0603a7;
    public static final int voice_green = 0x7f0603ae;
    public static final int voice_reader_name = 0x7f0603af;
    public static final int voice_record_time = 0x7f0603b0;
    /**
     * white holds the largest value in the class because its name sorts after every other name.
     * Like every field here, its value is inlined wherever it is read.
     */
    public static final int white = 0x7f0603b1;

    /**
     * This is the only constructor declared, and it is private, so no code outside this class can
     * create an instance. The class has no instance fields, so the body is empty.
     */
    private R$color() {
    }
}
