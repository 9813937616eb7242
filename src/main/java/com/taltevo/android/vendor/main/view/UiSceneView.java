/*
 * Swaps a content view with an inflated status panel that shows a loading spinner, an empty or
 * failure message with an image, a no-network message, or a blank panel. updateUIStatus records
 * the requested scene, then sets the visibility of the panel, its parts and the content view. The
 * empty and failure scenes are drawn after a delay on a Handler, and each delayed task checks the
 * scene again, so a later call wins. Message and image setters take effect the next time a scene
 * that reads them is entered. Tapping the message area in the failure scene switches back to
 * loading and calls the registered retry listener.
 */
package com.taltevo.android.vendor.main.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.taltevo.android.R;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;

public class UiSceneView {
    public enum UiScene {
        INVALID,
        BLANK,
        LOADING,
        LOADING_FAILED,
        LOADING_SUCCESS,
        EMPTY,
        NETWORK_UNAVAILABLE
    }
    /**
     * Default wait in milliseconds before the empty or failure panel is drawn;
     * setEmptyOrFailedShowDelayMillis can change it per instance.
     */
    public static final int DEFAULT_DELAY_MILLIS = 100;
    public Context mContext;
    public View mView;
    public ProgressBar mLoadingProgress;
    public TextView mTvLoading;
    public View mLayoutMsg;
    public ImageView mImageView;
    public TextView mTvMsg;

    public String mLoadingMsg;
    public String mFailedMsg;
    /**
     * Only values above zero are used as a drawable id; zero, the unset default, selects the
     * built-in blank-page icon.
     */
    public int mEmptyImageResId;
    public String mEmptyMsg;
    public int mFailedImageResId;
    /**
     * The delayed runnables compare against this field, so it alone decides whether a pending
     * empty or failure drawing still applies.
     */
    public UiScene mUiScene = UiScene.LOADING;
    /**
     * When false, taps on the failure message are ignored and no retry happens.
     */
    public boolean mRetryOnFailEnable = true;

    /**
     * May be null; every branch checks it before changing its visibility.
     */
    public View mContentView;
    /**
     * Created without a Looper argument, so the delayed tasks run on the looper of the thread that
     * built this object.
     */
    public Handler mHandler;
    public long mEmptyOrFailedShowDelayMillis = DEFAULT_DELAY_MILLIS;

    public MildClickListener mMildClickListener = new MildClickListener() {

        @Override
        public void onMildClick(View v) {
            // Only clicks on the message layout are handled, and only in LOADING_FAILED; in any
            // other scene the tap does nothing.
            switch (v.getId()) {
                case R.id.layout_msg:
                    switch (mUiScene) {
                        case LOADING_FAILED:
                            if (!mRetryOnFailEnable) {
                                return;
                            }
                            // The scene switches to LOADING before the listener runs, so the
                            // spinner shows at once and any still-pending failure task returns
                            // early on its scene check.
                            updateUIStatus(UiScene.LOADING);
                            retry();
                            break;
                    }
            }
        }

    };

    public UiSceneView(Context context, View contentView) {

        mContext = context;
        mContentView = contentView;
        mHandler = new Handler();
        // Inflated with a null parent, so the panel is not attached anywhere until attachTo or the
        // caller adds getView() to a layout.
        mView = LayoutInflater.from(mContext).inflate(R.layout.layout_loading, null);
        mLoadingProgress = (ProgressBar) mView.findViewById(R.id.progress_loading);
        mTvLoading = (TextView) mView.findViewById(R.id.tv_loading);
        mLayoutMsg = mView.findViewById(R.id.layout_msg);
        mImageView = (ImageView) mView.findViewById(R.id.image_view);
        mTvMsg = (TextView) mView.findViewById(R.id.tv_msg);

        initListeners();
        // Enters LOADING at once, so the content view is hidden as soon as this object is built.
        updateUIStatus(UiScene.LOADING);
    }

