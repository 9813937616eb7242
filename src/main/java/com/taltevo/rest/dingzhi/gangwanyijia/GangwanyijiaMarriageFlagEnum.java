/*
 * Maps marriage status codes 0 to 3 to their labels, which match the options of the MARRIAGE form
 * field in the same order.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

public enum GangwanyijiaMarriageFlagEnum {

    UNMARRIED((byte)0, "未婚"),
    MARRIED((byte)1, "已婚"),
    DIVORCE((byte)2, "离异"),
    WIDOWED_SPOUSE((byte)3, "丧偶");

    public byte code;
    public String name;

    GangwanyijiaMarriageFlagEnum(byte code, String name) {
        this.code = code;
        this.name = name;
    }
    /**
     * Linear scan over values(). A null code, or one outside 0 to 3, returns null rather than
     * throwing; for example, fromCode((byte) 2) yields DIVORCE.
     */
    public static GangwanyijiaMarriageFlagEnum fromCode(Byte code) {
        if (code != null) {
            for (GangwanyijiaMarriageFlagEnum value : GangwanyijiaMarriageFlagEnum.values()) {
                if (code.byteValue() == value.code) {
                    return value;
                }
            }
        }
        return null;
    }

    public byte getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
