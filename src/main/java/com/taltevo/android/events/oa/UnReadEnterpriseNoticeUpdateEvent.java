package com.taltevo.android.events.oa;

/**
 * The user's unread enterprise notices changed: mNoticesJson is their list as JSON.
 */
public class UnReadEnterpriseNoticeUpdateEvent {
    public String mNoticesJson;
}
