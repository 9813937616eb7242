/*
 * Carries one apartment application as a row for admin listings. Most Byte code fields are paired
 * with a String name field meant to hold the code's display text. The class does not link them:
 * setting a code never fills or clears its name, so whoever builds the DTO must set both. Beside
 * the application data it holds the application id and a flowCaseId. It lacks the attachment,
 * co-applicant, school, major, nationality, applyNo, labour-contract and political-affiliation
 * fields that ApartmentApplyInfoResponse carries.
 */
package com.taltevo.rest.dingzhi.gangwanyijia.admin;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class GangwanyijiaApartmentApplyInfoDTO {

    public Long applicationId;

    public String applyName;

    /**
     * The raw status code; applyStatusName below is the matching text and is not derived from it.
     */
    public Byte applyStatus;

    public String applyStatusName;

    public Timestamp applyTime;

    /**
     * Unlike the other Byte codes here, this check state has no paired name field.
     */
    public Byte educationalCheckedStatus;

    /**
     * Paired with educationalLevelName; the two must be kept in step by the code that fills them.
     */
    public Byte educationalLevel;

    public String educationalLevelName;

    public String enterprise;

    /**
     * Kept as a Long id beside applicationId; nothing here checks that the two refer to the same
     * application.
     */
    public Long flowCaseId;

    /**
     * Paired with houseFlagName, which is set separately.
     */
    public Byte houseFlag;

    public String houseFlagName;

    public String idCard;

    /**
     * Like educationalCheckedStatus, this check state has no paired name field.
     */
    public Byte marriageCheckedStatus;

    /**
     * Paired with marriageFlagName, which is set separately.
     */
    public Byte marriageFlag;

    public String marriageFlagName;

    public String phoneNumber;

    /**
     * Paired with socialSecurityFlagName, which is set separately.
     */
    public Byte socialSecurityFlag;

    public String socialSecurityFlagName;

    public GangwanyijiaApartmentApplyInfoDTO() {
    }

    public Long getApplicationId() {
        return applicationId;
    }

    public String getApplyName() {
        return applyName;
    }

    public Byte getApplyStatus() {
        return applyStatus;
    }

    public String getApplyStatusName() {
        return applyStatusName;
    }

    public Timestamp getApplyTime() {
        return applyTime;
    }

    public Byte getEducationalCheckedStatus() {
        return educationalCheckedStatus;
    }

    public Byte getEducationalLevel() {
        return educationalLevel;
    }

    public String getEducationalLevelName() {
        return educationalLevelName;
    }

    public String getEnterprise() {
        return enterprise;
    }

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public Byte getHouseFlag() {
        return houseFlag;
    }

    public String getHouseFlagName() {
        return houseFlagName;
    }

    public String getIdCard() {
        return idCard;
    }

    public Byte getMarriageCheckedStatus() {
        return marriageCheckedStatus;
    }

    public Byte getMarriageFlag() {
        return marriageFlag;
    }

    public String getMarriageFlagName() {
        return marriageFlagName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Byte getSocialSecurityFlag() {
        return socialSecurityFlag;
    }

    public String getSocialSecurityFlagName() {
        return socialSecurityFlagName;
    }

    public void setApplicationId(Long applicationId) {
        this.applicationId = applicationId;
    }

    public void setApplyName(String applyName) {
        this.applyName = applyName;
    }

    /**
     * Changes only the code; applyStatusName keeps whatever text it held before.
     */
    public void setApplyStatus(Byte applyStatus) {
        this.applyStatus = applyStatus;
    }

    public void setApplyStatusName(String applyStatusName) {
        this.applyStatusName = applyStatusName;
    }

    public void setApplyTime(Timestamp applyTime) {
        this.applyTime = applyTime;
    }

    public void setEducationalCheckedStatus(Byte educationalCheckedStatus) {
        this.educationalCheckedStatus = educationalCheckedStatus;
    }

    /**
     * Changes only the code; call setEducationalLevelName as well, or the name may describe an old
     * value.
     */
    public void setEducationalLevel(Byte educationalLevel) {
        this.educationalLevel = educationalLevel;
    }

    public void setEducationalLevelName(String educationalLevelName) {
        this.educationalLevelName = educationalLevelName;
    }

    public void setEnterprise(String enterprise) {
        this.enterprise = enterprise;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public void setHouseFlag(Byte houseFlag) {
        this.houseFlag = houseFlag;
    }

    public void setHouseFlagName(String houseFlagName) {
        this.houseFlagName = houseFlagName;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setMarriageCheckedStatus(Byte marriageCheckedStatus) {
        this.marriageCheckedStatus = marriageCheckedStatus;
    }

    public void setMarriageFlag(Byte marriageFlag) {
        this.marriageFlag = marriageFlag;
    }

    public void setMarriageFlagName(String marriageFlagName) {
        this.marriageFlagName = marriageFlagName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSocialSecurityFlag(Byte socialSecurityFlag) {
        this.socialSecurityFlag = socialSecurityFlag;
    }

    public void setSocialSecurityFlagName(String socialSecurityFlagName) {
        this.socialSecurityFlagName = socialSecurityFlagName;
    }

    @Override
    public String toString() {
        // Shows both the codes and their name strings as they are stored, so a mismatch between a
        // pair is visible in the JSON.
        return StringHelper.toJsonString(this);
    }
}
