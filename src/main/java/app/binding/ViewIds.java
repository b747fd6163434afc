/*
 * Maps 1027 names to distinct int ids and has no methods and no mutable state. Values start at
 * 2131296256 with ALT and rise by exactly one per declaration to 2131297282 at wrap_content, so no
 * two names share a value. Names are declared in character-code order, which puts all upper-case
 * names before the lower-case ones and makes a constant's position in the list match its name's
 * sort rank. Because every field is a static final int set from a literal, the Java compiler
 * copies the value into each class that reads it, so a changed value only reaches those classes
 * once they are recompiled.
 */
package app.binding;

/**
 * Resource ids of the app's views and layout attributes.
 */
public final class ViewIds {
  /**
   * Lowest value in the set. Each later constant is one larger than the one above it, so a field's
   * value is 2131296256 plus its zero-based position: ALT is position 0, and BOTTOM_END at
   * position 1 is 2131296257.
   */
  public static final int ALT = 2131296256;

  /**
   * Each of these is a constant expression, so any of them can be a case label in a switch. Since
   * no two values are equal, a switch that lists several of them never hits a duplicate-label
   * compile error.
   */
  public static final int BOTTOM_END = 2131296257;

  /**
   * BOTTOM_END comes before BOTTOM_START because, after the shared BOTTOM_ prefix, 'E' (69) is
   * lower than 'S' (83); the same comparison orders TOP_END and TOP_START near the end of the
   * upper-case block.
   */
  public static final int BOTTOM_START = 2131296258;

  /**
   * COLOR_ names sort as text, not as numbers. COLOR_1 (2131296259) is followed by COLOR_10,
   * COLOR_11 and COLOR_113 before COLOR_12 appears, so a suffix does not predict its id.
   */
  public static final int COLOR_1 = 2131296259;

  public static final int COLOR_10 = 2131296260;

  public static final int COLOR_11 = 2131296261;

  /**
   * COLOR_ suffixes are 1 to 29 and 113 to 120, with nothing from 30 to 112, so a loop counting
   * through suffixes must skip that gap. COLOR_113 lands at 2131296262, just after COLOR_11,
   * because COLOR_11 is a prefix of it and a shorter prefix sorts first.
   */
  public static final int COLOR_113 = 2131296262;

  public static final int COLOR_114 = 2131296263;

  public static final int COLOR_115 = 2131296264;

  public static final int COLOR_116 = 2131296265;

  public static final int COLOR_117 = 2131296266;

  public static final int COLOR_118 = 2131296267;

  public static final int COLOR_119 = 2131296268;

  /**
   * 2131296269 is ten above COLOR_1. COLOR_10, COLOR_11 and COLOR_113 through COLOR_119, nine
   * names in all, sit between them, because every name that begins COLOR_11 sorts before COLOR_12.
   */
  public static final int COLOR_12 = 2131296269;

  /**
   * COLOR_120 is cut off from COLOR_113 to COLOR_119 by COLOR_12, which is a prefix of it and so
   * sorts first. It therefore gets 2131296270 rather than 2131296269, the value that directly
   * follows COLOR_119.
   */
  public static final int COLOR_120 = 2131296270;

  public static final int COLOR_13 = 2131296271;

  public static final int COLOR_14 = 2131296272;

  public static final int COLOR_15 = 2131296273;

  public static final int COLOR_16 = 2131296274;

  public static final int COLOR_17 = 2131296275;

  public static final int COLOR_18 = 2131296276;

  public static final int COLOR_19 = 2131296277;

  /**
   * COLOR_2 is 19 above COLOR_1 because the 18 names that start with COLOR_1 plus more digits sort
   * between them. It directly follows COLOR_19 (2131296277).
   */
  public static final int COLOR_2 = 2131296278;

  public static final int COLOR_20 = 2131296279;

  public static final int COLOR_21 = 2131296280;

  public static final int COLOR_22 = 2131296281;

  public static final int COLOR_23 = 2131296282;

  public static final int COLOR_24 = 2131296283;

  public static final int COLOR_25 = 2131296284;

  public static final int COLOR_26 = 2131296285;

  public static final int COLOR_27 = 2131296286;

  public static final int COLOR_28 = 2131296287;

  public static final int COLOR_29 = 2131296288;

  /**
   * COLOR_3 is 11 above COLOR_2, and the gap holds COLOR_20 to COLOR_29. From COLOR_3 onward the
   * suffixes 3 to 9 have no longer partners, so COLOR_3 to COLOR_9 take seven consecutive ids
   * ending at 2131296295.
   */
  public static final int COLOR_3 = 2131296289;

  public static final int COLOR_4 = 2131296290;

  public static final int COLOR_5 = 2131296291;

  public static final int COLOR_6 = 2131296292;

  public static final int COLOR_7 = 2131296293;

  public static final int COLOR_8 = 2131296294;

  /**
   * Last of the 37 COLOR_ constants (29 low suffixes plus 8 high ones). Their values fill
   * 2131296259 through 2131296295 with no gap, so among these constants an id v is a COLOR_ one
   * exactly when it lies in that closed range.
   */
  public static final int COLOR_9 = 2131296295;

  /**
   * CTRL directly follows COLOR_9 because 'O' (79) is lower than 'T' (84). ALT, CTRL, FUNCTION,
   * META, SHIFT and SYM are spread through the upper-case block by their spelling rather than kept
   * together.
   */
  public static final int CTRL = 2131296296;

  /**
   * First of 34 FONT_ constants, with suffixes 1 to 20 and 100 to 113 and none from 21 to 99. They
   * occupy 2131296297 through 2131296330.
   */
  public static final int FONT_1 = 2131296297;

  public static final int FONT_10 = 2131296298;

  /**
   * FONT_100 to FONT_109 take 2131296299 to 2131296308. They fall between FONT_10 and FONT_11
   * because each begins with the text FONT_10.
   */
  public static final int FONT_100 = 2131296299;

  public static final int FONT_101 = 2131296300;

  public static final int FONT_102 = 2131296301;

  public static final int FONT_103 = 2131296302;

  public static final int FONT_104 = 2131296303;

  public static final int FONT_105 = 2131296304;

  public static final int FONT_106 = 2131296305;

  public static final int FONT_107 = 2131296306;

  public static final int FONT_108 = 2131296307;

  public static final int FONT_109 = 2131296308;

  /**
   * FONT_11 is eleven above FONT_10 (2131296298) because the ten names FONT_100 to FONT_109 come
   * between them. FONT_110 to FONT_113 then follow it at 2131296310 to 2131296313.
   */
  public static final int FONT_11 = 2131296309;

  public static final int FONT_110 = 2131296310;

  public static final int FONT_111 = 2131296311;

  public static final int FONT_112 = 2131296312;

  public static final int FONT_113 = 2131296313;

  /**
   * From FONT_12 onward the suffixes have no three-digit partners, so FONT_12 to FONT_19 run one
   * id apiece from 2131296314 to 2131296321.
   */
  public static final int FONT_12 = 2131296314;

  public static final int FONT_13 = 2131296315;

  public static final int FONT_14 = 2131296316;

  public static final int FONT_15 = 2131296317;

  public static final int FONT_16 = 2131296318;

  public static final int FONT_17 = 2131296319;

  public static final int FONT_18 = 2131296320;

  public static final int FONT_19 = 2131296321;

  /**
   * FONT_2 follows FONT_19 and is followed at once by FONT_20. There is no FONT_21, so FONT_3 is
   * only two above, at 2131296324.
   */
  public static final int FONT_2 = 2131296322;

  public static final int FONT_20 = 2131296323;

  public static final int FONT_3 = 2131296324;

  public static final int FONT_4 = 2131296325;

  public static final int FONT_5 = 2131296326;

  public static final int FONT_6 = 2131296327;

  public static final int FONT_7 = 2131296328;

  public static final int FONT_8 = 2131296329;

  /**
   * Closes the FONT_ block at 2131296330; the next value, 2131296331, goes to FUNCTION.
   */
  public static final int FONT_9 = 2131296330;

  public static final int FUNCTION = 2131296331;

  public static final int META = 2131296332;

  public static final int SHIFT = 2131296333;

  /**
   * SYM, 2131296334, is followed only by TOP_END and TOP_START before the lower-case names begin.
   */
  public static final int SYM = 2131296334;

  public static final int TOP_END = 2131296335;

  /**
   * Last of the 81 upper-case names, which hold positions 0 to 80. Capital letters have codes 65
   * to 90 and every small letter is 97 or above, so every name starting with a capital comes
   * before any name starting with a small letter.
   */
  public static final int TOP_START = 2131296336;

  /**
   * First lower-case name, at position 81 and value 2131296337.
   */
  public static final int accessibility_action_clickable_span = 2131296337;

