/*
 * Forum module kinds as byte codes; FORUM, the only constant, is 1.
 */
package com.taltevo.rest.forum;

public enum ForumModuleType {

    FORUM((byte) 1);

    public Byte code;

    private ForumModuleType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return this.code;
    }
}
