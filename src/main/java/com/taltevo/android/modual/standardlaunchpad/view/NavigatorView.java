/*
 * Shows a navigator group as a grid of app names, COLUMNS cells per row. updateData builds a
 * ListAllLaunchPadAppsCommand from the group's widget, instance config, layout id and the app
 * context for the launchpad type. It sends that command through the shared RequestHandler with
 * this view as the callback. Success and error both end in showApps, which reads the apps from
 * LaunchPadAppsCache under the request's cache key, rebuilds the grid or shows the empty message,
 * and then reports completion. cancelUpdateData detaches the callback and cancels the request.
 */
package com.taltevo.android.modual.standardlaunchpad.view;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.cache.LaunchPadAppsCache;
import com.taltevo.android.modual.launchpad.view.LoadingIndicatorView;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.rest.launchpadbase.ListAllAppsRequest;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.support.gather.ZlGatherUtils;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpadbase.ListAllLaunchPadAppsCommand;

import java.util.List;

/**
 * The app grid of a navigator group, COLUMNS apps a row. The request stores the server's apps in the
 * cache; the grid shows the cached apps, so a failed request shows the last ones known.
 */
public class NavigatorView extends LaunchPadBaseView implements RestCallback {
    /**
     * The column count is the cache's ROW_SIZE, so changing one changes the other.
     */
    public static final int COLUMNS = LaunchPadAppsCache.ROW_SIZE;

    private GridLayout mGrid;
    private LoadingIndicatorView mLoadingIndicatorView;
    /**
     * Replaced on each updateData call. showApps reads its cache key, and cancelUpdateData uses it
     * to cancel.
     */
    private ListAllAppsRequest mRequest;

    public NavigatorView(FragmentActivity activity, Handler handler, RequestHandler requestHandler) {
        super(activity, handler, requestHandler);
    }

    @Override
    protected View onCreateContentView() {
        // The indicator is added after the grid in a FrameLayout, so it is drawn on top of the
        // grid.
        FrameLayout content = new FrameLayout(mActivity);
        mGrid = new GridLayout(mActivity);
        mGrid.setColumnCount(COLUMNS);
        content.addView(mGrid);
        mLoadingIndicatorView = new LoadingIndicatorView(mActivity);
        // Uses the colours configured before bindData. If configLoadingIndicatorStyle was not
        // called, all three are 0.
        mLoadingIndicatorView.setBackgroundColor(mIndicatorBackgroundColor);
        mLoadingIndicatorView.setIndicatorColor(mLoadingIndicatorColor);
        mLoadingIndicatorView.setTextColor(mLoadingIndicatorTextColor);
        content.addView(mLoadingIndicatorView.getView());
        return content;
    }

    @Override
    public void updateData() {
        ListAllLaunchPadAppsCommand command = new ListAllLaunchPadAppsCommand();
        command.setWidget(mItemGroupDTO.getWidget());
        command.setInstanceConfig(GsonHelper.toJson(mItemGroupDTO.getInstanceConfig()));
        command.setLayoutId(mLayoutId);
        command.setContext(ContextHelper.getAppContext(mLaunchPadType));
        mRequest = new ListAllAppsRequest(mActivity, command, mItemGroupDTO.getGroupId());
        mRequest.setRestCallback(this);
        // The indicator is shown only while the grid is empty, so a refresh keeps the old apps
        // visible instead of covering them.
        if (mGrid.getChildCount() == 0) {
            mLoadingIndicatorView.showIndicator();
        }
        mRequestHandler.call(mRequest.call());
    }

    @Override
    public void cancelUpdateData() {
        // Clears the callback before cancelling, so this view stops being told about the request.
        // It does nothing before the first updateData.
        if (mRequest != null) {
            mRequest.setRestCallback(null);
            mRequest.cancel();
        }
    }

    @Override
    public void onDestroy() {
        cancelUpdateData();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Both outcomes show the cache: on success it holds what the request just stored, and on
        // error it shows whatever was cached earlier.
        showApps();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        showApps();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }

    private void showApps() {
        // mRequest is always set by updateData before the request is sent, so it is non-null here.
        List<LaunchPadApp> apps = LaunchPadAppsCache.get(mActivity, mRequest.getCustomCacheKey(), false);
        mGrid.removeAllViews();
        // Nothing cached (null) and an empty list both show the empty message in place of the
        // grid.
        if (apps == null || apps.isEmpty()) {
            mLoadingIndicatorView.showMsg("暂无应用");
        } else {
            mLoadingIndicatorView.hide();
            // Each cell's width is the screen width minus the grid's horizontal padding, divided
            // by COLUMNS with integer division. For example, a 1080 px screen with no padding and
            // 4 columns gives 270 px per cell.
            int width = (StaticUtils.getDisplayWidth() - mGrid.getPaddingLeft() - mGrid.getPaddingRight()) / COLUMNS;
            for (final LaunchPadApp app : apps) {
                TextView cell = new TextView(mActivity);
                cell.setGravity(Gravity.CENTER);
                cell.setPadding(0, StaticUtils.dpToPixel(12), 0, StaticUtils.dpToPixel(12));
                cell.setText(app.getApp().getName());
                cell.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        // The click is recorded even when the app has no route; the route is
                        // opened only when it is present.
                        ZlGatherUtils.trackLaunchpadAppClicked(mActivity, app.getApp());
                        if (app.getApp().getRouter() != null) {
                            Router.open(mActivity, app.getApp().getRouter());
                        }
                    }
                });
                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                params.width = width;
                mGrid.addView(cell, params);
            }
        }
        // Completion is reported on both paths, empty or not, once the grid has been rebuilt.
        notifyDataLoadFinished();
    }
}
