/*
 * A post attachment exposing only its content URL, read-only; toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.forum;

import com.taltevo.util.StringHelper;

public class AttachmentDTO {
    private String contentUrl;

    public String getContentUrl() {
        return contentUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
