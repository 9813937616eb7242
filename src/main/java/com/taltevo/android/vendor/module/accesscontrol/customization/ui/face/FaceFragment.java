/*
 * An anonymous AccessControlHandler sends its requests through the fragment's executeRequest and
 * brings the answers back here. The photo answer stores the first image URL in mAvatarUrl and then
 * fires getActiveIntroUrl. The next answer is taken to be the intro URL string. The order matters
 * because mAvatarUrl must be set before that second answer builds the child fragment. Any error
 * shows the failure page, and its retry restarts the chain from the photo request.
 */
package com.taltevo.android.vendor.module.accesscontrol.customization.ui.face;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.vendor.module.accesscontrol.AccessControlHandler;
import com.taltevo.android.vendor.module.accesscontrol.Constant;
import com.taltevo.android.vendor.module.accesscontrol.R;
import com.taltevo.android.vendor.module.accesscontrol.customization.AccessControlFaceStatusFragmentApplyDelete;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.aclink.FacialRecognitionPhotoDTO;
import com.taltevo.rest.aclink.ListFacialRecognitionPhotoByUserRestResponse;

import java.util.List;

/**
 * The face tab: asks for the user's face photo, then for the face notice's intro URL, and shows its
 * status page in R.id.content (the photo on file with a retake button and the notice link; without a
 * photo, the same page with the placeholder).
 */
public class FaceFragment extends BaseFragment implements UiProgress.Callback {
    private UiProgress mUiProgress;
    private AccessControlHandler mHandler;
    /**
     * Set by the photo answer and read when the intro URL answer arrives. It is an empty string
     * when no photo came back, never null after the first answer.
     */
    private String mAvatarUrl;

    public static FaceFragment newInstance() {
        return new FaceFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ac_fragment_face, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUiProgress = new UiProgress(getContext(), this);
        mUiProgress.attach((ViewGroup) view, view.findViewById(R.id.content));
        mUiProgress.loading();
        // Built with getActivity(), so it has to be created while the fragment is attached.
        mHandler = new AccessControlHandler(getActivity()) {
            @Override
            public void call(Request request) {
                // Requests run and cancel through the fragment's own executeRequest and
                // executeCancel.
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                executeCancel(request);
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                // Only the photo request is told apart by id. Any other completed request is
                // treated as the intro URL answer, and its response must be a StringRestResponse
                // or the cast throws.
                if (request.getId() == Constant.LIST_FACIAL_RECOGNITION_PHOTO_BY_USER_REQUEST_ID) {
                    List<FacialRecognitionPhotoDTO> photos = ((ListFacialRecognitionPhotoByUserRestResponse) response).getResponse();
                    // Only the first photo is used. A null or empty list gives "" rather than
                    // null.
                    mAvatarUrl = photos == null || photos.isEmpty() ? "" : photos.get(0).getImgUrl();
                    getActiveIntroUrl();
                    return;
                }
                // replace drops a status fragment from an earlier load, so a retry leaves just
                // one. commitAllowingStateLoss lets an answer that arrives after the state was
                // saved still commit, though that commit may be lost on restore.
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.content, AccessControlFaceStatusFragmentApplyDelete.newInstance(mAvatarUrl,
                                ((StringRestResponse) response).getResponse()))
                        .commitAllowingStateLoss();
                mUiProgress.loadingSuccess();
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                // A failure of either request shows the same error page.
                mUiProgress.error("数据加载失败");
                return true;
            }

            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            }

            @Override
            public void progressHide() {
                hideProgress();
            }

            @Override
            public void progressShow() {
                showProgress();
            }

            @Override
            public void requestForResult(OnRequestForResultListener listener, Intent intent, int requestCode) {
                // Started from the fragment, so the result is delivered to this fragment's
                // onActivityResult.
                startActivityForResult(intent, requestCode);
            }
        };
        // Starts the chain; the intro URL request follows only a successful photo answer.
        mHandler.listFacialRecognitionPhotoByUser();
    }

    @Override
    public void todoAfterEmpty() {
    }

    @Override
    public void todoAfterError() {
        // Retry restarts from the photo request, so both answers are fetched again.
        mUiProgress.loading();
        mHandler.listFacialRecognitionPhotoByUser();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        // Network trouble gets the same retry as an error.
        todoAfterError();
    }
}
