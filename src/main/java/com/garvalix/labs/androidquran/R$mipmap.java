/*
 * Holds named int constants, one per image asset in the mipmap group, for code elsewhere to pass
 * wherever an Android resource ID is expected. The class is final and its only constructor is
 * private, so it is never extended or instantiated and serves purely as a namespace of static
 * fields. Values rise strictly from the first field to the last, so no two names share an ID.
 * Because gaps and name-sorted order break any link between a name's meaning and its number,
 * callers should pick fields by name and not by arithmetic on the values.
 */
package com.garvalix.labs.androidquran;

/**
 * Every field is a static final int set from a literal, which makes it a constant variable: a
 * class that reads one has the number copied into it when that class is built, so changing a value
 * here only reaches callers once they are rebuilt too.
 */
public final class R$mipmap {
  /**
   * display_bg_a through display_bg_d take four consecutive values, 2131689486 to 2131689489, but
   * nothing in this class promises that layout, so choose among them by name rather than by adding
   * an offset to display_bg_a.
   */
  public static final int display_bg_a = 2131689486;

  public static final int display_bg_b = 2131689487;

  public static final int display_bg_c = 2131689488;

  public static final int display_bg_d = 2131689489;

  public static final int ic_ad_unlock = 2131689490;

  public static final int ic_ad_unlock_bg = 2131689491;

  public static final int ic_ad_unlock_label = 2131689492;

  public static final int ic_array_center = 2131689493;

  public static final int ic_array_left = 2131689494;

  public static final int ic_array_right = 2131689495;

  public static final int ic_arrow_back_black = 2131689496;

  public static final int ic_arrow_light_gray = 2131689497;

  /**
   * The values jump here from 2131689497 to 2131689527, and similar gaps recur below, so neither
   * counting fields nor subtracting two values tells how far apart two names sit.
   */
  public static final int ic_back = 2131689527;

  public static final int ic_bg_slide = 2131689536;

  public static final int ic_bottom_switch_tips = 2131689538;

  public static final int ic_comment_close = 2131689549;

  public static final int ic_comment_delete = 2131689550;

  public static final int ic_dialog_bookmark = 2131689581;

  public static final int ic_dialog_close = 2131689582;

  public static final int ic_dialog_copy = 2131689584;

  public static final int ic_dialog_learn = 2131689586;

  public static final int ic_dialog_note = 2131689587;

  public static final int ic_dialog_pause = 2131689588;

  public static final int ic_dialog_play = 2131689589;

  public static final int ic_dialog_share = 2131689592;

  public static final int ic_duas_user_to_right = 2131689607;

  public static final int ic_duas_user_type_icon = 2131689608;

  public static final int ic_edit_title = 2131689609;

  public static final int ic_guide_hand = 2131689618;

  public static final int ic_help_feedback = 2131689621;

  public static final int ic_item_mark_label = 2131689646;

  public static final int ic_launcher = 2131689654;

  public static final int ic_launcher_round = 2131689655;

  public static final int ic_left_light = 2131689656;

  public static final int ic_light_mode = 2131689657;

  public static final int ic_locked = 2131689664;

  public static final int ic_next_page_edit = 2131689688;

  public static final int ic_night_mode = 2131689689;

  public static final int ic_notification_close = 2131689698;

  public static final int ic_notification_close_big = 2131689699;

  public static final int ic_pause_btn = 2131689702;

  public static final int ic_plan_arrow_right_green = 2131689705;

  public static final int ic_plan_expected_time = 2131689706;

  public static final int ic_play_loading = 2131689707;

  public static final int ic_play_pause_voice = 2131689708;

  public static final int ic_pop_cancel = 2131689710;

  public static final int ic_progress_light = 2131689730;

  public static final int ic_push_small = 2131689731;

  public static final int ic_quran_arrow_left = 2131689733;

  public static final int ic_quran_arrow_switch_right = 2131689734;

  /**
   * The eleven fields from ic_quran_empty to ic_quran_progress_ok run without a gap, 2131689736 to
   * 2131689746, with mark_as_read and mark_as_unread adjacent at 738 and 739.
   */
  public static final int ic_quran_empty = 2131689736;

  public static final int ic_quran_list_item_edit = 2131689737;

  public static final int ic_quran_mark_as_read = 2131689738;

  public static final int ic_quran_mark_as_unread = 2131689739;

  public static final int ic_quran_more = 2131689740;

  public static final int ic_quran_open_label = 2131689741;

  public static final int ic_quran_plan_back = 2131689742;

  public static final int ic_quran_plan_finished_label = 2131689743;

  public static final int ic_quran_plan_start = 2131689744;

  public static final int ic_quran_plan_start_label = 2131689745;

  public static final int ic_quran_progress_ok = 2131689746;

  public static final int ic_record_has = 2131689784;

  public static final int ic_record_list_pause = 2131689785;

  public static final int ic_record_list_play = 2131689786;

  public static final int ic_record_null = 2131689787;

  public static final int ic_record_play_voice = 2131689788;

  public static final int ic_record_voice_playing = 2131689789;

  public static final int ic_rect_touch = 2131689790;

  public static final int ic_right_retegule = 2131689792;

  public static final int ic_search = 2131689793;

  public static final int ic_selected = 2131689794;

  public static final int ic_selected_small = 2131689795;

  /**
   * The ic_set_color fields form a black pair and a white pair, each with a _false and a _true
   * variant at adjacent values (2131689796 and 797, then 798 and 799), so a boolean can select
   * between the two names of one colour.
   */
  public static final int ic_set_color_black_false = 2131689796;

  public static final int ic_set_color_black_true = 2131689797;

  public static final int ic_set_color_white_false = 2131689798;

  public static final int ic_set_color_white_true = 2131689799;

