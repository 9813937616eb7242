/*
 * Maps group title sizes to Byte codes 1 to 3; fromCode turns an ItemGroupDTO titleSize back into
 * a constant by comparing values.
 */
package com.taltevo.rest.portal;

public enum TitleSize {
    SMALL((byte) 1), MEDIUM((byte) 2), LARGE((byte) 3);

    private Byte code;

    TitleSize(Byte code) {
        this.code = code;
    }

    /**
     * Null for a null or unknown code.
     */
    public static TitleSize fromCode(Byte code) {
        for (TitleSize value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
