/*
 * Carries the fields of a notice configuration update as a public-field bean with getter and
 * setter pairs. Unlike the listing command, it has no validation constraints and does not override
 * toString, so toString yields Object's default text rather than the field contents.
 */
package com.taltevo.rest.asset;

import java.util.List;

public class UpdateNoticeConfigCommand {
    public Long id;

    public Long ownerId;

    public String ownerType;

    public Integer namespaceId;

    public Long organizationId;

    public Long appId;

    public Long msgNoticeTemplateId;

    /**
     * dayType is a raw Byte: NoticeDayType.fromCode turns 1 into BEFORE and 2 into AFTER, and
     * turns any other value or null into null.
     */
    public Byte dayType;

    /**
     * dayRespectToDueDay is kept as a String, so any number of days in it must be parsed by the
     * reader, and a non-numeric value is not rejected here.
     */
    public String dayRespectToDueDay;

    public String noticeType;

    public String noticeAppMessage;

    /**
     * noticeObjs is stored by reference through setNoticeObjs, so changes the caller makes to its
     * list after the call are visible here.
     */
    public List<NoticeObj> noticeObjs;

    public Long categoryId;

    public Long refId;

    /**
     * As with the listing command, allScope may be null as well as true or false.
     */
    public Boolean allScope;

    public Boolean getAllScope() {
        return allScope;
    }

    public Long getAppId() {
        return appId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public String getDayRespectToDueDay() {
        return dayRespectToDueDay;
    }

    public Byte getDayType() {
        return dayType;
    }

    public Long getId() {
        return id;
    }

    public Long getMsgNoticeTemplateId() {
        return msgNoticeTemplateId;
    }

    public Integer getNamespaceId() {

        return namespaceId;
    }

    public String getNoticeAppMessage() {
        return noticeAppMessage;
    }

    public List<NoticeObj> getNoticeObjs() {
        return noticeObjs;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getRefId() {
        return refId;
    }

    public void setAllScope(Boolean allScope) {
        this.allScope = allScope;
    }


    public void setAppId(Long appId) {
        this.appId = appId;
    }


    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setDayRespectToDueDay(String dayRespectToDueDay) {
        this.dayRespectToDueDay = dayRespectToDueDay;
    }

    public void setDayType(Byte dayType) {
        this.dayType = dayType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMsgNoticeTemplateId(Long msgNoticeTemplateId) {
        this.msgNoticeTemplateId = msgNoticeTemplateId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setNoticeAppMessage(String noticeAppMessage) {
        this.noticeAppMessage = noticeAppMessage;
    }

    public void setNoticeObjs(List<NoticeObj> noticeObjs) {
        this.noticeObjs = noticeObjs;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setRefId(Long refId) {
        this.refId = refId;
    }
}