  /**
   * Thirty-two constants with suffixes 0 to 31 fill 2131296338 through 2131296369. Text order runs
   * _0, _1, _10 to _19, _2, _20 to _29, _3, _30, _31, _4 up to _9, so the value minus 2131296338
   * equals the suffix only for 0 and 1.
   */
  public static final int accessibility_custom_action_0 = 2131296338;

  public static final int accessibility_custom_action_1 = 2131296339;

  public static final int accessibility_custom_action_10 = 2131296340;

  public static final int accessibility_custom_action_11 = 2131296341;

  public static final int accessibility_custom_action_12 = 2131296342;

  public static final int accessibility_custom_action_13 = 2131296343;

  public static final int accessibility_custom_action_14 = 2131296344;

  public static final int accessibility_custom_action_15 = 2131296345;

  public static final int accessibility_custom_action_16 = 2131296346;

  public static final int accessibility_custom_action_17 = 2131296347;

  public static final int accessibility_custom_action_18 = 2131296348;

  public static final int accessibility_custom_action_19 = 2131296349;

  /**
   * Twelve above _0 because _10 to _19 come between them. Adding a suffix n to 2131296338 does not
   * give the id for suffix n.
   */
  public static final int accessibility_custom_action_2 = 2131296350;

  public static final int accessibility_custom_action_20 = 2131296351;

  public static final int accessibility_custom_action_21 = 2131296352;

  public static final int accessibility_custom_action_22 = 2131296353;

  public static final int accessibility_custom_action_23 = 2131296354;

  public static final int accessibility_custom_action_24 = 2131296355;

  public static final int accessibility_custom_action_25 = 2131296356;

  public static final int accessibility_custom_action_26 = 2131296357;

  public static final int accessibility_custom_action_27 = 2131296358;

  public static final int accessibility_custom_action_28 = 2131296359;

  public static final int accessibility_custom_action_29 = 2131296360;

  /**
   * Twenty-three above _0 (2131296338): _0, _1, _10 to _19, _2 and _20 to _29 fill positions 0 to
   * 22 of this group first.
   */
  public static final int accessibility_custom_action_3 = 2131296361;

  public static final int accessibility_custom_action_30 = 2131296362;

  public static final int accessibility_custom_action_31 = 2131296363;

  /**
   * Only _30 and _31 start with a 3 after the underscore, so _4 is three above _3. The names _4
   * through _9 then take one id apiece up to 2131296369.
   */
  public static final int accessibility_custom_action_4 = 2131296364;

  public static final int accessibility_custom_action_5 = 2131296365;

  public static final int accessibility_custom_action_6 = 2131296366;

  public static final int accessibility_custom_action_7 = 2131296367;

  public static final int accessibility_custom_action_8 = 2131296368;

  public static final int accessibility_custom_action_9 = 2131296369;

  /**
   * action_bar comes before the six action_bar_ names because it is their prefix; those six take
   * 2131296371 to 2131296376.
   */
  public static final int action_bar = 2131296370;

  public static final int action_bar_activity_content = 2131296371;

  public static final int action_bar_container = 2131296372;

  public static final int action_bar_root = 2131296373;

  public static final int action_bar_spinner = 2131296374;

  public static final int action_bar_subtitle = 2131296375;

  public static final int action_bar_title = 2131296376;

  public static final int action_container = 2131296377;

  public static final int action_context_bar = 2131296378;

  public static final int action_divider = 2131296379;

  public static final int action_image = 2131296380;

  public static final int action_menu_divider = 2131296381;

  public static final int action_menu_presenter = 2131296382;

  public static final int action_mode_bar = 2131296383;

  public static final int action_mode_bar_stub = 2131296384;

  public static final int action_mode_close_button = 2131296385;

  /**
   * action_text sorts ahead of actions (2131296387) because '_' (95) is below 's' (115). An
   * underscore after a shared stem therefore places a name before plain letter extensions of that
   * stem.
   */
  public static final int action_text = 2131296386;

  public static final int actions = 2131296387;

  public static final int activity_chooser_view_content = 2131296388;

  public static final int add = 2131296389;

  public static final int album_cover = 2131296390;

  public static final int album_media_count = 2131296391;

  public static final int album_name = 2131296392;

  /**
   * alertTitle comes before all because 'e' is lower than 'l'. A capital inside a name counts by
   * its own code, which is below every small letter, but here the names already differ before the
   * T.
   */
  public static final int alertTitle = 2131296393;

  public static final int all = 2131296394;

  public static final int always = 2131296395;

  public static final int app_bar = 2131296396;

  public static final int async = 2131296397;

  public static final int auto = 2131296398;

  public static final int back_and_forth = 2131296399;

  /**
   * barrier (2131296400) and barrier1 (2131296401) are adjacent because one is a prefix of the
   * other.
   */
  public static final int barrier = 2131296400;

  public static final int barrier1 = 2131296401;

  public static final int beginning = 2131296402;

  public static final int blocking = 2131296403;

  public static final int bottom = 2131296404;

  public static final int bottom_toolbar = 2131296405;

  /**
   * buttonPanel sorts before button_apply (2131296407). At the seventh character 'P' (80) is below
   * '_' (95), so camel-case and underscore names on the same stem interleave by character code,
   * not by style.
   */
  public static final int buttonPanel = 2131296406;

  public static final int button_apply = 2131296407;

  public static final int button_back = 2131296408;

  public static final int button_preview = 2131296409;

  public static final int cancel_button = 2131296410;

  public static final int center = 2131296411;

  public static final int center_horizontal = 2131296412;

  public static final int center_vertical = 2131296413;

  public static final int chains = 2131296414;

  public static final int check_view = 2131296415;

  public static final int checkbox = 2131296416;

  public static final int checked = 2131296417;

  public static final int chip = 2131296418;

  public static final int chip_group = 2131296419;

  public static final int chronometer = 2131296420;

  public static final int circle = 2131296421;

  public static final int circle_square = 2131296422;

  public static final int clear_text = 2131296423;

  public static final int clip_horizontal = 2131296424;

  public static final int clip_vertical = 2131296425;

  public static final int collapseActionView = 2131296426;

  public static final int color = 2131296427;

  public static final int confirm_button = 2131296428;

  public static final int container = 2131296429;

  public static final int content = 2131296430;

  public static final int contentPanel = 2131296431;

  public static final int coordinator = 2131296432;

  public static final int custom = 2131296433;

  public static final int customPanel = 2131296434;

  public static final int cut = 2131296435;

  public static final int dataBinding = 2131296436;

  public static final int date_picker_actions = 2131296437;

  public static final int decor_content_parent = 2131296438;

  public static final int default_activity_button = 2131296439;

  public static final int design_bottom_sheet = 2131296440;

  public static final int design_menu_item_action_area = 2131296441;

  public static final int design_menu_item_action_area_stub = 2131296442;

  public static final int design_menu_item_text = 2131296443;

  public static final int design_navigation_view = 2131296444;

  public static final int dialog_button = 2131296445;

  public static final int dimensions = 2131296446;

  public static final int direct = 2131296447;

  public static final int disableHome = 2131296448;

  public static final int drop = 2131296449;

  public static final int dropdown_menu = 2131296450;

  public static final int edit_query = 2131296451;

  public static final int empty_divider = 2131296452;

  /**
   * empty_view, empty_view_content and empty_view_content_2 take 2131296453 to 2131296455 in a row
   * because each is a prefix of the next.
   */
  public static final int empty_view = 2131296453;

  public static final int empty_view_content = 2131296454;

  public static final int empty_view_content_2 = 2131296455;

  public static final int end = 2131296456;

  public static final int enterAlways = 2131296457;

  public static final int enterAlwaysCollapsed = 2131296458;

  /**
   * etSubtitles sits between enterAlwaysCollapsed (2131296458) and exitUntilCollapsed (2131296460)
   * by its leading small letters. A capital later in a name never moves it into the upper-case
   * block at the top.
   */
  public static final int etSubtitles = 2131296459;

  public static final int exitUntilCollapsed = 2131296460;

  public static final int expand_activities_button = 2131296461;

  public static final int expandedImage = 2131296462;

  public static final int expanded_menu = 2131296463;

  public static final int fade = 2131296464;

  public static final int fill = 2131296465;

  public static final int fill_horizontal = 2131296466;

  public static final int fill_vertical = 2131296467;

  public static final int filled = 2131296468;

  public static final int filter_chip = 2131296469;

  public static final int fitToContents = 2131296470;

  public static final int fit_image = 2131296471;

  public static final int fixed = 2131296472;

  public static final int forever = 2131296473;

  public static final int free = 2131296474;