    public void setLoadingMsg(String loadingMsg) {
        mLoadingMsg = loadingMsg;
    }

    /**
     * The string-id overloads resolve text through the application context, not mContext, and then
     * delegate to the String setters.
     */
    public void setLoadingMsg(@StringRes int restId) {
        setLoadingMsg(ModuleApplication.getContext().getString(restId));
    }

    public void setFailedMsg(String failedMsg) {
        mFailedMsg = failedMsg;
    }

    public void setFailedMsg(@StringRes int restId) {
        setFailedMsg(ModuleApplication.getContext().getString(restId));
    }

    public void setEmptyImage(int resId) {
        mEmptyImageResId = resId;
    }

    public void setEmptyMsg(String emptyMsg) {
        mEmptyMsg = emptyMsg;
    }

    public void setEmptyMsg(@StringRes int restId) {
        setEmptyMsg(ModuleApplication.getContext().getString(restId));
    }

    public void setFailedImage(int resId) {
        mFailedImageResId = resId;
    }

    /**
     * GONE rather than INVISIBLE, so the hidden label takes no space.
     */
    public void setLoadingTextVisible(boolean visible) {
        mTvLoading.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setRetryOnFailEnable(boolean enable) {
        mRetryOnFailEnable = enable;
    }

    /**
     * LOADING, LOADING_SUCCESS, NETWORK_UNAVAILABLE, BLANK and INVALID change the views
     * immediately, while EMPTY and LOADING_FAILED post a delayed task.
     */
    public void updateUIStatus(UiScene uiScene) {
        mUiScene = uiScene;

        switch (mUiScene) {
            case LOADING:
                mLayoutMsg.setVisibility(View.GONE);
                mLoadingProgress.setVisibility(View.VISIBLE);
                // When Utils.isNullString reports the message as missing, the label keeps whatever
                // text it already has.
                if (!Utils.isNullString(mLoadingMsg)) {
                    mTvLoading.setText(mLoadingMsg);
                }
                mView.setVisibility(View.VISIBLE);
                if (mContentView != null) {
                    mContentView.setVisibility(View.GONE);
                }
                break;
            case LOADING_SUCCESS:
                mLayoutMsg.setVisibility(View.GONE);
                mLoadingProgress.setVisibility(View.GONE);
                mView.setVisibility(View.GONE);
                if (mContentView != null) {
                    mContentView.setVisibility(View.VISIBLE);
                }
                break;
            case EMPTY:

                // Runs after mEmptyOrFailedShowDelayMillis, 100 ms by default; if LOADING_SUCCESS
                // is set 50 ms later, the task finds a different scene and leaves the views alone.
                // Posted tasks are not removed, so entering EMPTY twice queues two tasks that both
                // draw.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // the scene may have changed while waiting
                        if (mUiScene != UiScene.EMPTY) {
                            return;
                        }
                        // show empty message
                        mLayoutMsg.setVisibility(View.VISIBLE);
                        mLoadingProgress.setVisibility(View.GONE);
                        mView.setVisibility(View.VISIBLE);
                        if (mContentView != null) {
                            mContentView.setVisibility(View.GONE);
                        }

                        mTvMsg.setText(Utils.isNullString(mEmptyMsg) ? mContext.getString(R.string.load_data_empty_default) : mEmptyMsg);
                        mImageView.setVisibility(View.VISIBLE);
                        // Example: with no setEmptyImage call the field stays 0, so the default
                        // icon is used.
                        if (mEmptyImageResId > 0) {
                            mImageView.setBackgroundDrawable(mContext.getResources().getDrawable(mEmptyImageResId));
                        } else {
                            mImageView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.uikit_blankpage_empty_icon));
                        }
                    }
                }, mEmptyOrFailedShowDelayMillis);
                break;
            case LOADING_FAILED:

                // Same delay and scene recheck as the empty case, but it reads the failure message
                // and failure image.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // the scene may have changed while waiting
                        if (mUiScene != UiScene.LOADING_FAILED) {
                            return;
                        }
                        // show failure message
                        mLayoutMsg.setVisibility(View.VISIBLE);
                        mLoadingProgress.setVisibility(View.GONE);
                        mView.setVisibility(View.VISIBLE);
                        if (mContentView != null) {
                            mContentView.setVisibility(View.GONE);
                        }

                        mTvMsg.setText(Utils.isNullString(mFailedMsg) ? mContext.getString(R.string.load_data_error) : mFailedMsg);
                        mImageView.setVisibility(View.VISIBLE);
                        if (mFailedImageResId > 0) {
                            mImageView.setBackgroundDrawable(mContext.getResources().getDrawable(mFailedImageResId));
                        } else {
                            mImageView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.uikit_blankpage_empty_icon));
                        }
                    }
                }, mEmptyOrFailedShowDelayMillis);
                break;
            case NETWORK_UNAVAILABLE:
                // Drawn immediately, unlike empty and failure, with a fixed message and no-wifi
                // icon that no setter changes.
                mLayoutMsg.setVisibility(View.VISIBLE);
                mLoadingProgress.setVisibility(View.GONE);
                mView.setVisibility(View.VISIBLE);
                if (mContentView != null) {
                    mContentView.setVisibility(View.GONE);
                }

                mTvMsg.setText(mContext.getString(R.string.load_data_network_unavailable));
                mImageView.setVisibility(View.VISIBLE);
                mImageView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.uikit_blankpage_no_wifi_icon));
                break;
            // BLANK and INVALID give the same result: the panel visible with neither spinner nor
            // message, and the content hidden.
            case BLANK:
                mLayoutMsg.setVisibility(View.GONE);
                mLoadingProgress.setVisibility(View.GONE);
                mView.setVisibility(View.VISIBLE);
                if (mContentView != null) {
                    mContentView.setVisibility(View.GONE);
                }
                break;
            case INVALID:
                mLayoutMsg.setVisibility(View.GONE);
                mLoadingProgress.setVisibility(View.GONE);
                mView.setVisibility(View.VISIBLE);
                if (mContentView != null) {
                    mContentView.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * show and hide toggle only the panel; mUiScene and the content view are untouched, so the
     * next updateUIStatus call may undo them.
     */
    public void show() {
        if (mView != null) {
            mView.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (mView != null) {
            mView.setVisibility(View.GONE);
        }
    }

    public UiScene getCurrentUiScene() {
        return mUiScene;
    }

    private void initListeners() {
        mLayoutMsg.setOnClickListener(mMildClickListener);
    }

    private void retry() {
        if (onRetryListener != null) {
            onRetryListener.onUiSceneRetry();
        }
    }

    public View getView() {
        return mView;
    }

    /**
     * Hides only the spinner; the scene and the loading text stay as they were.
     */
    public void cancel() {
        mLoadingProgress.setVisibility(View.GONE);
    }

    public void setEmptyOrFailedShowDelayMillis(long delayMillis) {
        mEmptyOrFailedShowDelayMillis = delayMillis;
    }

    /**
     * The width is always MATCH_PARENT; only the height is taken from the argument, and the params
     * are FrameLayout ones.
     */
    public void setViewHeight(int height) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, height);
        mView.setLayoutParams(params);
    }

    /**
     * A null root is skipped without error, and nothing is added then.
     */
    public void attachTo(ViewGroup root) {
        if (root != null && mView != null) {
            root.addView(mView);
        }
    }

    public OnUiSceneRetryListener onRetryListener;
    /**
     * Passing null clears the listener; retry checks for null before calling it.
     */
    public void setOnRetryListener(OnUiSceneRetryListener listener) {
        onRetryListener = listener;
    }

    /**
     * Called after the scene has already switched to LOADING, so an implementation only needs to
     * restart the load and later report the outcome through updateUIStatus.
     */
    public interface OnUiSceneRetryListener {
        public void onUiSceneRetry();
    }
}
