/*
 * Builds and refreshes a vertical stack of launch pad widget views from a list of item groups,
 * which are read first from a local cache and then from a server request. update() cancels pending
 * work, resets three load flags, and starts the cache read and the remote request side by side.
 * Whichever finishes second uses those flags to choose between showing cached groups, keeping what
 * is shown, or reporting empty or failed to the OnLayoutListener. refreshUI either reloads the
 * data of the existing widget views or rebuilds them through addViews. Each widget view reports
 * back through onDataLoadFinished, and the OnDataListener fires once the pending set is empty.
 */
package com.taltevo.android.modual.standardlaunchpad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.cache.StandardLaunchPadLayoutCache;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.modual.standardlaunchpad.view.LaunchPadBaseView;
import com.taltevo.android.rest.launchpad.GetLastLaunchPadLayoutByVersionCodeRequest;
import com.taltevo.android.rest.launchpadbase.GetLaunchPadLayoutRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.GetLastLaunchPadLayoutByVersionCodeRestResponse;
import com.taltevo.rest.launchpad.GetLaunchPadLayoutCommand;
import com.taltevo.rest.launchpad.LaunchPadLayoutDTO;
import com.taltevo.rest.launchpad.Widget;
import com.taltevo.rest.launchpadbase.AppContext;
import com.taltevo.rest.launchpadbase.GetLaunchPadLayoutRestResponse;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;
import com.taltevo.rest.launchpadbase.LayoutJsonDTO;
import com.taltevo.rest.launchpadbase.groupinstanceconfig.CardExtension;
import com.taltevo.rest.ui.launchpad.GetLaunchPadLayoutBySceneCommand;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Serves as the RestCallback of its own layout request and as the data-load listener of every
 * widget view it creates.
 */
public class StandardLaunchPadLayoutController implements RestCallback, LaunchPadBaseView.OnDataLoadListener {

    /**
     * Holds the activity given to a constructor; addViews passes it to each widget view's
     * (FragmentActivity, Handler, RequestHandler) constructor by reflection.
     */
    public Context mContext;

    /**Views: 用来将不同类型的子视图添加到该容器中**/
    public LinearLayout mView;

    /**
     * Set as the id of the scene request so onRestComplete knows to cast the response to
     * GetLastLaunchPadLayoutByVersionCodeRestResponse.
     */
    public final int REST_ID_GET_BY_VERSION = 1;
    /**
     * Set as the id of the custom-layout request so onRestComplete casts the response to
     * GetLaunchPadLayoutRestResponse.
     */
    public final int REST_ID_GET_BY_LAYOUT_ID = 2;

    /**
     * The request in flight; cancelUpdateFromRemote detaches its callback, cancels it and clears
     * the field.
     */
    public RestRequestBase mRequest;

    /**加载指示器颜色*/
    @ColorInt public int mIndicatorBackgroundColor;
    /**
     * These colors are copied onto each widget view in addViews, so they only affect views built
     * after configLoadingIndicatorStyle is called.
     */
    @ColorInt public int mLoadingIndicatorColor;
    @ColorInt public int mLoadingIndicatorTextColor;

    /**
     * A value of 0 turns on bulletin-first sorting, removal of workflow cards, and the
     * organization id in the custom request; the value is also handed to every view in bindData.
     */
    public int mLaunchPadType = 1;

    /**
     * 为true时按{@link #getLaunchPadLayoutCommand()}获取指定自定义选项卡布局,
     * 否则按{@link #getLaunchPadLayoutBySceneCommand()}获取按照场景划分的选项卡布局
     **/
    public boolean isCustomLayout = false;

    /** 布局id, 为空时从缓存或远程返回的布局中获取 **/
    public Long mLayoutId = null;

    /** 场景页签服务应用的布局名称 **/
    public String mLayoutName;


    /**
     * Groups currently shown; addViews replaces it and then sorts and filters it in place. It
     * starts empty, so isEmpty is true and refreshUI compares against "[]" until the first build.
     */
    public List<ItemGroupDTO> mItemGroupDTOs = new ArrayList<>();