  public static final int ghost_view = 2131296475;

  public static final int ghost_view_holder = 2131296476;

  public static final int gif = 2131296477;

  /**
   * glStickerHor1 to glStickerHor7 take seven consecutive ids, 2131296478 to 2131296484, with no
   * lettered variants, unlike the Ver group that follows.
   */
  public static final int glStickerHor1 = 2131296478;

  public static final int glStickerHor2 = 2131296479;

  public static final int glStickerHor3 = 2131296480;

  public static final int glStickerHor4 = 2131296481;

  public static final int glStickerHor5 = 2131296482;

  public static final int glStickerHor6 = 2131296483;

  public static final int glStickerHor7 = 2131296484;

  /**
   * Where a glStickerVer number has l and r variants, the three names take consecutive ids in the
   * order plain, l, r. A name sorts before its own extensions and 'l' comes before 'r', giving
   * 2131296485, 2131296486 and 2131296487 for number 1.
   */
  public static final int glStickerVer1 = 2131296485;

  public static final int glStickerVer1l = 2131296486;

  public static final int glStickerVer1r = 2131296487;

  public static final int glStickerVer2 = 2131296488;

  public static final int glStickerVer2l = 2131296489;

  public static final int glStickerVer2r = 2131296490;

  public static final int glStickerVer3 = 2131296491;

  public static final int glStickerVer3l = 2131296492;

  public static final int glStickerVer3r = 2131296493;

  /**
   * Number 4 has only the plain name, so glStickerVer5 comes straight after it at 2131296495.
   */
  public static final int glStickerVer4 = 2131296494;

  public static final int glStickerVer5 = 2131296495;

  public static final int glStickerVer5l = 2131296496;

  public static final int glStickerVer5r = 2131296497;

  public static final int glStickerVer6 = 2131296498;

  public static final int glStickerVer6l = 2131296499;

  public static final int glStickerVer6r = 2131296500;

  /**
   * Number 7 has no plain name, only 7l and 7r, at 2131296501 and 2131296502. Of the 18
   * glStickerVer constants, numbers 1, 2, 3, 5 and 6 have three names each, 4 has one and 7 has
   * two.
   */
  public static final int glStickerVer7l = 2131296501;

  public static final int glStickerVer7r = 2131296502;

  /**
   * glide_custom_view_target_tag sorts after glStickerVer7r because, at the third character, 'i'
   * (105) is above 'S' (83).
   */
  public static final int glide_custom_view_target_tag = 2131296503;

  public static final int gone = 2131296504;

  public static final int group_divider = 2131296505;

  public static final int groups = 2131296506;

  /**
   * guideline1 to guideline12 are twelve ids from 2131296507 to 2131296518, in the text order 1,
   * 10, 11, 12, 2 and on to 9. So guideline2 is 2131296511, four above guideline1.
   */
  public static final int guideline1 = 2131296507;

  public static final int guideline10 = 2131296508;

  public static final int guideline11 = 2131296509;

  public static final int guideline12 = 2131296510;

  public static final int guideline2 = 2131296511;

  /**
   * 2131296512 is 256 above ALT, so guideline3 sits at position 256 of the list.
   */
  public static final int guideline3 = 2131296512;

  public static final int guideline4 = 2131296513;

  public static final int guideline5 = 2131296514;

  public static final int guideline6 = 2131296515;

  public static final int guideline7 = 2131296516;

  public static final int guideline8 = 2131296517;

  public static final int guideline9 = 2131296518;

  /**
   * The guidelineHor names, 1 to 10, follow guideline9 because a letter such as 'H' (72) is above
   * every digit (48 to 57). guidelineHor10, at 2131296520, comes before guidelineHor2.
   */
  public static final int guidelineHor1 = 2131296519;

  public static final int guidelineHor10 = 2131296520;

  public static final int guidelineHor2 = 2131296521;

  public static final int guidelineHor3 = 2131296522;

  public static final int guidelineHor4 = 2131296523;

  public static final int guidelineHor5 = 2131296524;

  public static final int guidelineHor6 = 2131296525;

  public static final int guidelineHor7 = 2131296526;

  public static final int guidelineHor8 = 2131296527;

  public static final int guidelineHor9 = 2131296528;

  /**
   * guidelineVer1 to guidelineVer9 follow the Hor group because 'V' (86) is above 'H' (72). With
   * single-digit suffixes only, they occupy 2131296529 to 2131296537 in numeric order.
   */
  public static final int guidelineVer1 = 2131296529;

  public static final int guidelineVer2 = 2131296530;

  public static final int guidelineVer3 = 2131296531;

  public static final int guidelineVer4 = 2131296532;

  public static final int guidelineVer5 = 2131296533;

  public static final int guidelineVer6 = 2131296534;

  public static final int guidelineVer7 = 2131296535;

  public static final int guidelineVer8 = 2131296536;

  public static final int guidelineVer9 = 2131296537;

  public static final int hideable = 2131296538;

  public static final int hint = 2131296539;

  public static final int home = 2131296540;

  public static final int homeAsUp = 2131296541;

  public static final int horizontal = 2131296542;

  public static final int icon = 2131296543;

  public static final int icon_frame = 2131296544;

  public static final int icon_group = 2131296545;

  public static final int ifRoom = 2131296546;

  public static final int image = 2131296547;

  public static final int image_view = 2131296548;

  public static final int incColorPickerRoot = 2131296549;

  public static final int incEdittextRoot = 2131296550;

  public static final int info = 2131296551;

  public static final int inside = 2131296552;

  public static final int invisible = 2131296553;

  public static final int italic = 2131296554;

  public static final int item_click_support = 2131296555;

  public static final int item_touch_helper_previous_elevation = 2131296556;

  public static final int ivAccent1 = 2131296557;

  public static final int ivAccent2 = 2131296558;

  public static final int ivAccent3 = 2131296559;

  public static final int ivAccent4 = 2131296560;

  public static final int ivAddToGallery = 2131296561;

  public static final int ivAdjustmentsIndicator = 2131296562;

  public static final int ivBackBtn = 2131296563;

  public static final int ivCancel = 2131296564;

  public static final int ivCenterAlign = 2131296565;

  public static final int ivClose = 2131296566;

  public static final int ivCloseBtn = 2131296567;

  public static final int ivCloseOfferBtn = 2131296568;

  public static final int ivCopy = 2131296569;

  /**
   * The five ivCrop suffixes sort as 11, 169, 45, 54, 916 by their first differing digit and take
   * 2131296570 to 2131296574. tvCropLabel uses the same suffixes in the same order, at 2131296914
   * to 2131296918.
   */
  public static final int ivCrop11 = 2131296570;

  public static final int ivCrop169 = 2131296571;

  public static final int ivCrop45 = 2131296572;

  public static final int ivCrop54 = 2131296573;

  public static final int ivCrop916 = 2131296574;

  public static final int ivDustBlackWhite = 2131296575;

  public static final int ivDustFlipHorizontal = 2131296576;

  public static final int ivDustFlipVertical = 2131296577;

  public static final int ivDustRotate = 2131296578;

  public static final int ivDustSettingsCancel = 2131296579;

  public static final int ivDustSettingsSave = 2131296580;

  public static final int ivDustTab = 2131296581;

  public static final int ivEdit = 2131296582;

  public static final int ivFilteredThumbnail = 2131296583;

  public static final int ivFindUs = 2131296584;

  public static final int ivFontColor1 = 2131296585;

  public static final int ivFontColor2 = 2131296586;

  public static final int ivFontColor3 = 2131296587;

  public static final int ivFontColor4 = 2131296588;

  public static final int ivFontColor5 = 2131296589;

  public static final int ivFontColor6 = 2131296590;

  public static final int ivFramesIntensitySmallCancel = 2131296591;

  public static final int ivFramesIntensitySmallSave = 2131296592;

  public static final int ivGalleryThumbnail = 2131296593;

  public static final int ivGalleryThumbnailSel = 2131296594;

  /**
   * ivHSLSelector1 to ivHSLSelector7 (2131296595 to 2131296601) come before ivHelpAddIcon because
   * the capital 'S' in HSL (83) is below the small 'e' (101) of Help.
   */
  public static final int ivHSLSelector1 = 2131296595;

  public static final int ivHSLSelector2 = 2131296596;

  public static final int ivHSLSelector3 = 2131296597;

  public static final int ivHSLSelector4 = 2131296598;

  public static final int ivHSLSelector5 = 2131296599;

  public static final int ivHSLSelector6 = 2131296600;

  public static final int ivHSLSelector7 = 2131296601;

  public static final int ivHelpAddIcon = 2131296602;

  public static final int ivHelpCopyIcon = 2131296603;

  public static final int ivHelpEditIcon = 2131296604;

