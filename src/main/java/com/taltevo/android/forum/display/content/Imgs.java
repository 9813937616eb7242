/*
 * Lays out all of a post's attachment URLs in a grid RecyclerView. It uses two columns for exactly
 * 2 or 4 images and three columns otherwise, and the cell width comes from
 * EditViewUtils.getImageViewWidth. newView inflates the NestedRecyclerView, which is the whole
 * view. bindView uses it, so newView must run first. Each bind refills mUrlList, builds a new
 * layout manager and ImagesAdapter, and hides the list when the post has no attachments.
 */
package com.taltevo.android.forum.display.content;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.taltevo.android.R;
import com.taltevo.android.editor.helper.EditViewUtils;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.adapter.ImagesAdapter;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.sdk.widget.NestedRecyclerView;
import com.taltevo.rest.forum.AttachmentDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * - 多图，允许放大预览
 */
public class Imgs extends PostView {

    public int mMaxWidth;
    public NestedRecyclerView mRecyclerView;
    public ImagesAdapter mAdapter;
    public GridLayoutManager mGridLayoutManager;
    public int mHorizontalCount = 3;
    /**
     * Kept for the life of the view and cleared at the start of each bind, so URLs from an earlier
     * post never carry over.
     */
    public ArrayList<String> mUrlList = new ArrayList<>();

    public Imgs(Activity context, PostHandler postHandler, byte displayType) {
        super(context, postHandler, displayType);
    }

    @Override
    public void bindView() {
        mUrlList.clear();
        int urlsSize = 0;
        List<AttachmentDTO> urls = post.getPostDTO().getAttachments();
        for (AttachmentDTO url : urls) {
            String contentUrl = url.getContentUrl();
            mUrlList.add(contentUrl);
        }
        // urlsSize caps at 9 but only decides visibility. With 12 URLs it is 9, the list stays
        // VISIBLE, and the adapter still gets all 12.
        if (mUrlList.size() > 9) {
            urlsSize = 9;
        } else {
            urlsSize = post.getPostDTO().getAttachments().size();
        }
        // Example: 4 images give a 2x2 grid, 5 images give three columns with rows of 3 and 2, and
        // 1 image sits in the first of three columns.
        if (mUrlList.size() == 2 || mUrlList.size() == 4) {
            mHorizontalCount = 2;
            mMaxWidth = EditViewUtils.getImageViewWidth(context, mHorizontalCount);
        } else {
            mHorizontalCount = 3;
            mMaxWidth = EditViewUtils.getImageViewWidth(context, mHorizontalCount);
        }

        mRecyclerView.setNestedScrollingEnabled(false);
        // A new GridLayoutManager is made on every bind because the column count can differ from
        // the previous post.
        mGridLayoutManager = new GridLayoutManager(context, mHorizontalCount);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setHasFixedSize(true);

        // The cast expects the recycler's animator to be a SimpleItemAnimator. With change
        // animations off, an item change is redrawn without a cross-fade.
        SimpleItemAnimator animator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        mAdapter = new ImagesAdapter(mUrlList, mMaxWidth, mMaxWidth);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setVisibility(urlsSize > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public View newView() {
        mRecyclerView = (NestedRecyclerView) View.inflate(context, R.layout.post_item_imgs_rv, null);
        return mRecyclerView;
    }
}
