/*
 * Command carrying only the key's authId; unset, it stays null and Gson leaves it out.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class AclinkRemoteOpenCommand {
    private Long authId;

    public void setAuthId(Long authId) {
        this.authId = authId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
