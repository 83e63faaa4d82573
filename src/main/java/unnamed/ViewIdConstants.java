/*
 * Holds named int id constants as static fields of an abstract class with no instance members.
 * Values rise strictly as the names go down in ASCII order (digits, then capitals, then
 * underscore, then lowercase), so no two are equal. The steps vary and there are gaps, so no value
 * can be derived from a neighbour. Every field except glide_custom_view_target_tag is a
 * compile-time constant that javac copies into each class reading it; a changed value reaches
 * those classes only when they are recompiled.
 */
package unnamed;

public abstract class ViewIdConstants {
    /**
     * The 33 accessibility constants run from 2131361810 to 2131361842 with no gaps. The
     * custom_action suffixes sort as strings, so _10 through _19 come before _2: _10 is
     * 2131361813, two above _0, and _2 is 2131361823.
     */
    public static final int accessibility_action_clickable_span = 2131361810;
    public static final int accessibility_custom_action_0 = 2131361811;
    public static final int accessibility_custom_action_1 = 2131361812;
    public static final int accessibility_custom_action_10 = 2131361813;
    public static final int accessibility_custom_action_11 = 2131361814;
    public static final int accessibility_custom_action_12 = 2131361815;
    public static final int accessibility_custom_action_13 = 2131361816;
    public static final int accessibility_custom_action_14 = 2131361817;
    public static final int accessibility_custom_action_15 = 2131361818;
    public static final int accessibility_custom_action_16 = 2131361819;
    public static final int accessibility_custom_action_17 = 2131361820;
    public static final int accessibility_custom_action_18 = 2131361821;
    public static final int accessibility_custom_action_19 = 2131361822;
    public static final int accessibility_custom_action_2 = 2131361823;
    public static final int accessibility_custom_action_20 = 2131361824;
    public static final int accessibility_custom_action_21 = 2131361825;
    public static final int accessibility_custom_action_22 = 2131361826;
    public static final int accessibility_custom_action_23 = 2131361827;
    public static final int accessibility_custom_action_24 = 2131361828;
    public static final int accessibility_custom_action_25 = 2131361829;
    public static final int accessibility_custom_action_26 = 2131361830;
    public static final int accessibility_custom_action_27 = 2131361831;
    public static final int accessibility_custom_action_28 = 2131361832;
    public static final int accessibility_custom_action_29 = 2131361833;
    public static final int accessibility_custom_action_3 = 2131361834;
    public static final int accessibility_custom_action_30 = 2131361835;
    public static final int accessibility_custom_action_31 = 2131361836;
    public static final int accessibility_custom_action_4 = 2131361837;
    public static final int accessibility_custom_action_5 = 2131361838;
    public static final int accessibility_custom_action_6 = 2131361839;
    public static final int accessibility_custom_action_7 = 2131361840;
    public static final int accessibility_custom_action_8 = 2131361841;
    public static final int accessibility_custom_action_9 = 2131361842;
    /**
     * The action_ block starts at 2131361849, seven above the last accessibility value, and skips
     * 2131361858, 2131361860 and 2131361861, so adjacent names here differ by one to three.
     */
    public static final int action_bar = 2131361849;
    public static final int action_bar_activity_content = 2131361850;
    public static final int action_bar_container = 2131361851;
    public static final int action_bar_root = 2131361852;
    public static final int action_bar_spinner = 2131361853;
    public static final int action_bar_subtitle = 2131361854;
    public static final int action_bar_title = 2131361855;
    public static final int action_container = 2131361856;
    public static final int action_context_bar = 2131361857;
    public static final int action_divider = 2131361859;
    public static final int action_image = 2131361862;
    public static final int action_menu_divider = 2131361863;
    public static final int action_menu_presenter = 2131361864;
    public static final int action_mode_bar = 2131361865;
    public static final int action_mode_bar_stub = 2131361866;

    public static final int action_mode_close_button = 2131361867;
    public static final int action_text = 2131361869;
    public static final int actions = 2131361870;
    public static final int activity_chooser_view_content = 2131361875;
    public static final int add = 2131361876;
    public static final int alertTitle = 2131361883;
    public static final int async = 2131361906;
    public static final int blocking = 2131361954;
    public static final int buttonPanel = 2131361979;
    public static final int checkbox = 2131362013;
    public static final int checked = 2131362014;
    public static final int chronometer = 2131362016;
    public static final int content = 2131362046;
    public static final int contentPanel = 2131362048;
    public static final int custom = 2131362060;
    public static final int customPanel = 2131362061;
    public static final int decor_content_parent = 2131362081;
    public static final int default_activity_button = 2131362082;
    public static final int dialog_button = 2131362096;
    public static final int edit_query = 2131362145;
    public static final int expand_activities_button = 2131362234;
    public static final int expanded_menu = 2131362236;
    public static final int forever = 2131362278;
    public static final int fragment_container_view_tag = 2131362280;
    /**
     * Declared blank final and given its value only in the static block at the end, so it is not a
     * constant variable: it cannot serve as a switch case label or annotation value, and reading
     * it from another class initialises ViewIdConstants first, unlike reads of the other fields.
     * Its value, 2131362289, still keeps the ascending order between fragment_container_view_tag
     * and group_divider.
     */
    public static final int glide_custom_view_target_tag;
    public static final int group_divider = 2131362295;
    public static final int home = 2131362310;
    public static final int icon = 2131362321;
    public static final int icon_group = 2131362329;
    public static final int image = 2131362335;
    public static final int info = 2131362353;
    public static final int italic = 2131362359;
    /**
     * Adjacency says nothing about distance: line3 is only one above line1, while list_item to
     * message is 144 apart.
     */
    public static final int line1 = 2131362420;
    public static final int line3 = 2131362421;
    public static final int listMode = 2131362425;
    public static final int list_item = 2131362426;
    public static final int message = 2131362570;
    public static final int multiply = 2131362670;
    public static final int none = 2131362704;
    public static final int normal = 2131362705;

