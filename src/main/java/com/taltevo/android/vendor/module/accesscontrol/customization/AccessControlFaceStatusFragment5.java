/*
 * Shows a final face-status screen whose only action, the finish button, closes the hosting
 * activity.
 */
package com.taltevo.android.vendor.module.accesscontrol.customization;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.vendor.module.accesscontrol.R;
import com.google.android.material.button.MaterialButton;

public class AccessControlFaceStatusFragment5 extends BaseFragment {

    public static final String TAG = AccessControlFaceStatusFragment5.class.getSimpleName();

    public MaterialButton mBtnFinish;


    public static AccessControlFaceStatusFragment5 newInstance() {
        AccessControlFaceStatusFragment5 fragment = new AccessControlFaceStatusFragment5();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        return inflater.inflate(R.layout.access_control_fragment_face_status6, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBtnFinish = view.findViewById(R.id.btn_finish);
        // getActivity() is null once the fragment is detached, so the listener relies on the click
        // arriving while the fragment is still attached.
        mBtnFinish.setOnClickListener(v -> getActivity().finish());
    }
}
