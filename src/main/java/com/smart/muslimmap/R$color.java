/*
 * Holds a table of named int constants, one per color name, that other code reads by qualified
 * name wherever an int color identifier is expected. The class has no behavior: a private
 * constructor blocks instances, and all 720 fields are public static final ints. Of these, 718 get
 * their value in their own declaration, while color_00a1e and light_gray are assigned once in the
 * static initializer at the bottom. Names run in ascending character-code order, and the values
 * rise strictly with them, from 2131099648 at the top to 2131100593 at the end.
 */
package com.smart.muslimmap;

/**
 * Declared final and given only static members, so there is nothing to subclass, and every use is
 * a static field read such as R$color.white. Fields initialized in their declaration are constant
 * expressions, so javac copies their values into the class files that read them. A changed number
 * here therefore reaches a caller only after that caller is recompiled as well.
 */
public final class R$color {
    /**
     * Private and empty, so no code outside the class can create an instance, and nothing inside
     * calls it; the fields are reached only through the class name.
     */
    private R$color() {
    }

    /**
     * Lowest value in the table. It sorts first because the leading underscore (code 95) comes
     * before every lowercase letter (from code 97). Each later field holds a larger number than
     * the one above it, as 2131099648 is followed by 2131099649 and 2131099650 here. A new name
     * therefore belongs at its sorted position, with a value between its neighbours. Two fields
     * with one value could not be told apart by comparing the ints.
     */
    public static final int _xpopup_content_color = 2131099648;
    public static final int _xpopup_list_divider = 2131099649;
    public static final int _xpopup_title_color = 2131099650;
    /**
     * Twenty-five abc_ names run here with consecutive values: 2131099675 minus 2131099651 is 24,
     * plus one for the first gives 25, matching the declarations in this run. The _dark and _light
     * suffixes come in pairs one apart, as with 2131099651 and 2131099652.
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
    /**
     * The bare abc_search_url_text comes before its _normal, _pressed and _selected variants, at
     * 2131099665 to 2131099667, because a name sorts before any longer name that begins with it.
     */
    public static final int abc_search_url_text = 2131099664;
    public static final int abc_search_url_text_normal = 2131099665;
    public static final int abc_search_url_text_pressed = 2131099666;
    public static final int abc_search_url_text_selected = 2131099667;
    public static final int abc_secondary_text_material_dark = 2131099668;
    public static final int abc_secondary_text_material_light = 2131099669;
    /**
     * Six abc_tint_ names close the abc_ run, ending at 2131099675 with abc_tint_switch_track.
     */
    public static final int abc_tint_btn_checkable = 2131099670;
    public static final int abc_tint_default = 2131099671;
    public static final int abc_tint_edittext = 2131099672;
    public static final int abc_tint_seek_thumb = 2131099673;
    public static final int abc_tint_spinner = 2131099674;
    public static final int abc_tint_switch_track = 2131099675;
    /**
     * The step from the previous field's 2131099675 to 2131099678 is three, not one, so the values
     * are not a dense sequence. Adding 1 to 2131099675 gives 2131099676, which no field in this
     * class holds. One field's value cannot be derived from another's by an offset.
     */
    public static final int accent_material_dark = 2131099678;
    public static final int accent_material_light = 2131099679;
    public static final int androidx_core_ripple_material_light = 2131099680;
    public static final int androidx_core_secondary_text_default_material_light = 2131099681;
    /**
     * Fourteen fields share one prefix and run from 2131099682 through 2131099695 with no step
     * larger than one. The camelCase parts also sort by character code, so adBadgeTextColor
     * precedes adControlbutton_brightBlueColor because B (66) comes before C (67).
     */
    public static final int applovin_sdk_adBadgeTextColor = 2131099682;
    public static final int applovin_sdk_adControlbutton_brightBlueColor = 2131099683;
    public static final int applovin_sdk_brand_color = 2131099684;
    public static final int applovin_sdk_brand_color_dark = 2131099685;
    public static final int applovin_sdk_checkmarkColor = 2131099686;
    public static final int applovin_sdk_colorEdgeEffect = 2131099687;
    public static final int applovin_sdk_ctaButtonColor = 2131099688;
    public static final int applovin_sdk_ctaButtonPressedColor = 2131099689;
    public static final int applovin_sdk_disclosureButtonColor = 2131099690;
    public static final int applovin_sdk_greenColor = 2131099691;
    public static final int applovin_sdk_listViewBackground = 2131099692;
    public static final int applovin_sdk_listViewSectionTextColor = 2131099693;
    public static final int applovin_sdk_textColorPrimary = 2131099694;
    public static final int applovin_sdk_xmarkColor = 2131099695;
    /**
     * From 2131099695 the values jump to 2131099700. The four background names then pair _dark and
     * _light, and each _dark value sits one below its _light twin: 2131099700 and 2131099701, then
     * 2131099702 and 2131099703.
     */
    public static final int background_floating_material_dark = 2131099700;
    public static final int background_floating_material_light = 2131099701;
    public static final int background_material_dark = 2131099702;
    public static final int background_material_light = 2131099703;
    /**
     * Three bright_foreground pairs follow at 2131099705 to 2131099710, ordered disabled, inverse
     * and plain by the character after bright_foreground_. The plain pair comes last because m
     * (from material) sorts after d and i.
     */
    public static final int bright_foreground_disabled_material_dark = 2131099705;
    public static final int bright_foreground_disabled_material_light = 2131099706;
    public static final int bright_foreground_inverse_material_dark = 2131099707;
    public static final int bright_foreground_inverse_material_light = 2131099708;
    public static final int bright_foreground_material_dark = 2131099709;
    public static final int bright_foreground_material_light = 2131099710;
    /**
     * Four consecutive values, 2131099711 to 2131099714, ordered bg_grey, divider_color,
     * text_color and title_color by their suffixes.
     */
    public static final int browser_actions_bg_grey = 2131099711;
    public static final int browser_actions_divider_color = 2131099712;
    public static final int browser_actions_text_color = 2131099713;
    public static final int browser_actions_title_color = 2131099714;
    /**
     * Nine fields in three groups of three, each ordered disabled, normal, pressed because those
     * suffixes start with d, n and p. Their values rise in that order, 2131099715, 2131099716 and
     * 2131099717 for the first group, and the pattern repeats at 2131099718 and 2131099721.
     */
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
     * Names of one letter, an underscore and six or eight characters, used as they stand. c_333333
     * sorts before cardview_ because the underscore (95) is below a (97). The five values here are
     * 2131099743, 2131099750, 2131099770, 2131099774 and 2131099802, steps well above one.
     */
    public static final int c_333333 = 2131099743;
    public static final int c_50b1ff = 2131099750;
    public static final int c_a0ffffff = 2131099770;
    public static final int c_abffe4 = 2131099774;
    public static final int c_ffa826 = 2131099802;
    public static final int cardview_dark_background = 2131099806;
    public static final int cardview_light_background = 2131099807;
    public static final int cardview_shadow_end_color = 2131099808;
    public static final int cardview_shadow_start_color = 2131099809;
    public static final int checkbox_themeable_attribute_color = 2131099810;
    /**
     * colorAccent, colorPrimary and colorPrimaryDark come before color_00A16E because uppercase
     * letters (65 to 90) sort below the underscore (95). Their values, 2131099811 to 2131099813,
     * stay below color_00A16E's 2131099815 accordingly.
     */
    public static final int colorAccent = 2131099811;
    public static final int colorPrimary = 2131099812;
    public static final int colorPrimaryDark = 2131099813;
    /**
     * Java names are case-sensitive, so color_00A16E (2131099815) and the following color_00a1e
     * (2131099817) are separate fields with separate values, even though their names differ only
     * in case and length.
     */
    public static final int color_00A16E = 2131099815;
    /**
     * A blank static final, declared without an initializer; the static block at the end assigns
     * it exactly once, with 2131099817. Because it is not a constant expression, it cannot be a
     * switch case label or an annotation element. Callers read it at run time instead of having
     * the value copied in, and such a read triggers initialization of R$color. Its value still
     * fits the sort order, between 2131099815 above and 2131099818 below.
     */
    public static final int color_00a1e;
    public static final int color_036057 = 2131099818;
    public static final int color_272727 = 2131099822;
    /**
     * color_333333 shares its trailing characters with c_333333 but is a different field with a
     * different value, 2131099823 here against 2131099743 there.
     */
    public static final int color_333333 = 2131099823;
    public static final int color_7c7c7c = 2131099832;
    public static final int color_88ff8d00 = 2131099833;
    /**
     * color_B1B1B1 and color_F5F5F5 sort before color_a0000000 because uppercase letters come
     * before lowercase ones. Their values, 2131099835 and 2131099837, come before 2131099838. A
     * new name must be placed by this character-code order, not a case-insensitive one, or the
     * values would stop rising with the names.
     */
    public static final int color_B1B1B1 = 2131099835;
    public static final int color_F5F5F5 = 2131099837;
    public static final int color_a0000000 = 2131099838;
    public static final int color_aaffffff = 2131099839;
    public static final int color_b5000000 = 2131099840;
    public static final int color_d4ecf5 = 2131099845;
    public static final int color_d8d8d8 = 2131099846;
    public static final int color_d93a41 = 2131099847;
    public static final int color_ee6860 = 2131099852;
    public static final int color_fee6c7 = 2131099857;
    public static final int color_ff8d02 = 2131099859;
    /**
     * These two names follow color_ff8d02 because l comes after f. The trailing 1 makes the second
     * a separate field one higher: 2131099866 against 2131099865.
     */
    public static final int color_light_transparent_black = 2131099865;
    public static final int color_light_transparent_black1 = 2131099866;
    /**
     * common_ names sort after every color_ name because the third character differs, m against l
     * ("com" against "col"). This first one, 2131099893, is the next value above 2131099866.
     */
    public static final int common_63420D = 2131099893;
    public static final int common_blue = 2131099894;
    /**
     * Eleven consecutive values, 2131099895 to 2131099905. The dark set precedes the light set
     * because d comes before l. Each set puts its bare name first, then _default, _disabled,
     * _focused and _pressed in letter order, so 2131099895 is the bare dark name and 2131099896
     * its _default. The single _tint name comes last.
     */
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
    /**
     * Thirty-eight design_ names run without a break from 2131099906 to 2131099943: 943 minus 906
     * is 37, plus one.
     */
    public static final int design_bottom_navigation_shadow_color = 2131099906;
    public static final int design_box_stroke_color = 2131099907;
    /**
     * The thirteen design_dark_default_ names hold 2131099908 to 2131099920, and the thirteen
     * design_default_ names hold 2131099921 to 2131099933, because da sorts before de. Matching
     * suffixes therefore sit 13 apart, as with _error at 2131099909 and 2131099922. That spacing
     * comes only from sorting and would shift if a name were added to either group, so the two
     * sets must be matched by name, not by adding 13.
     */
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
    /**
     * Two dim_foreground pairs hold 2131099944 to 2131099947. The _disabled pair comes first
     * because d sorts before m.
     */
    public static final int dim_foreground_disabled_material_dark = 2131099944;
    public static final int dim_foreground_disabled_material_light = 2131099945;
    public static final int dim_foreground_material_dark = 2131099946;
    public static final int dim_foreground_material_light = 2131099947;
    /**
     * The error_color pair starts at 2131099950, three above the last dim_ value, and
     * foreground_material follows at 2131099952 and 2131099953.
     */
    public static final int error_color_material_dark = 2131099950;
    public static final int error_color_material_light = 2131099951;
    public static final int foreground_material_dark = 2131099952;
    public static final int foreground_material_light = 2131099953;
    /**
     * Twenty-three gmts_ names run without a break from 2131099954 to 2131099976: 976 minus 954 is
     * 22, plus one gives 23. Pairs such as _error and _error_bg sit next to each other because no
     * other name falls between them in character order.
     */
    public static final int gmts_admanager_primary_dark = 2131099954;
    public static final int gmts_admob_primary_dark = 2131099955;
    public static final int gmts_blue = 2131099956;
    public static final int gmts_blue_bg = 2131099957;
    public static final int gmts_button_bg = 2131099958;
    public static final int gmts_dark_background_inactive = 2131099959;
    public static final int gmts_dark_gray = 2131099960;
    public static final int gmts_dark_text_inactive = 2131099961;
    public static final int gmts_dark_text_primary = 2131099962;
    public static final int gmts_dark_text_secondary = 2131099963;
    public static final int gmts_error = 2131099964;
    public static final int gmts_error_bg = 2131099965;
    public static final int gmts_google_grey800 = 2131099966;
    public static final int gmts_light_gray = 2131099967;
    public static final int gmts_light_text = 2131099968;
    public static final int gmts_list_background = 2131099969;
    public static final int gmts_native_ad_frame = 2131099970;
    public static final int gmts_native_assets = 2131099971;
    public static final int gmts_ok = 2131099972;
    public static final int gmts_ok_bg = 2131099973;
    public static final int gmts_recycler_header = 2131099974;
    public static final int gmts_warning = 2131099975;
    public static final int gmts_warning_bg = 2131099976;
    /**
     * Two highlighted_text names (2131099979 and 2131099980) and two isb_ names (2131099982 and
     * 2131099983), each pair one apart, with a step of two between the pairs.
     */
    public static final int highlighted_text_material_dark = 2131099979;
    public static final int highlighted_text_material_light = 2131099980;
    public static final int isb_selector_tick_marks_color = 2131099982;
    public static final int isb_selector_tick_texts_color = 2131099983;
    /**
     * light_black, light_gray and light_white sort in that order by their sixth character (b, g,
     * w).
     */
    public static final int light_black = 2131099992;
    /**
     * The second blank final, following the same pattern as color_00a1e. The static block gives it
     * 2131099993, between light_black's 2131099992 and light_white's 2131099994.
     */
    public static final int light_gray;
    public static final int light_white = 2131099994;
    /**
     * Thirty-four material_ names run without a break from 2131099995 to 2131100028. Numbers in
     * names sort as text, so material_grey_50 (2131100003) falls after material_grey_300
     * (2131100002) and before material_grey_600 (2131100004): 5 beats 3, and 5 loses to 6.
     */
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
    /**
     * Six slider names hold 2131100018 to 2131100023, ordered active, halo, inactive and thumb by
     * their first letters.
     */
    public static final int material_slider_active_tick_marks_color = 2131100018;
    public static final int material_slider_active_track_color = 2131100019;
    public static final int material_slider_halo_color = 2131100020;
    public static final int material_slider_inactive_tick_marks_color = 2131100021;
    public static final int material_slider_inactive_track_color = 2131100022;
    public static final int material_slider_thumb_color = 2131100023;
    /**
     * Five timepicker names, 2131100024 to 2131100028, end the material_ run.
     */
    public static final int material_timepicker_button_background = 2131100024;
    public static final int material_timepicker_button_stroke = 2131100025;
    public static final int material_timepicker_clock_text_color = 2131100026;
    public static final int material_timepicker_clockface = 2131100027;
    public static final int material_timepicker_modebutton_tint = 2131100028;
    /**
     * Four mcolor_ names hold 2131100029 to 2131100032. middle_gray follows at 2131100034, a step
     * of two, since mi sorts after mc.
     */
    public static final int mcolor_4a90e2 = 2131100029;
    public static final int mcolor_999999 = 2131100030;
    public static final int mcolor_e4f1ed = 2131100031;
    public static final int mcolor_f8f8f8 = 2131100032;
    public static final int middle_gray = 2131100034;
    /**
     * Fifty-one mtrl_ names run without a break from 2131100035 to 2131100085. Within them,
     * bottom_nav_colored_ entries precede bottom_nav_item_ because c sorts before i.
     */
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
    /**
     * mtrl_error (2131100058) is placed by the mtrl_ sort, apart from design_error (2131099934)
     * and gmts_error (2131099964). These are three distinct fields with three distinct values.
     */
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
     * notification_action_color_filter holds 2131100088 and the next name holds 2131100090, a step
     * of two, while the last two are one apart.
     */
    public static final int notification_action_color_filter = 2131100088;
    public static final int notification_icon_bg_color = 2131100090;
    public static final int notification_material_background_media_default_color = 2131100091;
    /**
     * Seventeen places_ names run without a break from 2131100104 to 2131100120.
     * prediction_primary_text_highlight follows prediction_primary_text directly, one higher,
     * because it extends that name.
     */
    public static final int places_autocomplete_error_button = 2131100104;
    public static final int places_autocomplete_error_message = 2131100105;
    public static final int places_autocomplete_fullscreen_background = 2131100106;
    public static final int places_autocomplete_list_background = 2131100107;
    public static final int places_autocomplete_prediction_primary_text = 2131100108;
    public static final int places_autocomplete_prediction_primary_text_highlight = 2131100109;
    public static final int places_autocomplete_prediction_secondary_text = 2131100110;
    public static final int places_autocomplete_progress_tint = 2131100111;
    public static final int places_autocomplete_search_hint = 2131100112;
    public static final int places_autocomplete_search_text = 2131100113;
    public static final int places_autocomplete_separator = 2131100114;
    public static final int places_text_black_alpha_26 = 2131100115;
    public static final int places_text_black_alpha_87 = 2131100116;
    public static final int places_text_white_alpha_26 = 2131100117;
    public static final int places_text_white_alpha_87 = 2131100118;
    public static final int places_ui_default_primary = 2131100119;
    public static final int places_ui_default_primary_dark = 2131100120;
    /**
     * Eight primary_ names, 2131100122 to 2131100129, in four _dark and _light pairs with the
     * _dark value first.
     */
    public static final int primary_dark_material_dark = 2131100122;
    public static final int primary_dark_material_light = 2131100123;
    public static final int primary_material_dark = 2131100124;
    public static final int primary_material_light = 2131100125;
    public static final int primary_text_default_material_dark = 2131100126;
    public static final int primary_text_default_material_light = 2131100127;
    public static final int primary_text_disabled_material_dark = 2131100128;
    public static final int primary_text_disabled_material_light = 2131100129;
    /**
     * Forty-seven qmui_ names run without a break from 2131100130 to 2131100176. The numbered
     * config_color_ names all use two digits, so text order matches number order, 10, 15, 25, 50,
     * 60, 75. Names with letters after config_color_ come after the numbered ones because digits
     * (48 to 57) sort below letters.
     */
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
     * The longest unbroken run: 343 quantum_ names from 2131100177 to 2131100519, since 519 minus
     * 177 is 342, plus one.
     */
    public static final int quantum_amber100 = 2131100177;
    public static final int quantum_amber200 = 2131100178;
    public static final int quantum_amber300 = 2131100179;
    public static final int quantum_amber400 = 2131100180;
    /**
     * amber50 lands between amber400 and amber500. Against amber400 the first differing character
     * is 5 against 4. Against amber500, amber50 is a prefix, so it sorts first. Their values are
     * 2131100180, 2131100181 and 2131100182.
     */
    public static final int quantum_amber50 = 2131100181;
    public static final int quantum_amber500 = 2131100182;
    public static final int quantum_amber600 = 2131100183;
    public static final int quantum_amber700 = 2131100184;
    public static final int quantum_amber800 = 2131100185;
    public static final int quantum_amber900 = 2131100186;
    /**
     * A-suffixed names follow every digit-suffixed one because A (65) is above 9 (57), so amber900
     * holds 2131100186 and amberA100 2131100187.
     */
    public static final int quantum_amberA100 = 2131100187;
    public static final int quantum_amberA200 = 2131100188;
    public static final int quantum_amberA400 = 2131100189;
    public static final int quantum_amberA700 = 2131100190;
    /**
     * quantum_black_ follows quantum_amberA700 because b follows a. quantum_bluegrey follows the
     * black_ names because, after "bl", a sorts before u.
     */
    public static final int quantum_black_100 = 2131100191;
    public static final int quantum_black_divider = 2131100192;
    public static final int quantum_black_hint_text = 2131100193;
    public static final int quantum_black_secondary_text = 2131100194;
    public static final int quantum_black_text = 2131100195;
    public static final int quantum_bluegrey100 = 2131100196;
    public static final int quantum_bluegrey200 = 2131100197;
    public static final int quantum_bluegrey300 = 2131100198;
    public static final int quantum_bluegrey400 = 2131100199;
    public static final int quantum_bluegrey50 = 2131100200;
    public static final int quantum_bluegrey500 = 2131100201;
    public static final int quantum_bluegrey600 = 2131100202;
    public static final int quantum_bluegrey700 = 2131100203;
    public static final int quantum_bluegrey800 = 2131100204;
    public static final int quantum_bluegrey900 = 2131100205;
    public static final int quantum_bluegrey950 = 2131100206;
    /**
     * The bare quantum_brown (2131100207) precedes quantum_brown100 (2131100208) because a name
     * sorts before its extensions. The same holds for quantum_cyan and the later unsuffixed color
     * names.
     */
    public static final int quantum_brown = 2131100207;
    public static final int quantum_brown100 = 2131100208;
    public static final int quantum_brown200 = 2131100209;
    public static final int quantum_brown300 = 2131100210;
    public static final int quantum_brown400 = 2131100211;
    public static final int quantum_brown50 = 2131100212;
    public static final int quantum_brown500 = 2131100213;
    public static final int quantum_brown600 = 2131100214;
    public static final int quantum_brown700 = 2131100215;
    public static final int quantum_brown800 = 2131100216;
    public static final int quantum_brown900 = 2131100217;
    public static final int quantum_cyan = 2131100218;
    public static final int quantum_cyan100 = 2131100219;
    public static final int quantum_cyan200 = 2131100220;
    public static final int quantum_cyan300 = 2131100221;
    public static final int quantum_cyan400 = 2131100222;
    public static final int quantum_cyan50 = 2131100223;
    public static final int quantum_cyan500 = 2131100224;
    public static final int quantum_cyan600 = 2131100225;
    public static final int quantum_cyan700 = 2131100226;
    public static final int quantum_cyan800 = 2131100227;
    public static final int quantum_cyan900 = 2131100228;
    public static final int quantum_cyanA100 = 2131100229;
    public static final int quantum_cyanA200 = 2131100230;
    public static final int quantum_cyanA400 = 2131100231;
    public static final int quantum_cyanA700 = 2131100232;
    public static final int quantum_deeporange = 2131100233;
    public static final int quantum_deeporange100 = 2131100234;
    public static final int quantum_deeporange200 = 2131100235;
    public static final int quantum_deeporange300 = 2131100236;
    public static final int quantum_deeporange400 = 2131100237;
    public static final int quantum_deeporange50 = 2131100238;
    public static final int quantum_deeporange500 = 2131100239;
    public static final int quantum_deeporange600 = 2131100240;
    public static final int quantum_deeporange700 = 2131100241;
    public static final int quantum_deeporange800 = 2131100242;
    public static final int quantum_deeporange900 = 2131100243;
    public static final int quantum_deeporangeA100 = 2131100244;
    public static final int quantum_deeporangeA200 = 2131100245;
    public static final int quantum_deeporangeA400 = 2131100246;
    public static final int quantum_deeporangeA700 = 2131100247;
    public static final int quantum_deeppurple = 2131100248;
    public static final int quantum_deeppurple100 = 2131100249;
    public static final int quantum_deeppurple200 = 2131100250;
    public static final int quantum_deeppurple300 = 2131100251;
    public static final int quantum_deeppurple400 = 2131100252;
    public static final int quantum_deeppurple50 = 2131100253;
    public static final int quantum_deeppurple500 = 2131100254;
    public static final int quantum_deeppurple600 = 2131100255;
    public static final int quantum_deeppurple700 = 2131100256;
    public static final int quantum_deeppurple800 = 2131100257;
    public static final int quantum_deeppurple900 = 2131100258;
    public static final int quantum_deeppurpleA100 = 2131100259;
    public static final int quantum_deeppurpleA200 = 2131100260;
    public static final int quantum_deeppurpleA400 = 2131100261;
    public static final int quantum_deeppurpleA700 = 2131100262;
    public static final int quantum_error_dark = 2131100263;
    public static final int quantum_error_light = 2131100264;
    public static final int quantum_googblue = 2131100265;
    public static final int quantum_googblue100 = 2131100266;
    public static final int quantum_googblue200 = 2131100267;
    public static final int quantum_googblue300 = 2131100268;
    public static final int quantum_googblue400 = 2131100269;
    public static final int quantum_googblue50 = 2131100270;
    public static final int quantum_googblue500 = 2131100271;
    public static final int quantum_googblue600 = 2131100272;
    public static final int quantum_googblue700 = 2131100273;
    public static final int quantum_googblue800 = 2131100274;
    public static final int quantum_googblue900 = 2131100275;
    public static final int quantum_googblueA100 = 2131100276;
    public static final int quantum_googblueA200 = 2131100277;
    public static final int quantum_googblueA400 = 2131100278;
    public static final int quantum_googblueA700 = 2131100279;
    public static final int quantum_googgreen = 2131100280;
    public static final int quantum_googgreen100 = 2131100281;
    public static final int quantum_googgreen200 = 2131100282;
    public static final int quantum_googgreen300 = 2131100283;
    public static final int quantum_googgreen400 = 2131100284;
    public static final int quantum_googgreen50 = 2131100285;
    public static final int quantum_googgreen500 = 2131100286;
    public static final int quantum_googgreen600 = 2131100287;
    public static final int quantum_googgreen700 = 2131100288;
    public static final int quantum_googgreen800 = 2131100289;
    public static final int quantum_googgreen900 = 2131100290;
    public static final int quantum_googgreenA100 = 2131100291;
    public static final int quantum_googgreenA200 = 2131100292;
    public static final int quantum_googgreenA400 = 2131100293;
    public static final int quantum_googgreenA700 = 2131100294;
    public static final int quantum_googred = 2131100295;
    public static final int quantum_googred100 = 2131100296;
    public static final int quantum_googred200 = 2131100297;
    public static final int quantum_googred300 = 2131100298;
    public static final int quantum_googred400 = 2131100299;
    public static final int quantum_googred50 = 2131100300;
    public static final int quantum_googred500 = 2131100301;
    public static final int quantum_googred600 = 2131100302;
    public static final int quantum_googred700 = 2131100303;
    public static final int quantum_googred800 = 2131100304;
    public static final int quantum_googred900 = 2131100305;
    public static final int quantum_googredA100 = 2131100306;
    public static final int quantum_googredA200 = 2131100307;
    public static final int quantum_googredA400 = 2131100308;
    public static final int quantum_googredA700 = 2131100309;
    public static final int quantum_googyellow = 2131100310;
    public static final int quantum_googyellow100 = 2131100311;
    public static final int quantum_googyellow200 = 2131100312;
    public static final int quantum_googyellow300 = 2131100313;
    public static final int quantum_googyellow400 = 2131100314;
    public static final int quantum_googyellow50 = 2131100315;
    public static final int quantum_googyellow500 = 2131100316;
    public static final int quantum_googyellow600 = 2131100317;
    public static final int quantum_googyellow700 = 2131100318;
    public static final int quantum_googyellow800 = 2131100319;
    public static final int quantum_googyellow900 = 2131100320;
    public static final int quantum_googyellowA100 = 2131100321;
    public static final int quantum_googyellowA200 = 2131100322;
    public static final int quantum_googyellowA400 = 2131100323;
    public static final int quantum_googyellowA700 = 2131100324;
    public static final int quantum_grey = 2131100325;
    public static final int quantum_grey100 = 2131100326;
    public static final int quantum_grey200 = 2131100327;
    public static final int quantum_grey300 = 2131100328;
    public static final int quantum_grey400 = 2131100329;
    public static final int quantum_grey50 = 2131100330;
    public static final int quantum_grey500 = 2131100331;
    public static final int quantum_grey600 = 2131100332;
    public static final int quantum_grey700 = 2131100333;
    public static final int quantum_grey800 = 2131100334;
    public static final int quantum_grey900 = 2131100335;
    /**
     * quantum_greyblack1000 and quantum_greywhite1000 follow quantum_grey900 because b and w sort
     * after 9. Their values are 2131100336 and 2131100337.
     */
    public static final int quantum_greyblack1000 = 2131100336;
    public static final int quantum_greywhite1000 = 2131100337;
    public static final int quantum_indigo = 2131100338;
    public static final int quantum_indigo100 = 2131100339;
    public static final int quantum_indigo200 = 2131100340;
    public static final int quantum_indigo300 = 2131100341;
    public static final int quantum_indigo400 = 2131100342;
    public static final int quantum_indigo50 = 2131100343;
    public static final int quantum_indigo500 = 2131100344;
    public static final int quantum_indigo600 = 2131100345;
    public static final int quantum_indigo700 = 2131100346;
    public static final int quantum_indigo800 = 2131100347;
    public static final int quantum_indigo900 = 2131100348;
    public static final int quantum_indigoA100 = 2131100349;
    public static final int quantum_indigoA200 = 2131100350;
    public static final int quantum_indigoA400 = 2131100351;
    public static final int quantum_indigoA700 = 2131100352;
    public static final int quantum_lightblue = 2131100353;
    public static final int quantum_lightblue100 = 2131100354;
    public static final int quantum_lightblue200 = 2131100355;
    public static final int quantum_lightblue300 = 2131100356;
    public static final int quantum_lightblue400 = 2131100357;
    public static final int quantum_lightblue50 = 2131100358;
    public static final int quantum_lightblue500 = 2131100359;
    public static final int quantum_lightblue600 = 2131100360;
    public static final int quantum_lightblue700 = 2131100361;
    public static final int quantum_lightblue800 = 2131100362;
    public static final int quantum_lightblue900 = 2131100363;
    public static final int quantum_lightblueA100 = 2131100364;
    public static final int quantum_lightblueA200 = 2131100365;
    public static final int quantum_lightblueA400 = 2131100366;
    public static final int quantum_lightblueA700 = 2131100367;
    public static final int quantum_lightgreen = 2131100368;
    public static final int quantum_lightgreen100 = 2131100369;
    public static final int quantum_lightgreen200 = 2131100370;
    public static final int quantum_lightgreen300 = 2131100371;
    public static final int quantum_lightgreen400 = 2131100372;
    public static final int quantum_lightgreen50 = 2131100373;
    public static final int quantum_lightgreen500 = 2131100374;
    public static final int quantum_lightgreen600 = 2131100375;
    public static final int quantum_lightgreen700 = 2131100376;
    public static final int quantum_lightgreen800 = 2131100377;
    public static final int quantum_lightgreen900 = 2131100378;
    public static final int quantum_lightgreenA100 = 2131100379;
    public static final int quantum_lightgreenA200 = 2131100380;
    public static final int quantum_lightgreenA400 = 2131100381;
    public static final int quantum_lightgreenA700 = 2131100382;
    public static final int quantum_lime = 2131100383;
    public static final int quantum_lime100 = 2131100384;
    public static final int quantum_lime200 = 2131100385;
    public static final int quantum_lime300 = 2131100386;
    public static final int quantum_lime400 = 2131100387;
    public static final int quantum_lime50 = 2131100388;
    public static final int quantum_lime500 = 2131100389;
    public static final int quantum_lime600 = 2131100390;
    public static final int quantum_lime700 = 2131100391;
    public static final int quantum_lime800 = 2131100392;
    public static final int quantum_lime900 = 2131100393;
    public static final int quantum_limeA100 = 2131100394;
    public static final int quantum_limeA200 = 2131100395;
    public static final int quantum_limeA400 = 2131100396;
    public static final int quantum_limeA700 = 2131100397;
    public static final int quantum_orange = 2131100398;
    public static final int quantum_orange100 = 2131100399;
    public static final int quantum_orange200 = 2131100400;
    public static final int quantum_orange300 = 2131100401;
    public static final int quantum_orange400 = 2131100402;
    public static final int quantum_orange50 = 2131100403;
    public static final int quantum_orange500 = 2131100404;
    public static final int quantum_orange600 = 2131100405;
    public static final int quantum_orange700 = 2131100406;
    public static final int quantum_orange800 = 2131100407;
    public static final int quantum_orange900 = 2131100408;
    public static final int quantum_orangeA100 = 2131100409;
    public static final int quantum_orangeA200 = 2131100410;
    public static final int quantum_orangeA400 = 2131100411;
    public static final int quantum_orangeA700 = 2131100412;
    public static final int quantum_pink = 2131100413;
    public static final int quantum_pink100 = 2131100414;
    public static final int quantum_pink200 = 2131100415;
    public static final int quantum_pink300 = 2131100416;
    public static final int quantum_pink400 = 2131100417;
    public static final int quantum_pink50 = 2131100418;
    public static final int quantum_pink500 = 2131100419;
    public static final int quantum_pink600 = 2131100420;
    public static final int quantum_pink700 = 2131100421;
    public static final int quantum_pink800 = 2131100422;
    public static final int quantum_pink900 = 2131100423;
    public static final int quantum_pinkA100 = 2131100424;
    public static final int quantum_pinkA200 = 2131100425;
    public static final int quantum_pinkA400 = 2131100426;
    public static final int quantum_pinkA700 = 2131100427;
    public static final int quantum_purple = 2131100428;
    public static final int quantum_purple100 = 2131100429;
    public static final int quantum_purple200 = 2131100430;
    public static final int quantum_purple300 = 2131100431;
    public static final int quantum_purple400 = 2131100432;
    public static final int quantum_purple50 = 2131100433;
    public static final int quantum_purple500 = 2131100434;
    public static final int quantum_purple600 = 2131100435;
    public static final int quantum_purple700 = 2131100436;
    public static final int quantum_purple800 = 2131100437;
    public static final int quantum_purple900 = 2131100438;
    public static final int quantum_purpleA100 = 2131100439;
    public static final int quantum_purpleA200 = 2131100440;
    public static final int quantum_purpleA400 = 2131100441;
    public static final int quantum_purpleA700 = 2131100442;
    public static final int quantum_teal = 2131100443;
    public static final int quantum_teal100 = 2131100444;
    public static final int quantum_teal200 = 2131100445;
    public static final int quantum_teal300 = 2131100446;
    public static final int quantum_teal400 = 2131100447;
    public static final int quantum_teal50 = 2131100448;
    public static final int quantum_teal500 = 2131100449;
    public static final int quantum_teal600 = 2131100450;
    public static final int quantum_teal700 = 2131100451;
    public static final int quantum_teal800 = 2131100452;
    public static final int quantum_teal900 = 2131100453;
    public static final int quantum_tealA100 = 2131100454;
    public static final int quantum_tealA200 = 2131100455;
    public static final int quantum_tealA400 = 2131100456;
    public static final int quantum_tealA700 = 2131100457;
    /**
     * The three vanilla groups have no bare entry and start at their 100 names. Each holds
     * fourteen values, 2131100458 to 2131100471 for the first group.
     */
    public static final int quantum_vanillablue100 = 2131100458;
    public static final int quantum_vanillablue200 = 2131100459;
    public static final int quantum_vanillablue300 = 2131100460;
    public static final int quantum_vanillablue400 = 2131100461;
    public static final int quantum_vanillablue50 = 2131100462;
    public static final int quantum_vanillablue500 = 2131100463;
    public static final int quantum_vanillablue600 = 2131100464;
    public static final int quantum_vanillablue700 = 2131100465;
    public static final int quantum_vanillablue800 = 2131100466;
    public static final int quantum_vanillablue900 = 2131100467;
    public static final int quantum_vanillablueA100 = 2131100468;
    public static final int quantum_vanillablueA200 = 2131100469;
    public static final int quantum_vanillablueA400 = 2131100470;
    public static final int quantum_vanillablueA700 = 2131100471;
    public static final int quantum_vanillagreen100 = 2131100472;
    public static final int quantum_vanillagreen200 = 2131100473;
    public static final int quantum_vanillagreen300 = 2131100474;
    public static final int quantum_vanillagreen400 = 2131100475;
    public static final int quantum_vanillagreen50 = 2131100476;
    public static final int quantum_vanillagreen500 = 2131100477;
    public static final int quantum_vanillagreen600 = 2131100478;
    public static final int quantum_vanillagreen700 = 2131100479;
    public static final int quantum_vanillagreen800 = 2131100480;
    public static final int quantum_vanillagreen900 = 2131100481;
    public static final int quantum_vanillagreenA100 = 2131100482;
    public static final int quantum_vanillagreenA200 = 2131100483;
    public static final int quantum_vanillagreenA400 = 2131100484;
    public static final int quantum_vanillagreenA700 = 2131100485;
    public static final int quantum_vanillared100 = 2131100486;
    public static final int quantum_vanillared200 = 2131100487;
    public static final int quantum_vanillared300 = 2131100488;
    public static final int quantum_vanillared400 = 2131100489;
    public static final int quantum_vanillared50 = 2131100490;
    public static final int quantum_vanillared500 = 2131100491;
    public static final int quantum_vanillared600 = 2131100492;
    public static final int quantum_vanillared700 = 2131100493;
    public static final int quantum_vanillared800 = 2131100494;
    public static final int quantum_vanillared900 = 2131100495;
    public static final int quantum_vanillaredA100 = 2131100496;
    public static final int quantum_vanillaredA200 = 2131100497;
    public static final int quantum_vanillaredA400 = 2131100498;
    public static final int quantum_vanillaredA700 = 2131100499;
    /**
     * Five quantum_white_ names, 2131100500 to 2131100504, sort after the vanilla groups because w
     * follows v.
     */
    public static final int quantum_white_100 = 2131100500;
    public static final int quantum_white_divider = 2131100501;
    public static final int quantum_white_hint_text = 2131100502;
    public static final int quantum_white_secondary_text = 2131100503;
    public static final int quantum_white_text = 2131100504;
    /**
     * The last quantum_ group ends at quantum_yellowA700 with 2131100519, the top of the run.
     */
    public static final int quantum_yellow = 2131100505;
    public static final int quantum_yellow100 = 2131100506;
    public static final int quantum_yellow200 = 2131100507;
    public static final int quantum_yellow300 = 2131100508;
    public static final int quantum_yellow400 = 2131100509;
    public static final int quantum_yellow50 = 2131100510;
    public static final int quantum_yellow500 = 2131100511;
    public static final int quantum_yellow600 = 2131100512;
    public static final int quantum_yellow700 = 2131100513;
    public static final int quantum_yellow800 = 2131100514;
    public static final int quantum_yellow900 = 2131100515;
    public static final int quantum_yellowA100 = 2131100516;
    public static final int quantum_yellowA200 = 2131100517;
    public static final int quantum_yellowA400 = 2131100518;
    public static final int quantum_yellowA700 = 2131100519;
    /**
     * radiobutton_themeable_attribute_color takes 2131100520. The ripple pair follows at
     * 2131100523 and 2131100524.
     */
    public static final int radiobutton_themeable_attribute_color = 2131100520;
    public static final int ripple_material_dark = 2131100523;
    public static final int ripple_material_light = 2131100524;
    /**
     * Four secondary_text names run from 2131100529 to 2131100532, then six switch_thumb names
     * from 2131100540 to 2131100545, each set without a break.
     */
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
     * test_mtrl_calendar_day (2131100559) precedes its _selected extension (2131100560).
     */
    public static final int test_mtrl_calendar_day = 2131100559;
    public static final int test_mtrl_calendar_day_selected = 2131100560;
    /**
     * The tooltip pair holds 2131100568 and 2131100569. transparent sorts after them because r
     * follows o.
     */
    public static final int tooltip_background_dark = 2131100568;
    public static final int tooltip_background_light = 2131100569;
    public static final int transparent = 2131100582;
    /**
     * Highest value in the table, 2131100593. Subtracting the lowest value does not give a
     * position in the declaration order: for this field it gives 945, though it is the 720th
     * declaration.
     */
    public static final int white = 2131100593;

    static {
        // Runs once, while R$color is being initialized, before either of these two fields can be
        // read. Each blank final must be assigned exactly once, so a second assignment to either
        // field, or an initializer in its declaration, would fail to compile.
        color_00a1e = 2131099817;
        // Neither statement reads the other field, so their order does not change the result.
        light_gray = 2131099993;
    }
}