    /**
     * notification_background through notification_main_column_container are three consecutive
     * values, 2131362707 to 2131362709, but off follows seven higher at 2131362716.
     */
    public static final int notification_background = 2131362707;
    public static final int notification_main_column = 2131362708;
    public static final int notification_main_column_container = 2131362709;
    public static final int off = 2131362716;
    public static final int on = 2131362719;
    public static final int parentPanel = 2131362746;
    public static final int progress_circular = 2131362800;
    public static final int progress_horizontal = 2131362801;
    public static final int radio = 2131362804;
    public static final int right_icon = 2131362835;
    public static final int right_side = 2131362836;
    public static final int screen = 2131362915;
    public static final int scrollIndicatorDown = 2131362917;
    public static final int scrollIndicatorUp = 2131362918;
    public static final int scrollView = 2131362919;
    /**
     * The search_ constants span 2131362927 to 2131362938 but skip 2131362931 and 2131362937, so
     * search_edit_frame is two above search_close_btn.
     */
    public static final int search_badge = 2131362927;
    public static final int search_bar = 2131362928;
    public static final int search_button = 2131362929;
    public static final int search_close_btn = 2131362930;
    public static final int search_edit_frame = 2131362932;
    public static final int search_go_btn = 2131362933;
    public static final int search_mag_icon = 2131362934;
    public static final int search_plate = 2131362935;
    public static final int search_src_text = 2131362936;
    public static final int search_voice_btn = 2131362938;
    public static final int select_dialog_listview = 2131362943;
    public static final int shortcut = 2131362956;
    public static final int spacer = 2131362976;
    public static final int special_effects_controller_view_tag = 2131362977;
    public static final int split_action_bar = 2131362983;
    public static final int src_atop = 2131362988;
    public static final int src_in = 2131362989;
    public static final int src_over = 2131362990;
    public static final int submenuarrow = 2131363008;
    public static final int submit_area = 2131363009;
    public static final int tabMode = 2131363028;

    /**
     * The 13 tag_ constants form one run with no gaps, 2131363034 to 2131363046, leaving no free
     * value between any two of them.
     */
    public static final int tag_accessibility_actions = 2131363034;
    public static final int tag_accessibility_clickable_spans = 2131363035;
    public static final int tag_accessibility_heading = 2131363036;
    public static final int tag_accessibility_pane_title = 2131363037;
    public static final int tag_on_apply_window_listener = 2131363038;
    public static final int tag_on_receive_content_listener = 2131363039;
    public static final int tag_on_receive_content_mime_types = 2131363040;
    public static final int tag_screen_reader_focusable = 2131363041;
    public static final int tag_state_description = 2131363042;
    public static final int tag_transition_group = 2131363043;
    public static final int tag_unhandled_key_event_manager = 2131363044;
    public static final int tag_unhandled_key_listeners = 2131363045;
    public static final int tag_window_insets_animation_callback = 2131363046;
    /**
     * text2 sits one above text and below textSpacerNoButtons because the digit sorts before the
     * capital; title, titleDividerNoCustom and title_template likewise follow
     * capital-before-underscore order.
     */
    public static final int text = 2131363051;
    public static final int text2 = 2131363052;
    public static final int textSpacerNoButtons = 2131363055;
    public static final int textSpacerNoTitle = 2131363056;
    public static final int time = 2131363074;
    public static final int title = 2131363083;
    public static final int titleDividerNoCustom = 2131363084;
    public static final int title_template = 2131363086;
    public static final int topPanel = 2131363099;
    /**
     * unchecked is 263 above topPanel, the widest step in the class; the last eight values all lie
     * between 2131363362 and 2131363437.
     */
    public static final int unchecked = 2131363362;
    public static final int uniform = 2131363364;
    public static final int up = 2131363367;
    public static final int view_tree_lifecycle_owner = 2131363420;

    /**
     * This value is two above view_tree_lifecycle_owner, leaving 2131363421 unused here;
     * wrap_content, at 2131363437, is the largest value and well inside the positive int range.
     */
    public static final int view_tree_saved_state_registry_owner = 2131363422;
    public static final int view_tree_view_model_store_owner = 2131363423;
    public static final int visible_removing_fragment_view_tag = 2131363426;
    public static final int wrap_content = 2131363437;

    // Assigned at class initialisation, so the value is not inlined as a compile-time constant.
    static {
        // Runs once during class initialisation and is the only assignment the blank final allows;
        // a second assignment anywhere, or none at all, fails to compile.
        glide_custom_view_target_tag = 2131362289;
    }
}
