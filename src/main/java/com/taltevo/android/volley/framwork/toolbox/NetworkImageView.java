package com.taltevo.android.volley.framwork.toolbox;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose picture comes from a url (imageloader.RequestManager loads it).
 */
public class NetworkImageView extends AppCompatImageView {

    public NetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * How the picture is loaded.
     */
    public static class Config {
        public final int type;

        public Config(int type) {
            this.type = type;
        }
    }
}
