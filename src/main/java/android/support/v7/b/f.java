/*
 * Defines a table of named int constants in one final class, with values running from 2131427328
 * (line1) up to 2131427486 (end_padder). Most fields get their value where they are declared, so
 * Java treats them as compile-time constants and copies the values into any class that reads them.
 * The fields declared without a value are blank finals filled in by the static initializer. They
 * are not constant expressions, so readers fetch them from this class at run time, and they cannot
 * serve as switch case labels. The class keeps no instance state and needs no calls in any order.
 */
package android.support.v7.b;

/**
 * Holds only static constants; it is final, and its public constructor does nothing, so an
 * instance carries no data.
 */
public final class f
{
    /**
     * Initialized inline, so this value is a compile-time constant; classes compiled against an
     * old value keep that value until they are recompiled.
     */
    public static final int action0 = 2131427471;
    /**
     * Blank final with no initializer here; Java requires the static block below to assign it
     * exactly once, and a missing or second assignment is a compile error.
     */
    public static final int action_bar;
    public static final int action_bar_activity_content;
    public static final int action_bar_container;
    public static final int action_bar_root = 2131427407;
    public static final int action_bar_spinner = 2131427335;
    public static final int action_bar_subtitle;
    public static final int action_bar_title;
    public static final int action_context_bar;
    public static final int action_divider = 2131427475;
    public static final int action_menu_divider = 2131427338;
    public static final int action_menu_presenter = 2131427339;
    public static final int action_mode_bar = 2131427409;
    public static final int action_mode_bar_stub = 2131427408;
    public static final int action_mode_close_button = 2131427383;
    public static final int activity_chooser_view_content = 2131427384;
    public static final int alertTitle = 2131427395;
    public static final int always = 2131427373;
    public static final int beginning = 2131427378;
    public static final int buttonPanel = 2131427390;
    public static final int cancel_action = 2131427472;
    public static final int checkbox = 2131427404;
    public static final int chronometer = 2131427480;
    public static final int collapseActionView = 2131427374;
    public static final int contentPanel = 2131427396;
    public static final int custom = 2131427402;
    public static final int customPanel = 2131427401;
    public static final int decor_content_parent = 2131427410;
    public static final int default_activity_button = 2131427387;
    public static final int disableHome = 2131427362;
    public static final int edit_query;
    public static final int end = 2131427379;
    public static final int end_padder = 2131427486;
    public static final int expand_activities_button = 2131427385;
    public static final int expanded_menu = 2131427403;
    public static final int home = 2131427333;
    public static final int homeAsUp = 2131427363;
    public static final int icon;
    public static final int ifRoom = 2131427375;
    public static final int image = 2131427386;
    public static final int info = 2131427481;
    public static final int line1 = 2131427328;
    public static final int line3 = 2131427329;
    public static final int listMode = 2131427360;
    public static final int list_item;
    public static final int media_actions = 2131427474;
    public static final int middle = 2131427380;
    public static final int multiply = 2131427368;
    public static final int never = 2131427376;
    public static final int none = 2131427348;
    public static final int normal = 2131427346;
    public static final int parentPanel = 2131427392;
    public static final int progress_circular = 2131427340;
    public static final int progress_horizontal = 2131427341;
    public static final int radio = 2131427406;
    public static final int screen = 2131427369;
    public static final int scrollIndicatorDown = 2131427400;
    public static final int scrollIndicatorUp = 2131427397;
    public static final int scrollView = 2131427398;
    public static final int search_badge = 2131427416;
    public static final int search_bar = 2131427415;
    public static final int search_button = 2131427417;
    public static final int search_close_btn = 2131427422;
    public static final int search_edit_frame = 2131427418;
    public static final int search_go_btn = 2131427424;
    public static final int search_mag_icon = 2131427419;
    public static final int search_plate = 2131427420;
    public static final int search_src_text = 2131427421;
    public static final int search_voice_btn = 2131427425;
    public static final int select_dialog_listview = 2131427426;
    public static final int shortcut;
    public static final int showCustom = 2131427364;
    public static final int showHome = 2131427365;
    public static final int showTitle = 2131427366;
    public static final int spacer;
    public static final int split_action_bar;
    public static final int src_atop = 2131427370;
    public static final int src_in = 2131427371;
    public static final int src_over = 2131427372;
    public static final int status_bar_latest_event_content = 2131427473;
    public static final int submit_area = 2131427423;
    public static final int tabMode = 2131427361;
    public static final int text = 2131427330;
    public static final int text2 = 2131427331;
    public static final int textSpacerNoButtons = 2131427399;
    public static final int time = 2131427479;
    public static final int title;
    public static final int title_template = 2131427394;
    public static final int topPanel = 2131427393;
    public static final int up = 2131427334;
    public static final int useLogo = 2131427367;
    public static final int withText = 2131427377;
    /**
     * Fields are not in numeric order (action0 is 2131427471 while line1 is 2131427328), so field
     * position says nothing about a value.
     */
    public static final int wrap_content = 2131427359;

    /**
     * Empty constructor; creating an instance gains nothing, since every field is static.
     */
    public f()
    {
    }

    /**
     * Assigns each blank-final field its only value when the class is first initialized; none of
     * the assignments reads another field, so their order does not matter.
     */
    static 
    {
        // Unlike the inline values, a change here reaches callers without recompiling them,
        // because they read the field from this class.
        action_bar = 2131427412;
        action_bar_activity_content = 2131427336;
        action_bar_container = 2131427411;
        action_bar_subtitle = 2131427382;
        action_bar_title = 2131427381;
        action_context_bar = 2131427413;
        edit_query = 2131427414;
        icon = 2131427389;
        list_item = 2131427388;
        shortcut = 2131427405;
        spacer = 2131427391;
        split_action_bar = 2131427337;
        title = 2131427332;
    }
}
