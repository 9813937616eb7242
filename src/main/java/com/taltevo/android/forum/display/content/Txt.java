/*
 * Shows a post's text in a TextView capped at post_content_lines_limit lines with an ellipsis at
 * the end. bindView sets the content, then picks visibility from the embedded app id. No id shows
 * the text and id 14 hides it. Id 21 parses the embedded JSON as a LinkDTO and shows the content,
 * or the link abstract when the content is empty, or hides the view when both are empty.
 */
package com.taltevo.android.forum.display.content;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.link.LinkDTO;

/**
 * - 文字
 * - 自适应高度
 */

public class Txt extends PostView {

    public TextView tvPostContent;

    public Txt(Activity context, PostHandler postHandler, byte displayType){
        super(context, postHandler, displayType);
    }

    @Override
    public void bindView() {
        tvPostContent.setText(post.getPostDTO().getContent());

        // An id other than 14 or 21 leaves visibility as it was before this call.
        if (null != post.getPostDTO().getEmbeddedAppId()) {
            // equals with 14L compares the Long id by value. A plain 14 would box to Integer and
            // never equal a Long.
            if (post.getPostDTO().getEmbeddedAppId().equals(14L)) {
                tvPostContent.setVisibility(View.GONE);
            } else if (post.getPostDTO().getEmbeddedAppId().equals(21L)){
                // embedded link: show the post content, else the link abstract
                LinkDTO linkDTO = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(), LinkDTO.class);
                if (!Utils.isEmpty(post.getPostDTO().getContent())) {
                    tvPostContent.setVisibility(View.VISIBLE);
                    tvPostContent.setText(post.getPostDTO().getContent());
                } else if (!Utils.isEmpty(linkDTO.getContentAbstract())){
                    tvPostContent.setVisibility(View.VISIBLE);
                    tvPostContent.setText(linkDTO.getContentAbstract());
                } else {
                    tvPostContent.setVisibility(View.GONE);
                }
            }
        } else {
            tvPostContent.setVisibility(View.VISIBLE);
        }





    }




    @Override
    public View newView() {
        View view = View.inflate(context, R.layout.post_item_txt, null);
        // The root of the inflated layout is itself the TextView, so the root is cast instead of
        // looking up a child.
        tvPostContent = (TextView) view;
        tvPostContent.setMaxLines(context.getResources().getInteger(R.integer.post_content_lines_limit));
        tvPostContent.setEllipsize(TextUtils.TruncateAt.END);

        return view;
    }
}
