/*
 * Collects a contact name and an optional description for a manual request to join a chosen
 * enterprise, and submits them as CreateOrganizationMemberCommand. The enterprise id and name
 * arrive through the arguments written by actionActivity. The submit menu item runs confirm, which
 * checks the name and then calls apply. Callbacks are matched by request id; a successful join
 * hides the keyboard, starts a data sync, opens the verifying screen with the enterprise name and
 * finishes this activity. The progress indicator follows the request's RUNNING, DONE and QUIT
 * states, and an EnterpriseAuthFinishEvent posted elsewhere in the flow closes this screen.
 */
package com.taltevo.android.modual.auth.enterpriseauth2.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.auth.enterpriseauth2.event.EnterpriseAuthFinishEvent;
import com.taltevo.android.rest.org.ApplyForEnterpriseContactRequest;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.services.DataSync;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.CreateOrganizationMemberCommand;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EnterpriseAuthAccFragment extends BaseFragment implements RestCallback {

    public Long mEnterpriseId;
    public String mEnterpriseName;

    public CleanableEditText mEtName;
    public CleanableEditText mEtDesc;

    /**
     * A null enterpriseId is simply left out of the bundle, and parseArgument then reads it back
     * as 0.
     */
    public static void actionActivity(Context context, Long enterpriseId, String name) {
        Bundle args = new Bundle();
        if(enterpriseId != null) {
            args.putLong("enterpriseId", enterpriseId);
        }

        args.putString("enterpriseName", name);
        FragmentLaunch.launch(context, EnterpriseAuthAccFragment.class.getName(), args);
    }

    private void parseArgument() {
        // getLong returns 0 when the key is absent, so mEnterpriseId is never null after this line
        // even though the field is a Long.
        mEnterpriseId = getArguments().getLong("enterpriseId");
        mEnterpriseName = getArguments().getString("enterpriseName");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parseArgument();
        initViews();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_submit_apply, menu);
    }

    /**
     * Only the submit item is handled here; any other item falls through to the base class.
     */
    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        int i = item.getItemId();
        if(i == R.id.menu_action_submit) {
            confirm();
            return true;
        }
        else {
            return super.onOptionsItemMildSelected(item);
        }
    }

    /**
     * When Utils.isNullString reports the name as empty, a hint toast is shown and no request is
     * sent.
     */
    private void confirm() {
        if(Utils.isNullString(mEtName.getText().toString())) {
            ToastManager.show(getActivity(), R.string.enterprise_auth_hint_name_empty);
            return;
        }
        apply();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_enterprise_auth_acc, container, false);

        // Registration is guarded because EventBus throws on a duplicate subscriber; onDestroyView
        // unregisters.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return view;
    }

    private void initViews() {
        setTitle(R.string.enterprise_auth_manual_apply);

        mEtName = (CleanableEditText) findViewById(R.id.et_name);
        mEtDesc = (CleanableEditText) findViewById(R.id.et_desc);
    }

    /**
     * Set as the id of the join request so the callbacks below can tell its responses apart by
     * request.getId().
     */
    public final int REST_ID_JOIN_ENTERPRISE = 1;

    private void apply() {
        CreateOrganizationMemberCommand cmd = new CreateOrganizationMemberCommand();
        cmd.setOrganizationId(mEnterpriseId);
        cmd.setContactName(mEtName.getText().toString());
        // The description is optional: it goes into the command only when the field holds text,
        // and otherwise stays unset.
        if(!TextUtils.isEmpty(mEtDesc.getText())) {
            cmd.setContactDescription(mEtDesc.getText().toString());
        }
        ApplyForEnterpriseContactRequest request = new ApplyForEnterpriseContactRequest(getActivity(), cmd);
        request.setRestCallback(this);
        request.setId(REST_ID_JOIN_ENTERPRISE);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        hideProgress();
        switch (request.getId()) {
            case REST_ID_JOIN_ENTERPRISE:
                return false;
            default:
                break;
        }

        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Any id other than REST_ID_JOIN_ENTERPRISE is ignored, but true is still returned.
        switch (request.getId()) {
            case REST_ID_JOIN_ENTERPRISE:
                // The keyboard is hidden before leaving, since the description field may still
                // hold focus.
                SmileyUtils.hideSoftInput(getActivity(), mEtDesc);
                // sync organization data
                DataSync.startService(getContext(), 2);
                // The verifying screen is opened before this activity finishes, so the user lands
                // on it with the enterprise name shown.
                EnterpriseAuthVerifyingFragment.actionActivity(getActivity(), mEnterpriseName);
                getActivity().finish();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase requestBase, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                showProgress();
                break;
            case DONE:
                hideProgress();
                break;
            case QUIT:
                hideProgress();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterpriseAuthFinishEvent(EnterpriseAuthFinishEvent event) {
        // Ignores a null event and an activity that is already finishing; otherwise it closes the
        // host activity.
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
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