  public static final int ivHelpEmailIcon = 2131296605;

  public static final int ivHelpPasteIcon = 2131296606;

  public static final int ivHelpRemoveIcon = 2131296607;

  public static final int ivHelpSaveIcon = 2131296608;

  /**
   * The ivIntensity names order by the text after that stem: Cancel, HSLCancel, HSLSave, Icon,
   * PrismCancel, PrismSave, Save, StopMotionCancel, StopMotionSave, giving 2131296609 to
   * 2131296617. ivIntensityCancel and ivIntensitySave end up six apart.
   */
  public static final int ivIntensityCancel = 2131296609;

  public static final int ivIntensityHSLCancel = 2131296610;

  public static final int ivIntensityHSLSave = 2131296611;

  public static final int ivIntensityIcon = 2131296612;

  public static final int ivIntensityPrismCancel = 2131296613;

  public static final int ivIntensityPrismSave = 2131296614;

  public static final int ivIntensitySave = 2131296615;

  public static final int ivIntensityStopMotionCancel = 2131296616;

  public static final int ivIntensityStopMotionSave = 2131296617;

  public static final int ivK1 = 2131296618;

  public static final int ivK2 = 2131296619;

  public static final int ivK3 = 2131296620;

  public static final int ivK4 = 2131296621;

  public static final int ivLeftAlign = 2131296622;

  public static final int ivLockIcon = 2131296623;

  public static final int ivLutTab = 2131296624;

  public static final int ivNewIcon = 2131296625;

  public static final int ivNext = 2131296626;

  public static final int ivNoContentImage = 2131296627;

  public static final int ivNoContentJalrovan = 2131296628;

  public static final int ivOfferImage = 2131296629;

  public static final int ivPaste = 2131296630;

  public static final int ivPhoto = 2131296631;

  public static final int ivPhotos = 2131296632;

  /**
   * Nineteen ivPlaceholder names, 0 to 17 plus ivPlaceholder1Helper, occupy 2131296633 to
   * 2131296651.
   */
  public static final int ivPlaceholder0 = 2131296633;

  public static final int ivPlaceholder1 = 2131296634;

  public static final int ivPlaceholder10 = 2131296635;

  public static final int ivPlaceholder11 = 2131296636;

  public static final int ivPlaceholder12 = 2131296637;

  public static final int ivPlaceholder13 = 2131296638;

  public static final int ivPlaceholder14 = 2131296639;

  public static final int ivPlaceholder15 = 2131296640;

  public static final int ivPlaceholder16 = 2131296641;

  public static final int ivPlaceholder17 = 2131296642;

  /**
   * Falls after ivPlaceholder17 (2131296642) and before ivPlaceholder2 (2131296644). After the
   * shared ivPlaceholder1, 'H' (72) is above every digit, but the leading 1 still puts the name
   * ahead of 2.
   */
  public static final int ivPlaceholder1Helper = 2131296643;

  public static final int ivPlaceholder2 = 2131296644;

  public static final int ivPlaceholder3 = 2131296645;

  public static final int ivPlaceholder4 = 2131296646;

  public static final int ivPlaceholder5 = 2131296647;

  public static final int ivPlaceholder6 = 2131296648;

  public static final int ivPlaceholder7 = 2131296649;

  public static final int ivPlaceholder8 = 2131296650;

  public static final int ivPlaceholder9 = 2131296651;

  public static final int ivPrevious = 2131296652;

  public static final int ivRateUsNext = 2131296653;

  public static final int ivReachUs = 2131296654;

  public static final int ivRemove = 2131296655;

  public static final int ivRightAlign = 2131296656;

  public static final int ivSave = 2131296657;

  public static final int ivSaveBtn = 2131296658;

  public static final int ivScreenshot = 2131296659;

  public static final int ivShareToFriends = 2131296660;

  public static final int ivShimmiesIntensityCancel = 2131296661;

  public static final int ivShimmyHor = 2131296662;

  public static final int ivShimmyIntensitySave = 2131296663;

  public static final int ivShimmyRotLeft = 2131296664;

  public static final int ivShimmyRotRight = 2131296665;

  public static final int ivShimmyVer = 2131296666;

  public static final int ivShimmyVerLeft = 2131296667;

  public static final int ivShimmyVerRight = 2131296668;

  public static final int ivSliderPhoto = 2131296669;

  public static final int ivSlideshow = 2131296670;

  public static final int ivSubNext = 2131296671;

  public static final int ivSubtitlesCancel = 2131296672;

  public static final int ivSubtitlesSave = 2131296673;

  public static final int ivSubtitlesTitle = 2131296674;

  public static final int ivTemplateColor = 2131296675;

  public static final int ivTemplateColorCancel = 2131296676;

  public static final int ivTemplateColorMain = 2131296677;

  public static final int ivTemplateColorStroke = 2131296678;

  public static final int ivTemplateIcon = 2131296679;

  public static final int ivTemplateTransparentStroke = 2131296680;

  public static final int ivTemplateTypeCancel = 2131296681;

  public static final int ivThumbnail = 2131296682;

  public static final int ivTweaksTab = 2131296683;

  public static final int ivVideoIndicator = 2131296684;

  /**
   * ivView1 is followed by ivView1Helper and ivView1Helper2 to ivView1Helper5 (2131296686 to
   * 2131296690), and then ivView2 at 2131296691, because all of those begin with ivView1.
   */
  public static final int ivView1 = 2131296685;

  public static final int ivView1Helper = 2131296686;

  public static final int ivView1Helper2 = 2131296687;

  public static final int ivView1Helper3 = 2131296688;

  public static final int ivView1Helper4 = 2131296689;

  public static final int ivView1Helper5 = 2131296690;

  public static final int ivView2 = 2131296691;

  public static final int ivView3 = 2131296692;

  public static final int ivView4 = 2131296693;

  public static final int ivVintageTab = 2131296694;

  /**
   * iv_progress_icon comes after ivVintageTab (2131296694) and closes the iv names. '_' (95) is
   * above every capital letter found at the third character of the others.
   */
  public static final int iv_progress_icon = 2131296695;

  public static final int labeled = 2131296696;

  public static final int largeLabel = 2131296697;

  public static final int layout_background = 2131296698;

  public static final int layout_progress = 2131296699;

  public static final int layout_progress_holder = 2131296700;

  public static final int layout_secondary_progress = 2131296701;

  public static final int left = 2131296702;

  public static final int line1 = 2131296703;

  public static final int line3 = 2131296704;

  public static final int listMode = 2131296705;

  public static final int list_item = 2131296706;

  public static final int mainContainer = 2131296707;

  public static final int masked = 2131296708;

  public static final int media_overlay = 2131296709;

  public static final int media_thumbnail = 2131296710;

  public static final int message = 2131296711;

  public static final int middle = 2131296712;

  public static final int mini = 2131296713;

  public static final int month_grid = 2131296714;

  public static final int month_navigation_bar = 2131296715;

  public static final int month_navigation_fragment_toggle = 2131296716;

  public static final int month_navigation_next = 2131296717;

  public static final int month_navigation_previous = 2131296718;

  public static final int month_title = 2131296719;

  public static final int mtrl_calendar_day_selector_frame = 2131296720;

  public static final int mtrl_calendar_days_of_week = 2131296721;

  public static final int mtrl_calendar_frame = 2131296722;

  public static final int mtrl_calendar_main_pane = 2131296723;

  public static final int mtrl_calendar_months = 2131296724;

  public static final int mtrl_calendar_selection_frame = 2131296725;

  public static final int mtrl_calendar_text_input_frame = 2131296726;

  public static final int mtrl_calendar_year_selector_frame = 2131296727;

  public static final int mtrl_card_checked_layer_id = 2131296728;

  public static final int mtrl_child_content_container = 2131296729;

  public static final int mtrl_internal_children_alpha_tag = 2131296730;

  public static final int mtrl_picker_fullscreen = 2131296731;

  public static final int mtrl_picker_header = 2131296732;

  public static final int mtrl_picker_header_selection_text = 2131296733;

  public static final int mtrl_picker_header_title_and_selection = 2131296734;

  public static final int mtrl_picker_header_toggle = 2131296735;

  public static final int mtrl_picker_text_input_date = 2131296736;

  public static final int mtrl_picker_text_input_range_end = 2131296737;

  public static final int mtrl_picker_text_input_range_start = 2131296738;

  public static final int mtrl_picker_title_text = 2131296739;

  public static final int multiply = 2131296740;

  public static final int nav_presets = 2131296741;

  public static final int nav_settings = 2131296742;

  public static final int nav_shop = 2131296743;

  public static final int nav_templates = 2131296744;

  public static final int navigation_header_container = 2131296745;

