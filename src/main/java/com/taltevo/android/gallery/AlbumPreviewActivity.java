package com.taltevo.android.gallery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.taltevo.android.base.BaseFragmentActivity;

/**
 * The full-screen picture viewer of a module not in this source, in its plainest form: the
 * picture at the given url.
 */
public class AlbumPreviewActivity extends BaseFragmentActivity {
    public static final String KEY_URL = "url";

    public static void activeActivity(Context context, String url) {
        Intent intent = new Intent(context, AlbumPreviewActivity.class);
        intent.putExtra(KEY_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra(KEY_URL);
        setTitle(url);
        ImageView image = new ImageView(this);
        image.setContentDescription(url);
        setContentView(image);
        Glide.with(this).load(url).into(image);
    }
}
