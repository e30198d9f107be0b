/*
 * Holds int view identifiers as public static finals for use with findViewById. CornerMarkView
 * looks up its title and badge TextViews through title_id and mark_num_id, the only two fields
 * assigned in the static block; every other field has a constant initializer. Because those two
 * are blank finals, the class is initialized on their first read, and the values then stay fixed
 * for the life of the class.
 */
package com.mirelix.cornermark;

/**
 * View resource IDs.
 */
public final class ViewIds {

	/**
	 * Constant-initialized fields like this are compile-time constants whose values are copied
	 * into calling code, so changing one here has no effect on classes compiled against the old
	 * value until they are recompiled.
	 */
	public static final int action_bar = 2131296547;

	public static final int action_bar_activity_content = 2131296548;

	public static final int action_bar_container = 2131296549;

	public static final int action_bar_root = 2131296550;

	public static final int action_bar_spinner = 2131296551;

	public static final int action_bar_subtitle = 2131296552;

	public static final int action_bar_title = 2131296553;

	public static final int action_container = 2131296554;

	public static final int action_context_bar = 2131296555;

	public static final int action_divider = 2131296556;

	public static final int action_image = 2131296557;

	public static final int action_menu_divider = 2131296558;

	public static final int action_menu_presenter = 2131296559;

	public static final int action_mode_bar = 2131296560;

	public static final int action_mode_bar_stub = 2131296561;

	public static final int action_mode_close_button = 2131296562;

	public static final int action_text = 2131296563;

	public static final int actions = 2131296565;

	public static final int activity_chooser_view_content = 2131296609;

	public static final int add = 2131296692;

	public static final int alertTitle = 2131296701;

	public static final int async = 2131296720;

	public static final int blocking = 2131296728;

	public static final int bottom = 2131296729;

	public static final int buttonPanel = 2131296769;

	public static final int checkbox = 2131296793;

	public static final int chronometer = 2131296800;

	public static final int contentPanel = 2131296822;

	public static final int custom = 2131296834;

	public static final int customPanel = 2131296835;

	public static final int decor_content_parent = 2131296839;

	public static final int default_activity_button = 2131296840;

	public static final int edit_query = 2131296859;

	public static final int end = 2131296871;

	public static final int expand_activities_button = 2131296910;

	public static final int expanded_menu = 2131296917;

	public static final int forever = 2131296939;

	public static final int home = 2131297182;

	public static final int icon = 2131297198;

	public static final int icon_group = 2131297199;

	public static final int image = 2131297204;

	public static final int info = 2131297220;

	public static final int italic = 2131297248;

	public static final int left = 2131297539;

	public static final int line1 = 2131297542;

	public static final int line3 = 2131297543;

	public static final int listMode = 2131297547;

	public static final int list_item = 2131297549;

	/**
	 * Read by CornerMarkView.initView to find the badge TextView; it must match the id of that
	 * view in the inflated layout, or findViewById returns null and the following setText call
	 * throws a NullPointerException.
	 */
	public static final int mark_num_id;

	public static final int message = 2131297669;

	public static final int multiply = 2131297701;

	public static final int none = 2131297710;

	public static final int normal = 2131297711;

	public static final int notification_background = 2131297713;

	public static final int notification_main_column = 2131297714;

	public static final int notification_main_column_container = 2131297715;

	public static final int parentPanel = 2131297731;

	public static final int progress_circular = 2131297784;

	public static final int progress_horizontal = 2131297785;

	public static final int radio = 2131297804;

	public static final int right = 2131297830;

	public static final int right_icon = 2131297831;

	public static final int right_side = 2131297832;

	public static final int screen = 2131297932;

	public static final int scrollIndicatorDown = 2131297934;

	public static final int scrollIndicatorUp = 2131297935;

	public static final int scrollView = 2131297936;

	public static final int search_badge = 2131297940;

	public static final int search_bar = 2131297941;

	public static final int search_button = 2131297942;

	public static final int search_close_btn = 2131297943;

	public static final int search_edit_frame = 2131297944;

	public static final int search_go_btn = 2131297945;

	public static final int search_mag_icon = 2131297947;

	public static final int search_plate = 2131297948;

	public static final int search_src_text = 2131297949;

	public static final int search_voice_btn = 2131297950;

	public static final int select_dialog_listview = 2131297953;

	public static final int shortcut = 2131297965;

	public static final int spacer = 2131298343;

	public static final int split_action_bar = 2131298344;

	public static final int src_atop = 2131298347;

	public static final int src_in = 2131298348;

	public static final int src_over = 2131298349;

	public static final int start = 2131298365;

	public static final int submenuarrow = 2131298373;

	public static final int submit_area = 2131298374;

	public static final int tabMode = 2131298381;

	public static final int tag_transition_group = 2131298389;

	public static final int text = 2131298397;

	public static final int text2 = 2131298399;

	public static final int textSpacerNoButtons = 2131298401;

	public static final int textSpacerNoTitle = 2131298402;

	public static final int time = 2131298460;

	/**
	 * title and title_id are separate fields with different values; CornerMarkView uses title_id,
	 * not this one.
	 */
	public static final int title = 2131298462;

	public static final int titleDividerNoCustom = 2131298463;

	/**
	 * Read by CornerMarkView.initView to find the title TextView; the same matching rule applies,
	 * and a mismatch fails at the first titleView.setText call.
	 */
	public static final int title_id;

	public static final int title_template = 2131298465;

	public static final int top = 2131298468;

	public static final int topPanel = 2131298469;

	public static final int uniform = 2131298967;

	public static final int up = 2131298970;

	public static final int wrap_content = 2131299042;

	static {
		// Both blank finals must be assigned exactly once here, as the compiler rejects a missing
		// or repeated assignment; since they are not constant expressions they cannot serve as
		// switch case labels.
		mark_num_id = 2131297664;
		// title_id and mark_num_id hold different values, so the two findViewById lookups in
		// CornerMarkView resolve to separate children rather than returning the same view twice.
		title_id = 2131298464;
	}
}