  public static final int never = 2131296746;

  public static final int noScroll = 2131296747;

  public static final int none = 2131296748;

  public static final int normal = 2131296749;

  public static final int not_show = 2131296750;

  public static final int notification_background = 2131296751;

  public static final int notification_main_column = 2131296752;

  public static final int notification_main_column_container = 2131296753;

  public static final int off = 2131296754;

  public static final int on = 2131296755;

  public static final int onAttachStateChangeListener = 2131296756;

  public static final int onDateChanged = 2131296757;

  public static final int original = 2131296758;

  public static final int originalLayout = 2131296759;

  public static final int outline = 2131296760;

  public static final int outside = 2131296761;

  public static final int packed = 2131296762;

  public static final int pager = 2131296763;

  public static final int pager_indicator = 2131296764;

  public static final int parallax = 2131296765;

  public static final int parent = 2131296766;

  public static final int parentPanel = 2131296767;

  public static final int parent_matrix = 2131296768;

  public static final int password_toggle = 2131296769;

  /**
   * pbMsg, pbProgressBar, pbTitle and pbToolbar sit at 2131296770 to 2131296773, between
   * password_toggle and peekHeight, because their second letter 'b' falls between 'a' and 'e'.
   */
  public static final int pbMsg = 2131296770;

  public static final int pbProgressBar = 2131296771;

  public static final int pbTitle = 2131296772;

  public static final int pbToolbar = 2131296773;

  public static final int peekHeight = 2131296774;

  public static final int percent = 2131296775;

  public static final int pin = 2131296776;

  public static final int piracy_checker_description = 2131296777;

  public static final int popuplayout = 2131296778;

  public static final int progress_circular = 2131296779;

  public static final int progress_horizontal = 2131296780;

  public static final int radio = 2131296781;

  /**
   * The four ratio_ names order by text, 16_9, 3_4, 4_3, 9_16, at 2131296782 to 2131296785.
   */
  public static final int ratio_16_9 = 2131296782;

  public static final int ratio_3_4 = 2131296783;

  public static final int ratio_4_3 = 2131296784;

  public static final int ratio_9_16 = 2131296785;

  /**
   * recycler_view comes before recyclerview (2131296787) because, at the ninth character, '_' (95)
   * is below 'v' (118). The two names differ only by that underscore and carry different ids.
   */
  public static final int recycler_view = 2131296786;

  public static final int recyclerview = 2131296787;

  public static final int right = 2131296788;

  public static final int right_icon = 2131296789;

  public static final int right_side = 2131296790;

  public static final int root = 2131296791;

  public static final int rounded = 2131296792;

  /**
   * The rv names run from 2131296793 to 2131296798. rvTemplates, rvTemplatesColors and
   * rvTemplatesScroll are adjacent because the first is a prefix of the other two.
   * rvTemplateStickerColors comes before them because 'S' (83) is below 's' (115).
   */
  public static final int rvGallery = 2131296793;

  public static final int rvSubItems = 2131296794;

  public static final int rvTemplateStickerColors = 2131296795;

  public static final int rvTemplates = 2131296796;

  public static final int rvTemplatesColors = 2131296797;

  public static final int rvTemplatesScroll = 2131296798;

  public static final int save_non_transition_alpha = 2131296799;

  public static final int save_overlay_view = 2131296800;

  public static final int scale = 2131296801;

  public static final int scale_down = 2131296802;

  public static final int screen = 2131296803;

  public static final int scroll = 2131296804;

  /**
   * scroll (2131296804) is followed by scrollIndicatorDown, scrollIndicatorUp and scrollView, and
   * then by scrollable at 2131296808, because capitals after the shared stem sort ahead of the
   * small 'a'.
   */
  public static final int scrollIndicatorDown = 2131296805;

  public static final int scrollIndicatorUp = 2131296806;

  public static final int scrollView = 2131296807;

  public static final int scrollable = 2131296808;

  public static final int search_badge = 2131296809;

  public static final int search_bar = 2131296810;

  public static final int search_button = 2131296811;

  public static final int search_close_btn = 2131296812;

  public static final int search_edit_frame = 2131296813;

  public static final int search_go_btn = 2131296814;

  public static final int search_mag_icon = 2131296815;

  public static final int search_plate = 2131296816;

  public static final int search_src_text = 2131296817;

  public static final int search_voice_btn = 2131296818;

  public static final int seekbar = 2131296819;

  public static final int seekbar_value = 2131296820;

  public static final int select_dialog_listview = 2131296821;

  public static final int selected = 2131296822;

  public static final int selected_album = 2131296823;

  public static final int shortcut = 2131296824;

  public static final int showCustom = 2131296825;

  public static final int showHome = 2131296826;

  public static final int showTitle = 2131296827;

  public static final int show_always = 2131296828;

  public static final int show_on_touch = 2131296829;

  public static final int size = 2131296830;

  public static final int skipCollapsed = 2131296831;

  public static final int slide = 2131296832;

  public static final int smallLabel = 2131296833;

  public static final int snackbar_action = 2131296834;

  public static final int snackbar_text = 2131296835;

  public static final int snap = 2131296836;

  public static final int snapMargins = 2131296837;

  public static final int spacer = 2131296838;

  public static final int spinner = 2131296839;

  public static final int split_action_bar = 2131296840;

  public static final int spread = 2131296841;

  public static final int spread_inside = 2131296842;

  public static final int square = 2131296843;

  public static final int src_atop = 2131296844;

  public static final int src_in = 2131296845;

  public static final int src_over = 2131296846;

  public static final int standard = 2131296847;

  public static final int start = 2131296848;

  public static final int stretch = 2131296849;

  public static final int submenuarrow = 2131296850;

  public static final int submit_area = 2131296851;

  public static final int subtitle_id = 2131296852;

  public static final int subtitle_parent = 2131296853;

  public static final int swap = 2131296854;

  public static final int switchWidget = 2131296855;

  public static final int tabMode = 2131296856;

  /**
   * The thirteen tag_ names hold 2131296857 to 2131296869 in alphabetical order.
   */
  public static final int tag_accessibility_actions = 2131296857;

  public static final int tag_accessibility_clickable_spans = 2131296858;

  public static final int tag_accessibility_heading = 2131296859;

  public static final int tag_accessibility_pane_title = 2131296860;

  public static final int tag_on_apply_window_listener = 2131296861;

  public static final int tag_on_receive_content_listener = 2131296862;

  public static final int tag_on_receive_content_mime_types = 2131296863;

  public static final int tag_screen_reader_focusable = 2131296864;

  public static final int tag_state_description = 2131296865;

  public static final int tag_transition_group = 2131296866;

  public static final int tag_unhandled_key_event_manager = 2131296867;

  public static final int tag_unhandled_key_listeners = 2131296868;

  public static final int tag_window_insets_animation_callback = 2131296869;

  public static final int test_checkbox_android_button_tint = 2131296870;

  public static final int test_checkbox_app_button_tint = 2131296871;

  /**
   * text heads a run that shows each ordering rule in turn: text, then text2 (a digit), then
   * textEnd, textSpacerNoButtons, textSpacerNoTitle, textStart and textWatcher (capitals), then
   * text_input_end_icon and text_input_start_icon (underscore), then textinput_counter (small
   * letter). These take 2131296872 to 2131296881.
   */
  public static final int text = 2131296872;

  public static final int text2 = 2131296873;

  public static final int textEnd = 2131296874;

  public static final int textSpacerNoButtons = 2131296875;

  public static final int textSpacerNoTitle = 2131296876;

  public static final int textStart = 2131296877;

  public static final int textWatcher = 2131296878;

  public static final int text_input_end_icon = 2131296879;

  public static final int text_input_start_icon = 2131296880;

  public static final int textinput_counter = 2131296881;

  public static final int textinput_error = 2131296882;

  public static final int textinput_helper_text = 2131296883;

  public static final int thinWorm = 2131296884;

  public static final int time = 2131296885;

  public static final int title = 2131296886;

  public static final int titleDividerNoCustom = 2131296887;

  public static final int title_template = 2131296888;

  public static final int toolbar = 2131296889;

  public static final int toolbarPicker = 2131296890;

  public static final int toolbar_layout = 2131296891;

  public static final int top = 2131296892;

  public static final int topPanel = 2131296893;

  public static final int top_toolbar = 2131296894;

  public static final int touch_outside = 2131296895;

  public static final int transition_current_scene = 2131296896;

  public static final int transition_layout_save = 2131296897;

  public static final int transition_position = 2131296898;

  public static final int transition_scene_layoutid_cache = 2131296899;

  public static final int transition_transform = 2131296900;

