/*
 * Holds the numeric error codes and scope strings used by the dingzhi integrations. Each scope
 * string is "dingzhi." followed by a short name. The codes under a scope share a thousand-block:
 * 1100xx for guomao, 1120xx for elive, 1140xx for rongjiang and 1160xx for gangwanyijia, with
 * 1000xx for the login and user-identity codes at the end. Every int here is distinct, so a code
 * alone identifies its error.
 */
package com.taltevo.rest.dingzhi;

/*
 * <ul>
 * <li>100000: user identifier not exists</li>
 * </ul>
 */
public class DingzhiErrorCode {

	public static final String GUOMAO_SCOPE = "dingzhi.guomao";
	public static final int ERROR_GUOMAO_POST_SF_EXPRESS_FAILED = 110001;
    public static final int ERROR_GUOMAO_THIRD_SF_EXPRESS_ERROR = 110002;

	public static final String ELIVE_SCOPE = "dingzhi.elive";
	public static final int ERROR_ELIVE_GET_ACCESS_TOKEN = 112001;
    public static final int ERROR_ELIVE_GET_RECORDS_FAILED = 112002;
    public static final int ERROR_ELIVE_FETCH_TIME_INVALID = 112003;
    public static final int ERROR_ELIVE_TIME_SPAN_TOO_LARGE = 112004;

    /**
     * No codes are declared for this scope.
     */
    public static final String HUAKE_SCOPE = "dingzhi.huake";

	public static final String GANGWANYIJIA_SCOPE = "dingzhi.gangwanyijia";
    public static final int ERROR_GANGWANYIJIA_STORE_FORM_VALUE_FAILED = 116001;
    public static final int ERROR_GANGWANYIJIA_FLOW_NODE_NOT_SET = 116002;
    public static final int ERROR_GANGWANYIJIA_VERIFY_CODE_NOT_EXIST = 116003;
    public static final int ERROR_GANGWANYIJIA_VERIFY_CODE_FAILED_TOO_MANY = 116004;
    public static final int ERROR_GANGWANYIJIA_VERIFY_CODE_NOT_CORRECT = 116005;
    public static final int ERROR_GANGWANYIJIA_HAS_BEEN_BLACK_NAME = 116006;
    public static final int ERROR_GANGWANYIJIA_EXIST_HOUSE_PROPERTY = 116007;
    public static final int ERROR_GANGWANYIJIA_SOCIAL_SECURITY_INVAILID = 116008;
    public static final int ERROR_GANGWANYIJIA_MARRIAGE_FLAG_INVAILID = 116009;

    /**
     * These continue the 1160xx block without a gap, so the next gangwanyijia code would be
     * 116014.
     */
    public static final int ERROR_GANGWANYIJIA_CHANGE_PDF_FAILED = 116010;
    public static final int ERROR_GANGWANYIJIA_DOWNLOAD_PDF_FAILED = 116011;
    public static final int ERROR_GANGWANYIJIA_CHECK_INVAILID = 116012;
    public static final int ERROR_GANGWANYIJIA_REPEAT_SUBMIT = 116013;

	/**
	 * Declared after the gangwanyijia block though numbered lower; a code's value, not its
	 * position in the file, places it in its range.
	 */
	public static final String RONGJIANG_SCOPE = "dingzhi.rongjiang";
	public static final int ERROR_RONGJIANG_REC_NOT_EXIST = 114001;
	public static final int ERROR_RONGJIANG_VERIFY_CODE_NOT_EXIST = 114002;
	public static final int ERROR_RONGJIANG_VERIFY_CODE_NOT_CORRECT = 114003;
    public static final int ERROR_RONGJIANG_VERIFY_CODE_FAILED_TOO_MANY = 114004;
    public static final int ERROR_RONGJIANG_QUERY_THIRD_USER_AUTH_INFO_FAILED = 114005;



	// 100001
	public static final int ERROR_CAS_LOGIN_FAILED = 100001;
	// 100002
	public static final int ERROR_GET_USER_INFO_FAILED = 100002;
	// 100003
	public static final int ERROR_WECHAT_LOGIN_FAILED = 100003;
	//100004
	public static final int ERROR_MUST_LOGIN_BY_CAS = 100004;
	/**
	 * Listed last but numbered lowest in the 1000xx block.
	 */
	public static final int ERROR_GET_USER_IDENTIFIERS = 100000;
}
