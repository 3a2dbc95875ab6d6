/*
 * Holds integer identifiers for drawable resources, one public static final int per drawable name,
 * in Android's R-class layout, where the nested drawable type is written here as R$drawable. Code
 * elsewhere refers to a drawable by one of these constants and passes the int to Android's
 * resource APIs, which map it to the image, shape or animation behind that name. The class holds
 * no state beyond these constants and has no methods, so there is no call order to keep. Every
 * value shares the high bits 0x7f08, and values rise in the same order as the names.
 */
package com.evtator.adcontent;

/**
 * Each field has a constant initializer, which makes it a compile-time constant that Java copies
 * into every class that reads it. A changed value therefore reaches a caller only after that
 * caller is recompiled, and a stale caller keeps using the old number without any error.
 */
public final class R$drawable {
    /**
     * Within this abc_ run the ids are consecutive: 0x7f080014 here, 0x7f080015 on the next line,
     * up to 0x7f080069 for abc_vector_test. That is 0x69 - 0x14 + 1 = 86 values for the 86 abc_
     * lines.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080014;
    public static final int abc_action_bar_item_background_material = 0x7f080015;
    public static final int abc_btn_borderless_material = 0x7f080016;
    public static final int abc_btn_check_material = 0x7f080017;
    public static final int abc_btn_check_material_anim = 0x7f080018;
    /**
     * Names that differ only in a numeric suffix, such as _000 and _015, are separate resources
     * with separate ids (0x7f080019 and 0x7f08001a). Code that needs both must reference both
     * constants.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080019;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08001a;
    public static final int abc_btn_colored_material = 0x7f08001b;
    public static final int abc_btn_default_mtrl_shape = 0x7f08001c;
    public static final int abc_btn_radio_material = 0x7f08001d;
    public static final int abc_btn_radio_material_anim = 0x7f08001e;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08001f;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080020;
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
    /**
     * Each star drawable exists at three dp sizes, and each size has its own id. Using another
     * size means picking another constant; an id carries no size that could be scaled.
     */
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
    /**
     * Dark and light variants are distinct resources, for example 0x7f080044 here and 0x7f080045
     * on the next line. Choosing the variant that matches the theme is up to the caller, because
     * neither id refers to the other.
     */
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
    public static final int abc_vector_test = 0x7f080069;
    /**
     * The ids jump from 0x7f080069 on the line above to 0x7f08006c here, a step of 3 rather than
     * 1. Ids are therefore not consecutive across groups, and one must never be derived from
     * another by arithmetic; always read the named constant.
     */
    public static final int applovin_ic_check_mark = 0x7f08006c;
    public static final int applovin_ic_disclosure_arrow = 0x7f08006d;
    /**
     * Each of the mediation icons below has its own constant, named after one network. Adding or
     * dropping a network's icon adds or removes exactly one field, with no shared index to keep in
     * step.
     */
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
    /**
     * The bg_ entries are spaced unevenly: bg_ad_view_details is 0x7f080093 and bg_cancel_btn is
     * 0x7f0800a1, a step of 14. This is another reason never to compute one id from another.
     */
    public static final int bg_ad_btn = 0x7f080090;
    public static final int bg_ad_default = 0x7f080091;
    public static final int bg_ad_view_details = 0x7f080093;
    public static final int bg_cancel_btn = 0x7f0800a1;
    public static final int bg_confirm_btn = 0x7f0800b5;
    public static final int bg_confirm_cancel = 0x7f0800b6;
    public static final int bg_loading_dialog = 0x7f0800f6;
    public static final int bg_toast_tips = 0x7f080136;
    /**
     * Checkbox and radio drawables come in groups of four: two static states and one animation for
     * each direction of change. A caller that animates a toggle has to choose the constant for the
     * direction it is going.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f080143;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080144;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080145;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080146;
    public static final int btn_radio_off_mtrl = 0x7f080147;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080148;
    public static final int btn_radio_on_mtrl = 0x7f080149;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08014a;
    public static final int common_full_open_on_phone = 0x7f080165;
    /**
     * The sign-in button drawables form a grid. The icon and text kinds each have dark and light
     * themes in plain, focused, normal and normal_background forms, plus one disabled form per
     * kind. That gives 9 constants per kind and 18 in all, each with its own id.
     */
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
    /**
     * The disabled and standard forms are separate constants, 0x7f0801ab and 0x7f0801ac. Switching
     * the look for an enabled state means switching ids.
     */
    public static final int googleg_disabled_color_18 = 0x7f0801ab;
    public static final int googleg_standard_color_18 = 0x7f0801ac;
    /**
     * This and unmute_to_mute, the last entry, are separate constants, one for each direction of
     * the toggle, even though they sit far apart in the list.
     */
    public static final int mute_to_unmute = 0x7f08021c;
    /**
     * The notification drawables below split background states such as normal, low and pressed
     * into separate ids. A caller must pick the exact state rather than expect one id to cover all
     * of them.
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
    public static final int notify_panel_notification_icon_bg = 0x7f08023c;
    /**
     * rounded_button (0x7f080284) and rounded_text_view_border (0x7f080285) are consecutive ids,
     * but a new name between them in sort order could still take a different place; keep referring
     * to them by name.
     */
    public static final int rounded_button = 0x7f080284;
    public static final int rounded_text_view_border = 0x7f080285;
    /**
     * The dark and light tooltip frames differ by one, 0x7f080315 and 0x7f080316, and they are
     * still unrelated resources as far as any caller can rely on.
     */
    public static final int tooltip_frame_dark = 0x7f080315;
    public static final int tooltip_frame_light = 0x7f080316;
    /**
     * This is the highest id in the class, 0x7f080318; no constant here lies above it.
     */
    public static final int unmute_to_mute = 0x7f080318;

    /**
     * Because the constructor is private and the class is final, R$drawable can be neither
     * instantiated nor subclassed. It is only ever used through static access to the constants
     * above.
     */
    private R$drawable() {
    }
}