  /**
   * The tv names with a capital third letter start here at 2131296901 and run to tvZine at
   * 2131297097, 197 values in all. tv_progress follows them because of its underscore.
   */
  public static final int tvAdTitle = 2131296901;

  public static final int tvAddTemplateLabel = 2131296902;

  public static final int tvAddText0 = 2131296903;

  public static final int tvAddText1 = 2131296904;

  public static final int tvAddTextLabel = 2131296905;

  public static final int tvApplyCropBtn = 2131296906;

  public static final int tvBlurLabel = 2131296907;

  public static final int tvBlurValue = 2131296908;

  public static final int tvCancel = 2131296909;

  public static final int tvChangeColorLabel = 2131296910;

  public static final int tvClean = 2131296911;

  public static final int tvCloseBtn = 2131296912;

  public static final int tvCopyLabel = 2131296913;

  public static final int tvCropLabel11 = 2131296914;

  public static final int tvCropLabel169 = 2131296915;

  public static final int tvCropLabel45 = 2131296916;

  public static final int tvCropLabel54 = 2131296917;

  public static final int tvCropLabel916 = 2131296918;

  public static final int tvCropRatios = 2131296919;

  public static final int tvCropTypes = 2131296920;

  public static final int tvCyber = 2131296921;

  public static final int tvDeleteLabel = 2131296922;

  public static final int tvDetails = 2131296923;

  public static final int tvDiscountInfo = 2131296924;

  public static final int tvEditLabel = 2131296925;

  public static final int tvEditTextSticker = 2131296926;

  public static final int tvEditorial = 2131296927;

  /**
   * tvEdittextDone (2131296928) sorts before the Font names and tvEdittextKeyboard (2131296949)
   * after them, because 'D' < 'F' < 'K' at the character after tvEdittext.
   */
  public static final int tvEdittextDone = 2131296928;

  /**
   * Twenty tvEdittextFont names, suffixes 1 to 20, fill 2131296929 to 2131296948. Text order puts
   * Font10 to Font19 between Font1 and Font2, so Font2 is 2131296940, eleven above Font1.
   */
  public static final int tvEdittextFont1 = 2131296929;

  public static final int tvEdittextFont10 = 2131296930;

  public static final int tvEdittextFont11 = 2131296931;

  public static final int tvEdittextFont12 = 2131296932;

  public static final int tvEdittextFont13 = 2131296933;

  public static final int tvEdittextFont14 = 2131296934;

  public static final int tvEdittextFont15 = 2131296935;

  public static final int tvEdittextFont16 = 2131296936;

  public static final int tvEdittextFont17 = 2131296937;

  public static final int tvEdittextFont18 = 2131296938;

  public static final int tvEdittextFont19 = 2131296939;

  public static final int tvEdittextFont2 = 2131296940;

  public static final int tvEdittextFont20 = 2131296941;

  public static final int tvEdittextFont3 = 2131296942;

  public static final int tvEdittextFont4 = 2131296943;

  public static final int tvEdittextFont5 = 2131296944;

  public static final int tvEdittextFont6 = 2131296945;

  public static final int tvEdittextFont7 = 2131296946;

  public static final int tvEdittextFont8 = 2131296947;

  public static final int tvEdittextFont9 = 2131296948;

  public static final int tvEdittextKeyboard = 2131296949;

  public static final int tvEdittextTitle = 2131296950;

  public static final int tvExportMsg = 2131296951;

  public static final int tvExportTitle = 2131296952;

  public static final int tvFilmBlack = 2131296953;

  public static final int tvFilmWhite = 2131296954;

  public static final int tvFindUs = 2131296955;

  public static final int tvFloral = 2131296956;

  public static final int tvFloralsInfo = 2131296957;

  public static final int tvFont1 = 2131296958;

  public static final int tvFont2 = 2131296959;

  public static final int tvFont3 = 2131296960;

  public static final int tvFont4 = 2131296961;

  public static final int tvFontLabel = 2131296962;

  public static final int tvFontSizeLabel = 2131296963;

  public static final int tvFontSizeLabel1 = 2131296964;

  public static final int tvFontSizeLabel2 = 2131296965;

  public static final int tvFontSizeValue = 2131296966;

  public static final int tvFontSpacingLabel = 2131296967;

  public static final int tvFontSpacingLabel1 = 2131296968;

  public static final int tvFontSpacingLabel2 = 2131296969;

  /**
   * Begins the tvFrame names at 2131296970. The digit '8' (56) sorts below every letter, so this
   * name comes ahead of the Borderline, Classic, Debug, Softy, Super8 and Tab names.
   */
  public static final int tvFrame8mmFrameOffsetIntensityLabel = 2131296970;

  public static final int tvFrame8mmFrameOffsetTitle = 2131296971;

  public static final int tvFrameBorderlineHorIntensityLabel = 2131296972;

  public static final int tvFrameBorderlineHorTitle = 2131296973;

  public static final int tvFrameBorderlineVerIntensityLabel = 2131296974;

  public static final int tvFrameBorderlineVerTitle = 2131296975;

  public static final int tvFrameClassicIntensityLabel = 2131296976;

  public static final int tvFrameClassicSizeTitle = 2131296977;

  /**
   * tvFrameDebug1 to tvFrameDebug6 IntensityLabel take 2131296978 to 2131296983. The vgFrameDebug1
   * to vgFrameDebug6 IntensitySeekbar names take 2131297192 to 2131297197, so both sets keep the
   * same order relative to each other.
   */
  public static final int tvFrameDebug1IntensityLabel = 2131296978;

  public static final int tvFrameDebug2IntensityLabel = 2131296979;

  public static final int tvFrameDebug3IntensityLabel = 2131296980;

  public static final int tvFrameDebug4IntensityLabel = 2131296981;

  public static final int tvFrameDebug5IntensityLabel = 2131296982;

  public static final int tvFrameDebug6IntensityLabel = 2131296983;

  public static final int tvFrameSoftyIntensityLabel = 2131296984;

  public static final int tvFrameSoftySizeTitle = 2131296985;

  public static final int tvFrameSuper8EdgesIntensityLabel = 2131296986;

  public static final int tvFrameSuper8EdgesTitle = 2131296987;

  public static final int tvFrameSuper8OverlapIntensityLabel = 2131296988;

  public static final int tvFrameSuper8OverlapTitle = 2131296989;

  public static final int tvFrameTabCrop = 2131296990;

  public static final int tvFrameTabFrame = 2131296991;

  /**
   * Sorts after every tvFrame name that has a capital right after Frame, such as tvFrameTabFrame
   * (2131296991), because the small 's' (115) is above all capitals. tvFreeTrialMsg then follows
   * at 2131296993.
   */
  public static final int tvFramesIntensitySmallTitle = 2131296992;

  public static final int tvFreeTrialMsg = 2131296993;

  public static final int tvHelpAddMsg = 2131296994;

  public static final int tvHelpCopyMsg = 2131296995;

  public static final int tvHelpEditMsg = 2131296996;

  public static final int tvHelpEmailMsg = 2131296997;

  public static final int tvHelpMsg = 2131296998;

  public static final int tvHelpPasteMsg = 2131296999;

  /**
   * Position 744, so its value is 2131296256 + 744 = 2131297000.
   */
  public static final int tvHelpRemoveMsg = 2131297000;

  public static final int tvHelpSaveMsg = 2131297001;

  public static final int tvHypervisual = 2131297002;

  public static final int tvIndensity = 2131297003;

  public static final int tvInfoMsg1 = 2131297004;

  public static final int tvInfoMsg2 = 2131297005;

  /**
   * tvIntensityHSLTitle sorts before tvIntensityHslHue because the capital 'S' (83) is below the
   * small 's' (115). Names that differ only in letter case are therefore ordered, and numbered,
   * separately.
   */
  public static final int tvIntensityHSLTitle = 2131297006;

  /**
   * Each Hsl value name comes just before its Title partner because it is that partner's prefix:
   * tvIntensityHslHue is 2131297007 and tvIntensityHslHueTitle is 2131297008. The same holds for
   * Luminance and Saturation.
   */
  public static final int tvIntensityHslHue = 2131297007;

  public static final int tvIntensityHslHueTitle = 2131297008;

  public static final int tvIntensityHslLuminance = 2131297009;

  public static final int tvIntensityHslLuminanceTitle = 2131297010;

  public static final int tvIntensityHslSaturation = 2131297011;

  public static final int tvIntensityHslSaturationTitle = 2131297012;

  /**
   * The Prism names follow the same prefix rule: Blur is 2131297013 and BlurLabel 2131297014,
   * Shift is 2131297015 and ShiftLabel 2131297016. The StopMotion Speed and Step pairs work the
   * same way.
   */
  public static final int tvIntensityPrismBlur = 2131297013;

