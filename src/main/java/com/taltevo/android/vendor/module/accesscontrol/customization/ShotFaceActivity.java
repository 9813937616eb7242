/*
 * When the shot button is pressed, takes a photo through FaceCamera, sends it as the user's
 * face-recognition photo, and observes the request's LiveData. On success it returns RESULT_OK and
 * closes. On any other outcome it hides the progress and shows a failure toast, leaving the screen
 * open.
 */
package com.taltevo.android.vendor.module.accesscontrol.customization;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.module.accesscontrol.R;
import com.taltevo.android.vendor.module.accesscontrol.RestResource;
import com.taltevo.android.vendor.module.accesscontrol.Status;
import com.taltevo.camera.FaceCamera;
import com.taltevo.rest.aclink.SetFacialRecognitionPhotoCommand;
import com.taltevo.rest.aclink.SetFacialRecognitionPhotoRequest;

/**
 * Takes a face photo and sets it as the user's face-recognition photo; RESULT_OK once it is set.
 */
public class ShotFaceActivity extends BaseFragmentActivity {

    /**
     * The caller gets RESULT_OK under requestCode only after the upload succeeded; backing out
     * gives the default canceled result.
     */
    public static void actionActivityForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ShotFaceActivity.class), requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_activity_shot_face);
        setTitle("拍摄人脸照片");
        findViewById(R.id.btn_shot).setOnClickListener(v -> {
            SetFacialRecognitionPhotoCommand cmd = new SetFacialRecognitionPhotoCommand();
            cmd.setImgUri(FaceCamera.shoot());
            showProgress();
            // The observer is tied to this activity's lifecycle. Each click sends a new request
            // with its own LiveData.
            RestResource.call(new SetFacialRecognitionPhotoRequest(this, cmd)).observe(this, resource -> {
                // The first value delivered is LOADING, set before the request is sent; it is
                // skipped so the progress stays shown.
                if (resource.getStatus() == Status.LOADING) {
                    return;
                }
                hideProgress();
                if (resource.getStatus() == Status.SUCCESS) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(this, "照片上传失败", Toast.LENGTH_SHORT).show();
                }
            });
        });
    }
}
