/*
 * Drives a loading overlay, added to a FrameLayout, that covers a separate content view. attach
 * builds the overlay and must run before any state method, because each one touches the inflated
 * views. Each state call stores a code in mProgress and, through update, shows the content, a
 * spinner, or a blank page with an image, text and an optional button. The empty, error and
 * network states first copy their settings into fields via configurate. A button click calls the
 * Callback method for whichever state is current.
 */
package com.taltevo.android.nirvana.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;

public class Progress {

    /**
     * Stored in mProgress. update treats any code outside 1 to 5 like IDLE.
     */
    public static final int IDLE = 0;
    public static final int LOADING = 1;
    public static final int LOADING_SUCCESS = 2;
    public static final int LOADING_SUCCESS_BUT_EMPTY = 3;
    public static final int ERROR = 4;
    public static final int NETWORK_BLOCKED = 5;

    /**
     * Image markers for the blank page: IMG_DEFAULT uses the state's own drawable, IMG_NULL hides
     * the image, and any other value is used as a drawable resource.
     */
    public final static int IMG_DEFAULT = -1;
    public final static int IMG_NULL = 0;

    public Context mContext;
    public Callback mActionCallback;

    public View mView;
    public View mContentView;
    public ProgressBar mProgressBar;
    public LinearLayout mLayoutDesc;
    public ImageView mImg;
    public TextView mTvDesc;
    public Button mBtnNavigator;

    public int mImgResId;
    public String mDesc;
    public String mNavigatorDesc;

    public int mProgress = IDLE;

    public Progress(Context context, Callback callback) {
        mContext = context;
        mActionCallback = callback;
    }

    public Progress attach(FrameLayout container, View contentView) {
        // Inflated without a parent; it joins the container only through addView at the end of
        // attach.
        mView = LayoutInflater.from(mContext).inflate(R.layout.layout_progress, null);
        mProgressBar = (ProgressBar) mView.findViewById(R.id.progressbar);
        mLayoutDesc = (LinearLayout) mView.findViewById(R.id.layout_desc);
        mImg = (ImageView) mView.findViewById(R.id.img);
        mTvDesc = (TextView) mView.findViewById(R.id.tv_desc);
        mBtnNavigator = (Button) mView.findViewById(R.id.btn_navigator);
        // Runs before mContentView is assigned, so here it only hides the overlay and leaves the
        // content view's visibility as it was.
        update(IDLE);
        mBtnNavigator.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Reads the state at click time. In IDLE, LOADING or LOADING_SUCCESS the click
                // does nothing, and a null callback is skipped.
                switch (mProgress) {
                    case NETWORK_BLOCKED:
                        if (mActionCallback != null) {
                            mActionCallback.todoAfterNetworkBlocked();
                        }
                        break;
                    case ERROR:
                        if (mActionCallback != null) {
                            mActionCallback.todoAfterError();
                        }
                        break;
                    case LOADING_SUCCESS_BUT_EMPTY:
                        if (mActionCallback != null) {
                            mActionCallback.todoAfterEmpty();
                        }
                        break;
                }
            }
        });
        mContentView = contentView;
        container.addView(getView());
        return this;
    }


    public View getView() {
        return mView;
    }

    public int getProgress() {
        return mProgress;
    }

    public void loading() {
        update(LOADING);
    }

    public void loadingSuccess() {
        update(LOADING_SUCCESS);
    }

    public void loadingSuccessButEmpty() {
        // The default empty page has no button because its label is null. Of the no-argument
        // variants, only networkblocked passes a button label.
        configurate(IMG_DEFAULT, "暂无内容", null).update(LOADING_SUCCESS_BUT_EMPTY);
    }

    public void loadingSuccessButEmpty(int imgResId, String desc, String navigatorDesc) {
        configurate(imgResId, desc, navigatorDesc).update(LOADING_SUCCESS_BUT_EMPTY);
    }

    public void networkblocked() {
        configurate(IMG_DEFAULT, mContext.getString(R.string.no_network_dialog), "再试一次").update(NETWORK_BLOCKED);
    }

    public void networkblocked(int imgResId, String desc, String navigatorDesc) {
        configurate(imgResId, desc, navigatorDesc).update(NETWORK_BLOCKED);
    }

    public void error() {
        configurate(IMG_DEFAULT, "出错了", null).update(ERROR);
    }

    public void error(int imgResId, String desc, String navigatorDesc) {
        configurate(imgResId, desc, navigatorDesc).update(ERROR);
    }

    private Progress configurate(int imgResId, String desc, String navigatorDesc) {
        // These values persist until the next configurate call. The loading and success states
        // ignore them, so they matter only for blank-page states.
        mImgResId = imgResId;
        mDesc = desc;
        mNavigatorDesc = navigatorDesc;
        return this;
    }

    private void onLoading() {
        mLayoutDesc.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        mView.setVisibility(View.VISIBLE);
        if (mContentView != null)
            mContentView.setVisibility(View.GONE);
    }

    private void onLoadingSuccess() {
        mView.setVisibility(View.GONE);
        if (mContentView != null)
            mContentView.setVisibility(View.VISIBLE);
    }

    /**
     * defResId is used only when mImgResId is IMG_DEFAULT. Example: error() sets IMG_DEFAULT, so
     * update(ERROR) shows the error interface icon, while error(0, desc, null) hits IMG_NULL and
     * hides the image.
     */
    private void display(int defResId) {
        mLayoutDesc.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mView.setVisibility(View.VISIBLE);
        if (mContentView != null)
            mContentView.setVisibility(View.GONE);
        if (mImgResId == IMG_DEFAULT) {
            mImg.setBackgroundResource(defResId);
            mImg.setVisibility(View.VISIBLE);
        } else if (mImgResId != IMG_NULL) {
            mImg.setBackgroundResource(mImgResId);
            mImg.setVisibility(View.VISIBLE);
        } else {
            mImg.setVisibility(View.GONE);
        }
        // A null description hides the text, and a null label hides the button, leaving that state
        // with no clickable action.
        if (mDesc == null) {
            mTvDesc.setVisibility(View.GONE);
        } else {
            mTvDesc.setText(mDesc);
            mTvDesc.setVisibility(View.VISIBLE);
        }
        if (mNavigatorDesc == null) {
            mBtnNavigator.setVisibility(View.GONE);
        } else {
            mBtnNavigator.setText(mNavigatorDesc);
            mBtnNavigator.setVisibility(View.VISIBLE);
        }
    }

    private void onIdle() {
        mView.setVisibility(View.GONE);
        if (mContentView != null)
            mContentView.setVisibility(View.VISIBLE);

    }

    private void update(int progress) {
        // Stored before the switch, so the button handler always dispatches on the state most
        // recently shown.
        mProgress = progress;
        switch (mProgress) {
            case LOADING:
                onLoading();
                break;
            case LOADING_SUCCESS:
                onLoadingSuccess();
                break;
            case LOADING_SUCCESS_BUT_EMPTY:
                display(R.drawable.uikit_blankpage_empty_icon);
                break;
            case ERROR:
                display(R.drawable.uikit_blankpage_error_interface_icon);
                break;
            case NETWORK_BLOCKED:
                display(R.drawable.uikit_blankpage_no_wifi_icon);
                break;
            case IDLE:
            default:
                onIdle();
                break;
        }
    }

    public interface Callback {
        void todoAfterEmpty();

        void todoAfterError();

        void todoAfterNetworkBlocked();
    }

}
