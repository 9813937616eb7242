/*
 * Maps the byte codes 0 and 1 to FALSE and TRUE. fromCode calls equals on each constant's code, so
 * a null or unknown argument matches nothing and yields null.
 */
package com.taltevo.rest.approval;

public enum TrueOrFalseFlag {
    FALSE((byte) 0), TRUE((byte) 1);

    private Byte code;

    TrueOrFalseFlag(Byte code) {
        this.code = code;
    }

    /**
     * Null for a null or unknown code.
     */
    public static TrueOrFalseFlag fromCode(Byte code) {
        for (TrueOrFalseFlag value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
