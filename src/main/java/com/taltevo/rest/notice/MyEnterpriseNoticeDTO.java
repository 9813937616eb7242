/*
 * Read-only id and title of one enterprise notice.
 */
package com.taltevo.rest.notice;

public class MyEnterpriseNoticeDTO {
    private Long id;
    private String title;

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
