/*
 * Holds the integer error codes of the weigen scope as interface constants, so any class can read
 * them without an instance. The values run from 10001 to 10020 with gaps.
 */
package com.taltevo.rest.aclink;

public interface AclinkWeigenErrorCode {
    /**
     * Scope label that goes with the codes below.
     */
    public static final String SCOPE = "weigen";

    /**
     * <p>门禁已经存在</p>
     */
    public static final int ERROR_ACLINK_DOOR_EXISTS = 10001;
    
    /**
     * <p>未知的固件版本</p>
     */
    public static final int ERROR_ACLINK_WEIGEN_UNKONW_FIREWARE_VER = 10002;
    
    /**
     * <p>用户权限错误</p>
     */
    public static final int ERROR_ACLINK_USER_AUTH_ERROR = 10007;

    /**
     * <p>门禁已经存在</p>
     */
    public static final int ERROR_ACLINK_DOOR_CONTROLLER_EXISTS = 10018;
    
    /**
     * <p>远程开门失败</p>
     */
    public static final int ERROR_ACLINK_REMOTE_OPEN_ERROR = 10019;
    
    /**
     * <p>门禁未连接至服务器</p>
     */
    public static final int ERROR_ACLINK_WEIGEN_NOTONLINE = 10020;
    
}
