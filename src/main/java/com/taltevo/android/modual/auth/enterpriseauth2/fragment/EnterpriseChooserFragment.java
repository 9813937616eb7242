/*
 * Searches enterprises by name keyword, shows paged results in a list, and hands the tapped
 * enterprise back to the caller. Each text change resets paging and searches with a null anchor.
 * The reply's next-page anchor is kept and sent again when the list rests on its last item,
 * appending pages until no anchor returns. While the list is empty, UiProgress covers it with
 * loading, empty, error or network states. A tap checks the membership status, then returns the
 * enterprise as JSON, first opening the manual application screen when manualApply is set.
 */
package com.taltevo.android.modual.auth.enterpriseauth2.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.auth.enterpriseauth2.adapter.EnterpriseAdapter;
import com.taltevo.android.modual.auth.enterpriseauth2.event.EnterpriseAuthFinishEvent;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.enterprise.SearchEnterprisesRequest;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprise.EnterpriseDTO;
import com.taltevo.rest.enterprise.SearchEnterpriseCommand;
import com.taltevo.rest.enterprise.SearchEnterpriseRestResponse;
import com.taltevo.rest.group.GroupMemberStatus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Searches enterprises by keyword, paging by anchor, and returns the picked one to the caller as
 * JSON. Opened by actionActivity, where nobody waits for that result, it also opens the manual
 * application for the pick.
 */
public class EnterpriseChooserFragment extends BaseFragment implements RestCallback, EnterpriseAdapter.OnItemClickListener, UiProgress.Callback{

    public String mKeyword;
    public EditText mEtKeyWord;

    public FrameLayout mLayoutContainer;
    public LinearLayoutManager mLinearLayoutManager;
    public RecyclerView mRecyclerView;

    public EnterpriseAdapter mAdapter;
    public UiProgress mProgress;

    /**
     * Anchor of the next page to request. Null means the next request fetches the first page and,
     * on reply, replaces the whole list.
     */
    public Long mPageAnchor = null;

    /**
     * The rows handed to mAdapter. They are changed in place here, and each change is followed by
     * notifyDataSetChanged.
     */
    public List<EnterpriseDTO> mEnterpriseDTOs = new ArrayList<>();

    /**
     * True while a next-page request is out, so a second stop at the list end sends no second
     * request for the same page.
     */
    public boolean mLoadingMore;

    /**
     * Sets manualApply so that onItemClick also opens EnterpriseAuthAccFragment for the pick.
     */
    public static void actionActivity(Context context) {
        Bundle args = new Bundle();
        args.putBoolean("manualApply", true);
        FragmentLaunch.launch(context, EnterpriseChooserFragment.class.getName(), args);
    }

    /**
     * Puts no manualApply flag, so getBoolean reads false and a pick only comes back through the
     * activity result.
     */
    public static void actionActivityForResult(Activity activity, int requestCode) {
        Bundle args = new Bundle();
        FragmentLaunch.launchForResult(activity, EnterpriseChooserFragment.class.getName(), args, requestCode);
    }

