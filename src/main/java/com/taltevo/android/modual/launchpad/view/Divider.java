/*
 * Builds a divider view from a layout resource and sizes its inner divider element to the parent's
 * full width and the height given to the constructor. The view is inflated on the first getView
 * call and the same instance is returned on later calls.
 */
package com.taltevo.android.modual.launchpad.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.taltevo.android.R;

public class Divider {

    public View mView;
    public Context mContext;
    public int mHeight;

    public Divider(Context mContext, int mHeight) {
        this.mContext = mContext;
        this.mHeight = mHeight;
    }


    private View newView(){
        mView = LayoutInflater.from(mContext).inflate(R.layout.launchpad_layout_divider,null);
        // The height is used as a raw pixel count; a height of 0 gives a divider that takes up no
        // space.
        mView.findViewById(R.id.view_divider).setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, mHeight));
        return mView;
    }

    public synchronized View getView(){
        if(mView==null)
            mView = newView();

        return mView;
    }

}