  public static final int tvIntensityPrismBlurLabel = 2131297014;

  public static final int tvIntensityPrismShift = 2131297015;

  public static final int tvIntensityPrismShiftLabel = 2131297016;

  public static final int tvIntensityPrismTitle = 2131297017;

  public static final int tvIntensityStopMotionSpeed = 2131297018;

  public static final int tvIntensityStopMotionSpeedLabel = 2131297019;

  public static final int tvIntensityStopMotionStep = 2131297020;

  public static final int tvIntensityStopMotionStepLabel = 2131297021;

  public static final int tvIntensityStopMotionTitle = 2131297022;

  public static final int tvIntensityTitle = 2131297023;

  public static final int tvJoinBtn = 2131297024;

  public static final int tvLine = 2131297025;

  public static final int tvLineSpacingLabel = 2131297026;

  public static final int tvMonthlyBtn = 2131297027;

  public static final int tvName = 2131297028;

  /**
   * tvNext, tvNextBtn and tvNextBtnBtn take three consecutive ids, 2131297029 to 2131297031,
   * because each is a prefix of the next.
   */
  public static final int tvNext = 2131297029;

  public static final int tvNextBtn = 2131297030;

  public static final int tvNextBtnBtn = 2131297031;

  public static final int tvNoContentBarMsg = 2131297032;

  public static final int tvNoContentMsg = 2131297033;

  public static final int tvNoContentMsg1 = 2131297034;

  public static final int tvNoContentMsg2 = 2131297035;

  public static final int tvNoContentTitle = 2131297036;

  public static final int tvNoTemplate = 2131297037;

  public static final int tvOkBtn = 2131297038;

  public static final int tvOpenFloralArtist = 2131297039;

  public static final int tvOptionsMessage = 2131297040;

  public static final int tvOutlineLabel = 2131297041;

  public static final int tvOutlineValue = 2131297042;

  public static final int tvPasteLabel = 2131297043;

  public static final int tvPaymentsInfo = 2131297044;

  public static final int tvPositionLabel = 2131297045;

  public static final int tvPositionValue = 2131297046;

  public static final int tvPrivacyPolicy = 2131297047;

  public static final int tvProgressValue = 2131297048;

  public static final int tvRateUs = 2131297049;

  public static final int tvRatio4x5 = 2131297050;

  public static final int tvRatio9x16 = 2131297051;

  public static final int tvReachUs = 2131297052;

  public static final int tvRemoveLabel = 2131297053;

  public static final int tvSave = 2131297054;

  public static final int tvSaveLabel = 2131297055;

  public static final int tvShareToFriends = 2131297056;

  public static final int tvShimmyDistanceTitle = 2131297057;

  public static final int tvShimmyDistanceValue = 2131297058;

  public static final int tvShimmyIntensityTitle = 2131297059;

  /**
   * tvShimmySlipFreqTitle comes before tvShimmySlipFrqValue because, at the first difference, 'e'
   * is lower than 'q'. The Title and Value pairs for Distance, SlipFreq and Speed each sit side by
   * side, from 2131297057 to 2131297063, with tvShimmyIntensityTitle between the first two pairs.
   */
  public static final int tvShimmySlipFreqTitle = 2131297060;

  public static final int tvShimmySlipFrqValue = 2131297061;

  public static final int tvShimmySpeedTitle = 2131297062;

  public static final int tvShimmySpeedValue = 2131297063;

  public static final int tvShimmyTabCrop = 2131297064;

  public static final int tvShimmyTabShimmy = 2131297065;

  public static final int tvStartTrialBtn = 2131297066;

  public static final int tvSticker1 = 2131297067;

  public static final int tvSticker2 = 2131297068;

  public static final int tvSticker3 = 2131297069;

  public static final int tvSticker4 = 2131297070;

  public static final int tvSticker5 = 2131297071;

  public static final int tvSticker6 = 2131297072;

  public static final int tvSticker7 = 2131297073;

  public static final int tvSubTitle = 2131297074;

  public static final int tvSubTitle2 = 2131297075;

  public static final int tvSubtitles = 2131297076;

  public static final int tvSubtitlesColorLabel = 2131297077;

  /**
   * Placed after tvSubtitlesColorLabel (2131297077) because the two names first differ at 'i'
   * versus 't'. The four tvSubttilesTab names take 2131297078 to 2131297081.
   */
  public static final int tvSubttilesTabBlur = 2131297078;

  public static final int tvSubttilesTabFont = 2131297079;

  public static final int tvSubttilesTabPosition = 2131297080;

  public static final int tvSubttilesTabTextStyle = 2131297081;

  public static final int tvTemplateColorTitle = 2131297082;

  public static final int tvTemplatesCounter = 2131297083;

  public static final int tvTemplatesIntroMsg = 2131297084;

  public static final int tvTemplatesIntroNextBtn = 2131297085;

  public static final int tvTemplatesIntroTitle = 2131297086;

  public static final int tvTermOfUse = 2131297087;

  /**
   * tvTitle comes before tvTitle1 to tvTitle3 (2131297089 to 2131297091) because it is their
   * prefix.
   */
  public static final int tvTitle = 2131297088;

  public static final int tvTitle1 = 2131297089;

  public static final int tvTitle2 = 2131297090;

  public static final int tvTitle3 = 2131297091;

  public static final int tvTrailBtn = 2131297092;

  public static final int tvTypeTitle = 2131297093;

  public static final int tvVersionNumber = 2131297094;

  public static final int tvWatermark = 2131297095;

  public static final int tvYearlyBtn = 2131297096;

  public static final int tvZine = 2131297097;

  /**
   * Follows tvZine because '_' (95) is above 'Z' (90). Like iv_progress_icon, it closes its prefix
   * group instead of being placed by the word after the underscore.
   */
  public static final int tv_progress = 2131297098;

  public static final int unchecked = 2131297099;

  public static final int uniform = 2131297100;

  public static final int unlabeled = 2131297101;

  public static final int up = 2131297102;

  public static final int useLogo = 2131297103;

  /**
   * The 62 names made of v plus a capital, from vAddTemplete to vVideoView, take 2131297104 to
   * 2131297165. They come before vertical because every capital is below the small 'e'.
   */
  public static final int vAddTemplete = 2131297104;

  public static final int vAddText = 2131297105;

  public static final int vAddTextClickArea = 2131297106;

  public static final int vBack1 = 2131297107;

  public static final int vBack2 = 2131297108;

  public static final int vBackRef = 2131297109;

  public static final int vBackground1 = 2131297110;

  public static final int vBackground2 = 2131297111;

  public static final int vBar1 = 2131297112;

  public static final int vBar2 = 2131297113;

  public static final int vBar3 = 2131297114;

  public static final int vBar4 = 2131297115;

  public static final int vBottom = 2131297116;

  public static final int vBottomCenter = 2131297117;

  public static final int vBottomNavDivider = 2131297118;

  public static final int vChangeColor = 2131297119;

  public static final int vChangeColorArea = 2131297120;

  /**
   * vColor1 to vColor5 take 2131297121 to 2131297125. Their values have no arithmetic link to
   * COLOR_1 to COLOR_5 near the top of the list.
   */
  public static final int vColor1 = 2131297121;

  public static final int vColor2 = 2131297122;

  public static final int vColor3 = 2131297123;

  public static final int vColor4 = 2131297124;

  public static final int vColor5 = 2131297125;

  public static final int vCropView = 2131297126;

  public static final int vDelete = 2131297127;

  public static final int vDeleteTemplateArea = 2131297128;

  /**
   * vDivider comes before vDivider1 to vDivider6 (2131297130 to 2131297135) because it is their
   * common prefix.
   */
  public static final int vDivider = 2131297129;

  public static final int vDivider1 = 2131297130;

  public static final int vDivider2 = 2131297131;

  public static final int vDivider3 = 2131297132;

  public static final int vDivider4 = 2131297133;

  public static final int vDivider5 = 2131297134;

  public static final int vDivider6 = 2131297135;

  public static final int vFixedParent = 2131297136;

  public static final int vFixedParentStickers = 2131297137;

  public static final int vHelper = 2131297138;

  public static final int vHelper1 = 2131297139;

  public static final int vHelper2 = 2131297140;

  public static final int vHelper3 = 2131297141;

  public static final int vHelper4 = 2131297142;

  public static final int vHelper5 = 2131297143;

  public static final int vHelper6 = 2131297144;

  public static final int vLayer1 = 2131297145;

  public static final int vLayer2 = 2131297146;

  public static final int vLayer3 = 2131297147;

  public static final int vLayer4 = 2131297148;

  public static final int vLayer5 = 2131297149;

  public static final int vLayer6 = 2131297150;

