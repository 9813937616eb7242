package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * One page of face-recognition passages. A null nextPageAnchor means there is no further page.
 */
public class GetFaceRecRecordResponse {
    private List<FaceRecRecordDTO> dtos;
    private Long nextPageAnchor;

    public List<FaceRecRecordDTO> getDtos() {
        return dtos;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
