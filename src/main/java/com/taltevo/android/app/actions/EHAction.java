/*
 * Every value is computed in the static initializer when the class is first referenced, calling
 * getBaseConfig() once per field in declaration order. Senders and receivers must use these same
 * constants, because an action string built elsewhere has to match exactly, prefix included. Most
 * values share the .localaction. segment; the beacon, upload, choose and access-control entries
 * use their own segments instead. If the id is null at class load, Java string concatenation makes
 * every action start with the text null.
 */
package com.taltevo.android.app.actions;

import com.taltevo.android.app.TaltevoApp;

/**
 * Broadcast action names, each prefixed with the application id read from the base config when
 * this class is first loaded. Loading the class before the config holds the id fixes whatever it
 * held then for the life of the class. Example: with id com.taltevo.android.chuangjihe,
 * EH_LOCAL_ACTION_DATA_SYNC is com.taltevo.android.chuangjihe.localaction.data_sync.
 */
public class EHAction {
    /*
     * local actions
     */
    public static final String EH_LOCAL_ACTION_DATA_SYNC = TaltevoApp.getBaseConfig().getApplicationId() + ".localaction.data_sync";
    /**
     * These fields are static final but not compile-time constants, so they cannot serve as switch
     * case labels; compare them with equals.
     */
    public static final String EH_LOCAL_ACTION_JOIN_GROUP_BY_QRCODE = TaltevoApp.getBaseConfig().getApplicationId() + ".localaction.join_group_by_qrcode";
    public static final String EH_LOCAL_ACTION_CHECK_IN_ACTIVITY = TaltevoApp.getBaseConfig().getApplicationId() + ".localaction.check_in_activity";
    public static final String EH_LOCAL_ACTION_CANCEL_SIGN_UP_ACTIVITY = TaltevoApp.getBaseConfig().getApplicationId() + ".localaction.cancel_sign_up_activity";
    public static final String EH_LOCAL_ACTION_WX_SHARE = TaltevoApp.getBaseConfig().getApplicationId() + ".localaction.wx_share";
    /**
     * The field name and its string differ: the suffix is wx_share_callback, which shares the
     * wx_share stem with the constant above.
     */
    public static final String EH_LOCAL_ACTION_WX_CALLBACK = TaltevoApp.getBaseConfig().getApplicationId() + ".localaction.wx_share_callback";
    public static final String EH_LOCAL_ACTION_QRCODE_SERVICE = TaltevoApp.getBaseConfig().getApplicationId() + ".localaction.qrcode_service";
    public static final String EH_LOCAL_ACTION_CHECK_BARCODE_SERVICE = TaltevoApp.getBaseConfig().getApplicationId() + ".localaction.check_barcode_service";
    public static final String EH_LOCAL_ACTION_WEBVIEW_BACK_PRESSED = TaltevoApp.getBaseConfig().getApplicationId() + ".localaction.webview_back_pressed";
    public static final String EH_LOCAL_ACTION_WEBVIEW_BACKGROUND_TO_FOREGROUND = TaltevoApp.getBaseConfig().getApplicationId() + ".localaction.webview_background_to_foreground";
    public static final String EH_LOCAL_ACTION_WEBVIEW_MENU_CLICK = TaltevoApp.getBaseConfig().getApplicationId() + ".localaction.webview_menu_click";
    public static final String EH_LOCAL_ACTION_OFFLINE_APPS_UPGRADE = TaltevoApp.getBaseConfig().getApplicationId() + ".localaction.offline_apps_upgrade";
    /**
     * The string spells biz_preprocess with no underscore between pre and process, unlike the
     * field name.
     */
    public static final String EH_LOCAL_ACTION_BIZ_PRE_PROCESS = TaltevoApp.getBaseConfig().getApplicationId() + ".localaction.biz_preprocess";
    public static final String EH_LOCAL_ACTION_SYNC_GROUP_MEMBERS = TaltevoApp.getBaseConfig().getApplicationId() + ".localaction.sync_group_members";
    public static final String EH_LOCAL_ACTION_STATISTICS = TaltevoApp.getBaseConfig().getApplicationId() + ".localaction.statistics";
    public static final String EH_LOCAL_ACTION_GET_USER_INFO = TaltevoApp.getBaseConfig().getApplicationId() + ".localaction.get_user_info";
    public static final String EH_LOCAL_ACTION_GET_USER_CONFIG = TaltevoApp.getBaseConfig().getApplicationId() + ".localaction.get_user_config";
    public static final String EH_LOCAL_ACTION_SYNC_ACTIVITY = TaltevoApp.getBaseConfig().getApplicationId() + ".localaction.sync_activity";
    public static final String EH_LOCAL_ACTION_VERSION_CHECKER = TaltevoApp.getBaseConfig().getApplicationId() + ".localaction.version_checker";
    public static final String EH_LOCAL_ACTION_SHARE_NOTIFY = TaltevoApp.getBaseConfig().getApplicationId() + ".localaction.share_notify";

    /*
     * beacon action
     */
    public static final String EH_BEACON_ACTION = TaltevoApp.getBaseConfig().getApplicationId() + ".beacon.action";

    /**
     * This constant and the next one skip the .localaction segment, giving
     * applicationId.upload.finish and applicationId.choose.finish.
     */
    public static final String  EH_LOCAL_ACTION_UPLOAD_FINISH_NOTIFIER = TaltevoApp.getBaseConfig().getApplicationId() + ".upload.finish";
    public static final String  EH_LOCAL_ACTION_CHOOSE_FINISH_NOTIFIER = TaltevoApp.getBaseConfig().getApplicationId() + ".choose.finish";

    /**
     * 记录考勤模块的广播通知
     */
    public static final String  EH_LOCAL_ACTION_AUTOMATIC_PUNCH = TaltevoApp.getBaseConfig().getApplicationId() + ".localaction.automatic_punch";

    public static final String EH_LOCAL_ACTION_GET_USER_BADGE_COUNTER = TaltevoApp.getBaseConfig().getApplicationId() + ".localaction.get_user_badge_counter";

    public static final String EH_LOCAL_ACTION_FIND_NEARBY_COMMUNITY = TaltevoApp.getBaseConfig().getApplicationId() + ".localaction.find_nearby_community";
    /**
     * The suffix is get_user_trackconf, written as one word after track.
     */
    public static final String EH_LOCAL_ACTION_GET_USER_TRACKCONF = TaltevoApp.getBaseConfig().getApplicationId() + ".localaction.get_user_trackconf";
    /**
     * Sits under .accesscontrol rather than .localaction, and its field name drops the ACTION word
     * that the others carry.
     */
    public static final String EH_LOCAL_ACCESS_CONTROL_MAIN = TaltevoApp.getBaseConfig().getApplicationId() + ".accesscontrol.main";
}
