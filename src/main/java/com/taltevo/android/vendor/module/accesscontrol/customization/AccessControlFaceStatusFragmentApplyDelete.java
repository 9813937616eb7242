/*
 * Shows the current face photo and lets the user retake it or open an upload guide link. The
 * avatar URL and guide link reach the fragment through its argument bundle, built by newInstance.
 * onCreate copies them into fields, and onViewCreated reads those fields. A successful retake
 * makes the parent fragment swap this screen for AccessControlFaceStatusFragment2. Because of
 * that, the result path depends on whether the fragment is nested in a parent fragment.
 */
package com.taltevo.android.vendor.module.accesscontrol.customization;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.module.accesscontrol.R;
import com.google.android.material.button.MaterialButton;

public final class AccessControlFaceStatusFragmentApplyDelete extends BaseFragment {
    /**
     * Static holder for the factory. The outer newInstance delegates to it.
     */
    public static final Companion Companion = new Companion();

    /**
     * Filled from arguments in onCreate. When it is empty or null, no image load starts and the
     * layout's own image stays.
     */
    public String avatarUrl = "";
    public String mUploadIntro = "";

    /**
     * Does not check requestCode, so any RESULT_OK delivered here triggers the swap. It only acts
     * when nested. A top-level instance never replaces anything.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && this.getParentFragment() != null) {
            Fragment parentFragment = this.getParentFragment();
            if (parentFragment == null) {
                throw new NullPointerException();
            }

            // Replaces whatever sits in the parent's R.id.content. commitAllowingStateLoss lets
            // the commit run even if the parent's state was already saved, at the cost of losing
            // the swap if that state is later restored.
            parentFragment.getChildFragmentManager().beginTransaction()
                    .replace(R.id.content, AccessControlFaceStatusFragment2.newInstance())
                    .commitAllowingStateLoss();
        }

    }

    /**
     * Bundle.getString(key, default) returns the default for a missing or null-valued key. So the
     * NullPointerException branches fire only when the fragment has no arguments at all, that is,
     * when it was not built through newInstance.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        String defaultValue = "";
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        String value;
        if (arguments != null) {
            value = arguments.getString("avatarUrl", defaultValue);
        } else {
            value = null;
        }

        if (value == null) {
            throw new NullPointerException();
        }

        this.avatarUrl = value;
        arguments = this.getArguments();
        if (arguments != null) {
            value = arguments.getString("uploadIntro", defaultValue);
        } else {
            value = null;
        }

        if (value == null) {
            throw new NullPointerException();
        }

        this.mUploadIntro = value;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.access_control_fragment_face_status_apply_delete_photo, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Utils.isNullString guards the Glide call. With no URL, the placeholder and load are
        // skipped entirely.
        if (!Utils.isNullString(this.avatarUrl)) {
            int avatarSize = this.getResources().getDimensionPixelSize(R.dimen.avatar_size_180);
            // Decodes at the 180 avatar dimension, circle-cropped, in RGB_565 (2 bytes per pixel
            // instead of 4). This halves the memory of the decoded avatar.
            RequestOptions options = (new RequestOptions())
                    .override(avatarSize)
                    .circleCrop()
                    .format(DecodeFormat.PREFER_RGB_565)
                    .placeholder(R.drawable.placeholder_avatar_180);
            Glide.with(this)
                    .load(this.avatarUrl)
                    .apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into((ImageView) this.getView().findViewById(R.id.iv_avatar));
        }

        ((MaterialButton) this.getView().findViewById(R.id.btn_retake)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Nested: Fragment.startActivityForResult routes the result back to this
                // fragment's onActivityResult, which needs a parent fragment to act. Not nested:
                // the start goes through the activity with the same request code 18, so the result
                // lands in the activity, not here.
                if (AccessControlFaceStatusFragmentApplyDelete.this.getParentFragment() != null) {
                    Intent intent = new Intent(AccessControlFaceStatusFragmentApplyDelete.this.getContext(), ShotFaceActivity.class);
                    AccessControlFaceStatusFragmentApplyDelete.this.startActivityForResult(intent, 18);
                } else {
                    ShotFaceActivity.actionActivityForResult(AccessControlFaceStatusFragmentApplyDelete.this.getActivity(), 18);
                }
            }
        });

        ((TextView) this.getView().findViewById(R.id.tv_face_notice)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Tapping the notice does nothing when the guide link is empty or null.
                if (!Utils.isNullString(AccessControlFaceStatusFragmentApplyDelete.this.mUploadIntro)) {
                    UrlHandler.redirect(AccessControlFaceStatusFragmentApplyDelete.this.getContext(), AccessControlFaceStatusFragmentApplyDelete.this.mUploadIntro);
                }
            }
        });
    }

    public AccessControlFaceStatusFragmentApplyDelete() {
    }

    public static final AccessControlFaceStatusFragmentApplyDelete newInstance(String avatarUrl, String uploadIntro) {
        return Companion.newInstance(avatarUrl, uploadIntro);
    }

    public static final class Companion {
        /**
         * Puts both values under the keys onCreate reads back. Renaming a key here without
         * renaming it there makes onCreate fall back to its default.
         */
        public final AccessControlFaceStatusFragmentApplyDelete newInstance(String avatarUrl, String uploadIntro) {
            AccessControlFaceStatusFragmentApplyDelete fragment = new AccessControlFaceStatusFragmentApplyDelete();
            Bundle args = new Bundle();
            args.putString("avatarUrl", avatarUrl);
            args.putString("uploadIntro", uploadIntro);
            fragment.setArguments(args);
            return fragment;
        }

        public Companion() {
        }
    }
}
