/*
 * Holds constants for the user authentication form: its module type string, its module id taken
 * from ServiceModuleConstants, and field length limits.
 */
package com.taltevo.rest.community.admin.user_auth;

import com.taltevo.rest.common.ServiceModuleConstants;

public class UserAuthForm {
	
	public static final String MODULE_TYPE = "userauth";
	
	public static final Long MODULE_ID = ServiceModuleConstants.AUTHENTIFICATION_MODULE_ID;
	public static final Integer AUTH_MAIL_LENGTH = 128;
	public static final Integer AUTH_DEPARTMENT_DESCRIPTION_LENGTH = 32;
	/**
	 * This limit reuses the department limit of 32, so changing the department limit also changes
	 * this one.
	 */
	public static final Integer AUTH_CONTACT_NAME_LENGTH = AUTH_DEPARTMENT_DESCRIPTION_LENGTH;
	
}
