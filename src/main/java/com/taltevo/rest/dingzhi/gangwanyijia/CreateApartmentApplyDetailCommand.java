/*
 * Request body for filling in the details of an apartment application: the applicant's education,
 * marriage, political and social-security status as byte codes, plus employment details,
 * attachments and co-applicants. The byte fields hold enum codes, not enum values, so each is
 * decoded by its enum's fromCode and may come back null or unmatched. Nothing here validates a
 * field; the setters only assign.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 * <li>projectId: 项目ID</li>
 * <li>ownerId: ownerId, 可能是工作流的ID</li>
 * <li>namespaceId: 域空间ID</li>
 * <li>educationalLevel: 学历, 参考 {@link GangwanyijiaEducationalLevelEnum}</li>
 * <li>graduatedSchool: 毕业院校</li>
 * <li>major: 专业</li>
 * <li>marriageFlag: 婚姻状况, 参考 {@link GangwanyijiaMarriageFlagEnum}</li>
 * <li>nationality: 国籍</li>
 * <li>politicCountenanceType: 政治面貌, 参考 {@link GangwanyijiaPoliticCountenanceEnum}</li>
 * <li>socialSecurityFlag: 申请前最近连续半年社保停缴, 参考 {@link GangwanyijiaSocialSecurityFlagEnum}</li>
 * <li>enterprise: 用人企业</li>
 * <li>laborContractStartTime: 劳动合同起始时间</li>
 * <li>attachments: 附件信息, 参考 {@link ApartmentApplyAttachmentsDescriptor}</li>
 * <li>coApplicants: 共同申请人信息, 参考 {@link ApartmentCoApplicantsDescriptor}</li>
 * </ul>
 */
public class CreateApartmentApplyDetailCommand {

    public Long projectId;
    /**
     * ownerId is a Long with no type tag here, so the command alone does not say what kind of
     * record it points at.
     */
    public Long ownerId;
    public Integer namespaceId;
    /**
     * GangwanyijiaEducationalLevelEnum.fromCode maps 0 to 4, from COLLEGE to OTHER; 5 or null
     * gives null.
     */
    public Byte educationalLevel;
    public String graduatedSchool;
    public String major;
    /**
     * A byte code for GangwanyijiaMarriageFlagEnum, kept as a raw Byte like the other coded
     * fields.
     */
    public Byte marriageFlag;
    public String nationality;
    public Byte politicCountenanceType;
    /**
     * A byte code for GangwanyijiaSocialSecurityFlagEnum, also a raw, nullable Byte.
     */
    public Byte socialSecurityFlag;
    public String enterprise;
    /**
     * A plain Long with no unit or time zone attached here; the code that fills and reads it
     * decides what the number means.
     */
    public Long laborContractStartTime;
    /**
     * Each descriptor's ownerType tags which proof it is, so one list can hold several kinds, for
     * example an educational (0) and a labor-contract (2) file.
     */
    public List<ApartmentApplyAttachmentsDescriptor> attachments;
    public List<ApartmentCoApplicantsDescriptor> coApplicants;

    public List<ApartmentApplyAttachmentsDescriptor> getAttachments() {
        return attachments;
    }

    public List<ApartmentCoApplicantsDescriptor> getCoApplicants() {
        return coApplicants;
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

    public Long getLaborContractStartTime() {
        return laborContractStartTime;
    }

    public String getMajor() {
        return major;
    }

    public Byte getMarriageFlag() {
        return marriageFlag;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getNationality() {
        return nationality;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public Byte getPoliticCountenanceType() {
        return politicCountenanceType;
    }

    public Long getProjectId() {
        return projectId;
    }

    public Byte getSocialSecurityFlag() {
        return socialSecurityFlag;
    }

    /**
     * The setter keeps the caller's list reference, not a copy, and the same holds for
     * coApplicants.
     */
    public void setAttachments(List<ApartmentApplyAttachmentsDescriptor> attachments) {
        this.attachments = attachments;
    }

    public void setCoApplicants(List<ApartmentCoApplicantsDescriptor> coApplicants) {
        this.coApplicants = coApplicants;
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

    public void setLaborContractStartTime(Long laborContractStartTime) {
        this.laborContractStartTime = laborContractStartTime;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public void setMarriageFlag(Byte marriageFlag) {
        this.marriageFlag = marriageFlag;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setPoliticCountenanceType(Byte politicCountenanceType) {
        this.politicCountenanceType = politicCountenanceType;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public void setSocialSecurityFlag(Byte socialSecurityFlag) {
        this.socialSecurityFlag = socialSecurityFlag;
    }

    @Override
    public String toString() {
        // JSON text of the whole command via StringHelper, including the attachments and
        // co-applicants.
        return StringHelper.toJsonString(this);
    }
}
