/*
 * Shows a paged, pull-to-refresh list of the current user's own service requests, fetched through
 * a REST search request and drawn in a RecyclerView with a loading footer row. onCreateView
 * inflates the layout and runs init, which reads the type argument, builds the views and adapter,
 * registers listeners and starts the first refresh. A refresh sends a CLEAR_AND_LOAD request from
 * the first page, and binding the last row sends a LOAD request for the next page using
 * mNextPageAnchor. Only the response to mPendingRequest, the most recent request, replaces or
 * extends mDataList, the list the adapter reads, and it also updates the scene view, footer and
 * refresh spinner. Tapping a row opens either a workflow detail route or a detail fragment.
 */
package com.taltevo.android.vendor.modual.servicealliance.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.servicealliance.rest.SearchOneselfRequestInfoRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowUserType;
import com.taltevo.rest.yellowPage.RequestInfoDTO;
import com.taltevo.rest.yellowPage.SearchOneselfRequestInfoCommand;
import com.taltevo.rest.yellowPage.SearchOneselfRequestInfoRestResponse;
import com.taltevo.rest.yellowPage.SearchRequestInfoResponse;

import java.util.ArrayList;
import java.util.List;

public class ServiceAllianceApplyListFragment extends BaseFragment implements
        UiSceneView.OnUiSceneRetryListener, SwipeRefreshLayout.OnRefreshListener, RestCallback {

    public final static String TAG = "ServiceAllianceApplyListFragment";
    public final static String TYPE = "type";
    public FragmentActivity mActivity;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public RecyclerView mRecyclerView;
    public UiSceneView mUiSceneView;
    public FrameLayout mContainer;
    public List<RequestInfoDTO> mDataList = new ArrayList<>();
    public ApplyListAdapter mApplyListAdapter;
    /**
     * Paging cursor: 0 means start from the first page, a positive value is the anchor the server
     * returned, and -1 means the last response had no next anchor, so further LOAD requests are
     * skipped.
     */
    public long mNextPageAnchor = 0;
    public int mPageSize = 20;
    public LoadingFooter mLoadingFooter;
    /**
     * Set from the fragment arguments; a negative value means no type filter and is sent to the
     * server as null.
     */
    public long mType;
    /**
     * The last request built; responses to any earlier request are ignored in onRestComplete.
     */
    private RestRequestBase mPendingRequest;
    /**
     * Request ids: LOAD appends the next page, while CLEAR_AND_LOAD resets the cursor and replaces
     * the list.
     */
    public final static int LOAD = 0;
    public final static int CLEAR_AND_LOAD = 1;

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Only the latest request may change the list and the page cursor.
        if (request != mPendingRequest) {
            return false;
        }
        int id = request.getId();
        switch (id) {
            case LOAD:
            case CLEAR_AND_LOAD:
                SearchOneselfRequestInfoRestResponse restResponse = (SearchOneselfRequestInfoRestResponse) response;
                SearchRequestInfoResponse data = restResponse.getResponse();
                if (data != null) {
                    // A null next anchor becomes -1 to end paging; for example, an anchor of 57
                    // makes the next LOAD send 57.
                    mNextPageAnchor = null == data.getNextPageAnchor() ? -1 : data.getNextPageAnchor();
                    if (data.getNextPageAnchor() == null) {
                        mLoadingFooter.setState(LoadingFooter.State.Idle);
                    }
                    // Only CLEAR_AND_LOAD clears first, so a refresh replaces the rows while
                    // paging appends to them.
                    addDataList(data.getDtos(), request.getId() != LOAD);
                }

                // The empty scene is chosen here only when a refresh returned no data object; a
                // refresh with an empty dtos list takes the else branch, and the adapter observer
                // then switches to EMPTY once notifyDataSetChanged runs.
                if (null == data && request.getId() == CLEAR_AND_LOAD) {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
                }else {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                    mApplyListAdapter.notifyDataSetChanged();
                }

                mLoadingFooter.setState(LoadingFooter.State.Idle);
                mSwipeRefreshLayout.setRefreshing(false);
                break;

        }

        return false;
    }

    /**
     * A null list returns false and leaves mDataList untouched, even on a refresh; otherwise the
     * result of addAll is returned, which is false for an empty list.
     */
    public boolean addDataList(List<RequestInfoDTO> dataList, boolean clearFirst){
        if (dataList == null){
            return false;
        }
        if (clearFirst){
            mDataList.clear();
        }
        return mDataList.addAll(dataList);
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        request.getId();
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
        mLoadingFooter.setState(LoadingFooter.State.Error);
        mSwipeRefreshLayout.setRefreshing(false);
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only the QUIT state is handled; every other state is ignored.
        switch (state) {
            case QUIT:
                request.getId();
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                mLoadingFooter.setState(LoadingFooter.State.Idle);
                mSwipeRefreshLayout.setRefreshing(false);
                break;
        }
    }

    public class ApplyListViewHolder extends RecyclerView.ViewHolder{
        public View mRoot;
        public TextView mTvTitle;
        public TextView mTvName;
        public TextView mTvPhone;
        public TextView mTvEnterprise;
        public TextView mTvOrganization;

        public ApplyListViewHolder(View itemView) {
            super(itemView);
            mRoot = itemView;
            mTvTitle = (TextView) mRoot.findViewById(R.id.tv_title);
            mTvName = (TextView) mRoot.findViewById(R.id.tv_name);
            mTvPhone = (TextView) mRoot.findViewById(R.id.tv_phone);
            mTvEnterprise = (TextView) mRoot.findViewById(R.id.tv_enterprise);
            mTvOrganization = (TextView) mRoot.findViewById(R.id.tv_organization);
        }

        /**
         * Null or empty values are replaced by a fixed placeholder; every field but the title is
         * formatted into a string resource that takes one argument.
         */
        public void bindData(RequestInfoDTO dto){
            String createTime = dto.getCreateTime();
            mTvTitle.setText(TextUtils.isEmpty(createTime)?"无":createTime);
            String name = dto.getCreatorName();
            mTvName.setText(String.format(getString(R.string.service_alliance_username), TextUtils.isEmpty(name)?"无":name));
            String phone = dto.getCreatorMobile();
            mTvPhone.setText(String.format(getString(R.string.service_alliance_phone), TextUtils.isEmpty(phone)?"无":phone));
            String enterprise = dto.getCreatorOrganization();
            mTvEnterprise.setText(String.format(getString(R.string.service_alliance_enterprise), TextUtils.isEmpty(enterprise)?"无":enterprise));
            String organization = dto.getServiceOrganization();
            mTvOrganization.setText(String.format(getString(R.string.service_alliance_organization), TextUtils.isEmpty(organization)?"无":organization));

        }
    }

    /**
     * Holds one extra position after the data rows for the loading footer.
     */
    public class ApplyListAdapter extends RecyclerView.Adapter {
        private final static int TYPE_ITEM = 1;
        private final static int TYPE_FOOTER = 2;

        private ApplyListAdapter() {
        }

        @Override
        public int getItemCount() {
            // The footer row is always counted, so an empty list still has one item.
            return  mDataList.size() + 1;
        }
        @Override
        public int getItemViewType(int position) {
            if (position == mDataList.size()){
                return TYPE_FOOTER;
            }
            return TYPE_ITEM;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

            // The footer is kept attached but sized to 0 by 0 unless loading, when it spans the
            // display width and is 48dp tall.
            if (position == mDataList.size()){
                if (mLoadingFooter.getState() == LoadingFooter.State.Loading) {
                    RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(StaticUtils.getDisplayWidth(), StaticUtils.dpToPixel(48));
                    mLoadingFooter.getView().setLayoutParams(lp);
                }else  {
                    RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(0, 0);
                    mLoadingFooter.getView().setLayoutParams(lp);
                }
                return;
            }

            final RequestInfoDTO requestInfoDTO = mDataList.get(position);

            ApplyListViewHolder applyListViewHolder = (ApplyListViewHolder) viewHolder;
            applyListViewHolder.bindData(requestInfoDTO);
            // A new listener is set on every bind, so a recycled row always opens the request it
            // currently shows.
            applyListViewHolder.mRoot.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    Bundle bundle = new Bundle();
                    Long id = requestInfoDTO.getId();
                    String type = requestInfoDTO.getTemplateType();
                    // A null or negative id makes the tap do nothing.
                    if (id != null && id >= 0){
                        // A template type matching "flowCase" in any case opens the workflow route
                        // with the flow case id, module 0 and the applier user type; any other
                        // type opens the detail fragment with id and templateType.
                        if ("flowCase".equalsIgnoreCase(type)) {
                            Router.open(mActivity, "zl://workflow/detail?flowCaseId="  + requestInfoDTO.getFlowCaseId() +"&moduleId=0&flowUserType=" + FlowUserType.APPLIER.getCode());
                        } else {
                            bundle.putLong("id", id);
                            bundle.putString("templateType", type);
                            FragmentLaunch.launch(mActivity, ServiceAllianceApplyDetailFragment.class.getName(), bundle);
                        }
                    }
                }
            });
            // Reaching the last item loads the next page
            if (position == mDataList.size() - 1 && mLoadingFooter.getState() != LoadingFooter.State.Loading) {
                // For example, with 20 rows, binding position 19 sends LOAD; the state check above
                // stops a second request while one is loading, and the method itself returns early
                // when the cursor is -1.
                searchOneselfRequestInfo(LOAD);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

            if (viewType == TYPE_FOOTER) {
                // Every footer holder wraps the same mLoadingFooter view.
                RecyclerView.ViewHolder viewHolder = new RecyclerView.ViewHolder(mLoadingFooter.getView()) {
                };
                return viewHolder;
            }

            View view = LayoutInflater.from(mActivity).inflate(R.layout.recycler_item_service_alliance_apply_list, null);
            ApplyListViewHolder vh = new ApplyListViewHolder(view);
            return vh;
        }
    }
    /**
     * After any full data change, an empty list forces the empty scene, overriding the
     * LOADING_SUCCESS set just before notifyDataSetChanged.
     */
    public RecyclerView.AdapterDataObserver mAdapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            if (mDataList == null || mDataList.size() == 0){
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
            }
        }

    };
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mActivity = getActivity();
        // The SwipeRefreshLayout is the root returned to the system and holds the recycler view
        // and container.
        mSwipeRefreshLayout = (SwipeRefreshLayout) inflater.inflate(R.layout.activity_recycler_view, null);
        init();
        return mSwipeRefreshLayout;
    }

    /**
     * Order matters: mType must be read before any request, initView creates mRecyclerView and
     * mLoadingFooter that initData and the adapter use, the observer needs the adapter, and the
     * refresh comes last because it sets the footer state and sends the request.
     */
    private void init(){
        parseArgument();
        initView();
        initData();
        initListener();
        onRefresh();
    }

    private void initData(){
        setTitle(R.string.service_alliance_apply_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mApplyListAdapter = new ApplyListAdapter();
        mRecyclerView.setAdapter(mApplyListAdapter);
    }

    private void initListener(){
        mUiSceneView.setOnRetryListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mApplyListAdapter.registerAdapterDataObserver(mAdapterDataObserver);
    }

    private void initView(){
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.sdk_color_theme));
        mRecyclerView = (RecyclerView) mSwipeRefreshLayout.findViewById(R.id.recycler_view);
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), 1, new ColorDrawable(Color.TRANSPARENT));
        divider.setHeight(getResources().getDimensionPixelOffset(R.dimen.divider_module_default));
        mRecyclerView.addItemDecoration(divider);
        // The scene view wraps the recycler view and is placed in the container to show loading,
        // empty and failed states.
        mUiSceneView = new UiSceneView(mActivity, mRecyclerView);
        mUiSceneView.setFailedImage(R.drawable.uikit_blankpage_empty_icon);
        mUiSceneView.setFailedMsg(R.string.load_data_error);
        mUiSceneView.setEmptyMsg(R.string.service_alliance_empty_msg);
        mContainer = (FrameLayout) mSwipeRefreshLayout.findViewById(R.id.container);
        mContainer.addView(mUiSceneView.getView());
        mLoadingFooter = new LoadingFooter(mActivity);
    }

    public static Fragment newInstance(Long type){
        Bundle bundle = new Bundle();
        // A null type is stored as -1, which parseArgument and the request treat as no filter.
        bundle.putLong(TYPE, type == null ? -1 : type);
        return ServiceAllianceApplyListFragment.newInstance(bundle);
    }

    public static Fragment newInstance(Bundle bundle){
        Fragment fragment = new ServiceAllianceApplyListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void parseArgument(){
        Bundle bundle = getArguments();
        // Assumes arguments were set, as both newInstance methods do.
        mType = bundle.getLong(TYPE, -1);
    }

    private void searchOneselfRequestInfo(int id){
        // Paging has ended, so only a refresh can send a request now.
        if (mNextPageAnchor == -1 && id == LOAD) return;
        if (id == CLEAR_AND_LOAD) {
            mNextPageAnchor = 0;
        }
        mLoadingFooter.setState(LoadingFooter.State.Loading);

        SearchOneselfRequestInfoCommand command = new SearchOneselfRequestInfoCommand();
        // A cursor of 0 or less is sent as null to ask for the first page.
        command.setPageAnchor(mNextPageAnchor <= 0 ? null : mNextPageAnchor);
        command.setPageSize(mPageSize);
        command.setType(mType < 0 ? null : mType);

        RestRequestBase request = new SearchOneselfRequestInfoRequest(mActivity, command);
        request.setId(id);
        request.setRestCallback(this);
        // Recorded before the call so that onRestComplete can tell this response from older ones.
        mPendingRequest = request;
        executeRequest(request.call());
    }

    @Override
    public void onUiSceneRetry() {
        // Retrying from the failed or empty scene is the same as a pull-to-refresh.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        searchOneselfRequestInfo(CLEAR_AND_LOAD);
    }
}
