/*
 * Holds the full details of one apartment application as returned to an admin caller. It keeps the
 * applicant's identity, contact and employment data, education and marriage details with their
 * check states, and housing and social security flags. It also holds the attached files and
 * co-applicant descriptors. The class only stores values: no field has a default, and nothing is
 * validated, converted or derived between fields. Each setter replaces one field, and toString
 * renders the whole object as JSON.
 */
package com.taltevo.rest.dingzhi.gangwanyijia.admin;

import com.taltevo.rest.dingzhi.gangwanyijia.ApartmentApplyAttachmentsDescriptor;
import com.taltevo.rest.dingzhi.gangwanyijia.ApartmentCoApplicantsDescriptor;
import com.taltevo.util.StringHelper;

import java.sql.Timestamp;
import java.util.List;

public class ApartmentApplyInfoResponse {

    public String applyName;

    public String applyNo;

    /**
     * A code held as a Byte with no name string beside it, unlike the DTO in this package, so
     * callers must map it to a label themselves.
     */
    public Byte applyStatus;

    /**
     * Kept as a java.sql.Timestamp, while laborContractStartTime below is a plain Long; the two
     * time fields are not stored in the same form.
     */
    public Timestamp applyTime;

    /**
     * Stays null until set; callers should not assume an empty list stands for no attachments.
     */
    public List<ApartmentApplyAttachmentsDescriptor> attachments;

    //联动共有人
    public List<ApartmentCoApplicantsDescriptor> coApplicants;

    /**
     * This check state is separate from educationalLevel; setting one never changes the other.
     */
    public Byte educationalCheckedStatus;

    public Byte educationalLevel;

    public String enterprise;

    public String graduatedSchool;

    public Byte houseFlag;

    public String idCard;

    /**
     * Its unit and epoch are not fixed by this class; whoever fills it decides how the Long is
     * read.
     */
    public Long laborContractStartTime;

    public String major;

    /**
     * This check state is separate from marriageFlag; each setter changes only its own field.
     */
    public Byte marriageCheckedStatus;

    public Byte marriageFlag;

    public String nationality;

    public String phoneNumber;

    //政治面貌
    public Byte politicCountenanceType;

    public Byte socialSecurityFlag;

    public String getApplyName() {
        return applyName;
    }

    public String getApplyNo() {
        return applyNo;
    }

    public Byte getApplyStatus() {
        return applyStatus;
    }

    public Timestamp getApplyTime() {
        return applyTime;
    }

    /**
     * Returns the stored list reference itself, so changes made through the result show up in this
     * object.
     */
    public List<ApartmentApplyAttachmentsDescriptor> getAttachments() {
        return attachments;
    }

    public List<ApartmentCoApplicantsDescriptor> getCoApplicants() {
        return coApplicants;
    }

    public Byte getEducationalCheckedStatus() {
        return educationalCheckedStatus;
    }

    public Byte getEducationalLevel() {
        return educationalLevel;
    }

    public String getEnterprise() {
        return enterprise;
    }

    public String getGraduatedSchool() {
        return graduatedSchool;
    }

    public Byte getHouseFlag() {
        return houseFlag;
    }

    public String getIdCard() {
        return idCard;
    }

    public Long getLaborContractStartTime() {
        return laborContractStartTime;
    }

    public String getMajor() {
        return major;
    }

    public Byte getMarriageCheckedStatus() {
        return marriageCheckedStatus;
    }

    public Byte getMarriageFlag() {
        return marriageFlag;
    }

    public String getNationality() {
        return nationality;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Byte getPoliticCountenanceType() {
        return politicCountenanceType;
    }

    public Byte getSocialSecurityFlag() {
        return socialSecurityFlag;
    }

    public void setApplyName(String applyName) {
        this.applyName = applyName;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    public void setApplyStatus(Byte applyStatus) {
        this.applyStatus = applyStatus;
    }

    public void setApplyTime(Timestamp applyTime) {
        this.applyTime = applyTime;
    }

    /**
     * Stores the caller's list reference rather than a copy, so the caller's later edits to that
     * list show through here.
     */
    public void setAttachments(List<ApartmentApplyAttachmentsDescriptor> attachments) {
        this.attachments = attachments;
    }

    /**
     * Like setAttachments, this keeps the passed list reference, and null is accepted as is.
     */
    public void setCoApplicants(List<ApartmentCoApplicantsDescriptor> coApplicants) {
        this.coApplicants = coApplicants;
    }

    public void setEducationalCheckedStatus(Byte educationalCheckedStatus) {
        this.educationalCheckedStatus = educationalCheckedStatus;
    }

    public void setEducationalLevel(Byte educationalLevel) {
        this.educationalLevel = educationalLevel;
    }

    public void setEnterprise(String enterprise) {
        this.enterprise = enterprise;
    }

    public void setGraduatedSchool(String graduatedSchool) {
        this.graduatedSchool = graduatedSchool;
    }

    public void setHouseFlag(Byte houseFlag) {
        this.houseFlag = houseFlag;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setLaborContractStartTime(Long laborContractStartTime) {
        this.laborContractStartTime = laborContractStartTime;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public void setMarriageCheckedStatus(Byte marriageCheckedStatus) {
        this.marriageCheckedStatus = marriageCheckedStatus;
    }

    public void setMarriageFlag(Byte marriageFlag) {
        this.marriageFlag = marriageFlag;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPoliticCountenanceType(Byte politicCountenanceType) {
        this.politicCountenanceType = politicCountenanceType;
    }

    public void setSocialSecurityFlag(Byte socialSecurityFlag) {
        this.socialSecurityFlag = socialSecurityFlag;
    }

    @Override
    public String toString() {
        // Delegates to StringHelper's JSON rendering, so the output includes personal fields such
        // as idCard and phoneNumber whenever the helper writes them.
        return StringHelper.toJsonString(this);
    }
}
