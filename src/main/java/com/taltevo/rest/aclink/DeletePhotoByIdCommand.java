/*
 * Command naming one photo by its id; the boxed id is null until set.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class DeletePhotoByIdCommand {
    private Long photoId;

    public void setPhotoId(Long photoId) {
        this.photoId = photoId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
