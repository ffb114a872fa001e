/*
 * Holds a table of int constants with names such as action_bar, button_settings and
 * rb_interval_2006, one value per name. The values rise by exactly one from ALT at 2131230720 to
 * wrap_content at 2131231134, so 415 names map to 415 distinct values. All but three fields have
 * literal initializers. Those three are assigned in the static block at the end and fill the gaps
 * at 2131230901, 2131230917 and 2131231025. The class has no methods and keeps no other state.
 */
package vip.analytics.plus.social;

/**
 * Declared final so it cannot be subclassed; with no constructor written, Java supplies a public
 * no-argument one, though an instance holds nothing because every field is static.
 */
public final class ViewIds {
    /**
     * Values follow one rule: 2131230720 plus the field's zero-based position in declaration
     * order. CTRL, at position 1, is 2131230721, and Wave, at position 20, is 2131230740. A field
     * inserted in the middle needs every later number raised by one to keep this rule and to keep
     * all values distinct.
     */
    public static final int ALT = 2131230720;
    /**
     * Fields with a literal initializer are compile-time constants, so classes that read them
     * store the number itself; a changed value reaches those classes only after they are
     * recompiled.
     */
    public static final int CTRL = 2131230721;
    public static final int ChasingDots = 2131230722;
    /**
     * Java names are case-sensitive, so Circle here (2131230723) and circle further down
     * (2131230864) are separate fields 141 apart; using one for the other gives a different value,
     * not a compile error.
     */
    public static final int Circle = 2131230723;
    public static final int CubeGrid = 2131230724;
    public static final int DoubleBounce = 2131230725;
    public static final int FUNCTION = 2131230726;
    public static final int FadingCircle = 2131230727;
    public static final int FoldingCube = 2131230728;
    public static final int META = 2131230729;
    public static final int MultiplePulse = 2131230730;
    public static final int MultiplePulseRing = 2131230731;
    /**
     * Names sort by character code, and a name that is a prefix of another comes first, which is
     * why Pulse (2131230732) sits just before PulseRing (2131230733).
     */
    public static final int Pulse = 2131230732;
    public static final int PulseRing = 2131230733;
    public static final int RotatingCircle = 2131230734;
    public static final int RotatingPlane = 2131230735;
    public static final int SHIFT = 2131230736;
    public static final int SYM = 2131230737;
    public static final int ThreeBounce = 2131230738;
    public static final int WanderingCubes = 2131230739;
    public static final int Wave = 2131230740;
    /**
     * Upper-case letters have lower character codes than lower-case ones, so the 21 upper-case
     * names, ALT through Wave, take 2131230720 to 2131230740, and the lower-case run opens here at
     * 2131230741.
     */
    public static final int accessibility_action_clickable_span = 2131230741;
    public static final int accessibility_custom_action_0 = 2131230742;
    /**
     * Suffixes sort as text, not as numbers: after _1 at 2131230743 come _10 to _19 at 2131230744
     * to 2131230753, and _2 only at 2131230754. So _2 minus _0 is 12, not 2, and a suffix can't be
     * found from a value by adding an offset.
     */
    public static final int accessibility_custom_action_1 = 2131230743;
    public static final int accessibility_custom_action_10 = 2131230744;
    public static final int accessibility_custom_action_11 = 2131230745;
    public static final int accessibility_custom_action_12 = 2131230746;
    public static final int accessibility_custom_action_13 = 2131230747;
    public static final int accessibility_custom_action_14 = 2131230748;
    public static final int accessibility_custom_action_15 = 2131230749;
    public static final int accessibility_custom_action_16 = 2131230750;
    public static final int accessibility_custom_action_17 = 2131230751;
    public static final int accessibility_custom_action_18 = 2131230752;
    public static final int accessibility_custom_action_19 = 2131230753;
    public static final int accessibility_custom_action_2 = 2131230754;
    public static final int accessibility_custom_action_20 = 2131230755;
    public static final int accessibility_custom_action_21 = 2131230756;
    public static final int accessibility_custom_action_22 = 2131230757;
    public static final int accessibility_custom_action_23 = 2131230758;
    public static final int accessibility_custom_action_24 = 2131230759;
    public static final int accessibility_custom_action_25 = 2131230760;
    public static final int accessibility_custom_action_26 = 2131230761;
    public static final int accessibility_custom_action_27 = 2131230762;
    public static final int accessibility_custom_action_28 = 2131230763;
    public static final int accessibility_custom_action_29 = 2131230764;
    public static final int accessibility_custom_action_3 = 2131230765;
    public static final int accessibility_custom_action_30 = 2131230766;
    public static final int accessibility_custom_action_31 = 2131230767;
    public static final int accessibility_custom_action_4 = 2131230768;
    public static final int accessibility_custom_action_5 = 2131230769;
    public static final int accessibility_custom_action_6 = 2131230770;
    public static final int accessibility_custom_action_7 = 2131230771;
    public static final int accessibility_custom_action_8 = 2131230772;
    /**
     * accessibility_custom_action_0 to _31 make 32 fields on the contiguous values 2131230742 to
     * 2131230773, with _9 last because '9' has the highest code among the leading digits.
     */
    public static final int accessibility_custom_action_9 = 2131230773;
    /**
     * The digit '0' has a lower code than '_', so action0 (2131230774) precedes action_bar
     * (2131230775) and every other action_ name.
     */
    public static final int action0 = 2131230774;
    public static final int action_bar = 2131230775;
    public static final int action_bar_activity_content = 2131230776;
    public static final int action_bar_container = 2131230777;
    public static final int action_bar_root = 2131230778;
    public static final int action_bar_spinner = 2131230779;
    public static final int action_bar_subtitle = 2131230780;
    public static final int action_bar_title = 2131230781;
    public static final int action_container = 2131230782;
    public static final int action_context_bar = 2131230783;
    public static final int action_divider = 2131230784;
    public static final int action_image = 2131230785;
    public static final int action_menu_divider = 2131230786;
    public static final int action_menu_presenter = 2131230787;
    public static final int action_mode_bar = 2131230788;
    public static final int action_mode_bar_stub = 2131230789;
    public static final int action_mode_close_button = 2131230790;
    public static final int action_refresh = 2131230791;
    public static final int action_text = 2131230792;
    public static final int actions = 2131230793;
    public static final int activity_chooser_view_content = 2131230794;
    /**
     * Likewise 'A' comes before '_', so adAttribution (2131230795) lies ahead of ad_holder
     * (2131230796) and the ad_native_ fields after it.
     */
    public static final int adAttribution = 2131230795;
    public static final int ad_holder = 2131230796;
    public static final int ad_native_call_to_action = 2131230797;
    public static final int ad_native_cover = 2131230798;
    public static final int ad_native_description = 2131230799;
    public static final int ad_native_image = 2131230800;
    public static final int ad_native_rating = 2131230801;
    public static final int ad_native_title = 2131230802;
    public static final int ad_view_banner = 2131230803;
    public static final int add = 2131230804;
    public static final int adjust_height = 2131230805;
    public static final int adjust_width = 2131230806;
    public static final int alertTitle = 2131230807;
    public static final int all = 2131230808;
    public static final int always = 2131230809;
    public static final int async = 2131230810;
    public static final int auto = 2131230811;
    public static final int automatic = 2131230812;
    public static final int background_image = 2131230813;
    public static final int bannerView = 2131230814;
    public static final int banner_body = 2131230815;
    public static final int banner_content_root = 2131230816;
    public static final int banner_image = 2131230817;
    public static final int banner_root = 2131230818;
    public static final int banner_title = 2131230819;
    public static final int barrier = 2131230820;
    public static final int beginning = 2131230821;
    public static final int blocking = 2131230822;
    public static final int body_scroll = 2131230823;
    public static final int bottom = 2131230824;
    public static final int box_count = 2131230825;
    public static final int browser_actions_header_text = 2131230826;
    public static final int browser_actions_menu_item_icon = 2131230827;
    public static final int browser_actions_menu_item_text = 2131230828;
    public static final int browser_actions_menu_items = 2131230829;
    public static final int browser_actions_menu_view = 2131230830;
    public static final int button = 2131230831;
    public static final int buttonGroup = 2131230832;
    public static final int buttonPanel = 2131230833;
    /**
     * The camel-case siblings buttonGroup and buttonPanel (2131230832, 2131230833) come before the
     * button_ names, which start here at 2131230834 and run through button_vip at 2131230848.
     */
    public static final int button_photo_most_comments = 2131230834;
    public static final int button_photo_most_interactions = 2131230835;
    public static final int button_photo_most_likes = 2131230836;
    public static final int button_photo_most_tagged = 2131230837;
    public static final int button_photo_most_tagged_with = 2131230838;
    public static final int button_post_best_friends = 2131230839;
    public static final int button_post_best_friends_once = 2131230840;
    public static final int button_post_most_admired = 2131230841;
    public static final int button_post_most_admirers = 2131230842;
    public static final int button_post_most_comments = 2131230843;
    public static final int button_post_most_interactions_friends = 2131230844;
    public static final int button_post_most_interactions_strangers = 2131230845;
    public static final int button_post_most_likes = 2131230846;
    public static final int button_settings = 2131230847;
    public static final int button_vip = 2131230848;
    public static final int buttons = 2131230849;
    public static final int callToAction = 2131230850;
    public static final int cancel_action = 2131230851;
    public static final int cancel_button = 2131230852;
    public static final int card_content_root = 2131230853;
    public static final int card_root = 2131230854;
    public static final int center = 2131230855;
    public static final int centerCrop = 2131230856;
    public static final int centerInside = 2131230857;
    public static final int center_horizontal = 2131230858;
    public static final int center_vertical = 2131230859;
    public static final int chains = 2131230860;
    public static final int checkbox = 2131230861;
    public static final int checked = 2131230862;
    public static final int chronometer = 2131230863;
    public static final int circle = 2131230864;
    public static final int click = 2131230865;
    public static final int click_txt = 2131230866;
    public static final int clip_horizontal = 2131230867;
    public static final int clip_vertical = 2131230868;
    public static final int close = 2131230869;
    public static final int close_profile = 2131230870;
    public static final int code = 2131230871;
    public static final int collapseActionView = 2131230872;
    public static final int collapse_button = 2131230873;
    /**
     * The ten com_facebook_ names share a prefix and so sit together on 2131230874 to 2131230883;
     * the same grouping holds for other prefixes such as os_bgimage_notif_ and tag_.
     */
    public static final int com_facebook_body_frame = 2131230874;
    public static final int com_facebook_button_xout = 2131230875;
    public static final int com_facebook_device_auth_instructions = 2131230876;
    public static final int com_facebook_fragment_container = 2131230877;
    public static final int com_facebook_login_fragment_progress_bar = 2131230878;
    public static final int com_facebook_smart_instructions_0 = 2131230879;
    public static final int com_facebook_smart_instructions_or = 2131230880;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131230881;
    public static final int com_facebook_tooltip_bubble_view_text_body = 2131230882;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131230883;
    public static final int confirmation_code = 2131230884;
    public static final int content = 2131230885;
    public static final int contentPanel = 2131230886;
    public static final int custom = 2131230887;
    public static final int customPanel = 2131230888;
    public static final int dark = 2131230889;
    public static final int decor_content_parent = 2131230890;
    public static final int default_activity_button = 2131230891;
    public static final int desc = 2131230892;
    public static final int description = 2131230893;
    public static final int dialog_button = 2131230894;
    public static final int dialog_profile_ad_banner_holder = 2131230895;
    public static final int dimensions = 2131230896;
    public static final int direct = 2131230897;
    public static final int disableHome = 2131230898;
    public static final int display_always = 2131230899;
    public static final int edit_query = 2131230900;
    /**
     * Declared without a value: as a blank static final it must be assigned exactly once in the
     * static block below, or compilation fails. Its value, 2131230901, fills the slot between
     * edit_query (2131230900) and end (2131230902).
     */
    public static final int emptyStarImage;
    public static final int end = 2131230902;
    public static final int end_padder = 2131230903;
    public static final int expand_activities_button = 2131230904;
    public static final int expanded_menu = 2131230905;
    public static final int extra = 2131230906;
    public static final int fill = 2131230907;
    public static final int fill_horizontal = 2131230908;
    public static final int fill_vertical = 2131230909;
    public static final int fitBottomStart = 2131230910;
    public static final int fitCenter = 2131230911;
    public static final int fitEnd = 2131230912;
    public static final int fitStart = 2131230913;
    public static final int fitXY = 2131230914;
    public static final int focusCrop = 2131230915;
    public static final int forever = 2131230916;
    /**
     * Also blank; the static block gives it 2131230917, the slot between forever (2131230916) and
     * gone (2131230918), so the one-step sequence has no hole.
     */
    public static final int fullStarImage;
    public static final int gone = 2131230918;
    public static final int goto_profile = 2131230919;
    public static final int group_divider = 2131230920;
    public static final int groups = 2131230921;
    public static final int header = 2131230922;
    public static final int header_friends_count = 2131230923;
    public static final int header_friends_title = 2131230924;
    public static final int header_posts_count = 2131230925;
    public static final int header_posts_title = 2131230926;
    public static final int home = 2131230927;
    public static final int homeAsUp = 2131230928;
    public static final int iap_life_price = 2131230929;
    public static final int iap_life_title = 2131230930;
    public static final int iap_life_title_icon = 2131230931;
    public static final int icon = 2131230932;
    public static final int icon_group = 2131230933;
    public static final int icon_only = 2131230934;
    public static final int ifRoom = 2131230935;
    public static final int image = 2131230936;
    public static final int imageGroup = 2131230937;
    public static final int image_content_root = 2131230938;
    public static final int image_root = 2131230939;
    public static final int image_view = 2131230940;
    public static final int info = 2131230941;
    public static final int inline = 2131230942;
    public static final int install = 2131230943;
    public static final int interval = 2131230944;
    public static final int invisible = 2131230945;
    public static final int italic = 2131230946;
    public static final int item1 = 2131230947;
    public static final int item2 = 2131230948;
    public static final int item3 = 2131230949;
    public static final int itemRelativeLayout = 2131230950;
    public static final int item_touch_helper_previous_elevation = 2131230951;
    public static final int large = 2131230952;
    public static final int layout_iap_life = 2131230953;
    public static final int layout_info = 2131230954;
    public static final int layout_membership = 2131230955;
    public static final int layout_profile = 2131230956;
    public static final int layout_spinner = 2131230957;
    public static final int layout_sub_1 = 2131230958;
    public static final int layout_sub_12 = 2131230959;
    /**
     * layout_sub_1, layout_sub_12 and layout_sub_6 take 2131230958, 2131230959 and 2131230960: a
     * prefix sorts first, then '1' before '6', so the numbers inside the names don't set the order
     * of the values.
     */
    public static final int layout_sub_6 = 2131230960;
    public static final int left = 2131230961;
    public static final int light = 2131230962;
    public static final int line1 = 2131230963;
    /**
     * No line2 is declared, and line3 takes 2131230964 right after line1's 2131230963: values are
     * packed by position, so a name that is absent leaves no gap.
     */
    public static final int line3 = 2131230964;
    public static final int linearLayout = 2131230965;
    public static final int list = 2131230966;
    public static final int listMode = 2131230967;
    public static final int list_item = 2131230968;
    public static final int little_play_button = 2131230969;
    public static final int ll = 2131230970;
    public static final int loader = 2131230971;
    public static final int login = 2131230972;
    public static final int logout = 2131230973;
    public static final int media = 2131230974;
    public static final int media_actions = 2131230975;
    public static final int media_view = 2131230976;
    public static final int membership_info = 2131230977;
    public static final int membership_title = 2131230978;
    public static final int message = 2131230979;
    public static final int message_body = 2131230980;
    public static final int message_title = 2131230981;
    public static final int messenger_send_button = 2131230982;
    public static final int middle = 2131230983;
    public static final int modal_content_root = 2131230984;
    public static final int modal_root = 2131230985;
    public static final int multiply = 2131230986;
    public static final int mute = 2131230987;
    public static final int name = 2131230988;
    public static final int never = 2131230989;
    public static final int never_display = 2131230990;
    public static final int none = 2131230991;
    public static final int normal = 2131230992;
    public static final int notification_background = 2131230993;
    public static final int notification_main_column = 2131230994;
    public static final int notification_main_column_container = 2131230995;
    public static final int off = 2131230996;
    public static final int on = 2131230997;
    public static final int open_graph = 2131230998;
    public static final int os_bgimage_notif_bgimage = 2131230999;
    public static final int os_bgimage_notif_bgimage_align_layout = 2131231000;
    public static final int os_bgimage_notif_bgimage_right_aligned = 2131231001;
    public static final int os_bgimage_notif_body = 2131231002;
    public static final int os_bgimage_notif_title = 2131231003;
    public static final int packed = 2131231004;
    public static final int page = 2131231005;
    public static final int parent = 2131231006;
    public static final int parentPanel = 2131231007;
    public static final int percent = 2131231008;
    public static final int play = 2131231009;
    public static final int playButton = 2131231010;
    public static final int playGameTextView = 2131231011;
    public static final int play_icon = 2131231012;
    public static final int policy = 2131231013;
    public static final int position = 2131231014;
    public static final int primary_button = 2131231015;
    public static final int privacy = 2131231016;
    public static final int profile_image = 2131231017;
    public static final int profile_name = 2131231018;
    public static final int progress_bar = 2131231019;
    public static final int progress_circular = 2131231020;
    public static final int progress_horizontal = 2131231021;
    public static final int radio = 2131231022;
    public static final int rating = 2131231023;
    public static final int ratingBar = 2131231024;
    /**
     * Blank like emptyStarImage and set to 2131231025 in the static block, between ratingBar
     * (2131231024) and ratingbar (2131231026). Those three names differ only in case or length and
     * hold three distinct values.
     */
    public static final int ratingBarContainer;
    public static final int ratingbar = 2131231026;
    public static final int ratingbar_info = 2131231027;
    /**
     * The 22 rb_interval_ fields run without a break from 2131231028 to 2131231049. The years 2006
     * to 2019 take the first 14 in year order, because four-digit strings sort like numbers,
     * ending with 2019 at 2131231041.
     */
    public static final int rb_interval_2006 = 2131231028;
    public static final int rb_interval_2007 = 2131231029;
    public static final int rb_interval_2008 = 2131231030;
    public static final int rb_interval_2009 = 2131231031;
    public static final int rb_interval_2010 = 2131231032;
    public static final int rb_interval_2011 = 2131231033;
    public static final int rb_interval_2012 = 2131231034;
    public static final int rb_interval_2013 = 2131231035;
    public static final int rb_interval_2014 = 2131231036;
    public static final int rb_interval_2015 = 2131231037;
    public static final int rb_interval_2016 = 2131231038;
    public static final int rb_interval_2017 = 2131231039;
    public static final int rb_interval_2018 = 2131231040;
    public static final int rb_interval_2019 = 2131231041;
    /**
     * Word suffixes follow the digits, so all is 2131231042. The last_ entries are 180, 30, 60 and
     * 90 days at 2131231043 to 2131231046, because '1' sorts before '3', so value order doesn't
     * follow period length.
     */
    public static final int rb_interval_all = 2131231042;
    public static final int rb_interval_last_180_days = 2131231043;
    public static final int rb_interval_last_30_days = 2131231044;
    public static final int rb_interval_last_60_days = 2131231045;
    public static final int rb_interval_last_90_days = 2131231046;
    /**
     * past_2_years and past_3_years (2131231047, 2131231048) come before past_year (2131231049)
     * because digits sort ahead of 'y'.
     */
    public static final int rb_interval_past_2_years = 2131231047;
    public static final int rb_interval_past_3_years = 2131231048;
    public static final int rb_interval_past_year = 2131231049;
    public static final int relativeLayout = 2131231050;
    public static final int right = 2131231051;
    public static final int right_icon = 2131231052;
    public static final int right_side = 2131231053;
    public static final int row_photo_view = 2131231054;
    public static final int row_post_view = 2131231055;
    public static final int screen = 2131231056;
    public static final int scrollIndicatorDown = 2131231057;
    public static final int scrollIndicatorUp = 2131231058;
    public static final int scrollView = 2131231059;
    public static final int search_badge = 2131231060;
    public static final int search_bar = 2131231061;
    public static final int search_button = 2131231062;
    public static final int search_close_btn = 2131231063;
    public static final int search_edit_frame = 2131231064;
    public static final int search_go_btn = 2131231065;
    public static final int search_mag_icon = 2131231066;
    public static final int search_plate = 2131231067;
    public static final int search_src_text = 2131231068;
    public static final int search_voice_btn = 2131231069;
    public static final int secondTile = 2131231070;
    public static final int secondary_button = 2131231071;
    public static final int select_dialog_listview = 2131231072;
    public static final int shortcut = 2131231073;
    public static final int showCustom = 2131231074;
    public static final int showHome = 2131231075;
    public static final int showTitle = 2131231076;
    public static final int small = 2131231077;
    public static final int social = 2131231078;
    public static final int spacer = 2131231079;
    public static final int split_action_bar = 2131231080;
    public static final int spread = 2131231081;
    public static final int spread_inside = 2131231082;
    public static final int src_atop = 2131231083;
    public static final int src_in = 2131231084;
    public static final int src_over = 2131231085;
    public static final int standard = 2131231086;
    public static final int start = 2131231087;
    public static final int status_bar_latest_event_content = 2131231088;
    /**
     * The sub_12_ fields (2131231089 to 2131231091) come before the sub_1_ fields (2131231092,
     * 2131231093) because '2' sorts before '_'. The sub_6_ fields follow at 2131231094 to
     * 2131231096, and submenuarrow comes at 2131231097 because '_' sorts before 'm'.
     */
    public static final int sub_12_price = 2131231089;
    public static final int sub_12_title = 2131231090;
    public static final int sub_12_title_icon = 2131231091;
    public static final int sub_1_price = 2131231092;
    public static final int sub_1_title_icon = 2131231093;
    public static final int sub_6_price = 2131231094;
    public static final int sub_6_title = 2131231095;
    public static final int sub_6_title_icon = 2131231096;
    public static final int submenuarrow = 2131231097;
    public static final int submit_area = 2131231098;
    public static final int tabMode = 2131231099;
    /**
     * The eight tag_ names occupy 2131231100 to 2131231107 in the text order of their suffixes.
     */
    public static final int tag_accessibility_actions = 2131231100;
    public static final int tag_accessibility_clickable_spans = 2131231101;
    public static final int tag_accessibility_heading = 2131231102;
    public static final int tag_accessibility_pane_title = 2131231103;
    public static final int tag_screen_reader_focusable = 2131231104;
    public static final int tag_transition_group = 2131231105;
    public static final int tag_unhandled_key_event_manager = 2131231106;
    public static final int tag_unhandled_key_listeners = 2131231107;
    public static final int text = 2131231108;
    /**
     * text2 (2131231109) precedes textSpacerNoButtons (2131231110) because '2' has a lower code
     * than 'S'.
     */
    public static final int text2 = 2131231109;
    public static final int textSpacerNoButtons = 2131231110;
    public static final int textSpacerNoTitle = 2131231111;
    public static final int time = 2131231112;
    public static final int timer = 2131231113;
    public static final int title = 2131231114;
    /**
     * 'D' sorts before '_', so titleDividerNoCustom (2131231115) comes between title (2131231114)
     * and the title_ names, which start with title_interval at 2131231116.
     */
    public static final int titleDividerNoCustom = 2131231115;
    public static final int title_interval = 2131231116;
    public static final int title_line = 2131231117;
    public static final int title_monthly = 2131231118;
    public static final int title_template = 2131231119;
    public static final int top = 2131231120;
    public static final int topPanel = 2131231121;
    public static final int unchecked = 2131231122;
    public static final int uniform = 2131231123;
    public static final int unknown = 2131231124;
    public static final int up = 2131231125;
    public static final int useLogo = 2131231126;
    public static final int v_view = 2131231127;
    public static final int view = 2131231128;
    public static final int webview = 2131231129;
    public static final int wide = 2131231130;
    public static final int wide_image = 2131231131;
    public static final int withText = 2131231132;
    public static final int wrap = 2131231133;
    /**
     * This is the last field. 2131231134 is 2131230720 plus 414, so the table holds 415 names on
     * 415 distinct values, and a new name sorting after this one would take 2131231135 to keep the
     * rule.
     */
    public static final int wrap_content = 2131231134;

    // Set at class initialization, so these are not compile-time constants.
    static {
        // Runs once, when the class is initialized. Reading any of the other 412 fields does not
        // trigger that, since their values are copied into the reading code; the first use of one
        // of these three does. Because these three are not constant variables, they cannot serve
        // as switch case labels or annotation values, and callers see a changed value here without
        // being recompiled.
        emptyStarImage = 2131230901;
        // 2131230917 is position 197 counted from ALT, the same rule every literal field follows.
        fullStarImage = 2131230917;
        // 2131231025 fills position 305, between ratingBar and ratingbar; assigning a value that
        // another field already holds would give two names one value.
        ratingBarContainer = 2131231025;
    }
}
