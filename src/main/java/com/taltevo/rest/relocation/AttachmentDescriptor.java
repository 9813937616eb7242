/*
 * Points at an attachment's content through contentUrl; toString renders it as JSON.
 */
package com.taltevo.rest.relocation;

import com.taltevo.util.StringHelper;

public class AttachmentDescriptor {
    private String contentUrl;

    public String getContentUrl() {
        return contentUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
