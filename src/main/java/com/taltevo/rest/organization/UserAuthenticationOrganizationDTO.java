package com.taltevo.rest.organization;

/**
 * authFlag is a TrueOrFalseFlag code: TRUE when the company asks for a work e-mail.
 */
public class UserAuthenticationOrganizationDTO {
    private Byte authFlag;

    public Byte getAuthFlag() {
        return authFlag;
    }
}
