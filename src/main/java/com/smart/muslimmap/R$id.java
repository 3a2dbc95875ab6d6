/*
 * Holds a fixed table of named int constants that other code can use by name instead of writing
 * the number itself. The class keeps no state and does nothing at run time: it cannot be
 * instantiated or subclassed, and its only members are static final ints set from literals. The
 * values rise strictly as the names rise in Unicode code-point order, with uppercase before
 * lowercase and digits before underscores. So any number can be placed between two neighbouring
 * names, and no two names share a value.
 */
package com.smart.muslimmap;

/**
 * Callers reach every value statically, as in R$id.map. No instance exists, and the private
 * constructor below stops other classes from creating one. Each field is a constant variable,
 * because it is static, final, primitive and set from a literal. So the value can serve as a case
 * label in a switch, and javac copies the number into each class that refers to it. If a value
 * here changes, a class compiled against the old one keeps the old number until that class is
 * recompiled too.
 */
public final class R$id {
   /**
    * The lowest value in the table, 2131361792, which is 0x7F0A0000 in hex. Every later constant
    * is larger, so each one can be read as this base plus an offset. For example, BOTTOM_END is
    * base plus 1 and zero_corner_chip at the end is base plus 2008. The offset describes position
    * only: nothing in the class computes one constant from another.
    */
   public static final int ALT = 2131361792;
   /**
    * BOTTOM_END comes before BOTTOM_START because 'E' sorts below 'S', and the values follow that
    * order: 2131361793, then 2131361794. Grouping by meaning plays no part; only the spelling of
    * the name decides where a constant sits and which number it holds.
    */
   public static final int BOTTOM_END = 2131361793;
   public static final int BOTTOM_START = 2131361794;
   /**
    * These four names start with "Ba", yet they sort after BOTTOM_START. The second character
    * decides: 'O' is code point 79 and 'a' is 97, so every uppercase letter comes before every
    * lowercase one. The values run 2131361795 to 2131361798 in that order.
    */
   public static final int BaseQuickAdapter_databinding_support = 2131361795;
   public static final int BaseQuickAdapter_dragging_support = 2131361796;
   public static final int BaseQuickAdapter_swiping_support = 2131361797;
   public static final int BaseQuickAdapter_viewholder_support = 2131361798;
   /**
    * In ASCII order, CTRL and FUNCTION come after the names beginning with "B" and before
    * FixedBehind. FixedBehind (2131361801) comes before FixedFront (2131361802) because 'B' sorts
    * below 'F'.
    */
   public static final int CTRL = 2131361799;
   public static final int FUNCTION = 2131361800;
   public static final int FixedBehind = 2131361801;
   public static final int FixedFront = 2131361802;
   /**
    * META comes before MatchLayout for the same reason as the earlier pair: 'E' (69) sorts below
    * 'a' (97). So the all-caps spelling gets the lower value, 2131361803 against 2131361804.
    */
   public static final int META = 2131361803;
   public static final int MatchLayout = 2131361804;
   public static final int NO_DEBUG = 2131361805;
   /**
    * SHIFT, SHOW_ALL, SHOW_PATH, SHOW_PROGRESS and SYM take the five consecutive values 2131361806
    * to 2131361810. In SHOW_ALL and the names after it, the underscore (95) sorts above every
    * uppercase letter but below every lowercase one.
    */
   public static final int SHIFT = 2131361806;
   public static final int SHOW_ALL = 2131361807;
   public static final int SHOW_PATH = 2131361808;
   public static final int SHOW_PROGRESS = 2131361809;
   public static final int SYM = 2131361810;
   /**
    * Scale (2131361811) and scale (2131363197, further down) are two separate fields, because Java
    * identifiers are case-sensitive. Their values differ by 1386. Typing one in place of the other
    * still compiles and silently gives the other number, so the exact case of the name matters
    * when referring to these constants.
    */
   public static final int Scale = 2131361811;
   public static final int TOP_END = 2131361812;
   public static final int TOP_START = 2131361813;
   /**
    * Translate is the last name that starts with an uppercase letter. Its value, 2131361814, is
    * followed directly by accelerate at 2131361815, so at this boundary the uppercase block and
    * the lowercase block sit next to each other with no unused numbers between them.
    */
   public static final int Translate = 2131361814;
   public static final int accelerate = 2131361815;
   public static final int accessibility_action_clickable_span = 2131361816;
   /**
    * The numeric suffixes sort as text, not as numbers: _0, _1, _10 to _19, then _2, _20 to _29,
    * _3, _30, _31, _4 and so on up to _9. So _10 is 2131361819 and comes before _2 at 2131361829.
    * The value for suffix n therefore cannot be computed as _0 plus n: for n = 2 the real
    * difference is 12, not 2.
    */
   public static final int accessibility_custom_action_0 = 2131361817;
   public static final int accessibility_custom_action_1 = 2131361818;
   public static final int accessibility_custom_action_10 = 2131361819;
   public static final int accessibility_custom_action_11 = 2131361820;
   public static final int accessibility_custom_action_12 = 2131361821;
   public static final int accessibility_custom_action_13 = 2131361822;
   public static final int accessibility_custom_action_14 = 2131361823;
   public static final int accessibility_custom_action_15 = 2131361824;
   public static final int accessibility_custom_action_16 = 2131361825;
   public static final int accessibility_custom_action_17 = 2131361826;
   public static final int accessibility_custom_action_18 = 2131361827;
   public static final int accessibility_custom_action_19 = 2131361828;
   /**
    * The value 2131361829 follows _19 at 2131361828. This is the first place where the text order
    * of the suffixes clearly departs from their numeric order.
    */
   public static final int accessibility_custom_action_2 = 2131361829;
   public static final int accessibility_custom_action_20 = 2131361830;
   public static final int accessibility_custom_action_21 = 2131361831;
   public static final int accessibility_custom_action_22 = 2131361832;
   public static final int accessibility_custom_action_23 = 2131361833;
   public static final int accessibility_custom_action_24 = 2131361834;
   public static final int accessibility_custom_action_25 = 2131361835;
   public static final int accessibility_custom_action_26 = 2131361836;
   public static final int accessibility_custom_action_27 = 2131361837;
   public static final int accessibility_custom_action_28 = 2131361838;
   public static final int accessibility_custom_action_29 = 2131361839;
   public static final int accessibility_custom_action_3 = 2131361840;
   public static final int accessibility_custom_action_30 = 2131361841;
   public static final int accessibility_custom_action_31 = 2131361842;
   public static final int accessibility_custom_action_4 = 2131361843;
   public static final int accessibility_custom_action_5 = 2131361844;
   public static final int accessibility_custom_action_6 = 2131361845;
   public static final int accessibility_custom_action_7 = 2131361846;
   public static final int accessibility_custom_action_8 = 2131361847;
   /**
    * With _9 at 2131361848, the 32 suffixes 0 to 31 fill the consecutive range 2131361817 to
    * 2131361848, since 1848 - 1817 + 1 = 32. The block is contiguous as a whole but is not in
    * numeric order inside.
    */
   public static final int accessibility_custom_action_9 = 2131361848;
   /**
    * The name action0 comes before action_bar because the digit '0' (48) sorts below the
    * underscore (95). So a name ending in a digit goes ahead of the same stem followed by "_".
    */
   public static final int action0 = 2131361849;
   public static final int action_bar = 2131361850;
   public static final int action_bar_activity_content = 2131361851;
   public static final int action_bar_container = 2131361852;
   public static final int action_bar_root = 2131361853;
   public static final int action_bar_spinner = 2131361854;
   public static final int action_bar_subtitle = 2131361855;
   public static final int action_bar_title = 2131361856;
   public static final int action_container = 2131361857;
   public static final int action_context_bar = 2131361858;
   public static final int action_divider = 2131361859;
   public static final int action_image = 2131361860;
   public static final int action_menu_divider = 2131361861;
   public static final int action_menu_presenter = 2131361862;
   public static final int action_mode_bar = 2131361863;
   public static final int action_mode_bar_stub = 2131361864;
   public static final int action_mode_close_button = 2131361865;
   public static final int action_share = 2131361866;
   public static final int action_text = 2131361867;
   /**
    * The value 2131361868 is followed by 2131361871 on the next name, so 2131361869 and 2131361870
    * are not assigned to any field in this class. Because of gaps like this, adding an offset to
    * one constant does not reliably give a neighbouring one.
    */
   public static final int actions = 2131361868;
   public static final int activity_chooser_view_content = 2131361871;
   /**
    * The ad_ names start after another skipped pair of numbers: 2131361871 for the previous name,
    * then 2131361874 here. The seven constants from ad_body to add then run without a break from
    * 2131361874 to 2131361881.
    */
   public static final int ad_body = 2131361874;
   public static final int ad_call_to_action = 2131361875;
   public static final int ad_call_to_action_big = 2131361876;
   public static final int ad_control_button = 2131361877;
   public static final int ad_controls_view = 2131361878;
   public static final int ad_headline = 2131361879;
   public static final int ad_presenter_view = 2131361880;
   public static final int add = 2131361881;
   /**
    * A shorter name that is a prefix of a longer one sorts first, so add (2131361881) comes before
    * addressTv (2131361888). The six numbers between them are unassigned in this class.
    */
   public static final int addressTv = 2131361888;
   public static final int adjust_height = 2131361889;
   public static final int adjust_width = 2131361890;
   public static final int alertTitle = 2131361893;
   public static final int aligned = 2131361894;
   public static final int all = 2131361895;
   public static final int alphabet = 2131361898;
   /**
    * The same prefix rule orders always (2131361899), then alwaysHide, alwaysShow and
    * alwaysShowAfterTouch (2131361900 to 2131361902). Within that group, 'H' sorts below 'S', and
    * "alwaysShow" sorts before "alwaysShowAfterTouch" because it is a prefix of it.
    */
   public static final int always = 2131361899;
   public static final int alwaysHide = 2131361900;
   public static final int alwaysShow = 2131361901;
   public static final int alwaysShowAfterTouch = 2131361902;
   public static final int amu_text = 2131361906;
   public static final int anchor_bottom = 2131361907;
   public static final int anchor_top = 2131361908;
   public static final int animateToEnd = 2131361913;
   public static final int animateToStart = 2131361914;
   public static final int any = 2131361915;
   public static final int arrow_down = 2131361925;
   public static final int arrow_up = 2131361926;
   public static final int asConfigured = 2131361927;
   public static final int async = 2131361930;
   public static final int attachPopupContainer = 2131361931;
   public static final int auto = 2131361932;
   public static final int autoComplete = 2131361933;
   public static final int autoCompleteToEnd = 2131361934;
   public static final int autoCompleteToStart = 2131361935;
   public static final int automatic = 2131361936;
   /**
    * The camelCase names bannerContainer to bannerViewPager (2131361940 to 2131361943) come before
    * banner_ad_view_container (2131361944). Their next characters, 'C', 'D', 'T' and 'V', all sort
    * below the underscore, so the camelCase spellings with the same stem get the lower values.
    */
   public static final int bannerContainer = 2131361940;
   public static final int bannerDefaultImage = 2131361941;
   public static final int bannerTitle = 2131361942;
   public static final int bannerViewPager = 2131361943;
   public static final int banner_ad_view_container = 2131361944;
   public static final int banner_control_button = 2131361945;
   public static final int banner_control_view = 2131361946;
   public static final int banner_label = 2131361947;
   public static final int barrier = 2131361948;
   public static final int baseline = 2131361949;
   public static final int beginOnFirstDraw = 2131361951;
   public static final int beginning = 2131361952;
   public static final int bgLayout = 2131361958;
   public static final int blocking = 2131361960;
   public static final int bottom = 2131361965;
   public static final int bottomPlaceView = 2131361975;
   public static final int bottomPopupContainer = 2131361976;
   public static final int bottomView = 2131361980;
   public static final int bottom_dialog_list_item_img = 2131361981;
   public static final int bottom_dialog_list_item_mark = 2131361982;
   public static final int bottom_dialog_list_item_mark_view_stub = 2131361983;
   public static final int bottom_dialog_list_item_point = 2131361984;
   public static final int bottom_dialog_list_item_title = 2131361985;
   public static final int bottom_sheet_button_container = 2131361988;
   public static final int bottom_sheet_close_button = 2131361989;
   public static final int bottom_sheet_first_linear_layout = 2131361990;
   public static final int bottom_sheet_second_linear_layout = 2131361991;
   public static final int bounce = 2131361993;
   public static final int box = 2131361994;
   public static final int browser_actions_header_text = 2131361997;
   public static final int browser_actions_menu_item_icon = 2131361998;
   public static final int browser_actions_menu_item_text = 2131361999;
   public static final int browser_actions_menu_items = 2131362000;
   public static final int browser_actions_menu_view = 2131362001;
   /**
    * The btn_ names are not evenly spaced. For example, btn_banner to btn_confirm are 2131362010
    * to 2131362012, and btn_debug is 2131362014. The gaps follow the sort order of names outside
    * this class, so the distance between two values says nothing about how the names relate.
    */
   public static final int btn_banner = 2131362010;
   public static final int btn_cancel = 2131362011;
   public static final int btn_confirm = 2131362012;
   public static final int btn_debug = 2131362014;
   public static final int btn_interstitial = 2131362017;
   public static final int btn_ir_integral = 2131362018;
   public static final int btn_sure = 2131362022;
   public static final int btn_test = 2131362023;
   public static final int btn_video = 2131362024;
   public static final int button = 2131362026;
   public static final int buttonPanel = 2131362027;
   /**
    * Several separate constants contain "cancel": btn_cancel (2131362011), cancel (2131362039),
    * cancel_action (2131362041), cancel_button (2131362042), tv_cancel (2131363511), txt_cancel
    * (2131363596) and txt_cancel_title (2131363597). They are all different numbers, so choosing
    * the wrong one compiles without complaint.
    */
   public static final int cancel = 2131362039;
   public static final int cancel_action = 2131362041;
   public static final int cancel_button = 2131362042;
   public static final int center = 2131362044;
   /**
    * The camelCase and snake_case spellings are separate constants: centerCrop is 2131362045 and
    * center_crop is 2131362049. The same holds for centerInside (2131362046) and center_inside
    * (2131362051). Each spelling keeps its own value.
    */
   public static final int centerCrop = 2131362045;
   public static final int centerInside = 2131362046;
   public static final int centerPopupContainer = 2131362048;
   public static final int center_crop = 2131362049;
   public static final int center_horizontal = 2131362050;
   public static final int center_inside = 2131362051;
   public static final int center_vertical = 2131362052;
   public static final int chain = 2131362053;
   public static final int chains = 2131362054;
   /**
    * The numbered names check1 to check5 hold 2131362061 to 2131362065. Here checkN equals check1
    * plus N - 1 only because no other name sorts between them. The next name, checkDirection,
    * comes right after at 2131362066, because '5' sorts below 'D'.
    */
   public static final int check1 = 2131362061;
   public static final int check2 = 2131362062;
   public static final int check3 = 2131362063;
   public static final int check4 = 2131362064;
   public static final int check5 = 2131362065;
   public static final int checkDirection = 2131362066;
   /**
    * check_view (2131362070) comes before checkbox (2131362071) because '_' (95) sorts below 'b'
    * (98). Both come after checkDirection, since 'D' (68) is below both of those characters.
    */
   public static final int check_view = 2131362070;
   public static final int checkbox = 2131362071;
   public static final int checked = 2131362072;
   public static final int chevron = 2131362073;
   public static final int chip = 2131362075;
   /**
    * The names chip1 to chip3 (2131362076 to 2131362078) sit between chip (2131362075) and
    * chip_group (2131362079). Digits sort above the end of a shorter name but below the
    * underscore.
    */
   public static final int chip1 = 2131362076;
   public static final int chip2 = 2131362077;
   public static final int chip3 = 2131362078;
   public static final int chip_group = 2131362079;
   public static final int chronometer = 2131362084;
   public static final int circleIndicator = 2131362085;
   public static final int circle_center = 2131362086;
   public static final int circular_bubble = 2131362087;
   public static final int cl_action_bar = 2131362090;
   public static final int cl_confirm = 2131362094;
   public static final int cl_content = 2131362095;
   public static final int clear_text = 2131362109;
   public static final int clickView = 2131362110;
   public static final int clip_horizontal = 2131362111;
   public static final int clip_vertical = 2131362112;
   public static final int clockwise = 2131362113;
   /**
    * The names closeBtn through closeBtn7 fill 2131362114 to 2131362121, eight consecutive values.
    * So closeBtn plus N gives closeBtnN for N from 1 to 7, but only because no other name falls
    * between them. Nothing in the class enforces that, so code should refer to each field by name.
    */
   public static final int closeBtn = 2131362114;
   public static final int closeBtn1 = 2131362115;
   public static final int closeBtn2 = 2131362116;
   public static final int closeBtn3 = 2131362117;
   public static final int closeBtn4 = 2131362118;
   public static final int closeBtn5 = 2131362119;
   public static final int closeBtn6 = 2131362120;
   public static final int closeBtn7 = 2131362121;
   public static final int collapseActionView = 2131362123;
   /**
    * The names colorLayout to colorLayout7 follow the same pattern as closeBtn, with the
    * unnumbered stem first. They hold 2131362125 through 2131362132, and column follows at
    * 2131362133.
    */
   public static final int colorLayout = 2131362125;
   public static final int colorLayout1 = 2131362126;
   public static final int colorLayout2 = 2131362127;
   public static final int colorLayout3 = 2131362128;
   public static final int colorLayout4 = 2131362129;
   public static final int colorLayout5 = 2131362130;
   public static final int colorLayout6 = 2131362131;
   public static final int colorLayout7 = 2131362132;
   public static final int column = 2131362133;
   public static final int column_reverse = 2131362134;
   public static final int compassLayout = 2131362146;
   public static final int compassLocationTv = 2131362147;
   public static final int compassRootLayout = 2131362148;
   public static final int compass_pointer = 2131362149;
   public static final int confirm_button = 2131362152;
   public static final int contact = 2131362154;
   public static final int container = 2131362155;
   public static final int content = 2131362156;
   public static final int contentPanel = 2131362158;
   public static final int contentTv = 2131362160;
   public static final int contentWeb = 2131362164;
   public static final int contentWrap = 2131362165;
   public static final int contiguous = 2131362167;
   public static final int coordinator = 2131362170;
   public static final int cos = 2131362172;
   public static final int counterclockwise = 2131362185;
   /**
    * The crop_0_ suffixes also sort as text: crop_0_1 (2131362187) is followed by crop_0_10
    * (2131362188) and crop_0_11 (2131362189), and only then by crop_0_2 (2131362190). The twelve
    * values run contiguously from 2131362186 to 2131362197.
    */
   public static final int crop_0_0 = 2131362186;
   public static final int crop_0_1 = 2131362187;
   public static final int crop_0_10 = 2131362188;
   public static final int crop_0_11 = 2131362189;
   public static final int crop_0_2 = 2131362190;
   public static final int crop_0_3 = 2131362191;
   public static final int crop_0_4 = 2131362192;
   public static final int crop_0_5 = 2131362193;
   public static final int crop_0_6 = 2131362194;
   public static final int crop_0_7 = 2131362195;
   public static final int crop_0_8 = 2131362196;
   public static final int crop_0_9 = 2131362197;
   public static final int custom = 2131362198;
   public static final int customPanel = 2131362199;
   public static final int cut = 2131362200;
   public static final int dark = 2131362202;
   public static final int date = 2131362203;
   public static final int date_picker_actions = 2131362204;
   public static final int decelerate = 2131362209;
   public static final int decelerateAndComplete = 2131362210;
   public static final int decor_content_parent = 2131362211;
   public static final int default_activity_button = 2131362213;
   public static final int degreeTv = 2131362215;
   public static final int deltaRelative = 2131362217;
   public static final int demote_common_words = 2131362218;
   public static final int demote_rfc822_hostnames = 2131362219;
   public static final int design_bottom_sheet = 2131362225;
   public static final int design_menu_item_action_area = 2131362226;
   public static final int design_menu_item_action_area_stub = 2131362227;
   public static final int design_menu_item_text = 2131362228;
   public static final int design_navigation_view = 2131362229;
   public static final int detailImageView = 2131362230;
   public static final int dialog = 2131362235;
   public static final int dialog_button = 2131362238;
   public static final int dialog_wrapper = 2131362239;
   public static final int dimensions = 2131362240;
   public static final int direct = 2131362241;
   public static final int disableHome = 2131362242;
   public static final int disablePostScroll = 2131362243;
   public static final int disableScroll = 2131362244;
   public static final int disjoint = 2131362246;
   public static final int disposable = 2131362248;
   /**
    * The value distanceTv (2131362249) and the next two names are close together, but doGo jumps
    * to 2131362268 and doLocate to 2131362271. The numbers 2131362251 to 2131362267 are not held
    * by any field here.
    */
   public static final int distanceTv = 2131362249;
   public static final int divider = 2131362250;
   public static final int doGo = 2131362268;
   public static final int doLocate = 2131362271;
   public static final int donut_progress = 2131362294;
   public static final int down = 2131362297;
   /**
    * The six drag names take 2131362299 to 2131362304 in spelling order: Down, End, Left, Right,
    * Start, Up. This order has nothing to do with direction, so code should not assume that
    * opposite directions sit next to each other.
    */
   public static final int dragDown = 2131362299;
   public static final int dragEnd = 2131362300;
   public static final int dragLeft = 2131362301;
   public static final int dragRight = 2131362302;
   public static final int dragStart = 2131362303;
   public static final int dragUp = 2131362304;
   public static final int drawerContentContainer = 2131362305;
   public static final int drawerLayout = 2131362306;
   public static final int dropdown_menu = 2131362307;
   /**
    * easeIn (2131362313) comes before easeInOut (2131362314) by the prefix rule, and easeOut
    * (2131362315) follows because 'O' sorts above 'I'.
    */
   public static final int easeIn = 2131362313;
   public static final int easeInOut = 2131362314;
   public static final int easeOut = 2131362315;
   public static final int edit_query = 2131362322;
   public static final int elastic = 2131362323;
   public static final int email = 2131362324;
   public static final int empty_view_button = 2131362329;
   public static final int empty_view_detail = 2131362330;
   public static final int empty_view_loading = 2131362331;
   public static final int empty_view_title = 2131362332;
   public static final int end = 2131362337;
   public static final int endToStart = 2131362338;
   public static final int end_padder = 2131362341;
   public static final int enterAlways = 2131362343;
   public static final int enterAlwaysCollapsed = 2131362344;
   public static final int et_input = 2131362345;
   public static final int exitUntilCollapsed = 2131362349;
   public static final int expand_activities_button = 2131362351;
   public static final int expanded_menu = 2131362352;
   public static final int fade = 2131362356;
   public static final int fill = 2131362357;
   public static final int fill_horizontal = 2131362359;
   public static final int fill_parent = 2131362360;
   public static final int fill_vertical = 2131362361;
   public static final int filled = 2131362362;
   /**
    * The fit names appear in two spellings with separate values. For example, fitCenter is
    * 2131362365 while fit_center is 2131362370, and fitXY is 2131362369 while fit_xy is
    * 2131362373. Every camelCase form sorts before every underscore form.
    */
   public static final int fitBottomStart = 2131362364;
   public static final int fitCenter = 2131362365;
   public static final int fitEnd = 2131362366;
   public static final int fitStart = 2131362367;
   public static final int fitXY = 2131362369;
   public static final int fit_center = 2131362370;
   public static final int fit_end = 2131362371;
   public static final int fit_start = 2131362372;
   public static final int fit_xy = 2131362373;
   public static final int fixed = 2131362376;
   public static final int fl_banner = 2131362384;
   public static final int fl_title_top = 2131362391;
   public static final int fl_toast_container = 2131362392;
   /**
    * The names flag1 to flag5 hold 2131362394 to 2131362398. The names that follow, flex_end
    * (2131362399) and flex_start (2131362400), come after them because 'e' in "flex" sorts above
    * 'a' in "flag".
    */
   public static final int flag1 = 2131362394;
   public static final int flag2 = 2131362395;
   public static final int flag3 = 2131362396;
   public static final int flag4 = 2131362397;
   public static final int flag5 = 2131362398;
   public static final int flex_end = 2131362399;
   public static final int flex_start = 2131362400;
   public static final int flip = 2131362401;
   public static final int floating = 2131362402;
   public static final int floating_ad_container = 2131362403;
   public static final int floating_ad_top_container = 2131362404;
   public static final int focusCrop = 2131362405;
   public static final int forever = 2131362406;
   public static final int fragment_container_view_tag = 2131362408;
   public static final int ghost_view = 2131362417;
   public static final int ghost_view_holder = 2131362418;
   /**
    * The gmts_ names take 31 consecutive values, from 2131362419 to 2131362449, so there is no gap
    * inside this prefix. Within the run, gmts_caption_image and gmts_caption_label come before
    * gmts_captions_container because '_' sorts below 's'.
    */
   public static final int gmts_action_button = 2131362419;
   public static final int gmts_ad_view_frame = 2131362420;
   public static final int gmts_caption_image = 2131362421;
   public static final int gmts_caption_label = 2131362422;
   public static final int gmts_captions_container = 2131362423;
   public static final int gmts_check_image = 2131362424;
   public static final int gmts_checkbox = 2131362425;
   public static final int gmts_confirmation_text = 2131362426;
   public static final int gmts_container = 2131362427;
   public static final int gmts_content = 2131362428;
   public static final int gmts_content_view = 2131362429;
   public static final int gmts_detail_text = 2131362430;
   public static final int gmts_details_layout = 2131362431;
   public static final int gmts_disclaimer_body = 2131362432;
   public static final int gmts_dismiss_button = 2131362433;
   public static final int gmts_header_title = 2131362434;
   public static final int gmts_image_view = 2131362435;
   public static final int gmts_load_ads = 2131362436;
   public static final int gmts_main_content = 2131362437;
   public static final int gmts_main_toolbar = 2131362438;
   public static final int gmts_native_assets = 2131362439;
   public static final int gmts_pager = 2131362440;
   public static final int gmts_recycler = 2131362441;
   public static final int gmts_register_button = 2131362442;
   public static final int gmts_register_image = 2131362443;
   public static final int gmts_search = 2131362444;
   public static final int gmts_search_view = 2131362445;
   public static final int gmts_secondary_toolbar = 2131362446;
   public static final int gmts_tab = 2131362447;
   public static final int gmts_title_text = 2131362448;
   public static final int gmts_toolbar = 2131362449;
   public static final int gone = 2131362451;
   public static final int graph = 2131362454;
   public static final int graph_wrap = 2131362455;
   public static final int grid_item_image = 2131362456;
   public static final int grid_item_subscript = 2131362457;
   public static final int grid_item_title = 2131362458;
   public static final int group_divider = 2131362460;
   /**
    * The group_list_item_ names hold 2131362462 to 2131362469 in spelling order. After them comes
    * group_list_section_header_textView (2131362470), because 'i' sorts below 's' at the character
    * where the two stems part.
    */
   public static final int group_list_item_accessoryView = 2131362462;
   public static final int group_list_item_detailTextView = 2131362463;
   public static final int group_list_item_imageView = 2131362464;
   public static final int group_list_item_space = 2131362465;
   public static final int group_list_item_textContainer = 2131362466;
   public static final int group_list_item_textView = 2131362467;
   public static final int group_list_item_tips_dot = 2131362468;
   public static final int group_list_item_tips_new = 2131362469;
   public static final int group_list_section_header_textView = 2131362470;
   public static final int groups = 2131362472;
   public static final int guideline = 2131362475;
   public static final int hardware = 2131362476;
   public static final int header_title = 2131362481;
   public static final int home = 2131362485;
   public static final int homeAsUp = 2131362486;
   public static final int honorRequest = 2131362489;
   public static final int horizontal = 2131362491;
   public static final int html = 2131362494;
   public static final int hybrid = 2131362495;
   public static final int icon = 2131362497;
   public static final int icon_group = 2131362502;
   public static final int icon_only = 2131362503;
   public static final int icon_uri = 2131362504;
   public static final int ifRoom = 2131362507;
   public static final int ignore = 2131362508;
   public static final int ignoreRequest = 2131362509;
   public static final int image = 2131362513;
   public static final int imageView = 2131362515;
   public static final int img = 2131362516;
   /**
    * img_ad_unlock (2131362521) is followed by img_ad_unlock_bg and img_ad_unlock_label, then by
    * img_animation (2131362524). The three names sharing the "img_ad_unlock" stem stay together
    * because of the prefix rule.
    */
   public static final int img_ad_unlock = 2131362521;
   public static final int img_ad_unlock_bg = 2131362522;
   public static final int img_ad_unlock_label = 2131362523;
   public static final int img_animation = 2131362524;
   /**
    * img_drag (2131362543) and img_touch (2131362590) are 47 apart, which is the widest jump among
    * the img_ names here. The 46 numbers between them are not held by any field in this class.
    */
   public static final int img_drag = 2131362543;
   public static final int img_touch = 2131362590;
   public static final int immersion_fits_layout_overlap = 2131362594;
   public static final int immersion_navigation_bar_view = 2131362595;
   public static final int immersion_status_bar_view = 2131362596;
   public static final int incompressible = 2131362599;
   public static final int index_entity_types = 2131362601;
   public static final int indicatorInside = 2131362605;
   public static final int indicator_arrow = 2131362606;
   public static final int indicator_container = 2131362607;
   public static final int info = 2131362608;
   public static final int inner_parent_layout = 2131362610;
   public static final int instant_message = 2131362611;
   public static final int intent_action = 2131362612;
   public static final int intent_activity = 2131362613;
   public static final int intent_data = 2131362614;
   public static final int intent_data_id = 2131362615;
   public static final int intent_extra_data = 2131362616;
   public static final int interstitial_control_button = 2131362617;
   public static final int interstitial_control_view = 2131362618;
   public static final int invisible = 2131362620;
   public static final int inward = 2131362622;
   public static final int isb_progress = 2131362623;
   public static final int italic = 2131362624;
   public static final int item_touch_helper_previous_elevation = 2131362628;
   public static final int ivBack = 2131362629;
   public static final int ivClose = 2131362631;
   public static final int iv_clear_search = 2131362638;
   public static final int iv_image = 2131362652;
   public static final int jumpToEnd = 2131362676;
   public static final int jumpToStart = 2131362677;
   /**
    * kabahDegreeTv (2131362678) and tianFangPonter (2131363413) are unrelated in value even though
    * both sit near the compass names. Each constant is found by its own spelling.
    */
   public static final int kabahDegreeTv = 2131362678;
   public static final int labelGroup = 2131362679;
   public static final int labeled = 2131362680;
   public static final int largeLabel = 2131362683;
   public static final int large_icon_uri = 2131362684;
   public static final int layout = 2131362688;
   public static final int layout_loading = 2131362690;
   public static final int left = 2131362692;
   public static final int leftIcon = 2131362694;
   public static final int leftToRight = 2131362696;
   public static final int left_center = 2131362697;
   public static final int light = 2131362701;
   public static final int line1 = 2131362714;
   public static final int line3 = 2131362716;
   public static final int linear = 2131362719;
   /**
    * Four of these names differ only in case or separator: listMode (2131362721), listView
    * (2131362722), list_item (2131362727) and listview (2131362740). listView and listview are
    * different fields 18 apart, so the capital V decides which value is used.
    */
   public static final int listMode = 2131362721;
   public static final int listView = 2131362722;
   public static final int list_item = 2131362727;
   public static final int list_place = 2131362731;
   public static final int list_urls = 2131362739;
   public static final int listview = 2131362740;
   public static final int llLoad = 2131362741;
   public static final int ll_content = 2131362756;
   public static final int ll_tips = 2131362794;
   public static final int load_more_load_complete_view = 2131362801;
   public static final int load_more_load_end_view = 2131362802;
   public static final int load_more_load_fail_view = 2131362803;
   public static final int load_more_loading_view = 2131362804;
   public static final int loading_content = 2131362808;
   public static final int loading_progress = 2131362809;
   public static final int loading_text = 2131362810;
   public static final int lottie_layer_name = 2131362821;
   public static final int lottie_view = 2131362822;
   public static final int magic_indicator = 2131362824;
   /**
    * map (2131362829) starts a run of 24 consecutive values that ends at matrix (2131362852). The
    * names in between, from masked through the material_ entries, follow code-point order. So
    * material_clock_display comes before material_hour_text_input, and material_value_index comes
    * last.
    */
   public static final int map = 2131362829;
   public static final int masked = 2131362830;
   public static final int match_global_nicknames = 2131362831;
   public static final int match_parent = 2131362832;
   public static final int material_clock_display = 2131362833;
   public static final int material_clock_face = 2131362834;
   public static final int material_clock_hand = 2131362835;
   public static final int material_clock_period_am_button = 2131362836;
   public static final int material_clock_period_pm_button = 2131362837;
   public static final int material_clock_period_toggle = 2131362838;
   public static final int material_hour_text_input = 2131362839;
   public static final int material_hour_tv = 2131362840;
   public static final int material_label = 2131362841;
   public static final int material_minute_text_input = 2131362842;
   public static final int material_minute_tv = 2131362843;
   public static final int material_textinput_timepicker = 2131362844;
   public static final int material_timepicker_cancel_button = 2131362845;
   public static final int material_timepicker_container = 2131362846;
   public static final int material_timepicker_edit_text = 2131362847;
   public static final int material_timepicker_mode_button = 2131362848;
   public static final int material_timepicker_ok_button = 2131362849;
   public static final int material_timepicker_view = 2131362850;
   public static final int material_value_index = 2131362851;
   public static final int matrix = 2131362852;
   public static final int media_actions = 2131362860;
   public static final int media_controller_compat_view_tag = 2131362861;
   public static final int message = 2131362863;
   public static final int middle = 2131362866;
   public static final int mini = 2131362869;
   public static final int mini_content_protection = 2131362870;
   public static final int monospace = 2131362876;
   public static final int month_grid = 2131362878;
   public static final int month_navigation_bar = 2131362879;
   public static final int month_navigation_fragment_toggle = 2131362880;
   public static final int month_navigation_next = 2131362881;
   public static final int month_navigation_previous = 2131362882;
   public static final int month_title = 2131362883;
   public static final int motion_base = 2131362885;
   public static final int mrec_ad_view_container = 2131362886;
   public static final int mrec_control_button = 2131362887;
   public static final int mrec_control_view = 2131362888;
   /**
    * The mtrl_ names run without a break from 2131362889 to 2131362911. multiply (2131362912)
    * follows, because "mu" sorts above "mt".
    */
   public static final int mtrl_anchor_parent = 2131362889;
   public static final int mtrl_calendar_day_selector_frame = 2131362890;
   public static final int mtrl_calendar_days_of_week = 2131362891;
   public static final int mtrl_calendar_frame = 2131362892;
   public static final int mtrl_calendar_main_pane = 2131362893;
   public static final int mtrl_calendar_months = 2131362894;
   public static final int mtrl_calendar_selection_frame = 2131362895;
   public static final int mtrl_calendar_text_input_frame = 2131362896;
   public static final int mtrl_calendar_year_selector_frame = 2131362897;
   public static final int mtrl_card_checked_layer_id = 2131362898;
   public static final int mtrl_child_content_container = 2131362899;
   public static final int mtrl_internal_children_alpha_tag = 2131362900;
   public static final int mtrl_motion_snapshot_view = 2131362901;
   public static final int mtrl_picker_fullscreen = 2131362902;
   public static final int mtrl_picker_header = 2131362903;
   public static final int mtrl_picker_header_selection_text = 2131362904;
   public static final int mtrl_picker_header_title_and_selection = 2131362905;
   public static final int mtrl_picker_header_toggle = 2131362906;
   public static final int mtrl_picker_text_input_date = 2131362907;
   public static final int mtrl_picker_text_input_range_end = 2131362908;
   public static final int mtrl_picker_text_input_range_start = 2131362909;
   public static final int mtrl_picker_title_text = 2131362910;
   public static final int mtrl_view_tag_bottom_padding = 2131362911;
   public static final int multiply = 2131362912;
   /**
    * Several name-like constants are separate: nameTv (2131362919), txtName (2131363584), txt_name
    * (2131363638) and txt_original_name (2131363645). txtName comes before every txt_ name because
    * 'N' (78) sorts below '_' (95).
    */
   public static final int nameTv = 2131362919;
   public static final int native_ad_choice = 2131362920;
   public static final int native_ad_content_linear_layout = 2131362921;
   public static final int native_body_text_view = 2131362922;
   public static final int native_cta = 2131362923;
   public static final int native_cta_button = 2131362924;
   public static final int native_icon_and_text_layout = 2131362925;
   public static final int native_icon_image = 2131362926;
   public static final int native_icon_image_view = 2131362927;
   public static final int native_icon_view = 2131362928;
   public static final int native_leader_icon_and_text_layout = 2131362929;
   public static final int native_main_image = 2131362930;
   public static final int native_main_media = 2131362931;
   public static final int native_media_content_view = 2131362932;
   public static final int native_outer_view = 2131362933;
   public static final int native_privacy_information_icon_image = 2131362934;
   public static final int native_text = 2131362935;
   public static final int native_title = 2131362936;
   public static final int native_title_text_view = 2131362937;
   public static final int navigation_header_container = 2131362938;
   public static final int nearRecyclerView = 2131362939;
   public static final int never = 2131362940;
   public static final int noScroll = 2131362949;
   public static final int none = 2131362950;
   public static final int normal = 2131362951;
   public static final int notification_background = 2131362954;
   public static final int notification_main_column = 2131362955;
   public static final int notification_main_column_container = 2131362956;
   public static final int nowrap = 2131362957;
   public static final int numIndicator = 2131362958;
   public static final int numIndicatorInside = 2131362959;
   public static final int number = 2131362960;
   /**
    * off (2131362961) and on (2131362965) are not adjacent. omnibox_title_section and
    * omnibox_url_section sort between them, since "om" falls between "of" and "on".
    */
   public static final int off = 2131362961;
   public static final int omnibox_title_section = 2131362963;
   public static final int omnibox_url_section = 2131362964;
   public static final int on = 2131362965;
   public static final int openGps = 2131362968;
   public static final int options_view = 2131362974;
   public static final int other = 2131362981;
   public static final int outline = 2131362984;
   public static final int outward = 2131362986;
   public static final int oval = 2131362987;
   public static final int packed = 2131362989;
   public static final int pager = 2131362995;
   public static final int panorama_holder = 2131362996;
   public static final int parallax = 2131362997;
   public static final int parent = 2131362998;
   public static final int parentPanel = 2131362999;
   public static final int parentRelative = 2131363000;
   public static final int parent_matrix = 2131363001;
   public static final int password_toggle = 2131363002;
   public static final int path = 2131363003;
   public static final int pathRelative = 2131363004;
   public static final int pb_bg = 2131363005;
   public static final int percent = 2131363011;
   public static final int photoViewContainer = 2131363015;
   public static final int picRecyclerView = 2131363016;
   public static final int pin = 2131363017;
   /**
    * The names place1 to place5 hold 2131363018 to 2131363022. placeholderView (2131363023)
    * follows because 'h' sorts above every digit. The places_autocomplete_ names come after that,
    * because 's' is above 'h'.
    */
   public static final int place1 = 2131363018;
   public static final int place2 = 2131363019;
   public static final int place3 = 2131363020;
   public static final int place4 = 2131363021;
   public static final int place5 = 2131363022;
   public static final int placeholderView = 2131363023;
   /**
    * The 18 places_autocomplete_ names run without a break from 2131363024 to 2131363041. Inside
    * the run, places_autocomplete_powered_by_google comes before its _separator variant by the
    * prefix rule, as do the search_bar and try_again pairs.
    */
   public static final int places_autocomplete_back_button = 2131363024;
   public static final int places_autocomplete_clear_button = 2131363025;
   public static final int places_autocomplete_content = 2131363026;
   public static final int places_autocomplete_error_message = 2131363027;
   public static final int places_autocomplete_list = 2131363028;
   public static final int places_autocomplete_powered_by_google = 2131363029;
   public static final int places_autocomplete_powered_by_google_separator = 2131363030;
   public static final int places_autocomplete_prediction_primary_text = 2131363031;
   public static final int places_autocomplete_prediction_secondary_text = 2131363032;
   public static final int places_autocomplete_progress = 2131363033;
   public static final int places_autocomplete_sad_cloud = 2131363034;
   public static final int places_autocomplete_search_bar = 2131363035;
   public static final int places_autocomplete_search_bar_container = 2131363036;
   public static final int places_autocomplete_search_bar_separator = 2131363037;
   public static final int places_autocomplete_search_button = 2131363038;
   public static final int places_autocomplete_search_input = 2131363039;
   public static final int places_autocomplete_try_again = 2131363040;
   public static final int places_autocomplete_try_again_progress = 2131363041;
   public static final int plain = 2131363042;
   public static final int ponterImg = 2131363051;
   public static final int position = 2131363052;
   public static final int postLayout = 2131363053;
   /**
    * Five progress names are separate constants: progress (2131363068), progressBar (2131363069),
    * progress_bar (2131363073), progress_circular (2131363074) and progress_horizontal
    * (2131363076). progressBar and progress_bar differ only in separator and case, yet they are
    * four apart.
    */
   public static final int progress = 2131363068;
   public static final int progressBar = 2131363069;
   public static final int progress_bar = 2131363073;
   public static final int progress_circular = 2131363074;
   public static final int progress_horizontal = 2131363076;
   public static final int qmui_dialog_edit_input = 2131363078;
   public static final int qmui_dialog_edit_right_icon = 2131363079;
   public static final int qmui_tab_segment_item_id = 2131363080;
   public static final int qmui_topbar_item_left_back = 2131363081;
   public static final int qmui_view_can_not_cache_tag = 2131363082;
   public static final int qmui_view_offset_helper = 2131363083;
   public static final int qmui_window_inset_keyboard_area_consumer = 2131363084;
   public static final int radio = 2131363094;
   public static final int range = 2131363096;
   public static final int ratio = 2131363098;
   /**
    * The names re1 to re5 hold 2131363104 to 2131363108. Their values are next to each other, so
    * re1 plus 4 equals re5 here. Code should still refer to each name directly.
    */
   public static final int re1 = 2131363104;
   public static final int re2 = 2131363105;
   public static final int re3 = 2131363106;
   public static final int re4 = 2131363107;
   public static final int re5 = 2131363108;
   public static final int rectangle = 2131363117;
   public static final int rectangles = 2131363118;
   public static final int recyclerView = 2131363119;
   public static final int restart = 2131363130;
   public static final int reverse = 2131363135;
   public static final int reverseSawtooth = 2131363136;
   public static final int rewarded_control_button = 2131363137;
   public static final int rewarded_control_view = 2131363138;
   public static final int rewarded_interstitial_control_button = 2131363139;
   public static final int rewarded_interstitial_control_view = 2131363140;
   public static final int rfc822 = 2131363141;
   public static final int right = 2131363144;
   public static final int rightToLeft = 2131363149;
   public static final int right_icon = 2131363150;
   public static final int right_side = 2131363152;
   public static final int rl_search = 2131363167;
   public static final int rootLayout = 2131363172;
   public static final int rounded = 2131363176;
   public static final int rounded_rectangle = 2131363177;
   public static final int row = 2131363178;
   public static final int row_index_key = 2131363180;
   public static final int row_reverse = 2131363181;
   public static final int rv_search_result = 2131363185;
   public static final int sans = 2131363188;
   public static final int satellite = 2131363189;
   public static final int save_non_transition_alpha = 2131363192;
   public static final int save_overlay_view = 2131363193;
   public static final int sawtooth = 2131363194;
   /**
    * The lowercase scale (2131363197) is a different field from Scale near the top (2131361811).
    * The two values are 1386 apart.
    */
   public static final int scale = 2131363197;
   public static final int screen = 2131363199;
   public static final int scroll = 2131363200;
   public static final int scrollIndicatorDown = 2131363201;
   public static final int scrollIndicatorUp = 2131363202;
   /**
    * scrollView (2131363203) and scroll_view (2131363205) are two different constants.
    * scrollIndicatorDown and scrollIndicatorUp (2131363201, 2131363202) sort before both, because
    * "scrollI" sorts below "scrollV".
    */
   public static final int scrollView = 2131363203;
   public static final int scroll_view = 2131363205;
   public static final int scrollable = 2131363206;
   public static final int searchContent = 2131363211;
   public static final int search_badge = 2131363213;
   public static final int search_bar = 2131363214;
   public static final int search_button = 2131363215;
   public static final int search_close_btn = 2131363216;
   public static final int search_edit_frame = 2131363217;
   public static final int search_go_btn = 2131363218;
   public static final int search_mag_icon = 2131363219;
   public static final int search_plate = 2131363220;
   public static final int search_src_text = 2131363221;
   public static final int search_voice_btn = 2131363222;
   public static final int select_dialog_listview = 2131363229;
   public static final int selected = 2131363230;
   public static final int selection_type = 2131363231;
   public static final int serif = 2131363234;
   public static final int settings = 2131363235;
   public static final int shortcut = 2131363244;
   public static final int showCustom = 2131363245;
   public static final int showHome = 2131363246;
   public static final int showTitle = 2131363247;
   public static final int showType = 2131363248;
   public static final int showWhenTouch = 2131363249;
   public static final int simpleDraweeView = 2131363253;
   public static final int sin = 2131363254;
   public static final int single = 2131363255;
   /**
    * The names skin1 to skin5 hold 2131363256 to 2131363260. slide follows at 2131363263.
    */
   public static final int skin1 = 2131363256;
   public static final int skin2 = 2131363257;
   public static final int skin3 = 2131363258;
   public static final int skin4 = 2131363259;
   public static final int skin5 = 2131363260;
   public static final int slide = 2131363263;
   public static final int smallLabel = 2131363267;
   public static final int snackbar_action = 2131363268;
   public static final int snackbar_text = 2131363269;
   public static final int snap = 2131363270;
   public static final int snapMargins = 2131363271;
   public static final int software = 2131363272;
   public static final int space_action = 2131363281;
   public static final int space_around = 2131363282;
   public static final int space_between = 2131363283;
   public static final int space_content = 2131363284;
   public static final int space_content1 = 2131363285;
   public static final int space_evenly = 2131363286;
   public static final int space_locate = 2131363290;
   public static final int spacer = 2131363294;
   public static final int spline = 2131363296;
   public static final int split_action_bar = 2131363297;
   public static final int spread = 2131363298;
   public static final int spread_inside = 2131363299;
   public static final int square = 2131363300;
   public static final int src_atop = 2131363301;
   public static final int src_in = 2131363302;
   public static final int src_over = 2131363303;
   public static final int srl_classics_arrow = 2131363304;
   public static final int srl_classics_progress = 2131363305;
   public static final int srl_classics_title = 2131363306;
   public static final int srl_tag = 2131363307;
   public static final int standard = 2131363308;
   public static final int start = 2131363314;
   public static final int startHorizontal = 2131363316;
   public static final int startToEnd = 2131363317;
   public static final int startVertical = 2131363318;
   public static final int staticLayout = 2131363321;
   public static final int staticPostLayout = 2131363322;
   public static final int status_bar_latest_event_content = 2131363325;
   public static final int status_textview = 2131363327;
   public static final int statusbar_view = 2131363328;
   public static final int stereo_view = 2131363329;
   public static final int stop = 2131363331;
   public static final int stretch = 2131363335;
   public static final int subTitleTv = 2131363337;
   public static final int submenuarrow = 2131363339;
   public static final int submit_area = 2131363340;
   public static final int subtitle = 2131363341;
   public static final int switcher = 2131363361;
   public static final int tabLayout = 2131363362;
   public static final int tabMode = 2131363363;
   /**
    * The tag_ names run 2131363364 to 2131363367 and then resume at 2131363371 to 2131363375.
    * tag_accessibility_pane_title and tag_screen_reader_focusable are four apart, with no field
    * here holding the numbers between.
    */
   public static final int tag_accessibility_actions = 2131363364;
   public static final int tag_accessibility_clickable_spans = 2131363365;
   public static final int tag_accessibility_heading = 2131363366;
   public static final int tag_accessibility_pane_title = 2131363367;
   public static final int tag_screen_reader_focusable = 2131363371;
   public static final int tag_state_description = 2131363372;
   public static final int tag_transition_group = 2131363373;
   public static final int tag_unhandled_key_event_manager = 2131363374;
   public static final int tag_unhandled_key_listeners = 2131363375;
   public static final int terrain = 2131363381;
   public static final int test_checkbox_android_button_tint = 2131363382;
   public static final int test_checkbox_app_button_tint = 2131363383;
   public static final int test_radiobutton_android_button_tint = 2131363384;
   public static final int test_radiobutton_app_button_tint = 2131363385;
   /**
    * text (2131363386), text1 and text2 (2131363387, 2131363388) follow the same prefix-then-digit
    * order as check and chip. textSpacerNoButtons comes five numbers later, at 2131363393.
    */
   public static final int text = 2131363386;
   public static final int text1 = 2131363387;
   public static final int text2 = 2131363388;
   public static final int textSpacerNoButtons = 2131363393;
   public static final int textSpacerNoTitle = 2131363394;
   public static final int textViewTitle = 2131363399;
   public static final int text_input_end_icon = 2131363400;
   public static final int text_input_error_icon = 2131363401;
   public static final int text_input_start_icon = 2131363402;
   public static final int text_item = 2131363403;
   public static final int text_section = 2131363404;
   public static final int textinput_counter = 2131363405;
   public static final int textinput_error = 2131363406;
   public static final int textinput_helper_text = 2131363407;
   public static final int textinput_placeholder = 2131363408;
   public static final int textinput_prefix_text = 2131363409;
   public static final int textinput_suffix_text = 2131363410;
   public static final int thing_proto = 2131363411;
   public static final int tianFangPonter = 2131363413;
   public static final int time = 2131363414;
   public static final int title = 2131363425;
   public static final int titleBar = 2131363426;
   public static final int titleDividerNoCustom = 2131363427;
   public static final int titleView = 2131363436;
   public static final int title_container = 2131363438;
   public static final int title_template = 2131363439;
   /**
    * toAR (2131363440), toFeedback (2131363446), toKabah (2131363448) and toMap (2131363450) are
    * spaced unevenly. toAR sorts first because 'A' (65) is the lowest of their fourth characters.
    */
   public static final int toAR = 2131363440;
   public static final int toFeedback = 2131363446;
   public static final int toKabah = 2131363448;
   public static final int toMap = 2131363450;
   public static final int toast_content = 2131363461;
   public static final int toggle = 2131363464;
   public static final int toggle_button_section = 2131363465;
   public static final int toolbar = 2131363466;
   public static final int top = 2131363468;
   public static final int topLayout = 2131363473;
   public static final int topPanel = 2131363474;
   public static final int touch_outside = 2131363482;
   public static final int transitionToEnd = 2131363483;
   public static final int transitionToStart = 2131363484;
   public static final int transition_current_scene = 2131363485;
   public static final int transition_layout_save = 2131363486;
   public static final int transition_position = 2131363487;
   public static final int transition_scene_layoutid_cache = 2131363488;
   public static final int transition_transform = 2131363489;
   public static final int triangle = 2131363499;
   public static final int tv1 = 2131363502;
   public static final int tvRight = 2131363504;
   public static final int tvTitle = 2131363505;
   public static final int tv_cancel = 2131363511;
   public static final int tv_confirm = 2131363514;
   public static final int tv_content = 2131363515;
   public static final int tv_pager_indicator = 2131363532;
   public static final int tv_prompt = 2131363541;
   public static final int tv_save = 2131363550;
   public static final int tv_text = 2131363566;
   public static final int tv_title = 2131363574;
   /**
    * txtName (2131363584) sorts before txt_ayah_size (2131363587) because 'N' (78) sorts below '_'
    * (95). The txt_ names then run in spelling order up to txt_url (2131363690).
    */
   public static final int txtName = 2131363584;
   public static final int txt_ayah_size = 2131363587;
   public static final int txt_cancel = 2131363596;
   public static final int txt_cancel_title = 2131363597;
   public static final int txt_complete = 2131363602;
   public static final int txt_content = 2131363604;
   public static final int txt_content_desc = 2131363605;
   public static final int txt_count_down = 2131363607;
   public static final int txt_cur = 2131363608;
   public static final int txt_dismiss = 2131363613;
   public static final int txt_loading_tips = 2131363635;
   public static final int txt_name = 2131363638;
   public static final int txt_original_name = 2131363645;
   public static final int txt_support_us = 2131363674;
   public static final int txt_title = 2131363682;
   public static final int txt_unlock_title = 2131363689;
   public static final int txt_url = 2131363690;
   /**
    * type_circle (2131363691) and type_rect (2131363692) are consecutive. unchecked follows at
    * 2131363694, with 2131363693 held by no field here.
    */
   public static final int type_circle = 2131363691;
   public static final int type_rect = 2131363692;
   public static final int unchecked = 2131363694;
   public static final int uniform = 2131363695;
   public static final int unlabeled = 2131363697;
   public static final int up = 2131363698;
   public static final int url = 2131363700;
   public static final int useLogo = 2131363701;
   public static final int v_status_bar = 2131363710;
   public static final int vertical = 2131363716;
   public static final int videoContainer = 2131363718;
   public static final int viewPager = 2131363722;
   public static final int view_anim_ad = 2131363724;
   public static final int view_bg = 2131363725;
   public static final int view_hour = 2131363734;
   public static final int view_loading = 2131363736;
   public static final int view_loop = 2131363737;
   public static final int view_minute = 2131363738;
   public static final int view_offset_helper = 2131363739;
   public static final int view_progress = 2131363743;
   /**
    * visible (2131363756), invisible (2131362620) and gone (2131362451) are unrelated numbers.
    * Their order says nothing about meaning, only about spelling, so code must not compare them by
    * size.
    */
   public static final int visible = 2131363756;
   public static final int visible_removing_fragment_view_tag = 2131363757;
   public static final int webview = 2131363760;
   public static final int wide = 2131363784;
   public static final int window = 2131363787;
   public static final int withText = 2131363788;
   public static final int withinBounds = 2131363789;
   /**
    * wrap, wrap_content and wrap_reverse hold the consecutive values 2131363790 to 2131363792. The
    * bare stem comes first by the prefix rule.
    */
   public static final int wrap = 2131363790;
   public static final int wrap_content = 2131363791;
   public static final int wrap_reverse = 2131363792;
   public static final int xpopup_divider = 2131363796;
   /**
    * The highest value in the table, 2131363800, which is 0x7F0A07D8 in hex. It lies 16,119,847
    * below Integer.MAX_VALUE, so every constant is positive. Any two values differ by at most
    * 2008, so subtracting or comparing them cannot overflow an int.
    */
   public static final int zero_corner_chip = 2131363800;

   /**
    * Being private, this constructor blocks new R$id() from any other class. Since an explicit
    * constructor is declared, javac adds no default public one. Nothing inside the class calls it,
    * so the class never has an instance.
    */
   private R$id() {
   }
}
