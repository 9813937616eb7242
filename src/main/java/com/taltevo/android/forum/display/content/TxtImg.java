/*
 * Shows a post's text above its first attachment image. A tap on the image passes the view, its
 * URL and an ImageLoader to a_2.a_3. newView inflates the layout, finds both views, caps the text
 * at post_content_lines_limit lines and wires the click. bindView uses those views, so newView
 * must run first. It sets and shows the text, then sizes and loads the image through ForumUtils
 * when the URL is non-empty, or hides the image otherwise. For embedded app id 21 it then takes
 * the text from the embedded LinkDTO.
 */
package com.taltevo.android.forum.display.content;

import a.l.b.a_2;
import a.l.b.e.e_2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.taltevo.android.R;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.forum.utils.ForumUtils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.RoundedImageView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.link.LinkDTO;

import java.io.File;

/**
 * - 文字
 * - 图片，允许放大预览
 * - 高度自适应
 */

public class TxtImg extends PostView {

    public TextView tvPostContent;
    public RoundedImageView imgPostAttach;

    /**
     * Pixel width bound for measureBigPictureSize. It uses the same dimension resource as Img.
     */
    public int imageMaxWidth;

    public TxtImg(Activity context, PostHandler postHandler, byte displayType) {
        super(context, postHandler, displayType);
        initialize();
    }

    private void initialize() {
        imageMaxWidth = context.getResources().getDimensionPixelSize(R.dimen.img_auto_fit_max_size_one_h);

    }

    @Override
    public void bindView() {
        tvPostContent.setText(post.getPostDTO().getContent());
        // Visibility is reset to VISIBLE on each bind. Only the id-21 branch below can hide the
        // text again.
        tvPostContent.setVisibility(View.VISIBLE);

        // Needs at least one attachment, because an empty list makes get(0) throw before the text
        // logic below runs.
        String contentUrl = post.getPostDTO().getAttachments().get(0).getContentUrl();
        if (!Utils.isEmpty(contentUrl)) {
            // Both branches set the image's visibility, so the image state from an earlier bind
            // does not carry over.
            imgPostAttach.setVisibility(View.VISIBLE);

            ForumUtils.measureBigPictureSize(contentUrl, imgPostAttach, imageMaxWidth);

            ForumUtils.loadGlideInto(context, contentUrl, imgPostAttach);
        } else {
            imgPostAttach.setVisibility(View.GONE);
        }

        // Only id 21 is handled here; id 14 does not hide the text as in Txt. Other ids keep the
        // content set above, shown.
        if (null != post.getPostDTO().getEmbeddedAppId()) {
            // embedded link: show the post content, else the link abstract
            if (post.getPostDTO().getEmbeddedAppId().equals(21L)) {
                // Example: with empty content and a non-empty abstract the abstract is shown, and
                // with both empty the text is hidden.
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
    }


    @Override
    public View newView() {
        View view = View.inflate(context, R.layout.post_item_txt_img, null);

        tvPostContent = (TextView) view.findViewById(R.id.tv_post_content);
        imgPostAttach = (RoundedImageView) view.findViewById(R.id.img_post_attach);

        tvPostContent.setMaxLines(context.getResources().getInteger(R.integer.post_content_lines_limit));
        tvPostContent.setEllipsize(TextUtils.TruncateAt.END);

        imgPostAttach.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The URL is read from post at tap time, so after a rebind it follows the post now
                // bound.
                new a_2.a_3(context).a(imgPostAttach, post.getPostDTO().getAttachments().get(0).getContentUrl(), new ImageLoader()).e(true).q();
            }
        });

        return view;
    }



    public static class ImageLoader implements e_2 {
        /**
         * The private constructor means only code inside TxtImg can create one, as the click
         * handler above does.
         */
        private ImageLoader() {}

        @Override
        public File getImageFile(@NonNull Context context, @NonNull Object model) {
            try {
                // get() blocks until the download ends. Any failure is printed and turns into a
                // null return.
                File sourceFile = Glide.with(context)
                        .downloadOnly()
                        .load(model)
                        .submit()
                        .get();
                return sourceFile;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void loadImage(int x, @NonNull Object model, @NonNull ImageView imageView) {
            // Keeps the source resolution, decodes to two bytes per pixel, skips animation and
            // transforms, and shows the placeholder colour while loading.
            RequestOptions options = new RequestOptions()
                    .override(Target.SIZE_ORIGINAL)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .dontAnimate()
                    .dontTransform()
                    .placeholder(R.color.sdk_color_107);
            Glide.with(imageView)
                    .load(model)
                    .apply(options)
                    .into(imageView);
        }
    }
}
