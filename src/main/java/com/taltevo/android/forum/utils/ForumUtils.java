package com.taltevo.android.forum.utils;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.taltevo.android.R;
import com.taltevo.android.scene.SceneHelper;

public class ForumUtils {

    public static String getSceneToken() {
        return SceneHelper.getToken();
    }

    /**
     * Sizes the view for the picture before it loads: the url's w and h parameters give its
     * aspect, shown at most maxWidth wide; without them the view is maxWidth square.
     */
    public static void measureBigPictureSize(String url, ImageView imageView, int maxWidth) {
        int width = maxWidth;
        int height = maxWidth;
        try {
            Uri uri = Uri.parse(url);
            int w = Integer.parseInt(uri.getQueryParameter("w"));
            int h = Integer.parseInt(uri.getQueryParameter("h"));
            width = Math.min(w, maxWidth);
            height = width * h / w;
        } catch (RuntimeException e) {
            // no size in the url
        }
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.width = width;
        lp.height = height;
        imageView.setLayoutParams(lp);
    }

    public static void loadGlideInto(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.color.sdk_color_107).into(imageView);
    }
}