    /**
     * views holds the widget views added to the container, which destroyLaunchPadView destroys and
     * clears; loadingViews holds the views whose data is still loading and also serves as the lock
     * in onDataLoadFinished.
     */
    public List<LaunchPadBaseView> views = new ArrayList<>();
    public List<LaunchPadBaseView> loadingViews = new ArrayList<>();
    public OnDataListener mOnDataListener;

    public interface OnDataListener {
        void onDataLoadFinished();
    }

    public OnLayoutListener mOnLayoutListener;
    /**
     * The three flags coordinate the cache and remote paths, and update() resets all of them.
     * mRemoteLayoutLoadFailed is set only when the remote side fails before the cache finishes, so
     * the cache callback can then choose between failed and showing cached groups.
     */
    public boolean mLocalDataLoadFinished = false;
    public boolean mRemoteDataLoadFinished = false;
    public boolean mRemoteLayoutLoadFailed = false;
    /**
     * Passed to every widget view's constructor.
     */
    public RequestHandler mRequestHandler;

    public interface OnLayoutListener {
        void onLayoutStart();
        /**请求服务器为空时触发*/
        void onLayoutEmpty();
        /**请求服务器失败触发*/
        void onLayoutFailed();
        /**最终布局完成时触发(包括本地布局更新和远程布局更新完成)*/
        void onLayoutFinished();
        /**仅远程布局发生变化时触发该回调*/
        void onLayoutChanged();
    }

    /**
     * Scene mode: the layout is found by name and scene token, and mLayoutId is filled in later
     * from the cache or the server.
     */
    public StandardLaunchPadLayoutController(FragmentActivity activity, int launchpadType, String layoutName, RequestHandler requestHandler, OnLayoutListener onLayoutListener) {
        this.mContext = activity;
        this.mLaunchPadType = launchpadType;
        this.mLayoutName = layoutName;
        this.mRequestHandler = requestHandler;
        this.mOnLayoutListener = onLayoutListener;
        this.isCustomLayout = false;
    }
    /**
     * Custom mode: the layout is found by id, and isCustomLayout selects GetLaunchPadLayoutRequest
     * and the custom cache key.
     */
    public StandardLaunchPadLayoutController(FragmentActivity activity, int launchpadType, Long layoutId, RequestHandler requestHandler, OnLayoutListener onLayoutListener) {
        this.mContext = activity;
        this.mLaunchPadType = launchpadType;
        this.mLayoutId = layoutId;
        this.mRequestHandler = requestHandler;
        this.mOnLayoutListener = onLayoutListener;
        this.isCustomLayout = true;

    }


    /**
     * Guards against adding the divider twice; addViews resets it after removing all children, so
     * the divider can be appended again after new content.
     */
    public boolean isAddEndDivider;
    public void addEndDivider() {
        if (mContext == null || isAddEndDivider) {
            return;
        }
        this.isAddEndDivider = true;
        // Appends the divider as the container's last child, so it only stays at the bottom if it
        // is added after the widget views.
        ViewGroup v = getView();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View divider = inflater.inflate(R.layout.launchpad_end_divider, v, false);
        v.addView(divider);
    }

    public void configLoadingIndicatorStyle(@ColorInt int indicatorBackgroundColor, @ColorInt int loadingIndicatorColor, @ColorInt int loadingIndicatorTextColor) {
        this.mIndicatorBackgroundColor = indicatorBackgroundColor;
        this.mLoadingIndicatorColor = loadingIndicatorColor;
        this.mLoadingIndicatorTextColor = loadingIndicatorTextColor;
    }

    public List<ItemGroupDTO> getItemGroupDTOs() {
        return mItemGroupDTOs;
    }

    public Long getLayoutId() { return mLayoutId; }

    /**
     * Lazily creates the container: vertical, width MATCH_PARENT (-1), height WRAP_CONTENT (-2),
     * with focus blocked for children. After onDestroy clears mView, the next call creates a
     * fresh, empty container.
     */
    public ViewGroup getView() {
        if (this.mView == null) {
            this.mView = new LinearLayout(mContext);
            this.mView.setOrientation(LinearLayout.VERTICAL);
            this.mView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            this.mView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        }
        return this.mView;
    }

