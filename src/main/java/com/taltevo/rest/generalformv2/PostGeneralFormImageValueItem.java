/*
 * One uploaded image in an IMAGE field value: its uri, url, upload time and file name; toString
 * delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

public class PostGeneralFormImageValueItem {
    /**
     * uri and url are stored apart; only url has a getter, so uri, uploadTime and fileName can be
     * set but are never read back here.
     */
    private String uri;
    private String url;
    private Long uploadTime;
    private String fileName;

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUploadTime(Long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
