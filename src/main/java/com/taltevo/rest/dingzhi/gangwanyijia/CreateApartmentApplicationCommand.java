/*
 * Request body for creating an apartment application: the applicant's identity and contact
 * details, the project and namespace, the source app and a verification code. Every field is
 * public and nullable and is set without checks, so any validation happens in the code that
 * handles the command.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>projectId: 项目ID</li>
 * <li>appId: 用户来源于哪个 APP, 则该值为 APP 对应的 ID</li>
 * <li>applyName: 申请人姓名</li>
 * <li>phoneNumber: 申请人手机</li>
 * <li>idCard: 申请人身份证</li>
 * <li>ownerUid: 申请人 UID</li>
 * <li>verificationCode: 申请人验证码</li>
 * <li>namespaceId: 域空间ID</li>
 * </ul>
 */
public class CreateApartmentApplicationCommand {

    /**
     * projectId and namespaceId also appear, with the same types, on the delete command and the
     * application DTO.
     */
    public Long projectId;
    public Long appId;
    public String applyName;
    public String phoneNumber;
    public String idCard;
    public Long ownerUid;
    public String verificationCode;
    public Integer namespaceId;

    public Long getAppId() {
        return appId;
    }

    public String getApplyName() {
        return applyName;
    }

    public String getIdCard() {
        return idCard;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOwnerUid() {
        return ownerUid;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Long getProjectId() {
        return projectId;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setApplyName(String applyName) {
        this.applyName = applyName;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerUid(Long ownerUid) {
        this.ownerUid = ownerUid;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    @Override
    public String toString() {
        // Serializes the whole object through StringHelper.toJsonString, so the text includes
        // idCard, phoneNumber and verificationCode along with the ids.
        return StringHelper.toJsonString(this);
    }
}