    private void parseArgument() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parseArgument();
        initViews();
        initListeners();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_enterprise_chooser, container, false);

        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    private void initViews() {
        setTitle("选择公司");

        mEtKeyWord = (EditText) findViewById(R.id.et_keyword);
        mEtKeyWord.setHint("输入公司名称关键字");

        mLayoutContainer = (FrameLayout) findViewById(R.id.layout_container);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);

        mAdapter = new EnterpriseAdapter(getActivity(), mEnterpriseDTOs);
        mRecyclerView.setAdapter(mAdapter);
        // Paging starts switched off; onRestComplete switches it on only when a reply carries a
        // next-page anchor.
        mAdapter.setStopLoadingMore(true);

        // Starting in the success state shows the plain list rather than a loading view before any
        // keyword is typed.
        mProgress = new UiProgress(getActivity(), this);
        mProgress.attach(mLayoutContainer, mRecyclerView);
        mProgress.loadingSuccess();
    }

    private void initListeners() {
        mEtKeyWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit, including clearing the field, restarts the search from the first
                // page.
                mKeyword = (editable != null ? editable.toString() : "");
                resetSearch();
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisibleItem = 0;

            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Hides the keyboard as soon as the user starts dragging the list.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    SmileyUtils.hideSoftInput(getActivity(), mEtKeyWord);
                }

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    // Loads more only when the list comes to rest with its last item visible. With
                    // 20 items, a last visible position of 19 gives 19 + 1 == 20. mLoadingMore
                    // stops a second idle event from requesting the same page again.
                    if (lastVisibleItem + 1 == mAdapter.getItemCount()) {
                        if (!mAdapter.isStopLoadingMore() && !mLoadingMore) {
                            mLoadingMore = true;
                            loadData();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Tracks the last visible position while scrolling, so the idle check above uses
                // the latest value.
                lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
            }
        });

        mAdapter.setOnItemClickListener(this);
    }

    private void loadData() {
        // When Utils.isNullString reports the keyword as empty, no request is sent.
        if (Utils.isNullString(mKeyword)) {
            return;
        }
        SearchEnterpriseCommand cmd = new SearchEnterpriseCommand();
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        cmd.setKeyword(mKeyword);
        // A null anchor asks for the first page, and onRestComplete reads it back to decide
        // between replacing and appending.
        cmd.setPageAnchor(mPageAnchor);
        SearchEnterprisesRequest request = new SearchEnterprisesRequest(getActivity(), cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void resetSearch() {
        // Clearing the anchor and the loading flag makes the next reply start a fresh list.
        mPageAnchor = null;
        mLoadingMore = false;
        // Pending work keyed on this fragment is cancelled through RequestManager. onRestComplete
        // also drops any reply whose keyword no longer matches.
        RequestManager.cancelAll(this);

        // With no keyword, the list is emptied at once and shown in the success state, and
        // loadData then returns without sending.
        if (Utils.isNullString(mKeyword)) {
            mEnterpriseDTOs.clear();
            mAdapter.notifyDataSetChanged();
            mProgress.loadingSuccess();
        }

        loadData();
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        mLoadingMore = false;
        if (mEnterpriseDTOs.size() == 0) {
            mProgress.error();
            return true;
        }
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Drops replies for a keyword that has since changed, so a slow older search cannot
        // overwrite newer results. Typing a, then ab, sends two requests; if the reply for a
        // arrives after the text reads ab, it is ignored.
        if (!((SearchEnterprisesRequest)request).getKeyWord().equals(mKeyword)) {
            return true;
        }
        mLoadingMore = false;
        SearchEnterpriseRestResponse searchEnterpriseRestResponse = (SearchEnterpriseRestResponse) response;
        List<EnterpriseDTO> communities = searchEnterpriseRestResponse.getResponse().getEnterprises();

        // A first-page reply replaces the list, while a reply to an anchored request appends to
        // it.
        if (((SearchEnterpriseCommand) request.getCommand()).getPageAnchor() == null) {
            mEnterpriseDTOs.clear();
        }
        mPageAnchor = searchEnterpriseRestResponse.getResponse().getNextPageAnchor();
        // No next anchor means the last page was reached, so the scroll listener stops asking for
        // more.
        mAdapter.setStopLoadingMore(mPageAnchor == null);
        if (communities != null && communities.size() > 0) {
            //有公司返回
            mEnterpriseDTOs.addAll(communities);
        }
        mAdapter.notifyDataSetChanged();
        // Once the rows are in, the state view switches to empty or success depending on the total
        // count.
        update();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase requestBase, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                // The full-screen loading view appears only when no rows are shown; while paging,
                // the list stays visible.
                if (mEnterpriseDTOs.size() == 0) {
                    mProgress.loading();
                }
                break;
            case QUIT:
                // QUIT is shown as a blocked network, again only when the list is empty.
                if (mEnterpriseDTOs.size() == 0) {
                    mProgress.networkblocked();
                }
                break;
            default:
                break;
        }
    }

    private void update() {
        // Skips the state view update when isFinishing reports true.
        if (isFinishing()) {
            return;
        }
        empty(mEnterpriseDTOs.size() == 0);
    }

    /**
     * True shows the empty state with its message, and false shows the list.
     */
    private void empty(boolean illegal){
        if (illegal) {
            mProgress.loadingSuccessButEmpty(-1, "系统中未查询到您的公司，请联系物业管理处提报公司信息", null);
        }else {
            mProgress.loadingSuccess();
        }
    }

    @Override
    public void onItemClick(int position, EnterpriseDTO enterpriseDTO) {
        if(enterpriseDTO == null) {
            return;
        }

        // A code that fromCode maps to null, or any status other than the three below, lets the
        // pick go through.
        GroupMemberStatus groupMemberStatus = GroupMemberStatus.fromCode(enterpriseDTO.getContactStatus());

        if(groupMemberStatus != null) {
            switch (groupMemberStatus) {
                // The two waiting statuses and ACTIVE each stop the pick with a toast, so no
                // repeat application is started from here.
                case WAITING_FOR_APPROVAL:
                case WAITING_FOR_ACCEPTANCE:
                    ToastManager.show(getActivity(), "您已提交过申请");
                    return;
                case ACTIVE:
                    ToastManager.show(getActivity(), "您已加入该地址");
                    return;
                default:
                    break;
            }
        }

        // With manualApply set, the manual application screen opens first; in both cases the pick
        // is then returned and this activity finishes.
        if (getArguments().getBoolean("manualApply")) {
            EnterpriseAuthAccFragment.actionActivity(getActivity(), enterpriseDTO.getId(), enterpriseDTO.getName());
        }
        Intent data = new Intent();
        // The enterprise travels as a JSON string under the EnterpriseDTO key, so the receiver
        // must parse it back into the same model.
        data.putExtra("EnterpriseDTO", GsonHelper.toJson(enterpriseDTO));
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterNetworkBlocked() {

    }

    @Override
    public void todoAfterError() {
        // Retrying from the error view restarts the search from the first page with the current
        // keyword.
        resetSearch();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterpriseAuthFinishEvent(EnterpriseAuthFinishEvent event) {
        // Null events and an activity already finishing are ignored; otherwise the chooser closes
        // along with the rest of the flow.
        if(event == null) {
            return;
        }

        if(getActivity().isFinishing()) {
            return;
        }

        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the guarded register in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
