/*
 * Maps the byte status codes of an apartment application to constants with display names. Codes
 * run 0 to 11 in declaration order, and fromCode turns a stored code, such as
 * GangwanyijiaApartmentApplicationsDTO.applyStatus, back into a constant.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

/**
 * <p>申请状态:</p>
 * <ul>
 * <li>NO_APPLY: 未申请</li>
 * <li>TO_COMPLETE: 待完善信息</li>
 * <li>TO_UPLOAD: 待补充附件</li>
 * <li>TO_SUBMIT: 待提交申请</li>
 * <li>AUDITING_ANJU_COMPANY: 审核中(安居公司)</li>
 * <li>AUDITING_KECHAN_DEPARTMENT: 审核中(科技产业局)</li>
 * <li>AUDITING_HOUSING_CONSTRUCTION: 审核中(建设环保局)</li>
 * <li>AUDITING_INSIDE_HOUSING_CONSTRUCTION: 审核中(建设环保局内部审核)</li>
 * <li>PUBLIC_DISPLAY: 公示中</li>
 * <li>AUDIT_PASS: 审核通过</li>
 * <li>AUDIT_REFUSE: 审核被拒</li>
 * <li>CANCELLED: 已取消</li>
 * </ul>
 */
public enum ApartmentApplyStatusEnum {

    NO_APPLY((byte) 0, "未申请"),
    TO_COMPLETE((byte) 1, "待完善信息"),
    TO_UPLOAD((byte) 2, "待补充附件"),
    TO_SUBMIT((byte) 3, "待提交申请"),
    AUDITING_ANJU_COMPANY((byte) 4, "审核中(安居公司)"),
    AUDITING_KECHAN_DEPARTMENT((byte) 5, "审核中(科技产业局)"),
    AUDITING_HOUSING_CONSTRUCTION((byte) 6, "审核中(建设环保局)"),
    AUDITING_INSIDE_HOUSING_CONSTRUCTION((byte) 7, "审核中(建设环保局内部审核)"),
    PUBLIC_DISPLAY((byte) 8, "公示中"),
    AUDIT_PASS((byte) 9, "审核通过"),
    AUDIT_REFUSE((byte) 10, "审核被拒"),
    CANCELLED((byte) 11, "已取消");

    ApartmentApplyStatusEnum(byte code) {
        this.code = code;
    }

    /**
     * Linear scan over values(); a null code, or one with no constant such as 12, returns null, so
     * callers must handle null.
     */
    public static ApartmentApplyStatusEnum fromCode(Byte code) {
        if (code != null) {
            for (ApartmentApplyStatusEnum aase : ApartmentApplyStatusEnum.values()) {
                // Compares the unboxed byte, so a Byte holding 9 matches AUDIT_PASS whatever
                // object it is.
                if (code.byteValue() == aase.code) {
                    return aase;
                }
            }
        }
        return null;
    }

    public byte getCode() {
        return code;
    }

    public byte code;

    public String getName() {
        return name;
    }

    ApartmentApplyStatusEnum(byte code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Display text as given in each constant, for example "公示中" for PUBLIC_DISPLAY.
     */
    public String name;

}
