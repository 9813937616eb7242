/*
 * Shows a post's text above a list of its attachment images, with a layout that depends on
 * inDetail. Outside detail, each bind builds a two- or three-column grid and a new ImagesAdapter,
 * with a half-gap ItemDecoration added once. In detail, one setup pass adds a vertical
 * LinearLayoutManager, SpacesItemDecoration and padding, and later binds reuse one adapter by
 * handing it the refilled URLs. Either way the list is hidden when there are no attachments. For
 * embedded app id 21, the embedded LinkDTO supplies the text when the post content is empty.
 * newView must run first, because it assigns the views bindView uses.
 */
package com.taltevo.android.forum.display.content;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.taltevo.android.R;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.editor.helper.EditViewUtils;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.adapter.ImagesAdapter;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.sdk.widget.NestedRecyclerView;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.link.LinkDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * - 文字
 * - 多图，允许放大预览
 * - 高度自适应
 */

public class TxtImgs extends PostView {

    /**
     * Grid spacing decoration. updateItemDecoration creates it at most once, so repeated binds do
     * not stack offsets.
     */
    public RecyclerView.ItemDecoration itemDecoration;
    /**
     * Detail-mode decoration. Its null check also guards the rest of the one-time detail setup.
     */
    public SpacesItemDecoration spacesItemDecoration;

    public int mMaxWidth;
    public NestedRecyclerView mRecyclerView;
    public ImagesAdapter mAdapter;
    public GridLayoutManager mGridLayoutManager;
    public int mHorizontalCount = 3;
    public TextView tvPostContent;
    /**
     * Gap in pixels between grid rows. A row gets half of it above and half below, and each item
     * also gets half as its right offset.
     */
    public int mItemSpace = StaticUtils.dpToPixel(2);
    public ArrayList<String> mUrlList = new ArrayList<>();

    public TxtImgs(Activity context, PostHandler postHandler, byte displayType){
        super(context, postHandler, displayType);
    }

