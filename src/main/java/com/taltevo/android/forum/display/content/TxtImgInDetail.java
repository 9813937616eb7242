/*
 * Shows a post's text and its first attachment image. The image is loaded with
 * RequestManager.applyPortrait into an AutoFitNetworkImageView whose maximum width and height are
 * both maxSize. newView inflates the layout, sets up the image view, wires a tap that passes the
 * view, its URL and an ImageLoader to a_2.a_3, and picks a text appearance from inDetail. bindView
 * uses those views, so newView must run first. It sets the text and starts the image load.
 */
package com.taltevo.android.forum.display.content;

import a.l.b.a_2;
import a.l.b.e.e_2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.taltevo.android.R;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.framwork.toolbox.AutoFitNetworkImageView;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.forum.AttachmentDTO;

import java.io.File;

/**
 * - 文字
 * - 图片，允许放大预览
 * - 高度自适应
 */

public class TxtImgInDetail extends PostView {

    public TextView tvPostContent;
    public AutoFitNetworkImageView imgPostAttach;

    /**
     * Read once in the constructor from img_auto_fit_max_size. newView then applies it as both the
     * width limit and the height limit of the image view.
     */
    public int maxSize;


    public TxtImgInDetail(Activity context, PostHandler postHandler, byte displayType){
        super(context, postHandler, displayType);
        initialize();
    }

    private void initialize(){
        maxSize = context.getResources().getDimensionPixelSize(R.dimen.img_auto_fit_max_size);
    }

    @Override
    public void bindView() {
        tvPostContent.setText(post.getPostDTO().getContent());
        // Needs at least one attachment, because an empty list makes get(0) throw.
        RequestManager.applyPortrait(imgPostAttach, post.getPostDTO().getAttachments().get(0).getContentUrl());
    }

    @Override
    public View newView() {
        View view = View.inflate(context, R.layout.post_item_txt_img_in_detail, null);
        tvPostContent = (TextView) view.findViewById(R.id.tv_post_content);
        imgPostAttach = (AutoFitNetworkImageView) view.findViewById(R.id.img_post_attach);
        imgPostAttach.setConfig(new NetworkImageView.Config(1));
        imgPostAttach.setImageMaxSize(maxSize, maxSize);

        imgPostAttach.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The URL is read at tap time from whichever post is bound then.
                new a_2.a_3(context).a(imgPostAttach, post.getPostDTO().getAttachments().get(0).getContentUrl(), new ImageLoader()).e(true).q();
            }
        });
        // inDetail is read when the view is built, so the text style is fixed at inflation and
        // later binds do not change it.
        if (!inDetail) {
            tvPostContent.setTextAppearance(context, R.style.Sdk_TextAppearance_Gray_Dark_Normal);
        } else {
            tvPostContent.setTextAppearance(context, R.style.Sdk_TextAppearance_Black_Light_Large);
        }
        return view;
    }

    public static class ImageLoader implements e_2 {
        /**
         * The private constructor means only TxtImgInDetail creates instances, as in the click
         * handler above.
         */
        private ImageLoader() {}

        @Override
        public File getImageFile(@NonNull Context context, @NonNull Object model) {
            try {
                // get() blocks the calling thread until Glide finishes. Any exception is printed
                // and gives a null return.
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
            // Full-resolution load, two bytes per pixel, no animation or transform, with a
            // placeholder colour until the image arrives.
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
