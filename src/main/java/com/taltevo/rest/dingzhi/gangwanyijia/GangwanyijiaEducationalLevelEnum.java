/*
 * Maps byte codes 0 to 4 to education levels with display names, matching the codes held in
 * CreateApartmentApplyDetailCommand.educationalLevel.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

/**
 * <p>学历:</p>
 * <ul>
 * <li>COLLEGE: 大专</li>
 * <li>UNDERGRADUATE: 本科</li>
 * <li>MASTER: 研究生</li>
 * <li>DOCTOR: 博士研究生</li>
 * <li>OTHER: 其他</li>
 * </ul>
 */
public enum GangwanyijiaEducationalLevelEnum {

    COLLEGE((byte) 0, "大专"),
    UNDERGRADUATE((byte) 1, "本科"),
    MASTER((byte) 2, "硕士"),
    DOCTOR((byte) 3, "博士"),
    OTHER((byte) 4, "其他");

    GangwanyijiaEducationalLevelEnum(byte code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Linear scan over values(); null or a code outside 0 to 4 returns null, while fromCode((byte)
     * 2) gives MASTER.
     */
    public static GangwanyijiaEducationalLevelEnum fromCode(Byte code) {
        if (code != null) {
            for (GangwanyijiaEducationalLevelEnum gele : GangwanyijiaEducationalLevelEnum.values()) {
                if (code.byteValue() == gele.code) {
                    return gele;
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

    /**
     * getName returns exactly this string, such as "硕士" for MASTER.
     */
    public String name;

    public byte code;
}