    /**
     * Loads the layout again: the cached one first, then the server's.
     */
    public void update() {
        // Cancelling first stops a response from the previous request from reaching this
        // controller, because its callback is removed before the flags are reset for the new
        // round.
        cancelUpdateFromRemote();
        cancelLaunchPadViewUpdateData();
        // Flags must be cleared before either load starts, because each load's completion reads
        // the other's flag.
        mLocalDataLoadFinished = mRemoteDataLoadFinished = mRemoteLayoutLoadFailed = false;
        updateFromCache();
        updateFromRemote();
    }

    /**
     * True for both null and an empty list.
     */
    public boolean isEmpty() {
        return mItemGroupDTOs == null || mItemGroupDTOs.size() == 0;
    }

    /**
     * Removes the finished view from the pending set and detaches it as listener. Whenever the set
     * is empty after a call, the OnDataListener fires, so with three views it fires after the
     * third one reports; a null view only re-checks the count.
     */
    @Override
    public void onDataLoadFinished(LaunchPadBaseView view) {
        if (loadingViews == null) {
            return;
        }

        synchronized (loadingViews) {
            if (view != null) {
                loadingViews.remove(view);
                view.setOnDataLoadListener(null);
            }

            if (loadingViews != null && loadingViews.size() == 0) {
                if(mOnDataListener != null) {
                    mOnDataListener.onDataLoadFinished();
                }
            }
        }
    }

    /**
     * Cancels every request registered in RestRequestManager with this controller as tag
     * (updateFromRemote registers with this), destroys the widget views and drops the container.
     */
    public void onDestroy() {
        RestRequestManager.cancelAll(this);
        destroyLaunchPadView();
        mView = null;
    }
    /**
     * Handed to every widget view's constructor; it handles no message types itself.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                default:
                    break;
            }
        }
    };

    public void setOnDataListener(OnDataListener listener) {
        this.mOnDataListener = listener;
    }

    public void setOnLayoutListener(OnLayoutListener layoutListener) {
        this.mOnLayoutListener = layoutListener;
    }

    /**
     * Runs after the remote side ends in error or QUIT. If the cache has already finished, what is
     * displayed decides the outcome: nothing shown gives onLayoutFailed, otherwise the cached
     * groups stay and onLayoutFinished fires. If the cache has not finished, the failure is only
     * recorded for updateFromCache to act on.
     */
    private void onGetLayoutFailed() {
        // 是否获取到了本地数据
        if(mLocalDataLoadFinished) {
            // 本地数据也没获取到数据,才去判断是否空
            if (isEmpty()) {
                mOnLayoutListener.onLayoutFailed();
            } else {
                //本地数据的基础上还是present上次的数据
                mOnLayoutListener.onLayoutFinished();
            }
        } else {
            mRemoteLayoutLoadFailed = true;
        }
    }
    /**
     * Re-registers this as listener before each reload, because onDataLoadFinished detached it
     * when the earlier load ended.
     */
    private void updateLaunchPadViews(List<LaunchPadBaseView> views) {
        for(LaunchPadBaseView view : views) {
            if(view != null) {
                view.setOnDataLoadListener(this);
                view.updateData();
            }
        }
    }

    /**
     * Clearing the callback before cancel means any late result of the old request is not
     * delivered here.
     */
    private void cancelUpdateFromRemote() {
        if(mRequest != null) {
            mRequest.setRestCallback(null);
            mRequest.cancel();
            mRequest = null;
        }
    }

    /**
     * Asks each shown view to stop its own data load; the views stay in place.
     */
    private void cancelLaunchPadViewUpdateData() {
        if(views != null) {
            for(LaunchPadBaseView v : views) {
                // 调用取消时操作
                if(v != null) {
                    v.cancelUpdateData();
                }
            }
        }
    }

