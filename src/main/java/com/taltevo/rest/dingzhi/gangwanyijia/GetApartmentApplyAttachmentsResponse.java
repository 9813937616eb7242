/*
 * Payload of the attachment lookup, holding a list of ApartmentApplyAttachmentsDescriptor entries.
 * The setter stores the caller's list reference without copying it, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

import com.taltevo.util.StringHelper;

import java.util.List;

public class GetApartmentApplyAttachmentsResponse {
    public List<ApartmentApplyAttachmentsDescriptor> attachments;

    public List<ApartmentApplyAttachmentsDescriptor> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<ApartmentApplyAttachmentsDescriptor> attachments) {
        this.attachments = attachments;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
