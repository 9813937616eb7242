/*
 * Maps political status codes 0 to 12 to labels. The labels and their order match the
 * POLITICS_STATUS option list, so each code is also the zero-based index of its option in that
 * list.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

public enum GangwanyijiaPoliticCountenanceTypeEnum {

    MASSES((byte)0, "群众"),
    PARTY_MEMBER((byte)1, "中共党员"),
    PROBATIONARY_PARTY_MEMBER((byte)2, "中共预备党员"),
    LEAGUE_MEMBER((byte)3, "共青团员"),
    KUOMINTANG_MEMBERS((byte)4, "民革党员"),
    ALLIANCE_MEMBERS((byte)5, "民盟盟员"),
    CONSTRUCTION_MEMBERS((byte)6, "民建会员"),
    PROMOTING_MEMBERS((byte)7, "民进会员"),
    RURAL_LABOR_MEMBERS((byte)8, "农工党党员"),
    ZHIGONGDANG_MEMBERS((byte)9, "致公党党员"),
    JIUSAN_SOCIETY_MEMBERS((byte)10, "九三学社社员"),
    TAIWAN_MEMBERS((byte)11, "台盟盟员"),
    NON_PARTISANS((byte)12, "无党派人士");



    /**
     * Each code is distinct, so fromCode finds at most one constant.
     */
    public byte code;
    public String value;

    GangwanyijiaPoliticCountenanceTypeEnum(byte code, String value) {
        this.code = code;
        this.value = value;
    }

    /**
     * Scans values() in declaration order and returns the first code match. Null, or an unmatched
     * code such as 13, yields null.
     */
    public static GangwanyijiaPoliticCountenanceTypeEnum fromCode(Byte code) {
        if (code != null) {
            for (GangwanyijiaPoliticCountenanceTypeEnum gpcte : GangwanyijiaPoliticCountenanceTypeEnum.values()) {
                if (code.byteValue() == gpcte.code) {
                    return gpcte;
                }
            }
        }
        return null;
    }

    public byte getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }
}