    /**
     * Adds the decoration only on the first call. It reads mHorizontalCount and mUrlList each time
     * offsets are computed, so a later bind with a different column count or image count still
     * gets matching offsets.
     */
    private void updateItemDecoration() {

        if (null != itemDecoration) {
            return;
        }
        itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                // Half of mItemSpace goes on each side of a gap. With 7 URLs and 3 columns,
                // positions 0-2 get top 0, position 6 (row (7-1)/3 = 2) gets bottom 0, and 3-5 get
                // half above and below. A single row is also the last, so its bottom is 0.
                int sp = mItemSpace/2;
                outRect.right = sp;
                //设置第一行Item的顶边距
                if (position/mHorizontalCount == 0) {
                    outRect.top = 0;
                    outRect.bottom = (mUrlList.size() - 1)/mHorizontalCount == 0 ? 0 : sp;
                } else if (position/mHorizontalCount == (mUrlList.size() - 1)/mHorizontalCount) {
                    outRect.top = sp;
                    outRect.bottom = 0;
                } else {
                    outRect.top = sp;
                    outRect.bottom = sp;
                }
            }
        };
        mRecyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public void bindView() {
        // The text is set and shown on every bind. Only the id-21 block at the end can hide it or
        // replace it with the link abstract.
        tvPostContent.setText(post.getPostDTO().getContent());
        tvPostContent.setVisibility(View.VISIBLE);

        mUrlList.clear();
        int urlsSize = 0;
        List<AttachmentDTO> imgs = post.getPostDTO().getAttachments();
        for (AttachmentDTO img: imgs) {
            String contentUrl = img.getContentUrl();
            mUrlList.add(contentUrl);
        }
        // urlsSize only drives visibility. With 12 attachments it is 9, the list stays VISIBLE,
        // and mUrlList still holds all 12.
        urlsSize = Math.min(imgs.size(), 9);

        if (!inDetail) {
            tvPostContent.setMaxLines(context.getResources().getInteger(R.integer.post_content_lines_limit));
            tvPostContent.setEllipsize(TextUtils.TruncateAt.END);
            // Example: 2 or 4 images give two columns, and 1, 3 or 5 images give three.
            if (mUrlList.size() == 2 || mUrlList.size() == 4) {
                mHorizontalCount = 2;
                mMaxWidth = EditViewUtils.getImageViewWidth(context, mHorizontalCount);
            } else {
                mHorizontalCount = 3;
                mMaxWidth = EditViewUtils.getImageViewWidth(context, mHorizontalCount);
            }

            updateItemDecoration();

            // A new GridLayoutManager and adapter are made on each grid bind so the column count
            // matches the current post.
            mGridLayoutManager = new GridLayoutManager(context, mHorizontalCount);
            mRecyclerView.setLayoutManager(mGridLayoutManager);
            // set horizontal space to 0 manually after call updateItemDecoration()
            mRecyclerView.setPadding(0, 0, 0, 0);

            mAdapter = new ImagesAdapter(mUrlList, mMaxWidth, mMaxWidth);
            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setHasFixedSize(true);
            SimpleItemAnimator animator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
            animator.setSupportsChangeAnimations(false);

            mRecyclerView.setAdapter(mAdapter);
        } else {
            //ItemDecoration
            if (spacesItemDecoration == null) {
                // Runs once per instance, on the first detail bind. It sets the spacing
                // decoration, vertical layout, image width, outer padding and scroll settings, and
                // later binds keep them.
                int spacing = context.getResources().getDimensionPixelSize(R.dimen.sdk_spacing_large);
                spacesItemDecoration = new SpacesItemDecoration(spacing);
                mRecyclerView.addItemDecoration(spacesItemDecoration);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                mMaxWidth = context.getResources().getDimensionPixelSize(R.dimen.post_attach_imgs_width);
                int left = context.getResources().getDimensionPixelSize(R.dimen.txt_imgs_padding_left);
                int right = context.getResources().getDimensionPixelSize(R.dimen.sdk_spacing_tiny);
                // The padding goes on the root view from getView(), not on the recycler itself.
                getView().setPadding(left, 0, right, 0);
                mRecyclerView.setNestedScrollingEnabled(false);
                mRecyclerView.setHasFixedSize(true);
                SimpleItemAnimator animator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
                animator.setSupportsChangeAnimations(false);
            }

            //ImagesAdapter
            if (mAdapter == null) {
                // Created once. Later detail binds pass the refilled list to setUrls instead of
                // making a new adapter.
                mAdapter = new ImagesAdapter(mUrlList, mMaxWidth, 0);
                mRecyclerView.setAdapter(mAdapter);
            } else {
                mAdapter.setUrls(mUrlList);
            }

        }



        mRecyclerView.setVisibility(urlsSize > 0 ? View.VISIBLE : View.GONE);

        // embedded link: show the post content, else the link abstract
        if (post.getPostDTO().getEmbeddedAppId() != null && post.getPostDTO().getEmbeddedAppId().equals(21L)) {
            LinkDTO linkDTO = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(), LinkDTO.class);
            if (!Utils.isEmpty(post.getPostDTO().getContent())) {
                tvPostContent.setVisibility(View.VISIBLE);
                tvPostContent.setText(post.getPostDTO().getContent());
            } else if (!Utils.isEmpty(linkDTO.getContentAbstract())) {
                tvPostContent.setVisibility(View.VISIBLE);
                tvPostContent.setText(linkDTO.getContentAbstract());
            } else {
                tvPostContent.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View newView() {
        View view = View.inflate(context, R.layout.post_item_txt_imgs, null);
        mRecyclerView = (NestedRecyclerView) view.findViewById(R.id.recycler_view);
        tvPostContent = (TextView) view.findViewById(R.id.tv_post_content);
        return view;
    }

    /**
     * Every item gets space below it and only position 0 gets space above it. With space 16,
     * neighbouring items sit 16 apart and each end of the list has 16.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        public int space;

        private SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = space;

            //设置第一个Item的顶边距
            if(parent.getChildPosition(view) == 0) {
                outRect.top = space;
            }

        }
    }
}
