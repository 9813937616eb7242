/*
 * Public-field data holder for activation input: a type byte, owner id and type, and building,
 * floor, scene and company text.
 */
package com.taltevo.android.vendor.module.accesscontrol.adminside.model;

/**
 * 激活的model
 */
public class ActiveModel {

    public byte alidType;

    //选的项目
    public long ownerId;
    public byte ownerType;

    //楼栋名
    public String buildingName;

    //层数
    public String floorNum;

    //场景名字
    public String enterpriseName;

    //公司名
    public String companyName;

    //公司地址
    public String companySite;
}
