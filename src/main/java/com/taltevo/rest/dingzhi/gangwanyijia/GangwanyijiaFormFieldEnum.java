/*
 * Defines the fixed set of application form fields, each carrying a label, a numeric id,
 * placeholder text and, for choice fields, a comma-separated option list and an optional default.
 * Overloaded constructors let each constant supply only the leading attributes it needs. Anything
 * not passed stays null, except placeholder, which the two-argument form copies from the label.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

public enum GangwanyijiaFormFieldEnum {
    NAME("姓名", 0),
    PHONE_NUMBER("手机号", 1),
    ID_CARD_NUMBER("身份证号", 2),
    ENTERPRISE("在职企业", 3,"请输入企业名称"),
    EDUCATION("学历", 4,"学历","小学,初中,高中,大专,本科,硕士,博士,其他","大专"),
    EDUCATION_PROVE("学历证明", 5),
    HOUSE("房产情况", 6,"房产情况","无房产,有房产"),
    SOCIAL_SECURITY("社保或纳税情况",7,"社保或纳税情况","有,无"),
    MARRIAGE("婚姻",8,"婚姻","未婚,已婚,离异,丧偶"),
    MARRIAGE_PROVE("婚姻证明",9),
    JOINT_APPLYER("共同申请人",10),
    JOINT_APPLYER_NAME("姓名", 11,"请输入共同申请人姓名"),
    JOINT_APPLYER_ID_CARD_NUMBER("身份证", 12,"请输入共同申请人身份证号"),
    NATIONNALITY("国籍", 13,"请填写国籍","","中国"),
    POLITICS_STATUS("政治面貌", 14,"请填写政治面貌","群众,中共党员,中共预备党员,共青团员,民革党员,民盟盟员,民建会员,民进会员,农工党党员,致公党党员,九三学社社员,台盟盟员,无党派人士"),
    GRADUATION_SCHOOL("毕业院校 ", 15,"请填写毕业院校"),
    MAJOR("专业", 16,"请填写专业"),
    CONTRACT_START_DATE("合同起始时间",17),
    CONTRACT_PROVE("劳动合同证明",18);
    public String displayName;
    /**
     * Built from the Integer argument via longValue(). Ids run 0 to 18 with no gaps and currently
     * equal each constant's ordinal, but they are set explicitly, so reordering the constants
     * would not change them.
     */
    public Long identityId;
    public String placeHolder;
    /**
     * Comma-separated choices; for example, HOUSE gives two entries after splitting on ','. It is
     * null for constants built with fewer than four arguments.
     */
    public String optionList;
    public String defaultValue;

    /**
     * Used by fields without custom prompt text, so the placeholder falls back to the label.
     */
    GangwanyijiaFormFieldEnum(String displayName, Integer identityId) {
        this.displayName = displayName;
        this.identityId = identityId.longValue();
        this.placeHolder = displayName;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Long getIdentityId() {
        return identityId;
    }

    public String getOptionList() {
        return optionList;
    }

    public String getPlaceHolder() {
        return placeHolder;
    }

    GangwanyijiaFormFieldEnum(String displayName, Integer identityId, String placeHolder) {
        this.displayName = displayName;
        this.identityId = identityId.longValue();
        this.placeHolder = placeHolder;
    }

    GangwanyijiaFormFieldEnum(String displayName, Integer identityId, String placeHolder, String optionList) {
        this.displayName = displayName;
        this.identityId = identityId.longValue();
        this.placeHolder = placeHolder;
        this.optionList = optionList;
    }
    GangwanyijiaFormFieldEnum(String displayName, Integer identityId, String placeHolder, String optionList, String defaultValue) {
        this.displayName = displayName;
        this.identityId = identityId.longValue();
        this.placeHolder = placeHolder;
        this.optionList = optionList;
        this.defaultValue = defaultValue;
    }
}
