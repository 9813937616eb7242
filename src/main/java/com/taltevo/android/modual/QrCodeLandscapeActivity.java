/*
 * Shows a text code as a QR image on a full-brightness screen, with an optional small logo laid
 * over its centre area. actionActivity packs the code and the logo flag into the Intent, and
 * parseData reads them back in onCreate. showQrCode then builds the bitmap and, when asked, loads
 * the user's avatar or the launcher icon into the logo. The logo is sized only after the QR view
 * has been laid out. A tap on the content area closes the screen with a fade.
 */
package com.taltevo.android.modual;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.support.qrcode.Encoder;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.rest.user.UserInfo;

public class QrCodeLandscapeActivity extends BaseFragmentActivity {

    /**
     * Filled in onCreate, after setContentView, so none of these views are usable before then.
     */
    public ImageView imgView;
    public ImageView imgLogo;
    public View layoutLogo;

    public static final String KEY_DEFAULT_CODE = "key_default_code";
    public static final String KEY_IS_SHOW_LOGO = "key_is_show_logo";
    public String defaultCode;
    public boolean isShowLogo;

    /**
     * The context must be an Activity, since it is cast to one to apply the fade transition.
     */
    public static void actionActivity(Context context, String defaultCode, boolean isShowLogo) {
        Intent intent = new Intent(context, QrCodeLandscapeActivity.class);
        intent.putExtra(KEY_DEFAULT_CODE, defaultCode);
        intent.putExtra(KEY_IS_SHOW_LOGO, isShowLogo);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    private void parseData() {
        defaultCode = getIntent().getStringExtra(KEY_DEFAULT_CODE);
        // The logo stays hidden when the extra is absent, because the flag defaults to false.
        isShowLogo = getIntent().getBooleanExtra(KEY_IS_SHOW_LOGO, false);
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the same fade pair used on entry, so closing by tap or by back looks alike.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_smart_card_qr_code_landscape);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 1f is full brightness, and it applies only to this window while it is shown.
        lp.screenBrightness = 1f;
        getWindow().setAttributes(lp);
        // Must run before showQrCode, which reads defaultCode and isShowLogo.
        parseData();
        imgView = (ImageView) findViewById(R.id.img_qr);
        imgLogo = (ImageView) findViewById(R.id.img_logo);
        layoutLogo = findViewById(R.id.layout_logo);
        // 监听
        setListener();
        // 显示二维码
        showQrCode();
    }

    private void setListener() {
        findViewById(R.id.layout_content).setOnClickListener(mildClickListener);
    }

    /**
     * Built during construction, so it already exists when setListener attaches it in onCreate.
     */
    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            QrCodeLandscapeActivity.this.finish();
        }
    };

    private void showQrCode() {
        // With no code there is nothing to encode, so the image and logo stay at their layout
        // defaults.
        if (TextUtils.isEmpty(defaultCode)) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        // Encoding happens on the calling thread, here the main thread during onCreate.
        Bitmap bitmap = Encoder.createQRCodeBitmap(defaultCode, 400, 0, false, null, 0, true);
        imgView.setImageBitmap(bitmap);

        if (isShowLogo) {
            layoutLogo.setVisibility(View.VISIBLE);

            UserInfo userInfo = UserCacheSupport.get(this);
            // A user without an avatar URL falls back to the launcher icon, as does a failed
            // avatar load through the error image.
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getAvatarUrl())) {
                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .transform(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(this, 4)));
                Glide.with(this).load(userInfo.getAvatarUrl()).apply(options).into(imgLogo);
            } else {
                int drawableId = R.mipmap.ic_launcher;
                RequestOptions options = new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(this, 4)));
                Glide.with(this).load(drawableId).apply(options).into(imgLogo);

            }

            // The QR view has no height yet in onCreate, so the logo is sized on the first
            // pre-draw pass.
            imgView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removing the listener first makes the resize run once rather than on every
                    // frame.
                    imgView.getViewTreeObserver().removeOnPreDrawListener(this);

                    // The logo is 20% of the QR height, so a 500 px tall image gives a 100 px
                    // square logo.
                    int logoSize = (int) (imgView.getHeight() * 0.2f);
                    ViewGroup.LayoutParams params = imgLogo.getLayoutParams();
                    params.width = logoSize;
                    params.height = logoSize;
                    imgLogo.setLayoutParams(params);

                    // Returning false drops this frame so that the next one draws with the new
                    // logo size.
                    return false;
                }
            });
        } else {
            layoutLogo.setVisibility(View.GONE);
        }
    }

}
