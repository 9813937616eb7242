package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * A face photo the user gave for face recognition.
 */
public class FacialRecognitionPhotoDTO {
    private Long id;
    private String imgUrl;

    public Long getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