  public static final int vLeft = 2131297151;

  public static final int vLeftCenter = 2131297152;

  public static final int vLineSpacingBottom = 2131297153;

  public static final int vLineSpacingTop = 2131297154;

  public static final int vNewTemplateArea = 2131297155;

  public static final int vOverlayStroke = 2131297156;

  public static final int vParent = 2131297157;

  public static final int vRight = 2131297158;

  public static final int vRightCenter = 2131297159;

  public static final int vRoundedCorners = 2131297160;

  public static final int vStickers = 2131297161;

  public static final int vTop = 2131297162;

  public static final int vTopCenter = 2131297163;

  public static final int vTopHelper = 2131297164;

  public static final int vVideoView = 2131297165;

  public static final int vertical = 2131297166;

  /**
   * The 105 vg names fill 2131297167 to 2131297271, from vgActivityMainRoot to vgTypePicker.
   */
  public static final int vgActivityMainRoot = 2131297167;

  public static final int vgAlbumName = 2131297168;

  public static final int vgBlurSeekbar = 2131297169;

  public static final int vgBottomBar = 2131297170;

  public static final int vgCardView = 2131297171;

  public static final int vgClicksBlockerOverlay = 2131297172;

  public static final int vgCoordinator = 2131297173;

  public static final int vgCropRatios = 2131297174;

  public static final int vgDustIntensitySeekbar = 2131297175;

  public static final int vgDustOverlay = 2131297176;

  public static final int vgDustRv = 2131297177;

  public static final int vgDustSettingsRoot = 2131297178;

  public static final int vgEditText = 2131297179;

  public static final int vgEdittextFontsRoot = 2131297180;

  public static final int vgEdittextRoot = 2131297181;

  public static final int vgEffectsRv = 2131297182;

  public static final int vgFilterItemRoot = 2131297183;

  public static final int vgFloralInfo = 2131297184;

  public static final int vgFontSizeSeekbar = 2131297185;

  public static final int vgFontSpacingSeekbar = 2131297186;

  public static final int vgFragmentPlaceholder = 2131297187;

  /**
   * As in the tv group, the 8mm name leads the vgFrame names because its digit sorts below the
   * letters B, C, D, S and T that start the others.
   */
  public static final int vgFrame8mmFrameOffsetIntensitySeekbar = 2131297188;

  public static final int vgFrameBorderlineHorIntensitySeekbar = 2131297189;

  public static final int vgFrameBorderlineVerIntensitySeekbar = 2131297190;

  public static final int vgFrameClassicIntensitySeekbar = 2131297191;

  public static final int vgFrameDebug1IntensitySeekbar = 2131297192;

  public static final int vgFrameDebug2IntensitySeekbar = 2131297193;

  public static final int vgFrameDebug3IntensitySeekbar = 2131297194;

  public static final int vgFrameDebug4IntensitySeekbar = 2131297195;

  public static final int vgFrameDebug5IntensitySeekbar = 2131297196;

  public static final int vgFrameDebug6IntensitySeekbar = 2131297197;

  public static final int vgFrameSoftyIntensitySeekbar = 2131297198;

  public static final int vgFrameSuper8EdgesIntensitySeekbar = 2131297199;

  public static final int vgFrameSuper8OverlapIntensitySeekbar = 2131297200;

  public static final int vgFrameTopBar = 2131297201;

  public static final int vgFramesAdjusts = 2131297202;

  public static final int vgFramesRoot = 2131297203;

  public static final int vgFramesRv = 2131297204;

  public static final int vgGalleryItemRoot = 2131297205;

  public static final int vgHSLTweakRoot = 2131297206;

  public static final int vgHelpTopBar = 2131297207;

  public static final int vgIntensityHslHueSeekBar = 2131297208;

  public static final int vgIntensityHslLuminanceSeekBar = 2131297209;

  public static final int vgIntensityHslSaturationSeekBar = 2131297210;

  /**
   * vgIntensitySeekbar is a prefix of the PrismBlur, PrismShift, StopMotionSpeed and
   * StopMotionStep variants, which follow it at 2131297212 to 2131297215.
   */
  public static final int vgIntensitySeekbar = 2131297211;

  public static final int vgIntensitySeekbarPrismBlur = 2131297212;

  public static final int vgIntensitySeekbarPrismShift = 2131297213;

  public static final int vgIntensitySeekbarStopMotionSpeed = 2131297214;

  public static final int vgIntensitySeekbarStopMotionStep = 2131297215;

  public static final int vgIntroRoot = 2131297216;

  public static final int vgIntroductionParent = 2131297217;

  public static final int vgK1 = 2131297218;

  public static final int vgK2 = 2131297219;

  public static final int vgK3 = 2131297220;

  public static final int vgK4 = 2131297221;

  public static final int vgLineSpacingSeekbar = 2131297222;

  public static final int vgLutOverlay = 2131297223;

  public static final int vgLutTweaksVintageRoot = 2131297224;

  public static final int vgLutsRv = 2131297225;

  public static final int vgMain = 2131297226;

  public static final int vgNavigation = 2131297227;

  public static final int vgNoContent = 2131297228;

  public static final int vgOfferParent = 2131297229;

  public static final int vgOfferRoot = 2131297230;

  public static final int vgOutlineSeekbar = 2131297231;

  public static final int vgPaymentsRoot = 2131297232;

  public static final int vgPbBackground = 2131297233;

  public static final int vgPositionSeekbar = 2131297234;

  public static final int vgPresetsRoot = 2131297235;

  public static final int vgPresetsTopBar = 2131297236;

  public static final int vgPreview = 2131297237;

  public static final int vgPrismAdjusts = 2131297238;

  public static final int vgPrismRoot = 2131297239;

  public static final int vgRoot = 2131297240;

  public static final int vgScroll = 2131297241;

  public static final int vgScrollPhotos = 2131297242;

  public static final int vgScrollPlace = 2131297243;

  public static final int vgShimmiesAdjusts = 2131297244;

  public static final int vgShimmiesOrientations = 2131297245;

  public static final int vgShimmiesRoot = 2131297246;

  /**
   * vgShimmiesRv (2131297247) comes before vgShimmyCropTab because the two names first differ at
   * 'i' versus 'y'.
   */
  public static final int vgShimmiesRv = 2131297247;

  public static final int vgShimmyCropTab = 2131297248;

  public static final int vgShimmyDistanceSeekbar = 2131297249;

  public static final int vgShimmySettingsTab = 2131297250;

  public static final int vgShimmySlipFreqSeekbar = 2131297251;

  public static final int vgShimmySpeedSeekbar = 2131297252;

  public static final int vgShimmyTopBar = 2131297253;

  public static final int vgStopMotionRoot = 2131297254;

  public static final int vgStraightenRoot = 2131297255;

  public static final int vgSubMediaView = 2131297256;

  public static final int vgSubscriptions = 2131297257;

  public static final int vgSubtitlesBar = 2131297258;

  public static final int vgSubtitlesSettings = 2131297259;

  public static final int vgTemplateFragmentsMain = 2131297260;

  public static final int vgTemplateIcon = 2131297261;

  public static final int vgTemplateRoot = 2131297262;

  public static final int vgTemplatesBottomBar = 2131297263;

  public static final int vgTemplatesColorsPicker = 2131297264;

  public static final int vgTemplatesIntro = 2131297265;

  public static final int vgTemplatesTopBar = 2131297266;

  public static final int vgTemplatesTypesPicker = 2131297267;

  public static final int vgTemplatesTypesRoot = 2131297268;

  public static final int vgTrialMsg = 2131297269;

  public static final int vgTweaksRv = 2131297270;

  public static final int vgTypePicker = 2131297271;

  /**
   * video_duration follows vgTypePicker because, at the second character, 'i' (105) is above 'g'
   * (103). The v names that start with a small letter are split by vertical and continue here.
   */
  public static final int video_duration = 2131297272;

  public static final int video_play_button = 2131297273;

  public static final int view1 = 2131297274;

  public static final int view_offset_helper = 2131297275;

  public static final int viewpager = 2131297276;

  public static final int visible = 2131297277;

  public static final int vp_slider_layout = 2131297278;

  public static final int withText = 2131297279;

  public static final int worm = 2131297280;

  /**
   * wrap comes before wrap_content because it is its prefix.
   */
  public static final int wrap = 2131297281;

  /**
   * Highest value, at position 1026. Appending a name that sorts after it would continue at
   * 2131297283 without moving any existing value, while inserting one earlier would raise every
   * later value by one. All values lie 16186365 or more below Integer.MAX_VALUE, and any two
   * differ by at most 1026, so comparing or subtracting them cannot overflow an int.
   */
  public static final int wrap_content = 2131297282;
}
