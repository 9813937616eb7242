package com.taltevo.rest.asset;

import java.util.List;

/**
 * Holds a list of NoticeConfigDTO entries beside a Byte defaultStatus, reachable through public
 * fields or accessors.
 */
public class ListNoticeConfigResponse {

    /**
     * Null until set. The empty constructor creates no list.
     */
    public List<NoticeConfigDTO> list;

    /**
     * A boxed Byte, so null stays distinct from any status value.
     */
    public Byte defaultStatus;

    public ListNoticeConfigResponse(){

    }

    public Byte getDefaultStatus() {
        return defaultStatus;
    }

    public List<NoticeConfigDTO> getList() {
        return list;
    }

    public void setDefaultStatus(Byte defaultStatus) {
        this.defaultStatus = defaultStatus;
    }

    public void setList(List<NoticeConfigDTO> list) {
        this.list = list;
    }
}