  public static final int ic_share_download = 2131689801;

  public static final int ic_share_facebook = 2131689803;

  public static final int ic_share_more = 2131689805;

  public static final int ic_share_whatsapp = 2131689808;

  public static final int ic_sliding_bottom = 2131689809;

  public static final int ic_sliding_top = 2131689810;

  public static final int ic_start_record = 2131689817;

  public static final int ic_sticker_bg = 2131689818;

  public static final int ic_sticker_more_pic = 2131689820;

  public static final int ic_sticker_more_text = 2131689821;

  public static final int ic_sticker_send = 2131689822;

  public static final int ic_stop_record = 2131689823;

  public static final int ic_support_dialog_tips = 2131689832;

  public static final int ic_text_style = 2131689851;

  public static final int ic_toggle_down = 2131689857;

  public static final int ic_toggle_up = 2131689858;

  public static final int ic_unlock_checked = 2131689873;

  public static final int ic_up_page_edit = 2131689875;

  /**
   * The fourteen ic_v_ fields occupy 2131689876 through 2131689889 without a gap, directly after
   * ic_up_page_edit at 2131689875.
   */
  public static final int ic_v_default_reader_head = 2131689876;

  public static final int ic_v_locked = 2131689877;

  public static final int ic_v_play = 2131689878;

  public static final int ic_v_play_last = 2131689879;

  public static final int ic_v_play_loading = 2131689880;

  public static final int ic_v_play_next = 2131689881;

  public static final int ic_v_play_pause = 2131689882;

  /**
   * The repeat fields follow name order, not the count in their names: all_time is 2131689883, one
   * 884, three 885, two 886, so ic_v_repeat_one + 1 lands on three, and a repeat count has to be
   * mapped to a field explicitly.
   */
  public static final int ic_v_repeat_all_time = 2131689883;

  public static final int ic_v_repeat_one = 2131689884;

  public static final int ic_v_repeat_three = 2131689885;

  public static final int ic_v_repeat_two = 2131689886;

  public static final int ic_v_selected = 2131689887;

  public static final int ic_v_unselected = 2131689888;

  public static final int ic_v_voice = 2131689889;

  /**
   * The icon_auto fields have the same trap: four is the lowest at 2131689899, then one, three and
   * two, so icon_auto_one + 1 gives 2131689901, which is icon_auto_three.
   */
  public static final int icon_auto_four = 2131689899;

  public static final int icon_auto_one = 2131689900;

  public static final int icon_auto_three = 2131689901;

  public static final int icon_auto_two = 2131689902;

  public static final int icon_back = 2131689903;

  public static final int icon_en_country = 2131689905;

  public static final int icon_inni_country = 2131689908;

  public static final int icon_quran_collect = 2131689910;

  public static final int icon_quran_comment = 2131689911;

  public static final int icon_quran_copy = 2131689912;

  public static final int icon_quran_light = 2131689913;

  public static final int icon_quran_share = 2131689914;

  public static final int icon_tuki_country = 2131689915;

  public static final int img_loading_bg = 2131689921;

  public static final int loading = 2131689922;

  public static final int more_bg_white = 2131689923;

  /**
   * These three run 2131689925 to 927; next and prev carry _pressed while play carries _normal,
   * and no field here gives the other state of any of them.
   */
  public static final int notify_btn_light_next_pressed = 2131689925;

  public static final int notify_btn_light_play_normal = 2131689926;

  public static final int notify_btn_light_prev_pressed = 2131689927;

  /**
   * From quran_click_switch through shadow_right the thirty-one fields take every value from
   * 2131689930 to 2131689960 in order, the longest unbroken run in this class.
   */
  public static final int quran_click_switch = 2131689930;

  public static final int quran_guide_title_click = 2131689931;

  public static final int quran_ic_auto_scroll = 2131689932;

  public static final int quran_ic_bismillah_bg = 2131689933;

  public static final int quran_ic_bookmark = 2131689934;

  public static final int quran_ic_close = 2131689935;

  public static final int quran_ic_complete_checked = 2131689936;

  public static final int quran_ic_copy = 2131689937;

  public static final int quran_ic_dialog_close = 2131689938;

  public static final int quran_ic_mark_complete = 2131689939;

  public static final int quran_ic_note = 2131689940;

  public static final int quran_ic_placeholder = 2131689941;

  public static final int quran_ic_plan_complete = 2131689942;

  public static final int quran_ic_plan_completed = 2131689943;

  public static final int quran_ic_plan_down = 2131689944;

  public static final int quran_ic_plan_last_page = 2131689945;

  public static final int quran_ic_plan_next_page = 2131689946;

  public static final int quran_ic_plan_page_complete = 2131689947;

  public static final int quran_ic_plan_up = 2131689948;

  public static final int quran_ic_remind_warning = 2131689949;

  public static final int quran_ic_search = 2131689950;

  public static final int quran_ic_share = 2131689951;

  public static final int quran_ic_text_color = 2131689952;

  public static final int quran_ic_top_icon_en = 2131689953;

  public static final int quran_ic_top_icon_id = 2131689954;

  public static final int quran_ic_translation_head_bg = 2131689955;

  public static final int quran_ic_voice_guide = 2131689956;

  public static final int quran_plan_complete_anim = 2131689957;

  public static final int shadow_bottom = 2131689958;

  public static final int shadow_left = 2131689959;

  /**
   * shadow_right is the last field and holds the largest value, 2131689960; with display_bg_a at
   * 2131689486 it bounds every ID here, though not every number in between is used.
   */
  public static final int shadow_right = 2131689960;

  /**
   * Private so that, together with the final class, no instance or subclass can exist; the class
   * has no instance state for one to hold.
   */
  private R$mipmap() {
  }
}
