/*
 * Describes one file attached to an apartment application: its resource URI, its download URL and
 * a byte code saying which part of the application it supports.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>contentUri: 附件资源 URI</li>
 * <li>contentUrl: 附件下载地址</li>
 * <li>ownerType: 附件所关联的字段, 参考 {@link GangwanyijiaAttachmentOwnerTypeEnum}</li>
 * </ul>
 */
public class ApartmentApplyAttachmentsDescriptor {

    public String contentUri;
    public String contentUrl;
    /**
     * Decode with GangwanyijiaAttachmentOwnerTypeEnum.fromCode; codes 0 to 3 map to a type, and
     * anything else or null gives null.
     */
    public Byte ownerType;

    public String getContentUri() {
        return contentUri;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public Byte getOwnerType() {
        return ownerType;
    }

    public void setContentUri(String contentUri) {
        this.contentUri = contentUri;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
