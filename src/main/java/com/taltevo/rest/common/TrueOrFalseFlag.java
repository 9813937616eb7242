/*
 * Maps the byte codes 0 and 1 to FALSE and TRUE, and getCode gives the reverse. For example,
 * fromCode((byte) 1) walks values() and returns TRUE.
 */
package com.taltevo.rest.common;

public enum TrueOrFalseFlag {
    FALSE((byte) 0), TRUE((byte) 1);

    private Byte code;

    TrueOrFalseFlag(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Null for a null or unknown code.
     */
    public static TrueOrFalseFlag fromCode(Byte code) {
        for (TrueOrFalseFlag flag : values()) {
            // equals is called on the constant's code and not on the argument, so a null code
            // returns null instead of throwing.
            if (flag.code.equals(code)) {
                return flag;
            }
        }
        return null;
    }
}
