/*
 * Read-only relocation item whose photo is an AttachmentDescriptor, so the image is reached
 * through getAttachment().getContentUrl(); toString renders the item as JSON through StringHelper.
 */
package com.taltevo.rest.relocation;

import com.taltevo.util.StringHelper;

/**
 * One item of a relocation request: its photo, name and quantity.
 */
public class RelocationRequestItemDTO {
    private AttachmentDescriptor attachment;
    private String itemName;
    private Integer itemQuantity;

    public AttachmentDescriptor getAttachment() {
        return attachment;
    }

    public String getItemName() {
        return itemName;
    }

    public Integer getItemQuantity() {
        return itemQuantity;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