    /**
     * 将企业公告卡片排在前面
     */
    private void sortLayoutItemGroups(List<ItemGroupDTO> itemGroups) {
        if (mLaunchPadType != 0) {
            return;
        }

        Collections.sort(itemGroups, new Comparator<ItemGroupDTO>() {
            @Override
            public int compare(ItemGroupDTO g1, ItemGroupDTO g2) {

                try {
                    // g1 is checked first, so two bulletin cards compare as -1. Collections.sort
                    // is stable, so other groups keep their server order.
                    if (g1 != null && g1.getWidget() != null && g1.getWidget().equals(Widget.CARDEXTENSION.getCode())) {
                        // The instance config is round-tripped through JSON to convert whatever
                        // object it holds into a CardExtension.
                        CardExtension extension = GsonHelper.fromJson(GsonHelper.toJson(g1.getInstanceConfig()), CardExtension.class);
                        if (extension != null && !Utils.isNullString(extension.getRouter())) {
                            Uri uri = Uri.parse(extension.getRouter());
                            if (uri != null && (uri.getHost() + uri.getPath()).equals("enterprise-bulletin/index")) {
                                return -1;
                            }
                        }
                    }
                    if (g2 != null && g2.getWidget() != null && g2.getWidget().equals(Widget.CARDEXTENSION.getCode())) {
                        CardExtension extension = GsonHelper.fromJson(GsonHelper.toJson(g2.getInstanceConfig()), CardExtension.class);
                        if (extension != null && !Utils.isNullString(extension.getRouter())) {
                            Uri uri = Uri.parse(extension.getRouter());
                            if (uri != null && (uri.getHost() + uri.getPath()).equals("enterprise-bulletin/index")) {
                                return 1;
                            }
                        }
                    }

                } catch (Exception e) {
                    // Any exception while reading either group's config makes the pair compare as
                    // equal (0).
                    e.printStackTrace();
                }
                return 0;
            }
        });
    }
    /**
     * For type 0, removes card-extension groups whose router's host plus path is "workflow/index".
     * Matches are gathered first and removed afterwards, because removing from the list while the
     * for-each loop runs would throw ConcurrentModificationException.
     */
    private void configByLaunchpadType(List<ItemGroupDTO> itemGroups) {
        if (mLaunchPadType == 0) {
            //不显示工作流卡片
            List<ItemGroupDTO> removeLayouts = new ArrayList<>();
            for (ItemGroupDTO itemGroup : itemGroups) {

                if (itemGroup != null && itemGroup.getWidget() != null && itemGroup.getWidget().equals(Widget.CARDEXTENSION.getCode())) {
                    CardExtension cardExtension = GsonHelper.fromJson(GsonHelper.toJson(itemGroup.getInstanceConfig()), CardExtension.class);
                    if (cardExtension != null && !Utils.isNullString(cardExtension.getRouter())) {
                        android.net.Uri url = Uri.parse(cardExtension.getRouter());
                        if (url != null && (url.getHost() + url.getPath()).equals("workflow/index")) {
                            removeLayouts.add(itemGroup);
                        }
                    }
                }
            }

            // This mutates the same list that addViews has just stored in mItemGroupDTOs, so the
            // stored list also loses these groups.
            itemGroups.removeAll(removeLayouts);
        }
    }
    @SuppressLint("StaticFieldLeak")
    private void updateFromCache() {

        // Reads the cached layout id, background color and groups in doInBackground, then
        // onPostExecute reconciles them with the remote state.
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, List<ItemGroupDTO>, Object>(mContext) {
            // Carries the cached background color from the background step to onPostExecute.
            public String bgColor = "";
            @Override
            public List<ItemGroupDTO> doInBackground(Object context, Object... params) {
                // 自定义布局和动态页签都需要缓存(本地)
                if(mLayoutId == null) {
                    // Only filled when no id is known yet, so an id passed to the custom
                    // constructor is kept.
                    mLayoutId = StandardLaunchPadLayoutCache.getLayoutId(mContext, getApiKey());
                }
                bgColor = StandardLaunchPadLayoutCache.getLayoutBackgroundColor(mContext, getApiKey());
                return  StandardLaunchPadLayoutCache.getLayoutGroup(mContext, getApiKey());
            }

            @Override
            public void onPostExecute(Object context, List<ItemGroupDTO> itemGroupDTOs) {
                mLocalDataLoadFinished = true;
                // If the remote side finished first and succeeded, the cached groups are ignored
                // because the remote path has already handled the display.
                if(mRemoteDataLoadFinished) { //远程返回比本地快
                    if(mRemoteLayoutLoadFailed) {  //远程加载失败
                        if(itemGroupDTOs == null || itemGroupDTOs.size() == 0) {
                            mOnLayoutListener.onLayoutFailed();
                        } else {
                            // 远程失败了,上次缓存的数据还是要刷出来
                            refreshUI(bgColor, itemGroupDTOs);
                        }
                    }
                }   else { //远程慢一步

                    // The remote side is still pending, so non-empty cached groups are shown now;
                    // an empty cache leaves the decision to onRestComplete.
                    if (itemGroupDTOs != null && itemGroupDTOs.size() > 0) {
                        refreshUI(bgColor, itemGroupDTOs);
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the container from scratch. It stores the list, removes all children, resets the
     * divider flag, clears the pending set and destroys the old views. An empty or null list fires
     * onLayoutEmpty and leaves the container empty. Otherwise the groups are sorted and filtered,
     * then one view is created per known widget code before onLayoutFinished.
     */
    private void addViews(List<ItemGroupDTO> itemGroupDTOs) {
        mItemGroupDTOs = itemGroupDTOs;
        //先清除要刷新的View
        getView().removeAllViews();
        isAddEndDivider = false;
        loadingViews.clear();
        destroyLaunchPadView();

        if(itemGroupDTOs == null || itemGroupDTOs.size() == 0) {
            if(mOnLayoutListener != null) {
                mOnLayoutListener.onLayoutEmpty();
            }
            return;
        }

        //把接口返回的ItemGroup组进行排序
        sortLayoutItemGroups(itemGroupDTOs);
        //部分场景选项卡有特殊性处理,现定义在configByLaunchpadType下
        configByLaunchpadType(itemGroupDTOs);

        Map<ItemGroupDTO, LaunchPadBaseView> groupViewMap = new LinkedHashMap<>();
        for(ItemGroupDTO g : itemGroupDTOs) {
            if(g == null) {
                continue;
            }
            // A widget code LaunchPadViewType does not map gives null, and that group is skipped.
            Class<? extends LaunchPadBaseView> clazz = LaunchPadViewType.fromCode(g.getWidget());
            if(clazz != null) {
                try {
                    //实例化LaunchPadBaseView,然后put缓存
                    LaunchPadBaseView v = clazz.getConstructor(FragmentActivity.class, Handler.class, RequestHandler.class)
                            .newInstance(mContext, mHandler, mRequestHandler);
                    // LinkedHashMap keeps the sorted group order when the views are added below. A
                    // reflection failure is printed and only that group is left out.
                    groupViewMap.put(g, v);
                    // The pending set is filled before bindData starts any load, so a view that
                    // finishes early is found in the set and removed.
                    loadingViews.add(v); // loadingViews是一个集合
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        Set<ItemGroupDTO> keys = groupViewMap.keySet();
        for(ItemGroupDTO g : keys) {
            LaunchPadBaseView view = groupViewMap.get(g);
            if(view == null) {
                continue;
            }
            // Styling is applied before the view is added and bound.
            view.configLoadingIndicatorStyle(mIndicatorBackgroundColor, mLoadingIndicatorColor, mLoadingIndicatorTextColor);
            View v = view.getView();
            if(v != null) {
                addViewToContainer(getView(), views, g , view);
            }
        }

        //筛选数据及更新完成之后进行的回调处理
        if (mOnLayoutListener!=null){
            mOnLayoutListener.onLayoutFinished();
        }
    }
    /**
     * The listener is set before bindData, so a load that reports during binding reaches
     * onDataLoadFinished. The view is also appended to addedViews so that later reloads, cancels
     * and destroys cover it.
     */
    private void addViewToContainer(ViewGroup container, List<LaunchPadBaseView> addedViews, ItemGroupDTO itemGroupDTO, LaunchPadBaseView launchPadBaseView) {
        if(container == null || itemGroupDTO == null || launchPadBaseView == null) {
            return;
        }
        launchPadBaseView.setOnDataLoadListener(this);
        container.addView(launchPadBaseView.getView());
        launchPadBaseView.bindData(mLaunchPadType, mLayoutId, itemGroupDTO);
        addedViews.add(launchPadBaseView);
    }
    /**
     * The cached version code is sent with the layout name and the current scene token, and
     * onRestComplete uses StandardLaunchPadLayoutCache.update to report whether the layout
     * changed.
     */
    private GetLaunchPadLayoutBySceneCommand getLaunchPadLayoutBySceneCommand() {
        GetLaunchPadLayoutBySceneCommand postBody = new GetLaunchPadLayoutBySceneCommand();
        postBody.setVersionCode(StandardLaunchPadLayoutCache.getLaunchPadLayoutVersion(mContext, getApiKey()));
        postBody.setName(mLayoutName);
        postBody.setSceneToken(SceneHelper.getToken());
        return postBody;
    }

    /**
     * Requests the layout by mLayoutId; for type 0 it adds the organization id from
     * ContextHelper's app context when one exists.
     */
    private GetLaunchPadLayoutCommand getLaunchPadLayoutCommand() {
        GetLaunchPadLayoutCommand postBody = new GetLaunchPadLayoutCommand();
        postBody.setId(mLayoutId);
        if(mLaunchPadType == 0) {
            AppContext appContext = ContextHelper.getAppContext(mLaunchPadType);
            if (appContext != null) {
                postBody.setOrganizationId(appContext.getOrganizationId());
            }
        }
        return postBody;
    }


    /**
     * Chooses between a data reload and a full rebuild, synchronized on this; a null list does
     * nothing.
     */
    private void refreshUI(String bgColor, List<ItemGroupDTO> itemGroupDTOs) {
        synchronized (this) {
            if (itemGroupDTOs != null) {

               /*
                    此处优化的是集合的新旧对比,现行服务器端无法做规定,因此客户端负责处理
                */
                int historyMD5 = GsonHelper.toJson(mItemGroupDTOs).hashCode(); // 当前页签JSON的hashCode
                int newMD5 = GsonHelper.toJson(itemGroupDTOs).hashCode();  // 新页签JSON的hashCode

                if (newMD5 == historyMD5) {
                    // The existing views only reload their data. The pending set is refilled
                    // with them first, so the OnDataListener is notified once the last one
                    // finishes.
                    loadingViews.clear();
                    loadingViews.addAll(views);
                    updateLaunchPadViews(views);
                    ELog.e(StandardLaunchPadLayoutController.class.getSimpleName(),"layout not change, update launchPadView only!");
                } else {
                    // An empty color or the text "null" is skipped; String.valueOf in
                    // onRestComplete turns a missing color into "null". A value without a leading
                    // '#', such as "FFFFFF", becomes "#FFFFFF" before parsing.
                    if (mView != null && !TextUtils.isEmpty(bgColor) && !bgColor.equalsIgnoreCase("null")) {
                        if (!bgColor.startsWith("#")) {
                            bgColor = "#" + bgColor;
                        }
                        mView.setBackgroundColor(Color.parseColor(bgColor));
                    }
                    addViews(itemGroupDTOs);
                    ELog.e(StandardLaunchPadLayoutController.class.getSimpleName(),"layout changed, updated the layout!");
                }
            }
        }
    }
    /**
     * Notifies onLayoutStart, then builds the scene or custom request according to isCustomLayout.
     */
    private void updateFromRemote() {
        if(mOnLayoutListener != null) {
            mOnLayoutListener.onLayoutStart();
        }
        if(!isCustomLayout) {
            mRequest = new GetLastLaunchPadLayoutByVersionCodeRequest(mContext, getLaunchPadLayoutBySceneCommand());
            mRequest.setId(REST_ID_GET_BY_VERSION);
        } else {
            mRequest = new GetLaunchPadLayoutRequest(mContext, getLaunchPadLayoutCommand());
            mRequest.setId(REST_ID_GET_BY_LAYOUT_ID);
        }
        mRequest.setRestCallback(this);
        // Registered with this as tag, so onDestroy's cancelAll also covers this request.
        RestRequestManager.addRequest(mRequest.call(), this);
    }
    @SuppressLint("StaticFieldLeak")
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Parses the response and updates the cache in doInBackground, then decides in
        // onPostExecute what to show from the cache's changed flag and the current display.
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(mContext) {
            public List<ItemGroupDTO> itemGroupDTOS;
            public String bgColor = null;
            @Override
            public Object doInBackground(Object context, Object... params) {
                LaunchPadLayoutDTO dto = null;
                if(response == null) {
                    // response返回为null,直接以null更新
                    return StandardLaunchPadLayoutCache.update(mContext, getApiKey(), null);
                }
                switch (request.getId()) {
                    case REST_ID_GET_BY_VERSION:
                        dto = ((GetLastLaunchPadLayoutByVersionCodeRestResponse) response).getResponse();
                        break;
                    case REST_ID_GET_BY_LAYOUT_ID:
                        dto = ((GetLaunchPadLayoutRestResponse) response).getResponse();
                        break;
                    default:
                        break;
                }
                boolean isChanged = StandardLaunchPadLayoutCache.update(mContext, getApiKey(), dto);
                if(dto != null) {
                    // The server's layout id replaces any earlier id, and later bindData calls and
                    // custom cache keys use it.
                    mLayoutId = dto.getId();

                    bgColor = String.valueOf(dto.getBgColor());

                    // The groups arrive as a JSON string inside the DTO and are parsed here; if
                    // parsing yields null, itemGroupDTOS stays null.
                    LayoutJsonDTO layoutJsonDTO = GsonHelper.fromJson(dto.getLayoutJson(), LayoutJsonDTO.class);
                    if(layoutJsonDTO != null) {
                        itemGroupDTOS = layoutJsonDTO.getGroups();
                    }
                }
                return isChanged;
            }
            @Override
            public void onPostExecute(Object context, Object isChanged) {

                // A null result skips all handling, and mRemoteDataLoadFinished stays false.
                if(isChanged == null) return;

                mRemoteDataLoadFinished = true;

                // When the cache changed and nothing is shown, the new groups are displayed or
                // onLayoutEmpty fires. When something is already shown, only onLayoutChanged fires
                // and the current views stay untouched.
                if((boolean)isChanged) {  //缓存已被更新
                    if(isEmpty()) {
                        if(itemGroupDTOS == null || itemGroupDTOS.size() == 0) {
                            mOnLayoutListener.onLayoutEmpty();
                        } else { //返回Layout内容更新
                            refreshUI(bgColor, itemGroupDTOS);
                        }

                    } else {
                        if(mOnLayoutListener != null) {
                            mOnLayoutListener.onLayoutChanged();
                        }
                    }
                } else {
                    // With an unchanged cache and the local read done, the cached display stands,
                    // and only an empty display reports onLayoutEmpty. If the local read is still
                    // pending, the remote groups are shown now and the later cache result is then
                    // ignored.
                    if(mLocalDataLoadFinished == true) {
                        if (isEmpty()) {
                            mOnLayoutListener.onLayoutEmpty();
                        }
                    } else {//本地数据还没返回
                        refreshUI(bgColor, itemGroupDTOS);
                    }
                }
            }
        });
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        mRemoteDataLoadFinished = true;
        // 远程数据加载失败
        onGetLayoutFailed();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        //忽略其他状态
        switch (state) {
            case QUIT:
                mRemoteDataLoadFinished = true;
                // 远程数据加载失败
                onGetLayoutFailed();
                break;
            default:
                break;
        }
    }


    /**
     * Builds a throwaway request only to read its cache key. In custom mode the key comes from the
     * same command as the real request, while the scene command here has a null version code,
     * unlike getLaunchPadLayoutBySceneCommand.
     */
    private String getApiKey() {
        if (isCustomLayout) {
            //自定义布局缓存
            return new GetLaunchPadLayoutRequest(mContext, getLaunchPadLayoutCommand()).getApiKey();
        } else {
            //场景布局缓存
            GetLaunchPadLayoutBySceneCommand command = new GetLaunchPadLayoutBySceneCommand();
            command.setVersionCode(null);
            command.setName(mLayoutName);
            command.setSceneToken(SceneHelper.getToken());
            return new GetLastLaunchPadLayoutByVersionCodeRequest(mContext, command).getApiKey();
        }
    }

    /**
     * Synchronized on this, like refreshUI, which calls it through addViews. Each view gets
     * onDestroy, then the list is cleared so no later reload or cancel reaches destroyed views.
     */
    private synchronized void destroyLaunchPadView() {
        if(views != null) {
            for(LaunchPadBaseView v : views) {
                if(v != null) {
                    v.onDestroy();
                }
            }
            views.clear();
        }
    }
}
