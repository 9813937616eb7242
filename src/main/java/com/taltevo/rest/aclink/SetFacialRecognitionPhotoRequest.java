/*
 * Binds a SetFacialRecognitionPhotoCommand to the setFacialRecognitionPhoto path and names the
 * plain RestResponseBase as the reply class, not a subclass with a typed payload field.
 */
package com.taltevo.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

public final class SetFacialRecognitionPhotoRequest extends RestRequestBase {
    
    /**
     * <b>URL: /aclink/setFacialRecognitionPhoto</b>
     * <p>
     * 设置人脸识别照片
     * </p>
     */
    public SetFacialRecognitionPhotoRequest(Context context, SetFacialRecognitionPhotoCommand cmd) {
        super(context, cmd);
        setApi("/aclink/setFacialRecognitionPhoto");
        setResponseClazz(RestResponseBase.class);
    }
    
    
}
