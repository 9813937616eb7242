/*
 * Shows a post's first attachment as one image and, on a tap, passes the image view, its URL and
 * an ImageLoader to a_2.a_3. newView inflates the layout, finds the image view and wires the
 * click. bindView uses that image view, so newView has to run first. It sizes the view with
 * ForumUtils.measureBigPictureSize against imageMaxWidth and then loads the URL with
 * ForumUtils.loadGlideInto. ImageLoader gets files and fills views through Glide for the e_2
 * interface.
 */
package com.taltevo.android.forum.display.content;

import a.l.b.a_2;
import a.l.b.e.e_2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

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
import com.taltevo.rest.forum.AttachmentDTO;

import java.io.File;

/**
 * - 图片，允许放大预览
 */
public class Img extends PostView {

    public RoundedImageView imgPostAttach;

    /**
     * Upper width in pixels for measureBigPictureSize. It is read once, in the constructor, from
     * img_auto_fit_max_size_one_h.
     */
    public int imageMaxWidth;

    public Img(Activity context, PostHandler postHandler, byte displayType){
        super(context, postHandler, displayType);
        initialize();
    }

    private void initialize(){
        imageMaxWidth = context.getResources().getDimensionPixelSize(R.dimen.img_auto_fit_max_size_one_h);
    }

    @Override
    public void bindView() {
        // Only the first attachment is shown. An empty attachment list makes get(0) throw before
        // any sizing or loading. An empty URL skips both steps.
        String contentUrl = post.getPostDTO().getAttachments().get(0).getContentUrl();
        if(!Utils.isEmpty(contentUrl)){
            ForumUtils.measureBigPictureSize(contentUrl, imgPostAttach, imageMaxWidth);
            ForumUtils.loadGlideInto(context, contentUrl, imgPostAttach);
        }

    }

    @Override
    public View newView() {
        View view = View.inflate(context, R.layout.post_item_img, null);
        imgPostAttach = (RoundedImageView) view.findViewById(R.id.img_post_attach);

        imgPostAttach.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The URL is read from post when the tap happens, not when the listener is made,
                // so after a rebind it follows the post now bound.
                new a_2.a_3(context).a(imgPostAttach, post.getPostDTO().getAttachments().get(0).getContentUrl(), new ImageLoader()).e(true).q();
            }
        });
        return view;
    }


    public static class ImageLoader implements e_2 {
        @Override
        public File getImageFile(@NonNull Context context, @NonNull Object model) {
            try {
                // get() blocks the calling thread until Glide has downloaded the file. Any
                // failure, including an interrupt, is printed and becomes a null return.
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
            // SIZE_ORIGINAL keeps the source resolution, and RGB_565 takes two bytes per pixel
            // against four for ARGB_8888. The placeholder colour shows until the image arrives.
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
