/*
 * Maps byte codes 0 to 3 to the kinds of proof an apartment-application attachment can be, as
 * stored in ApartmentApplyAttachmentsDescriptor.ownerType.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

/**
 * <ul>
 * <li>EDUCATIONAL: 学历证明</li>
 * <li>MARRIAGE: 婚姻证明</li>
 * <li>LABOR_CONTRACT: 劳动合同</li>
 * <li>ENTERPRISE_SEAL: 企业盖章</li>
 * </ul>
 */
public enum GangwanyijiaAttachmentOwnerTypeEnum {

    EDUCATIONAL((byte) 0),
    MARRIAGE((byte) 1),
    LABOR_CONTRACT((byte) 2),
    ENTERPRISE_SEAL((byte) 3);

    GangwanyijiaAttachmentOwnerTypeEnum(byte code) {
        this.code = code;
    }

    /**
     * Linear scan over values(); null or an unknown code such as 4 returns null.
     */
    public static GangwanyijiaAttachmentOwnerTypeEnum fromCode(Byte code) {
        if (code != null) {
            for (GangwanyijiaAttachmentOwnerTypeEnum gaote : GangwanyijiaAttachmentOwnerTypeEnum.values()) {
                if (code.byteValue() == gaote.code) {
                    return gaote;
                }
            }
        }
        return null;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Unlike the other enums here, this one carries no display name, only the code.
     */
    public byte code;
}
