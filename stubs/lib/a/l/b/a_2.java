package a.l.b;

import a.l.b.e.e_2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Stand-in for the image viewer popup library (obfuscated name a.l.b.a_2; a_3 is its builder):
 * new a_2.a_3(context).a(srcView, url, loader).e(flag).q() shows the picture full screen in a
 * dialog, loaded by the app's loader; a tap closes it.
 */
public class a_2 {
    private final Context mContext;
    private final Object mUrl;
    private final e_2 mLoader;

    private a_2(Context context, Object url, e_2 loader) {
        mContext = context;
        mUrl = url;
        mLoader = loader;
    }

    /**
     * One display option of the viewer; the stand-in has none to switch.
     */
    public a_2 e(boolean flag) {
        return this;
    }

    public void q() {
        final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(mContext);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mLoader.loadImage(0, mUrl, imageView);
        dialog.show();
    }

    public static class a_3 {
        private final Context mContext;

        public a_3(Context context) {
            mContext = context;
        }

        public a_2 a(ImageView srcView, Object url, e_2 loader) {
            return new a_2(mContext, url, loader);
        }
    }
}
