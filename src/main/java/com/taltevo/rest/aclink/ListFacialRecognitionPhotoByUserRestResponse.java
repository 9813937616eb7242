/*
 * Wraps the face photos the user gave, each with an id and an image address, as a plain list in
 * the common response envelope.
 */
package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListFacialRecognitionPhotoByUserRestResponse extends RestResponseBase {
    private List<FacialRecognitionPhotoDTO> response;

    public List<FacialRecognitionPhotoDTO> getResponse() {
        return response;
    }

    public void setResponse(List<FacialRecognitionPhotoDTO> response) {
        this.response = response;
    }
}
