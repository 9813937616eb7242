/*
 * Carries one stored apartment application record: its id, namespace and project; the applicant's
 * name, phone, ID card and UID; the time of applying; its status code; and the IDs of its form
 * value and flow case. It is a plain bean whose setters only assign. toString serializes every
 * field through StringHelper, the personal ones included.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

/**
 * <ul>
 * <li>id:安居工程申请记录表ID</li>>
 * <li>namespaceId:域空间ID</li>>
 * <li>projectId:项目ID</li>>
 * <li>applyName:申请人姓名</li>>
 * <li>phoneNumber:申请人手机号</li>>
 * <li>idCard:申请人身份证</li>>
 * <li>ownerUid:申请人UID</li>>
 * <li>applyTime:申请时间</li>>
 * <li>applyStatus:申请状态, 参考 {@link ApartmentApplyStatusEnum}</li>
 * <li>formValueId:申请表单值 ID</li>
 * <li>flowCaseId:工作流 ID</li>
 * </ul>
 */
public class GangwanyijiaApartmentApplicationsDTO {

    /**
     * The class defines no equals or hashCode, so two instances with the same id still compare
     * unequal.
     */
    public Long id;
    public Integer namespaceId;
    public Long projectId;
    public String applyName;
    public String phoneNumber;
    public String idCard;
    public Long ownerUid;
    /**
     * A java.sql.Timestamp, so it can carry nanoseconds on top of the millisecond time.
     */
    public Timestamp applyTime;
    /**
     * Decode with ApartmentApplyStatusEnum.fromCode: 0 gives NO_APPLY and 11 gives CANCELLED,
     * while a null or out-of-range code gives null.
     */
    public Byte applyStatus;
    /**
     * Same name and type as formValueId in CreateApartmentApplicationResponse.
     */
    public Long formValueId;
    public Long flowCaseId;

    public String getApplyName() {
        return applyName;
    }

    public Byte getApplyStatus() {
        return applyStatus;
    }

    public Timestamp getApplyTime() {
        return applyTime;
    }

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public Long getFormValueId() {
        return formValueId;
    }

    public Long getId() {
        return id;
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

    public void setApplyName(String applyName) {
        this.applyName = applyName;
    }

    public void setApplyStatus(Byte applyStatus) {
        this.applyStatus = applyStatus;
    }

    public void setApplyTime(Timestamp applyTime) {
        this.applyTime = applyTime;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public void setFormValueId(Long formValueId) {
        this.formValueId = formValueId;
    }

    public void setId(Long id) {
        this.id = id;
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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
