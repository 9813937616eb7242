/*
 * Builds a request with no command object, bound to the listFacialRecognitionPhotoByUser path,
 * whose reply is mapped onto ListFacialRecognitionPhotoByUserRestResponse.
 */
package com.taltevo.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class ListFacialRecognitionPhotoByUserRequest extends RestRequestBase {
    
    /**
     * <b>URL: /aclink/listFacialRecognitionPhotoByUser</b>
     * <p>
     * 按用户获取人脸照片
     * </p>
     */
    public ListFacialRecognitionPhotoByUserRequest(Context context) {
        // Uses the one-argument base constructor, so no command body is handed to the base
        // request.
        super(context);
        setApi("/aclink/listFacialRecognitionPhotoByUser");
        setResponseClazz(ListFacialRecognitionPhotoByUserRestResponse.class);
    }
    
    
}
