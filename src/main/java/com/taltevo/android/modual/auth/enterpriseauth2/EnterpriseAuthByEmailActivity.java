/*
 * Lets the user type an email address, looks up the organizations tied to it over REST, and shows
 * them in a list or an empty-state layout. Each edit that passes the email check sends a list
 * request. A reply fills mData only if its email still equals mEmail, and OrganizationAdapter
 * holds that same list. Tapping an organization either closes the screen, when the user is already
 * pending or active there, or sends an apply-by-email request. On success that request opens
 * AuthEmailSendedFragment and finishes. The static mInstance points at the running activity
 * between onCreate and onDestroy.
 */
package com.taltevo.android.modual.auth.enterpriseauth2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.address.rest.ApplyForEnterpriseContactByEmailRequest;
import com.taltevo.android.modual.address.rest.ListOrganizationsByEmailRequest;
import com.taltevo.android.modual.auth.enterpriseauth2.adapter.OrganizationAdapter;
import com.taltevo.android.modual.auth.enterpriseauth2.event.EnterpriseAuthFinishEvent;
import com.taltevo.android.modual.auth.enterpriseauth2.fragment.AuthEmailSendedFragment;
import com.taltevo.android.modual.auth.enterpriseauth2.fragment.EnterpriseChooserFragment;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.services.DataSync;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.organization.ApplyForEnterpriseContactByEmailCommand;
import com.taltevo.rest.organization.ListOrganizationsByEmailCommand;
import com.taltevo.rest.organization.ListOrganizationsByEmailRestResponse;
import com.taltevo.rest.organization.OrganizationDTO;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EnterpriseAuthByEmailActivity extends BaseFragmentActivity implements RestCallback, OrganizationAdapter.OnItemClickListener {

    /**
     * Set in onCreate and reset to null in onDestroy, so it refers to the most recently created
     * instance until that instance is destroyed.
     */
    public static EnterpriseAuthByEmailActivity mInstance;

    /**
     * Request ids; onRestComplete, onRestError and onRestStateChanged switch on request.getId() to
     * tell the list call from the apply call.
     */
    public final int REST_LIST_ORGANIZATION = 1;
    public final int REST_APPLY_FOR_ENTERPRISE_CONTACT = 2;

    public CleanableEditText mEditText;
    public View mLayoutList;
    public View mLayoutEmpty;

    public RecyclerView mRecyclerView;
    public OrganizationAdapter mAdapter;

    /**
     * The adapter is built with this same list instance, so the screen is updated by clearing or
     * filling this list in place and then calling notifyDataSetChanged, never by reassigning it.
     */
    public List<OrganizationDTO> mData = new ArrayList<>();
    /**
     * Besides filtering list replies, this is the address onItemClick sends with the apply
     * request.
     */
    public String mEmail;


    /**
     * Starts the screen with no extras, so it always opens with an empty field and no results.
     */
    public static void actionActivity(Context context){
        Intent intent = new Intent();
        intent.setClass(context, EnterpriseAuthByEmailActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInstance = this;
        setContentView(R.layout.activity_enterprise_auth_by_email);
        // initViews must run first because initListeners registers listeners on mEditText,
        // mRecyclerView and mAdapter, which only exist afterwards.
        initViews();
        initListeners();
    }

    @Override
    public void onDestroy() {
        mInstance = null;
        super.onDestroy();
    }

    private void initViews() {
        mEditText = (CleanableEditText) findViewById(R.id.et_email);
        mLayoutList = findViewById(R.id.layout_list);
        mLayoutEmpty = findViewById(R.id.layout_empty);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view_result);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        //固定recyclerview大小
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new OrganizationAdapter(this,mData);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initListeners() {
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field clears mEmail and the results and hides both result layouts;
                // non-empty text that fails the email check returns early, leaving earlier results
                // and mEmail as they were.
                String text = s.toString();
                if(Utils.isNullString(text)){
                    mEmail = null;
                    mData.clear();
                    mAdapter.notifyDataSetChanged();

                    mLayoutList.setVisibility(View.GONE);
                    mLayoutEmpty.setVisibility(View.GONE);
                }else{
                    listOrganizationsByEmail(text);
                }

            }
        });
        // Hides the soft keyboard as soon as the user starts dragging the result list.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        SmileyUtils.hideSoftInput(EnterpriseAuthByEmailActivity.this, mEditText);
                        break;
                }
            }
        });
        findViewById(R.id.btn_apply_to_manager).setOnClickListener(mMildClickListener);
        findViewById(R.id.layout_apply_to_manager).setOnClickListener(mMildClickListener);
        //点击blank的layout
        findViewById(R.id.layout_empty).setOnClickListener(mMildClickListener);
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * Both the apply-to-manager button and its layout open EnterpriseChooserFragment through its
     * actionActivity helper.
     */
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()){
                case R.id.layout_apply_to_manager:
                case R.id.btn_apply_to_manager:
                    EnterpriseChooserFragment.actionActivity(EnterpriseAuthByEmailActivity.this);
                    break;
            }
        }
    };

    /**
     * mEmail is updated only for valid addresses, so it holds the last email actually searched,
     * or null once the field is cleared.
     */
    private void listOrganizationsByEmail(String email){
        // Returns before touching mEmail, so partial addresses typed keystroke by keystroke send
        // no request.
        if(!ValidatorUtil.isEmail(email)){
            return;
        }
        mEmail = email;
        ListOrganizationsByEmailCommand cmd = new ListOrganizationsByEmailCommand();
        cmd.setEmail(email);
        // The command carries the email, which onRestComplete reads back to decide whether the
        // reply is still current.
        ListOrganizationsByEmailRequest request = new ListOrganizationsByEmailRequest(this, cmd);
        request.setId(REST_LIST_ORGANIZATION);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void requestSendMail(String email, long organizationId){
        // The progress shown here is hidden by whichever callback ends this request: onRestError,
        // onRestComplete, or onRestStateChanged with DONE or QUIT.
        showProgress("正在加入...");
        ApplyForEnterpriseContactByEmailCommand cmd = new ApplyForEnterpriseContactByEmailCommand();
        cmd.setOrganizationId(organizationId);
        cmd.setEmail(email);
        ApplyForEnterpriseContactByEmailRequest request = new ApplyForEnterpriseContactByEmailRequest(this, cmd);
        request.setId(REST_APPLY_FOR_ENTERPRISE_CONTACT);
        request.setRestCallback(this);
        executeRequest(request.call());
    }


    @Override
    public boolean onRestError(RestRequestBase request,int errorCode, String message) {
        // Only the apply request shows progress, so a failed list request leaves the screen and
        // its current results untouched.
        if(request.getId() == REST_APPLY_FOR_ENTERPRISE_CONTACT){
            hideProgress();
        }
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request,RestResponseBase response) {
        int id = request.getId();
        switch (id){
            case REST_LIST_ORGANIZATION:
                ListOrganizationsByEmailCommand listCmd = (ListOrganizationsByEmailCommand) request.getCommand();
                if(mEmail == null || !mEmail.equals(listCmd.getEmail())){
                    break;
                }
                ListOrganizationsByEmailRestResponse listOrganizationsByEmailRestResponse = (ListOrganizationsByEmailRestResponse) response;
                List<OrganizationDTO> data = listOrganizationsByEmailRestResponse.getResponse();
                // A null payload counts as zero organizations, which reaches the else branch and
                // shows layout_empty.
                mData.clear();
                if(data != null){
                    mData.addAll(data);
                }
                mAdapter.notifyDataSetChanged();

                if(mData.size() > 0){
                    mLayoutList.setVisibility(View.VISIBLE);
                    mLayoutEmpty.setVisibility(View.GONE);
                }else{
                    mLayoutList.setVisibility(View.GONE);
                    mLayoutEmpty.setVisibility(View.VISIBLE);
                }
                break;
            case REST_APPLY_FOR_ENTERPRISE_CONTACT:
                // After a successful apply, starts the DataSync service, opens
                // AuthEmailSendedFragment with the email and organization id read back from the
                // sent command, and closes this screen.
                hideProgress();
                DataSync.startService(this, 2);
                ApplyForEnterpriseContactByEmailCommand cmd = (ApplyForEnterpriseContactByEmailCommand)request.getCommand();
                AuthEmailSendedFragment.actionActivity(this, cmd.getEmail(), cmd.getOrganizationId());
                finish();
                break;
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request,RestRequestBase.RestState state) {
        // DONE and QUIT both end the apply request's progress; the list request never showed any.
        switch (state){
            case DONE:
            case QUIT:
                int id = request.getId();
                if(id == REST_APPLY_FOR_ENTERPRISE_CONTACT){
                    hideProgress();
                }
                break;
            default: break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterpriseAuthFinishEvent(EnterpriseAuthFinishEvent event){
        if(event == null){
            return;
        }
        // The isFinishing check skips finish when the activity is already closing.
        if(!isFinishing()){
            finish();
        }
    }

    @Override
    public void onItemClick(int position, OrganizationDTO organizationDTO) {
        if(organizationDTO == null){
            return;
        }
        // A pending or active membership means nothing needs sending: the finish event is posted
        // so listening screens close, and this one finishes. A null status or any other status
        // falls through to the apply request.
        GroupMemberStatus status = GroupMemberStatus.fromCode(organizationDTO.getMemberStatus());
        if(status != null){
            switch (status){
                case WAITING_FOR_ACCEPTANCE:
                case WAITING_FOR_APPROVAL:
                case ACTIVE:
                    EventBus.getDefault().post(new EnterpriseAuthFinishEvent());
                    finish();
                    return;
            }
        }
        // A null organization id sends nothing.
        if(organizationDTO.getId() != null){
            requestSendMail(mEmail, organizationDTO.getId());
        }
    }

}
