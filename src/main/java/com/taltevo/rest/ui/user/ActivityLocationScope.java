/*
 * Location scopes for activities, each with a boxed byte code; NEARBY is 0.
 */
package com.taltevo.rest.ui.user;

public enum ActivityLocationScope {
    NEARBY((byte) 0);

    private Byte code;

    ActivityLocationScope(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
