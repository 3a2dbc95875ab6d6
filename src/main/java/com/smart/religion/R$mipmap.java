/*
 * Holds one public static final int for each image resource name under a mipmap group, so other
 * code can pass a fixed number wherever a resource ID is expected. The values run from 0x7f0f0000
 * to 0x7f0f01ec and rise by exactly one per field in declaration order, giving 493 distinct IDs
 * that all share the upper half 0x7f0f. In the Android resource ID layout the top byte is the
 * package, the next byte the resource type and the low 16 bits the entry index. The class holds no
 * state and runs no logic beyond these constant initialisers.
 */
package com.smart.religion;

/**
 * Final, with only a private constructor, so it serves purely as a namespace for constants. Each
 * field is a constant variable (static final primitive with a literal initialiser), so the Java
 * compiler copies its value into every class that reads it. Changing a number here without
 * recompiling those readers leaves them holding the old ID.
 */
public final class R$mipmap {
    /**
     * Entry indices start at 0x0000 here and each following field adds one. For example,
     * ball_yellow at 0x0009 is the tenth entry. Adding a field in the middle would shift every
     * later value by one, so these numbers must come from the same build as the resources they
     * name.
     */
    public static final int ball_black = 0x7f0f0000;
    public static final int ball_blue = 0x7f0f0001;
    public static final int ball_brown = 0x7f0f0002;
    public static final int ball_deep_blue = 0x7f0f0003;
    public static final int ball_deep_yellow = 0x7f0f0004;
    public static final int ball_green = 0x7f0f0005;
    /**
     * These two edit entries sit between the colour-named ball entries only because the list
     * follows name order. ball_item_edit (0x0006) and ball_right_top_edit (0x0007) come right
     * before ball_white (0x0008), so the ball_ colours do not form one unbroken index range.
     */
    public static final int ball_item_edit = 0x7f0f0006;
    public static final int ball_right_top_edit = 0x7f0f0007;
    public static final int ball_white = 0x7f0f0008;
    public static final int ball_yellow = 0x7f0f0009;
    /**
     * bg_light is the only bg_ entry. It takes index 0x000a, right after the last ball_ field.
     */
    public static final int bg_light = 0x7f0f000a;
    /**
     * Left and right variants sit at adjacent indices, 0x000b and 0x000c. The same pairing shows
     * up for other arrow families further down, each with its own distinct IDs.
     */
    public static final int cal_img_arrow_left = 0x7f0f000b;
    public static final int cal_img_arrow_right = 0x7f0f000c;
    public static final int dialog_dhi_close = 0x7f0f000d;
    /**
     * Four display backgrounds, suffixed a to d, occupy 0x000e through 0x0011. A suffix letter
     * maps to the base 0x000e plus its offset from a; for example, c gives 0x0010.
     */
    public static final int display_bg_a = 0x7f0f000e;
    public static final int display_bg_b = 0x7f0f000f;
    public static final int display_bg_c = 0x7f0f0010;
    public static final int display_bg_d = 0x7f0f0011;
    /**
     * Three entries share the ic_ad_unlock prefix: the bare name at 0x0012, then _bg at 0x0013 and
     * _label at 0x0014. The bare name sorts first because it is a prefix of the other two.
     */
    public static final int ic_ad_unlock = 0x7f0f0012;
    public static final int ic_ad_unlock_bg = 0x7f0f0013;
    public static final int ic_ad_unlock_label = 0x7f0f0014;
    /**
     * The array set is ordered center, left, right by name, not by screen position. Left is
     * therefore 0x0016 and right is 0x0017.
     */
    public static final int ic_array_center = 0x7f0f0015;
    public static final int ic_array_left = 0x7f0f0016;
    public static final int ic_array_right = 0x7f0f0017;
    public static final int ic_arrow_back_black = 0x7f0f0018;
    public static final int ic_arrow_light_gray = 0x7f0f0019;
    public static final int ic_arrow_location = 0x7f0f001a;
    public static final int ic_arrow_right_green = 0x7f0f001b;
    public static final int ic_arrow_right_normal = 0x7f0f001c;
    public static final int ic_arrow_top_00ff18 = 0x7f0f001d;
    public static final int ic_audio_play = 0x7f0f001e;
    /**
     * Twelve ic_audio_score_ entries span 0x001f to 0x002a. They are a separate family from the
     * ic_audioscore_ names that follow, which have no underscore between audio and score. Both
     * spellings exist as independent IDs, so one cannot stand in for the other.
     */
    public static final int ic_audio_score_audition = 0x7f0f001f;
    public static final int ic_audio_score_book = 0x7f0f0020;
    public static final int ic_audio_score_complete = 0x7f0f0021;
    public static final int ic_audio_score_dialog_play = 0x7f0f0022;
    public static final int ic_audio_score_download = 0x7f0f0023;
    public static final int ic_audio_score_light = 0x7f0f0024;
    public static final int ic_audio_score_pointer = 0x7f0f0025;
    public static final int ic_audio_score_record = 0x7f0f0026;
    public static final int ic_audio_score_refresh = 0x7f0f0027;
    public static final int ic_audio_score_scorebg = 0x7f0f0028;
    public static final int ic_audio_score_share = 0x7f0f0029;
    public static final int ic_audio_score_sound = 0x7f0f002a;
    /**
     * The ic_audioscore_ names form two parallel sets of six suffixes (am, ap, s, ssp, sss, sssp):
     * a plain set and a record_ set. Name order puts the record_ set between ap and s. So the
     * plain set is split: am and ap at 0x002b and 0x002c, then s through sssp at 0x0033 to 0x0036.
     */
    public static final int ic_audioscore_am = 0x7f0f002b;
    public static final int ic_audioscore_ap = 0x7f0f002c;
    /**
     * The record_ variants fill 0x002d to 0x0032. Each one sits exactly two indices after its
     * plain counterpart only for am and ap (0x002b to 0x002d, 0x002c to 0x002e). The remaining
     * suffixes sit six indices before theirs, for example record_s at 0x002f against s at 0x0033.
     */
    public static final int ic_audioscore_record_am = 0x7f0f002d;
    public static final int ic_audioscore_record_ap = 0x7f0f002e;
    public static final int ic_audioscore_record_s = 0x7f0f002f;
    public static final int ic_audioscore_record_ssp = 0x7f0f0030;
    public static final int ic_audioscore_record_sss = 0x7f0f0031;
    public static final int ic_audioscore_record_sssp = 0x7f0f0032;
    public static final int ic_audioscore_s = 0x7f0f0033;
    public static final int ic_audioscore_ssp = 0x7f0f0034;
    public static final int ic_audioscore_sss = 0x7f0f0035;
    public static final int ic_audioscore_sssp = 0x7f0f0036;
    /**
     * ic_back, ic_back_black, ic_arrow_back_black (0x0018) and icon_back (0x01af) are four
     * separate IDs. Swapping one for another compiles fine but selects a different resource.
     */
    public static final int ic_back = 0x7f0f0037;
    public static final int ic_back_black = 0x7f0f0038;
    public static final int ic_ball_reset = 0x7f0f0039;
    /**
     * The ic_bg_ entries run from 0x003a to 0x0041. The five ramadan-related ones are contiguous
     * at 0x003b to 0x003f because they share the ic_bg_ramadan prefix or the homelist name sorting
     * just before it.
     */
    public static final int ic_bg_audio_score = 0x7f0f003a;
    public static final int ic_bg_homelist_ramadan = 0x7f0f003b;
    public static final int ic_bg_ramadan_detail_countdown = 0x7f0f003c;
    public static final int ic_bg_ramadan_share = 0x7f0f003d;
    public static final int ic_bg_ramadan_share_detail = 0x7f0f003e;
    public static final int ic_bg_ramadan_share_progress = 0x7f0f003f;
    public static final int ic_bg_slide = 0x7f0f0040;
    public static final int ic_bg_top_audio_score_list = 0x7f0f0041;
    public static final int ic_bottom_switch_tips = 0x7f0f0042;
    public static final int ic_cal_event = 0x7f0f0043;
    public static final int ic_calendar_small = 0x7f0f0044;
    public static final int ic_calendar_star = 0x7f0f0045;
    public static final int ic_cancel = 0x7f0f0046;
    public static final int ic_check_false = 0x7f0f0047;
    public static final int ic_check_true = 0x7f0f0048;
    public static final int ic_close_notify_selected = 0x7f0f0049;
    public static final int ic_close_notify_unselected = 0x7f0f004a;
    public static final int ic_close_praytip_dialog = 0x7f0f004b;
    public static final int ic_close_praytip_dialog_circle = 0x7f0f004c;
    public static final int ic_comment_close = 0x7f0f004d;
    public static final int ic_comment_delete = 0x7f0f004e;
    /**
     * Compass entries come in big and little pairs for numbers 1 to 5. The big ID for number n is
     * 0x004f + 2(n − 1) and the little ID is one more. For n = 3 that gives 0x0053 and 0x0054,
     * matching the fields below. This spacing is an outcome of declaration order only.
     */
    public static final int ic_compass_1_big = 0x7f0f004f;
    public static final int ic_compass_1_little = 0x7f0f0050;
    public static final int ic_compass_2_big = 0x7f0f0051;
    public static final int ic_compass_2_little = 0x7f0f0052;
    public static final int ic_compass_3_big = 0x7f0f0053;
    public static final int ic_compass_3_little = 0x7f0f0054;
    public static final int ic_compass_4_big = 0x7f0f0055;
    public static final int ic_compass_4_little = 0x7f0f0056;
    public static final int ic_compass_5_big = 0x7f0f0057;
    public static final int ic_compass_5_little = 0x7f0f0058;
    /**
     * ic_compass_checked and ic_compass_guide fall between the numbered compass pairs and the
     * pointer sets. That is because the letters c and g sort after the digit 5 and before p.
     */
    public static final int ic_compass_checked = 0x7f0f0059;
    public static final int ic_compass_guide = 0x7f0f005a;
    /**
     * Plain pointers 1 to 5 use 0x005a + n, so pointer 5 is 0x005f. Checked pointers 1 to 4 then
     * use 0x005f + n, and normal pointers 1 to 4 use 0x0063 + n. The checked and normal sets have
     * four members each, while the plain set has five.
     */
    public static final int ic_compass_pointer_1 = 0x7f0f005b;
    public static final int ic_compass_pointer_2 = 0x7f0f005c;
    public static final int ic_compass_pointer_3 = 0x7f0f005d;
    public static final int ic_compass_pointer_4 = 0x7f0f005e;
    public static final int ic_compass_pointer_5 = 0x7f0f005f;
    public static final int ic_compass_pointer_checked_1 = 0x7f0f0060;
    public static final int ic_compass_pointer_checked_2 = 0x7f0f0061;
    public static final int ic_compass_pointer_checked_3 = 0x7f0f0062;
    public static final int ic_compass_pointer_checked_4 = 0x7f0f0063;
    public static final int ic_compass_pointer_normal_1 = 0x7f0f0064;
    public static final int ic_compass_pointer_normal_2 = 0x7f0f0065;
    public static final int ic_compass_pointer_normal_3 = 0x7f0f0066;
    public static final int ic_compass_pointer_normal_4 = 0x7f0f0067;
    /**
     * Default head images come as a plain and a _vip pair at consecutive indices, 0x0068 and
     * 0x0069. The _vip suffix pattern recurs in the tab set further down.
     */
    public static final int ic_default_head = 0x7f0f0068;
    public static final int ic_default_head_vip = 0x7f0f0069;
    public static final int ic_dg_bottom_edit = 0x7f0f006a;
    public static final int ic_dg_bottom_refresh = 0x7f0f006b;
    public static final int ic_dhrik_stop = 0x7f0f006c;
    public static final int ic_dialog_bookmark = 0x7f0f006d;
    public static final int ic_dialog_close = 0x7f0f006e;
    public static final int ic_dialog_close_big = 0x7f0f006f;
    public static final int ic_dialog_copy = 0x7f0f0070;
    public static final int ic_dialog_info = 0x7f0f0071;
    public static final int ic_dialog_learn = 0x7f0f0072;
    public static final int ic_dialog_note = 0x7f0f0073;
    public static final int ic_dialog_pause = 0x7f0f0074;
    public static final int ic_dialog_play = 0x7f0f0075;
    /**
     * ic_dialog_pray_silence sorts between ic_dialog_play and ic_dialog_question, because "pr"
     * follows "pl". That is why pause, play and the later dialog icons are not all neighbours.
     */
    public static final int ic_dialog_pray_silence = 0x7f0f0076;
    public static final int ic_dialog_question = 0x7f0f0077;
    public static final int ic_dialog_share = 0x7f0f0078;
    public static final int ic_doas_pic_btn = 0x7f0f0079;
    public static final int ic_doas_share_btn = 0x7f0f007a;
    public static final int ic_doas_to_bottom = 0x7f0f007b;
    public static final int ic_doas_to_top = 0x7f0f007c;
    public static final int ic_doas_type_selected = 0x7f0f007d;
    public static final int ic_doas_type_unselected = 0x7f0f007e;
    public static final int ic_donate_green_gou = 0x7f0f007f;
    public static final int ic_donation_star = 0x7f0f0080;
    public static final int ic_donation_tip = 0x7f0f0081;
    public static final int ic_doration_add = 0x7f0f0082;
    public static final int ic_duas_delete = 0x7f0f0083;
    public static final int ic_duas_dev = 0x7f0f0084;
    /**
     * The ic_duas_ entries (0x0083 to 0x0088) are spelled with "duas". The earlier ic_doas_
     * entries (0x0079 to 0x007e) use "doas". Both spellings are separate families with their own
     * IDs.
     */
    public static final int ic_duas_flag_finished = 0x7f0f0085;
    public static final int ic_duas_type_has_read = 0x7f0f0086;
    public static final int ic_duas_user_to_right = 0x7f0f0087;
    public static final int ic_duas_user_type_icon = 0x7f0f0088;
    public static final int ic_edit_title = 0x7f0f0089;
    public static final int ic_fire = 0x7f0f008a;
    public static final int ic_fixtime_edit = 0x7f0f008b;
    /**
     * Five ic_functions_ entries (0x008c to 0x0090) are distinct from the eight ic_home_function_
     * entries (0x009c to 0x00a3). A lookup keyed on one family's suffix, such as dhikr, must use
     * that family's field.
     */
    public static final int ic_functions_99names = 0x7f0f008c;
    public static final int ic_functions_dhikr = 0x7f0f008d;
    public static final int ic_functions_duas = 0x7f0f008e;
    public static final int ic_functions_fridaymessage = 0x7f0f008f;
    public static final int ic_functions_nearmosque = 0x7f0f0090;
    public static final int ic_google = 0x7f0f0091;
    public static final int ic_guide_hand = 0x7f0f0092;
    public static final int ic_heart = 0x7f0f0093;
    public static final int ic_heart_close = 0x7f0f0094;
    public static final int ic_help_feedback = 0x7f0f0095;
    public static final int ic_helper_other = 0x7f0f0096;
    public static final int ic_home_bottom_pause = 0x7f0f0097;
    public static final int ic_home_bottom_play = 0x7f0f0098;
    /**
     * ic_home_f1_icon sorts before ic_home_feed_quran because the digit 1 comes before the letter
     * e in name order.
     */
    public static final int ic_home_f1_icon = 0x7f0f0099;
    public static final int ic_home_feed_quran = 0x7f0f009a;
    public static final int ic_home_footer = 0x7f0f009b;
    public static final int ic_home_function_99names = 0x7f0f009c;
    public static final int ic_home_function_calendar = 0x7f0f009d;
    public static final int ic_home_function_dhikr = 0x7f0f009e;
    public static final int ic_home_function_duas = 0x7f0f009f;
    public static final int ic_home_function_pray = 0x7f0f00a0;
    public static final int ic_home_function_qibla = 0x7f0f00a1;
    public static final int ic_home_function_quran = 0x7f0f00a2;
    public static final int ic_home_function_tracker = 0x7f0f00a3;
    public static final int ic_home_head_back = 0x7f0f00a4;
    /**
     * The home language entries pair the suffixes _en and _in at 0x00a5 and 0x00a6. Elsewhere,
     * some families use _id instead of _in for their second language variant, so the suffixes are
     * not uniform across groups.
     */
    public static final int ic_home_language_en = 0x7f0f00a5;
    public static final int ic_home_language_in = 0x7f0f00a6;
    public static final int ic_home_open_read = 0x7f0f00a7;
    public static final int ic_home_placeholder = 0x7f0f00a8;
    public static final int ic_home_ramadan_plan = 0x7f0f00a9;
    public static final int ic_home_read_more_bottom = 0x7f0f00aa;
    public static final int ic_home_read_more_icon = 0x7f0f00ab;
    public static final int ic_home_read_pic_btn = 0x7f0f00ac;
    public static final int ic_home_read_share_btn = 0x7f0f00ad;
    public static final int ic_item_mark_label = 0x7f0f00ae;
    public static final int ic_kabe = 0x7f0f00af;
    /**
     * The four ic_lancher_menu_ entries keep the spelling "lancher", unlike ic_launcher at 0x00b6.
     * Code must use the names exactly as declared.
     */
    public static final int ic_lancher_menu_pray = 0x7f0f00b0;
    public static final int ic_lancher_menu_qibla = 0x7f0f00b1;
    public static final int ic_lancher_menu_quran = 0x7f0f00b2;
    public static final int ic_lancher_menu_tracker = 0x7f0f00b3;
    /**
     * Checked and normal language markers sit at 0x00b4 and 0x00b5. They are separate from the
     * ic_home_language_ flags above.
     */
    public static final int ic_language_checked = 0x7f0f00b4;
    public static final int ic_language_normal = 0x7f0f00b5;
    public static final int ic_launcher = 0x7f0f00b6;
    public static final int ic_launcher_round = 0x7f0f00b7;
    public static final int ic_left_light = 0x7f0f00b8;
    public static final int ic_light_mode = 0x7f0f00b9;
    public static final int ic_like_false = 0x7f0f00ba;
    public static final int ic_like_true = 0x7f0f00bb;
    public static final int ic_loading_title = 0x7f0f00bc;
    public static final int ic_local_push_top_bg = 0x7f0f00bd;
    public static final int ic_locate = 0x7f0f00be;
    public static final int ic_location = 0x7f0f00bf;
    public static final int ic_locked = 0x7f0f00c0;
    public static final int ic_lockscreen_dismiss = 0x7f0f00c1;
    public static final int ic_lockscreen_prayer = 0x7f0f00c2;
    public static final int ic_login_facebook = 0x7f0f00c3;
    public static final int ic_login_google = 0x7f0f00c4;
    public static final int ic_logo_lockscreen = 0x7f0f00c5;
    public static final int ic_logo_login = 0x7f0f00c6;
    public static final int ic_logo_login_name = 0x7f0f00c7;
    /**
     * The three map style entries are numbered 1 to 3, so style n maps to 0x00c7 + n. For example,
     * style 2 is 0x00c9.
     */
    public static final int ic_mapstyle_1 = 0x7f0f00c8;
    public static final int ic_mapstyle_2 = 0x7f0f00c9;
    public static final int ic_mapstyle_3 = 0x7f0f00ca;
    public static final int ic_me_bg = 0x7f0f00cb;
    public static final int ic_me_donate = 0x7f0f00cc;
    public static final int ic_me_head_vip_bg = 0x7f0f00cd;
    public static final int ic_me_top_bg = 0x7f0f00ce;
    public static final int ic_me_top_bg_vip = 0x7f0f00cf;
    public static final int ic_me_vip_flag = 0x7f0f00d0;
    public static final int ic_me_vip_light = 0x7f0f00d1;
    public static final int ic_me_vipcap = 0x7f0f00d2;
    public static final int ic_mission_star = 0x7f0f00d3;
    public static final int ic_more_expand = 0x7f0f00d4;
    public static final int ic_my_helped = 0x7f0f00d5;
    public static final int ic_names_share_more = 0x7f0f00d6;
    public static final int ic_next_page = 0x7f0f00d7;
    public static final int ic_next_page_edit = 0x7f0f00d8;
    public static final int ic_night_mode = 0x7f0f00d9;
    /**
     * Each notification sound setting appears as a plain entry with its _checked twin at the next
     * index: ban 0x00da/0x00db, loadspeaker 0x00dc/0x00dd, mute 0x00de/0x00df. Play and stop at
     * 0x00e0 and 0x00e1 have no checked twin.
     */
    public static final int ic_noti_sound_setting_ban = 0x7f0f00da;
    public static final int ic_noti_sound_setting_ban_checked = 0x7f0f00db;
    public static final int ic_noti_sound_setting_loadspeaker = 0x7f0f00dc;
    public static final int ic_noti_sound_setting_loadspeaker_checked = 0x7f0f00dd;
    public static final int ic_noti_sound_setting_mute = 0x7f0f00de;
    public static final int ic_noti_sound_setting_mute_checked = 0x7f0f00df;
    public static final int ic_noti_sound_setting_play = 0x7f0f00e0;
    public static final int ic_noti_sound_setting_stop = 0x7f0f00e1;
    public static final int ic_notification_close = 0x7f0f00e2;
    public static final int ic_notification_close_big = 0x7f0f00e3;
    public static final int ic_notification_setting_selected = 0x7f0f00e4;
    public static final int ic_origin = 0x7f0f00e5;
    public static final int ic_pause_btn = 0x7f0f00e6;
    public static final int ic_place_default_marker = 0x7f0f00e7;
    public static final int ic_place_maker_bg = 0x7f0f00e8;
    public static final int ic_plan_arrow_right_green = 0x7f0f00e9;
    public static final int ic_plan_expected_time = 0x7f0f00ea;
    public static final int ic_play_loading = 0x7f0f00eb;
    public static final int ic_play_pause_voice = 0x7f0f00ec;
    public static final int ic_plus_big = 0x7f0f00ed;
    public static final int ic_pop_cancel = 0x7f0f00ee;
    public static final int ic_popup_copy = 0x7f0f00ef;
    /**
     * The pray arrows come as left, left_gray, right and right_gray, at 0x00f0 to 0x00f3. Each
     * gray variant follows its base name directly.
     */
    public static final int ic_pray_arrow_left = 0x7f0f00f0;
    public static final int ic_pray_arrow_left_gray = 0x7f0f00f1;
    public static final int ic_pray_arrow_right = 0x7f0f00f2;
    public static final int ic_pray_arrow_right_gray = 0x7f0f00f3;
    public static final int ic_pray_dialog_tip = 0x7f0f00f4;
    public static final int ic_pray_location = 0x7f0f00f5;
    public static final int ic_pray_muslim_certify = 0x7f0f00f6;
    public static final int ic_pray_next = 0x7f0f00f7;
    /**
     * The pray radio button states (checked_gray, checked_green, normal) are separate from the
     * generic ic_radiobtn_checked and ic_radiobtn_normal at 0x0113 and 0x0114.
     */
    public static final int ic_pray_radiobtn_checked_gray = 0x7f0f00f8;
    public static final int ic_pray_radiobtn_checked_green = 0x7f0f00f9;
    public static final int ic_pray_radiobtn_normal = 0x7f0f00fa;
    public static final int ic_pray_tip_dialog_bg = 0x7f0f00fb;
    public static final int ic_pray_tip_dialog_dua = 0x7f0f00fc;
    public static final int ic_pray_tip_dialog_missionary = 0x7f0f00fd;
    public static final int ic_pray_tip_dialog_quran = 0x7f0f00fe;
    public static final int ic_pray_to_qibla = 0x7f0f00ff;
    public static final int ic_pray_top_bottom = 0x7f0f0100;
    public static final int ic_pray_toqibla_arrow_right = 0x7f0f0101;
    public static final int ic_progress_light = 0x7f0f0102;
    public static final int ic_push_small = 0x7f0f0103;
    public static final int ic_question = 0x7f0f0104;
    /**
     * The ic_quran_ entries span 0x0105 to 0x0112. The quran_ic_ entries near the end of the list
     * (0x01cc onward) form a second, independent family with a different prefix.
     */
    public static final int ic_quran_arrow_left = 0x7f0f0105;
    public static final int ic_quran_arrow_switch_right = 0x7f0f0106;
    public static final int ic_quran_calendar = 0x7f0f0107;
    public static final int ic_quran_empty = 0x7f0f0108;
    public static final int ic_quran_list_item_edit = 0x7f0f0109;
    /**
     * Read and unread marks sit at consecutive IDs, 0x010a and 0x010b.
     */
    public static final int ic_quran_mark_as_read = 0x7f0f010a;
    public static final int ic_quran_mark_as_unread = 0x7f0f010b;
    public static final int ic_quran_more = 0x7f0f010c;
    public static final int ic_quran_open_label = 0x7f0f010d;
    public static final int ic_quran_plan_back = 0x7f0f010e;
    public static final int ic_quran_plan_finished_label = 0x7f0f010f;
    public static final int ic_quran_plan_start = 0x7f0f0110;
    public static final int ic_quran_plan_start_label = 0x7f0f0111;
    public static final int ic_quran_progress_ok = 0x7f0f0112;
    public static final int ic_radiobtn_checked = 0x7f0f0113;
    public static final int ic_radiobtn_normal = 0x7f0f0114;
    /**
     * Ramadan detail entries run from 0x0115 to 0x011d. The four sub_ variants (plan, pray,
     * reminder, tips) are contiguous at 0x0119 to 0x011c.
     */
    public static final int ic_ramadan_detail_delete = 0x7f0f0115;
    public static final int ic_ramadan_detail_playvideo = 0x7f0f0116;
    public static final int ic_ramadan_detail_pray_bg = 0x7f0f0117;
    public static final int ic_ramadan_detail_star = 0x7f0f0118;
    public static final int ic_ramadan_detail_sub_plan = 0x7f0f0119;
    public static final int ic_ramadan_detail_sub_pray = 0x7f0f011a;
    public static final int ic_ramadan_detail_sub_reminder = 0x7f0f011b;
    public static final int ic_ramadan_detail_sub_tips = 0x7f0f011c;
    public static final int ic_ramadan_detail_yellowdot = 0x7f0f011d;
    public static final int ic_ramadan_dialog_btn = 0x7f0f011e;
    public static final int ic_ramadan_dialog_open_bg = 0x7f0f011f;
    /**
     * The Ramadan dialog share images use the suffixes _en and _id. The progress versions follow
     * at the next two indices, so en is 0x0120 and its progress version is 0x0122.
     */
    public static final int ic_ramadan_dialog_share_en = 0x7f0f0120;
    public static final int ic_ramadan_dialog_share_id = 0x7f0f0121;
    public static final int ic_ramadan_dialog_share_progress_en = 0x7f0f0122;
    public static final int ic_ramadan_dialog_share_progress_id = 0x7f0f0123;
    public static final int ic_ramadan_footerview = 0x7f0f0124;
    public static final int ic_ramadan_open_flag = 0x7f0f0125;
    public static final int ic_ramadan_plus = 0x7f0f0126;
    public static final int ic_ramadan_share_detail_bottom = 0x7f0f0127;
    public static final int ic_ramadan_share_detail_v_big = 0x7f0f0128;
    public static final int ic_ramadan_share_facebook = 0x7f0f0129;
    public static final int ic_ramadan_share_more = 0x7f0f012a;
    /**
     * The share progress benefits entries follow the same _en/_id pairing at 0x012b and 0x012c.
     * The tip fasting entries further on use _en and _in instead.
     */
    public static final int ic_ramadan_share_progress_benefits_en = 0x7f0f012b;
    public static final int ic_ramadan_share_progress_benefits_id = 0x7f0f012c;
    public static final int ic_ramadan_share_progress_bottom = 0x7f0f012d;
    public static final int ic_ramadan_share_progress_vip = 0x7f0f012e;
    public static final int ic_ramadan_share_whatsapp = 0x7f0f012f;
    /**
     * The tip fasting names are not symmetric. The second language uses _in with a trailing
     * _little (0x0132), while the English small version places little before en (0x0133). Field
     * names must be copied exactly, not built from a pattern.
     */
    public static final int ic_ramadan_tip_fasting_en = 0x7f0f0130;
    public static final int ic_ramadan_tip_fasting_in = 0x7f0f0131;
    public static final int ic_ramadan_tip_fasting_in_little = 0x7f0f0132;
    public static final int ic_ramadan_tip_fasting_little_en = 0x7f0f0133;
    public static final int ic_ramadan_tip_little_en = 0x7f0f0134;
    public static final int ic_ramadan_tip_little_in = 0x7f0f0135;
    public static final int ic_ramadan_tip_top = 0x7f0f0136;
    /**
     * ic_ramdan_detail_sharebg is spelled "ramdan". It therefore sorts after every ic_ramadan_
     * entry, landing at 0x0137, instead of sitting next to the other Ramadan detail IDs.
     */
    public static final int ic_ramdan_detail_sharebg = 0x7f0f0137;
    public static final int ic_record_has = 0x7f0f0138;
    public static final int ic_record_list_pause = 0x7f0f0139;
    public static final int ic_record_list_play = 0x7f0f013a;
    public static final int ic_record_null = 0x7f0f013b;
    public static final int ic_record_play_voice = 0x7f0f013c;
    public static final int ic_record_voice_playing = 0x7f0f013d;
    public static final int ic_rect_touch = 0x7f0f013e;
    public static final int ic_rectangle_reduce = 0x7f0f013f;
    public static final int ic_right_retegule = 0x7f0f0140;
    public static final int ic_search = 0x7f0f0141;
    public static final int ic_selected = 0x7f0f0142;
    public static final int ic_selected_small = 0x7f0f0143;
    /**
     * The set_color entries form a two-by-two grid, black and white, each with _false and _true.
     * Black false is 0x0144, and each later combination adds one in the order black_true,
     * white_false, white_true.
     */
    public static final int ic_set_color_black_false = 0x7f0f0144;
    public static final int ic_set_color_black_true = 0x7f0f0145;
    public static final int ic_set_color_white_false = 0x7f0f0146;
    public static final int ic_set_color_white_true = 0x7f0f0147;
    public static final int ic_share_bottomdg = 0x7f0f0148;
    public static final int ic_share_download = 0x7f0f0149;
    public static final int ic_share_duasdetail = 0x7f0f014a;
    public static final int ic_share_facebook = 0x7f0f014b;
    public static final int ic_share_fridaymsg = 0x7f0f014c;
    public static final int ic_share_more = 0x7f0f014d;
    public static final int ic_share_more_image = 0x7f0f014e;
    public static final int ic_share_more_text = 0x7f0f014f;
    public static final int ic_share_whatsapp = 0x7f0f0150;
    public static final int ic_sliding_bottom = 0x7f0f0151;
    public static final int ic_sliding_top = 0x7f0f0152;
    /**
     * The star entries are checked, me and normal at 0x0153 to 0x0155, followed by the start_
     * entries.
     */
    public static final int ic_star_checked = 0x7f0f0153;
    public static final int ic_star_me = 0x7f0f0154;
    public static final int ic_star_normal = 0x7f0f0155;
    public static final int ic_start_bg = 0x7f0f0156;
    public static final int ic_start_bottom = 0x7f0f0157;
    public static final int ic_start_logo = 0x7f0f0158;
    public static final int ic_start_record = 0x7f0f0159;
    public static final int ic_sticker_bg = 0x7f0f015a;
    public static final int ic_sticker_mark = 0x7f0f015b;
    public static final int ic_sticker_more_pic = 0x7f0f015c;
    public static final int ic_sticker_more_text = 0x7f0f015d;
    public static final int ic_sticker_send = 0x7f0f015e;
    public static final int ic_stop_record = 0x7f0f015f;
    public static final int ic_stop_selected = 0x7f0f0160;
    public static final int ic_stop_unselected = 0x7f0f0161;
    /**
     * Sun images are numbered 1 to 6, so ic_sun_n equals 0x0161 + n. For n = 6 that gives 0x0167.
     */
    public static final int ic_sun_1 = 0x7f0f0162;
    public static final int ic_sun_2 = 0x7f0f0163;
    public static final int ic_sun_3 = 0x7f0f0164;
    public static final int ic_sun_4 = 0x7f0f0165;
    public static final int ic_sun_5 = 0x7f0f0166;
    public static final int ic_sun_6 = 0x7f0f0167;
    public static final int ic_support_dialog_tips = 0x7f0f0168;
    public static final int ic_support_us_icon = 0x7f0f0169;
    /**
     * Each of the five tabs has three consecutive IDs: _normal, _selected and _selected_vip. The
     * bases are dashboard 0x016a, home 0x016d, me 0x0170, qibla 0x0173 and quran 0x0176. For the
     * me tab the selected VIP ID is 0x0170 + 2 = 0x0172.
     */
    public static final int ic_tab_dashboard_normal = 0x7f0f016a;
    public static final int ic_tab_dashboard_selected = 0x7f0f016b;
    public static final int ic_tab_dashboard_selected_vip = 0x7f0f016c;
    public static final int ic_tab_home_normal = 0x7f0f016d;
    public static final int ic_tab_home_selected = 0x7f0f016e;
    public static final int ic_tab_home_selected_vip = 0x7f0f016f;
    public static final int ic_tab_me_normal = 0x7f0f0170;
    public static final int ic_tab_me_selected = 0x7f0f0171;
    public static final int ic_tab_me_selected_vip = 0x7f0f0172;
    public static final int ic_tab_qibla_normal = 0x7f0f0173;
    public static final int ic_tab_qibla_selected = 0x7f0f0174;
    public static final int ic_tab_qibla_selected_vip = 0x7f0f0175;
    public static final int ic_tab_quran_normal = 0x7f0f0176;
    public static final int ic_tab_quran_selected = 0x7f0f0177;
    public static final int ic_tab_quran_selected_vip = 0x7f0f0178;
    public static final int ic_tasbin_add = 0x7f0f0179;
    public static final int ic_tasbin_mode = 0x7f0f017a;
    public static final int ic_text_style = 0x7f0f017b;
    /**
     * Vibrate has a normal and a _disable variant. Voice has a plain and a _two variant. Each pair
     * sits on adjacent indices.
     */
    public static final int ic_title_vibrate = 0x7f0f017c;
    public static final int ic_title_vibrate_disable = 0x7f0f017d;
    public static final int ic_title_voice = 0x7f0f017e;
    public static final int ic_title_voice_two = 0x7f0f017f;
    public static final int ic_toar = 0x7f0f0180;
    public static final int ic_toggle_down = 0x7f0f0181;
    public static final int ic_toggle_up = 0x7f0f0182;
    public static final int ic_tomap = 0x7f0f0183;
    /**
     * Eleven ic_tracker_ entries fill 0x0184 to 0x018e. Some names differ only by a suffix, such
     * as _add and _add_state, or _complete and _complete_selected, and each still has its own ID.
     */
    public static final int ic_tracker_add = 0x7f0f0184;
    public static final int ic_tracker_add_state = 0x7f0f0185;
    public static final int ic_tracker_complete = 0x7f0f0186;
    public static final int ic_tracker_complete_selected = 0x7f0f0187;
    public static final int ic_tracker_delete = 0x7f0f0188;
    public static final int ic_tracker_disable = 0x7f0f0189;
    public static final int ic_tracker_done = 0x7f0f018a;
    public static final int ic_tracker_icon = 0x7f0f018b;
    public static final int ic_tracker_small = 0x7f0f018c;
    public static final int ic_tracker_uncheck_state = 0x7f0f018d;
    public static final int ic_tracker_undone = 0x7f0f018e;
    public static final int ic_transparent = 0x7f0f018f;
    public static final int ic_un_origin = 0x7f0f0190;
    public static final int ic_unlock_checked = 0x7f0f0191;
    public static final int ic_up_page = 0x7f0f0192;
    public static final int ic_up_page_edit = 0x7f0f0193;
    public static final int ic_v_default_reader_head = 0x7f0f0194;
    public static final int ic_v_locked = 0x7f0f0195;
    /**
     * The ic_v_play entries are ordered play, last, loading, next, pause, which is name order
     * rather than a playback sequence. Last is 0x0197 and next is 0x0199.
     */
    public static final int ic_v_play = 0x7f0f0196;
    public static final int ic_v_play_last = 0x7f0f0197;
    public static final int ic_v_play_loading = 0x7f0f0198;
    public static final int ic_v_play_next = 0x7f0f0199;
    public static final int ic_v_play_pause = 0x7f0f019a;
    /**
     * The repeat entries are ordered all_time, one, three, two. So three is 0x019d and two is
     * 0x019e, which means the index does not follow the count in the name.
     */
    public static final int ic_v_repeat_all_time = 0x7f0f019b;
    public static final int ic_v_repeat_one = 0x7f0f019c;
    public static final int ic_v_repeat_three = 0x7f0f019d;
    public static final int ic_v_repeat_two = 0x7f0f019e;
    public static final int ic_v_selected = 0x7f0f019f;
    public static final int ic_v_unselected = 0x7f0f01a0;
    public static final int ic_v_voice = 0x7f0f01a1;
    public static final int ic_vip_share_progress_right = 0x7f0f01a2;
    public static final int ic_voice_selected = 0x7f0f01a3;
    public static final int ic_voice_unselected = 0x7f0f01a4;
    /**
     * Widget backgrounds and icons share the suffixes 21, 41 and 44. Each icon ID is its
     * background ID plus three; for example, suffix 41 gives background 0x01a6 and icon 0x01a9.
     */
    public static final int ic_widget_bg_21 = 0x7f0f01a5;
    public static final int ic_widget_bg_41 = 0x7f0f01a6;
    public static final int ic_widget_bg_44 = 0x7f0f01a7;
    public static final int ic_widget_icon_21 = 0x7f0f01a8;
    public static final int ic_widget_icon_41 = 0x7f0f01a9;
    public static final int ic_widget_icon_44 = 0x7f0f01aa;
    /**
     * The icon_auto_ entries are also in name order: four 0x01ab, one 0x01ac, three 0x01ad, two
     * 0x01ae. Mapping a number to its field therefore needs an explicit choice, not arithmetic on
     * the ID.
     */
    public static final int icon_auto_four = 0x7f0f01ab;
    public static final int icon_auto_one = 0x7f0f01ac;
    public static final int icon_auto_three = 0x7f0f01ad;
    public static final int icon_auto_two = 0x7f0f01ae;
    public static final int icon_back = 0x7f0f01af;
    public static final int icon_donation_power = 0x7f0f01b0;
    /**
     * The three icon_*_country entries are not adjacent. The en and inni entries sit at 0x01b1 and
     * 0x01b4, and the tuki entry at 0x01bb, with other icon_ names sorting between them.
     */
    public static final int icon_en_country = 0x7f0f01b1;
    public static final int icon_gengduo = 0x7f0f01b2;
    public static final int icon_guanbi = 0x7f0f01b3;
    public static final int icon_inni_country = 0x7f0f01b4;
    public static final int icon_item_small_star = 0x7f0f01b5;
    /**
     * Five icon_quran_ action entries, collect through share, occupy 0x01b6 to 0x01ba.
     */
    public static final int icon_quran_collect = 0x7f0f01b6;
    public static final int icon_quran_comment = 0x7f0f01b7;
    public static final int icon_quran_copy = 0x7f0f01b8;
    public static final int icon_quran_light = 0x7f0f01b9;
    public static final int icon_quran_share = 0x7f0f01ba;
    public static final int icon_tuki_country = 0x7f0f01bb;
    public static final int icon_voice_no = 0x7f0f01bc;
    /**
     * Both icv_ entries end in _no_wrap and sit at 0x01bd and 0x01be. They sort after every icon_
     * name because v follows o.
     */
    public static final int icv_play_no_wrap = 0x7f0f01bd;
    public static final int icv_stop_no_wrap = 0x7f0f01be;
    public static final int image_empty = 0x7f0f01bf;
    public static final int img_loading = 0x7f0f01c0;
    public static final int img_loading_bg = 0x7f0f01c1;
    public static final int loading = 0x7f0f01c2;
    public static final int more_bg_white = 0x7f0f01c3;
    public static final int note_btn_close = 0x7f0f01c4;
    /**
     * The notify light buttons use _pressed for next and prev but _normal for play. No entry
     * declares the opposite state for any of them.
     */
    public static final int notify_btn_light_next_pressed = 0x7f0f01c5;
    public static final int notify_btn_light_play_normal = 0x7f0f01c6;
    public static final int notify_btn_light_prev_pressed = 0x7f0f01c7;
    /**
     * The day and night variants are adjacent at 0x01c8 and 0x01c9.
     */
    public static final int pray_top_anibg_day = 0x7f0f01c8;
    public static final int pray_top_anibg_night = 0x7f0f01c9;
    public static final int quran_click_switch = 0x7f0f01ca;
    public static final int quran_guide_title_click = 0x7f0f01cb;
    /**
     * Twenty-five quran_ic_ entries span 0x01cc to 0x01e4. Together with quran_click_switch and
     * quran_guide_title_click just above, they form the last large family before the shadow
     * entries.
     */
    public static final int quran_ic_auto_scroll = 0x7f0f01cc;
    public static final int quran_ic_bismillah_bg = 0x7f0f01cd;
    public static final int quran_ic_bookmark = 0x7f0f01ce;
    public static final int quran_ic_close = 0x7f0f01cf;
    public static final int quran_ic_complete_checked = 0x7f0f01d0;
    public static final int quran_ic_copy = 0x7f0f01d1;
    public static final int quran_ic_dialog_close = 0x7f0f01d2;
    public static final int quran_ic_mark_complete = 0x7f0f01d3;
    public static final int quran_ic_note = 0x7f0f01d4;
    public static final int quran_ic_placeholder = 0x7f0f01d5;
    public static final int quran_ic_plan_complete = 0x7f0f01d6;
    public static final int quran_ic_plan_completed = 0x7f0f01d7;
    /**
     * The plan entries include down and up as well as last_page and next_page. In name order, down
     * (0x01d8) and up (0x01dc) are separated by the page entries.
     */
    public static final int quran_ic_plan_down = 0x7f0f01d8;
    public static final int quran_ic_plan_last_page = 0x7f0f01d9;
    public static final int quran_ic_plan_next_page = 0x7f0f01da;
    public static final int quran_ic_plan_page_complete = 0x7f0f01db;
    public static final int quran_ic_plan_up = 0x7f0f01dc;
    public static final int quran_ic_remind_warning = 0x7f0f01dd;
    public static final int quran_ic_search = 0x7f0f01de;
    public static final int quran_ic_share = 0x7f0f01df;
    public static final int quran_ic_text_color = 0x7f0f01e0;
    /**
     * The top icon comes in _en and _id variants at 0x01e1 and 0x01e2.
     */
    public static final int quran_ic_top_icon_en = 0x7f0f01e1;
    public static final int quran_ic_top_icon_id = 0x7f0f01e2;
    public static final int quran_ic_translation_head_bg = 0x7f0f01e3;
    public static final int quran_ic_voice_guide = 0x7f0f01e4;
    public static final int quran_plan_complete_anim = 0x7f0f01e5;
    /**
     * The three shadow entries are bottom, left and right at 0x01e6 to 0x01e8. There is no top
     * entry.
     */
    public static final int shadow_bottom = 0x7f0f01e6;
    public static final int shadow_left = 0x7f0f01e7;
    public static final int shadow_right = 0x7f0f01e8;
    public static final int sticker_bottom = 0x7f0f01e9;
    public static final int tasbin_change_num = 0x7f0f01ea;
    public static final int tasbin_top_bg = 0x7f0f01eb;
    /**
     * This field holds the highest index, 0x01ec, which is 492 in decimal. Counting from zero,
     * that gives 493 constants in total.
     */
    public static final int verbe_icon = 0x7f0f01ec;

    /**
     * Private, so no instance of the class can be created from outside it.
     */
    private R$mipmap() {
    }
}
