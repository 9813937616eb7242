/*
 * Wraps a StandardLaunchPadLayoutController for a screen that shows the launchpad inside an
 * ObservableNestedScrollView. init must run first: it builds the controller, registers this helper
 * as the controller's data listener, and puts the controller's view into the container. Every
 * other method forwards to that controller or to the container, so each one relies on init having
 * run. When the controller reports loaded data, the helper passes itself on to its own
 * OnDataListener.
 */
package com.taltevo.android.modual.standardlaunchpad;

import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.sdk.widget.ObservableNestedScrollView;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;

import java.util.List;

/**
 * Shows a launchpad in a scroll view: the controller's view, built from the layout id, is the scroll
 * view's only child.
 */
public class StandardLaunchPadLayoutViewHelper implements StandardLaunchPadLayoutController.OnDataListener {

    /**
     * This listener receives the helper rather than nothing, so a screen holding several helpers
     * can tell which one finished.
     */
    public interface OnDataListener {
        void onDataLoadFinished(StandardLaunchPadLayoutViewHelper helper);
    }

    private ObservableNestedScrollView mContentContainer;
    private StandardLaunchPadLayoutController mController;
    private OnDataListener mOnDataListener;

    public void init(FragmentActivity activity, ObservableNestedScrollView container, int launchpadType, Long layoutId,
                     RequestHandler requestHandler, StandardLaunchPadLayoutController.OnLayoutListener onLayoutListener) {
        mContentContainer = container;
        mController = new StandardLaunchPadLayoutController(activity, launchpadType, layoutId, requestHandler, onLayoutListener);
        mController.setOnDataListener(this);
        // Clears the container first so the controller's view ends up as its only child, even when
        // init runs again on the same container.
        container.removeAllViews();
        container.addView(mController.getView());
    }

    public void configLoadingIndicatorStyle(int indicatorBackgroundColor, int loadingIndicatorColor, int loadingIndicatorTextColor) {
        mController.configLoadingIndicatorStyle(indicatorBackgroundColor, loadingIndicatorColor, loadingIndicatorTextColor);
    }

    public void setOnDataListener(OnDataListener listener) {
        mOnDataListener = listener;
    }

    /**
     * Loads the layout again: the cached one first, then the server's.
     */
    public void update() {
        mController.update();
    }

    public List<ItemGroupDTO> getItemGroupDTOs() {
        return mController.getItemGroupDTOs();
    }

    public ObservableNestedScrollView getContentContainer() {
        return mContentContainer;
    }

    public void smoothScrollToTop() {
        mContentContainer.smoothScrollTo(0, 0);
    }

    public void addEndDivider() {
        mController.addEndDivider();
    }

    /**
     * Drops the listener before destroying the controller, so a load that finishes afterwards no
     * longer reaches the screen through onDataLoadFinished.
     */
    public void destroy() {
        mOnDataListener = null;
        mController.onDestroy();
    }

    /**
     * Called by the controller when its data is loaded. It does nothing when no listener is set or
     * after destroy.
     */
    @Override
    public void onDataLoadFinished() {
        if (mOnDataListener != null) {
            mOnDataListener.onDataLoadFinished(this);
        }
    }
}
