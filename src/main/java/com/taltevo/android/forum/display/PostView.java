package com.taltevo.android.forum.display;

import android.app.Activity;
import android.view.View;

import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostHandler;

/**
 * Shows the body of one post. The view is made once (newView) and then bound to each post it
 * shows (bindView reads the field post).
 */
public abstract class PostView {
    public static final byte DISPLAY_TYPE_LIST = 0;
    public static final byte DISPLAY_TYPE_DETAIL = 1;

    public Activity context;
    public PostHandler postHandler;
    public byte displayType;
    public boolean inDetail;
    public Post post;
    private View view;

    public PostView(Activity context, PostHandler postHandler, byte displayType) {
        this.context = context;
        this.postHandler = postHandler;
        this.displayType = displayType;
        this.inDetail = displayType == DISPLAY_TYPE_DETAIL;
    }

    public abstract View newView();

    public abstract void bindView();

    public View getView() {
        if (view == null) {
            view = newView();
        }
        return view;
    }

    public void bindData(Post post) {
        this.post = post;
        getView();
        bindView();
    }
}
