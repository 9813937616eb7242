/*
 * Maps the byte codes 1 and 2 to the BEFORE and AFTER day types and back.
 */
package com.taltevo.rest.asset;

public enum NoticeDayType {
    BEFORE ((byte)1),   // 到期前{days}天
    AFTER ((byte)2);    // 到期后{days}天


    public Byte code;

    private NoticeDayType(Byte code) {
        this.code = code;
    }

    public static NoticeDayType fromCode(Byte code) {
        if (code == null)
            return null;
        // Matches by Byte equals, so (byte)2 yields AFTER, while null or (byte)3 yields null.
        for (NoticeDayType validDataStatus: NoticeDayType.values()) {
            if (validDataStatus.getCode().equals(code))
                return validDataStatus;
        }
        return null;
    }

    public Byte getCode() {return code;}
}
