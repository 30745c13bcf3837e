/*
 * Gives each layout name a fixed int identifier as a public static final field, read directly by
 * other code, with no methods or shared state. Because the fields are compile-time constants,
 * referring classes hold copies of the numbers and must be recompiled to pick up a change. Unlike
 * the drawable and string tables, the fields here are declared in ascending numeric order, which
 * is also the alphabetical order of their names.
 */
package app.resources;

public final class Layouts {
    /**
     * The abc_ layouts take consecutive values from 2131558400 here to 2131558427 for abc_tooltip,
     * one per field in declaration order, 28 values in all.
     */
    public static final int abc_action_bar_title_item = 2131558400;
    public static final int abc_action_bar_up_container = 2131558401;
    public static final int abc_action_menu_item_layout = 2131558402;
    public static final int abc_action_menu_layout = 2131558403;
    public static final int abc_action_mode_bar = 2131558404;
    public static final int abc_action_mode_close_item_material = 2131558405;
    public static final int abc_activity_chooser_view = 2131558406;
    public static final int abc_activity_chooser_view_list_item = 2131558407;
    public static final int abc_alert_dialog_button_bar_material = 2131558408;
    public static final int abc_alert_dialog_material = 2131558409;
    public static final int abc_alert_dialog_title_material = 2131558410;
    public static final int abc_cascading_menu_item_layout = 2131558411;
    public static final int abc_dialog_title_material = 2131558412;
    public static final int abc_expanded_menu_layout = 2131558413;
    public static final int abc_list_menu_item_checkbox = 2131558414;
    public static final int abc_list_menu_item_icon = 2131558415;
    public static final int abc_list_menu_item_layout = 2131558416;
    public static final int abc_list_menu_item_radio = 2131558417;
    public static final int abc_popup_menu_header_item_layout = 2131558418;
    public static final int abc_popup_menu_item_layout = 2131558419;
    public static final int abc_screen_content_include = 2131558420;
    public static final int abc_screen_simple = 2131558421;
    public static final int abc_screen_simple_overlay_action_mode = 2131558422;
    public static final int abc_screen_toolbar = 2131558423;
    public static final int abc_search_dropdown_item_icons_2line = 2131558424;
    public static final int abc_search_view = 2131558425;
    public static final int abc_select_dialog_material = 2131558426;
    public static final int abc_tooltip = 2131558427;
    /**
     * Values skip ahead after the abc_ run: custom_dialog is 2131558439, not 2131558428, and later
     * fields are not consecutive either, such as 2131558563 for notification_action_tombstone
     * followed by 2131558570 for notification_template_custom_big.
     */
    public static final int custom_dialog = 2131558439;
    public static final int notification_action = 2131558562;
    public static final int notification_action_tombstone = 2131558563;
    public static final int notification_template_custom_big = 2131558570;
    public static final int notification_template_icon_group = 2131558571;
    public static final int notification_template_part_chronometer = 2131558575;
    public static final int notification_template_part_time = 2131558576;
    public static final int select_dialog_item_material = 2131558578;
    public static final int select_dialog_multichoice_material = 2131558579;
    public static final int select_dialog_singlechoice_material = 2131558580;
    public static final int support_simple_spinner_dropdown_item = 2131558589;
}
