/*
 * Answer to a forum module admin check, held as one Byte flag.
 */
package com.taltevo.rest.forum;

public class CheckForumModuleAppAdminResponse {
    private Byte flag;

    public Byte getFlag() {
        return flag;
    }
}
