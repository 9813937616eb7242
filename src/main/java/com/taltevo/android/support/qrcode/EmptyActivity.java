/*
 * Shows a screen whose only content is an empty-state message. actionActivity passes the text in
 * an intent extra under KEY_EMPTY_MSG. onCreate inflates the layout, places a UiSceneView inside
 * the root FrameLayout, gives it that text and switches it to the EMPTY scene, then clears the
 * title.
 */
package com.taltevo.android.support.qrcode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.main.view.UiSceneView;

public class EmptyActivity extends BaseFragmentActivity{

    public static final String KEY_EMPTY_MSG = "KEY_EMPTY_MSG";

    public static void actionActivity(Context context, String emptyMsg){
        Intent intent = new Intent(context, EmptyActivity.class);
        intent.putExtra(KEY_EMPTY_MSG, emptyMsg);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.empty_activity_layout);
        UiSceneView uiSceneView= new UiSceneView(this, null);
        ((FrameLayout)findViewById(R.id.root)).addView(uiSceneView.getView());
        // This is null when the activity was started without the extra.
        uiSceneView.setEmptyMsg(getIntent().getStringExtra(KEY_EMPTY_MSG));
        uiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);

        setTitle("");
    }
}
