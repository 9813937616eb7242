/*
 * Holds one notice configuration: ids, message text, notice targets, and a day offset with its
 * type. There is no toString override, so printing it gives Object's default form.
 */
package com.taltevo.rest.asset;

import java.util.List;

public class NoticeConfigDTO {

    public Long id;

    public Long msgNoticeTemplateId;

    public String noticeMessage;

    public List<NoticeObj> noticeObjs;

    /**
     * A boxed Integer, so null stays distinct from zero. No range or sign check is made here.
     */
    public Integer dayRespectToDueDay;

    /**
     * A boxed Byte whose values are not checked here.
     */
    public Byte dayType;

    public Integer getDayRespectToDueDay() {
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

    public String getNoticeMessage() {
        return noticeMessage;
    }

    public List<NoticeObj> getNoticeObjs() {
        return noticeObjs;
    }

    public void setDayRespectToDueDay(Integer dayRespectToDueDay) {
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

    public void setNoticeMessage(String noticeMessage) {
        this.noticeMessage = noticeMessage;
    }

    /**
     * Keeps the caller's list reference as given, so later edits to that list are seen through
     * this object.
     */
    public void setNoticeObjs(List<NoticeObj> noticeObjs) {
        this.noticeObjs = noticeObjs;
    }
}
