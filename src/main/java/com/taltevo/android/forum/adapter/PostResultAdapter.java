/*
 * Backs a ListView with a fixed list of PostDTOs. Each row uses the shared post row layout, with a
 * PostView for the post's kind inside it. Because getItemViewType reports the PostViewFactory
 * type, a recycled convertView always carries a PostView of the matching kind in its tag. No
 * PostHandler is given, so each row only displays its post.
 */
package com.taltevo.android.forum.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.forum.display.PostViewFactory;
import com.taltevo.rest.forum.PostDTO;

import java.util.List;

/**
 * Rows of found posts, each shown by the PostView made for its kind (in the row of PostAdapter).
 */
public class PostResultAdapter extends BaseAdapter {
    private final Activity mActivity;
    /**
     * Read only, never changed here; it must not be null, because getCount reads its size.
     */
    private final List<PostDTO> mPostDTOs;

    public PostResultAdapter(Activity activity, List<PostDTO> postDTOs) {
        mActivity = activity;
        mPostDTOs = postDTOs;
    }

    @Override
    public int getCount() {
        return mPostDTOs.size();
    }

    @Override
    public PostDTO getItem(int position) {
        return mPostDTOs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return PostViewFactory.TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        return PostViewFactory.getType(getItem(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PostView postView;
        if (convertView == null) {
            // A new row is built only when the list has none to reuse, and its PostView type comes
            // from this position.
            postView = PostViewFactory.newPostView(mActivity, null, getItemViewType(position), PostView.DISPLAY_TYPE_LIST);
            convertView = View.inflate(mActivity, R.layout.list_item_post, null);
            ((FrameLayout) convertView.findViewById(R.id.layout_post_content)).addView(postView.getView());
            convertView.setTag(postView);
        } else {
            postView = (PostView) convertView.getTag();
        }
        // Rebinding wraps the DTO again each time, whether the row is new or recycled.
        postView.bindData(Post.wrap(getItem(position)));
        return convertView;
    }
}
