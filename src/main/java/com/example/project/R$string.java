/*
 * Maps each named string to a fixed int, so code can hold and pass a number instead of a name. All
 * members are static final int constants with constant values, so code that reads one gets the
 * number compiled into it, and changing a value here means rebuilding those users. Nothing changes
 * at run time and no call order applies.
 */
package com.example.project;

public final class R$string
{

    /**
     * The values from here through abc_toolbar_collapse_description rise by one per line, from
     * 0x7f11001c to 0x7f110036, for 27 entries. Keep every value in this class distinct, because a
     * lookup finds its string by the number alone.
     */
    public static final int abc_action_bar_home_description = 0x7f11001c;
    public static final int abc_action_bar_up_description = 0x7f11001d;
    public static final int abc_action_menu_overflow_description = 0x7f11001e;
    public static final int abc_action_mode_done = 0x7f11001f;
    public static final int abc_activity_chooser_view_see_all = 0x7f110020;
    public static final int abc_activitychooserview_choose_application = 0x7f110021;
    public static final int abc_capital_off = 0x7f110022;
    public static final int abc_capital_on = 0x7f110023;
    public static final int abc_menu_alt_shortcut_label = 0x7f110024;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f110025;
    public static final int abc_menu_delete_shortcut_label = 0x7f110026;
    public static final int abc_menu_enter_shortcut_label = 0x7f110027;
    public static final int abc_menu_function_shortcut_label = 0x7f110028;
    public static final int abc_menu_meta_shortcut_label = 0x7f110029;
    public static final int abc_menu_shift_shortcut_label = 0x7f11002a;
    public static final int abc_menu_space_shortcut_label = 0x7f11002b;
    public static final int abc_menu_sym_shortcut_label = 0x7f11002c;
    public static final int abc_prepend_shortcut_label = 0x7f11002d;
    public static final int abc_search_hint = 0x7f11002e;
    public static final int abc_searchview_description_clear = 0x7f11002f;
    public static final int abc_searchview_description_query = 0x7f110030;
    public static final int abc_searchview_description_search = 0x7f110031;
    public static final int abc_searchview_description_submit = 0x7f110032;
    public static final int abc_searchview_description_voice = 0x7f110033;
    public static final int abc_shareactionprovider_share_with = 0x7f110034;
    public static final int abc_shareactionprovider_share_with_application = 0x7f110035;
    public static final int abc_toolbar_collapse_description = 0x7f110036;
    /**
     * This group restarts at 0x7f110117 and again rises by one per line, for 16 entries ending at
     * 0x7f110126. The gap after the previous group is fine, since nothing here needs the numbers
     * to be contiguous.
     */
    public static final int combo_access_control = 0x7f110117;
    public static final int combo_account = 0x7f110118;
    public static final int combo_activities = 0x7f110119;
    public static final int combo_asset_management = 0x7f11011a;
    public static final int combo_association = 0x7f11011b;
    public static final int combo_club = 0x7f11011c;
    public static final int combo_contacts = 0x7f11011d;
    public static final int combo_enterprise_settled = 0x7f11011e;
    public static final int combo_icon_classify = 0x7f11011f;
    public static final int combo_infomation_flow = 0x7f110120;
    public static final int combo_launchpad = 0x7f110121;
    public static final int combo_newsflash = 0x7f110122;
    public static final int combo_official_activities = 0x7f110123;
    public static final int combo_service_alliance = 0x7f110124;
    public static final int combo_station = 0x7f110125;
    public static final int combo_todo = 0x7f110126;
    /**
     * Three consecutive values, 0x7f1101db to 0x7f1101dd.
     */
    public static final int flavor_app_name = 0x7f1101db;
    public static final int flavor_app_slogan = 0x7f1101dc;
    public static final int flavor_vi = 0x7f1101dd;
    /**
     * A pair of adjacent values, 0x7f1102b5 and 0x7f1102b6.
     */
    public static final int mipush_appid = 0x7f1102b5;
    public static final int mipush_appkey = 0x7f1102b6;
    /**
     * These last two stand apart from each other and from every group above, and like the rest
     * they must not repeat any other value.
     */
    public static final int search_menu_title = 0x7f110405;
    public static final int status_bar_notification_info_overflow = 0x7f110441;

    /**
     * Holds no fields of its own, so the constants can be read without ever creating an instance.
     */
    public R$string()
    {
    }
}
