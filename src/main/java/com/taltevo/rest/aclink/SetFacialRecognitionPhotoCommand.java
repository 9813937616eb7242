/*
 * Carries the image address of the face photo to set for face recognition; toString renders it as
 * JSON.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class SetFacialRecognitionPhotoCommand {
    private String imgUri;

    public void setImgUri(String imgUri) {
        this.imgUri = imgUri;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
