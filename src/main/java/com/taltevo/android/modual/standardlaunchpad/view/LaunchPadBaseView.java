/*
 * Base for the view of one launchpad group. bindData stores the launchpad type, layout id and
 * group DTO in protected fields, then rebuilds the vertical container in this order: the optional
 * title, the subclass's content from onCreateContentView, and an 8 dp divider. It then calls
 * updateData. Subclasses read those fields and the loading-indicator colours, and
 * configLoadingIndicatorStyle has to run before bindData for onCreateContentView to see the
 * colours. Completion goes through notifyDataLoadFinished to the single OnDataLoadListener.
 */
package com.taltevo.android.modual.standardlaunchpad.view;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.modual.launchpad.view.Divider;
import com.taltevo.android.modual.standardlaunchpad.view.title.LaunchPadTitleViewController;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;

/**
 * One group of a launchpad: its title, the widget's own content and a divider under it. A
 * subclass loads its data in updateData and then calls notifyDataLoadFinished.
 */
public abstract class LaunchPadBaseView {

    public interface OnDataLoadListener {
        void onDataLoadFinished(LaunchPadBaseView view);
    }

    protected final FragmentActivity mActivity;
    protected final Handler mHandler;
    protected final RequestHandler mRequestHandler;
    protected int mLaunchPadType;
    protected Long mLayoutId;
    protected ItemGroupDTO mItemGroupDTO;
    /**
     * These colours stay 0 until configLoadingIndicatorStyle runs. Subclasses read them while
     * building their content.
     */
    protected int mIndicatorBackgroundColor;
    protected int mLoadingIndicatorColor;
    protected int mLoadingIndicatorTextColor;
    private LinearLayout mView;
    private OnDataLoadListener mOnDataLoadListener;

    public LaunchPadBaseView(FragmentActivity activity, Handler handler, RequestHandler requestHandler) {
        mActivity = activity;
        mHandler = handler;
        mRequestHandler = requestHandler;
    }

    /**
     * Creates the container lazily and returns the same instance on every later call, so a caller
     * can add it to a parent before bindData runs.
     */
    public View getView() {
        if (mView == null) {
            mView = new LinearLayout(mActivity);
            mView.setOrientation(LinearLayout.VERTICAL);
        }
        return mView;
    }

    /**
     * Builds the group's views and loads its data.
     */
    public void bindData(int launchPadType, Long layoutId, ItemGroupDTO itemGroupDTO) {
        mLaunchPadType = launchPadType;
        mLayoutId = layoutId;
        mItemGroupDTO = itemGroupDTO;
        // Makes sure the container exists when bindData comes before any call to getView.
        getView();
        // Removes the previous title, content and divider, so binding again replaces the group's
        // views instead of stacking a second copy.
        mView.removeAllViews();
        View title = new LaunchPadTitleViewController(itemGroupDTO).getTitleView();
        // A null title view means the group has no title, and the content then becomes the first
        // child.
        if (title != null) {
            mView.addView(title);
        }
        // The content is created before updateData runs, because a subclass's updateData may use
        // the views made here.
        mView.addView(onCreateContentView());
        mView.addView(new Divider(mActivity, StaticUtils.dpToPixel(8)).getView());
        updateData();
    }

    protected abstract View onCreateContentView();

    public abstract void updateData();

    /**
     * Does nothing by default, for views that start no request. NavigatorView overrides it.
     */
    public void cancelUpdateData() {
    }

    public void onDestroy() {
    }

    public void configLoadingIndicatorStyle(int indicatorBackgroundColor, int loadingIndicatorColor, int loadingIndicatorTextColor) {
        mIndicatorBackgroundColor = indicatorBackgroundColor;
        mLoadingIndicatorColor = loadingIndicatorColor;
        mLoadingIndicatorTextColor = loadingIndicatorTextColor;
    }

    public void setOnDataLoadListener(OnDataLoadListener listener) {
        mOnDataLoadListener = listener;
    }

    /**
     * Does nothing when no listener is set.
     */
    protected void notifyDataLoadFinished() {
        if (mOnDataLoadListener != null) {
            mOnDataLoadListener.onDataLoadFinished(this);
        }
    }
}
