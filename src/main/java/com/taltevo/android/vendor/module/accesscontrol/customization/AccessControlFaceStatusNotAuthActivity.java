/*
 * Shows the face-recognition "not authorised" screen with a tappable notice that opens a guide
 * link passed in the launch intent. onCreate reads the link from the "uploadIntro" extra and keeps
 * it in a field for the click handler. actionActivity builds exactly that intent.
 */
package com.taltevo.android.vendor.module.accesscontrol.customization;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.module.accesscontrol.R;

public final class AccessControlFaceStatusNotAuthActivity extends BaseFragmentActivity {
    public String mUploadIntro = "";

    /**
     * Instance method: it must be called on an existing activity of this class, which then starts
     * a fresh instance carrying the link.
     */
    public final void actionActivity(@NonNull String uploadIntro) {
        Intent intent = new Intent(this, AccessControlFaceStatusNotAuthActivity.class);
        intent.putExtra("uploadIntro", uploadIntro);
        this.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.access_control_fragment_face_status_not_auth);
        // The extra is required. A launch without "uploadIntro" throws a NullPointerException
        // before the listener is set.
        String uploadIntro = this.getIntent().getStringExtra("uploadIntro");
        if (uploadIntro == null) {
            throw new NullPointerException();
        }

        this.mUploadIntro = uploadIntro;
        ((TextView) this.findViewById(R.id.tv_face_notice)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // An empty link makes the tap a no-op rather than a redirect.
                if (!Utils.isNullString(AccessControlFaceStatusNotAuthActivity.this.mUploadIntro)) {
                    UrlHandler.redirect(AccessControlFaceStatusNotAuthActivity.this, AccessControlFaceStatusNotAuthActivity.this.mUploadIntro);
                }
            }
        });
    }
}
