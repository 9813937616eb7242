/*
 * Fragment that shows a fixed layout inflated from resources, with no logic or arguments.
 */
package com.taltevo.android.vendor.module.accesscontrol.customization;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.vendor.module.accesscontrol.R;

/**
 * Status after a new face photo was taken: it is being synced to the doors.
 */
public class AccessControlFaceStatusFragment2 extends BaseFragment {

    /**
     * Factory taking no arguments; it returns a plain new instance.
     */
    public static Fragment newInstance() {
        return new AccessControlFaceStatusFragment2();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.access_control_fragment_face_status2, container, false);
    }
}
