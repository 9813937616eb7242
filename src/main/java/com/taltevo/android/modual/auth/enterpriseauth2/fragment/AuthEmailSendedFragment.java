/*
 * Shows the screen reached after a verification mail has been sent, naming the address that got it
 * and offering three actions: confirm, resend, or apply by hand. actionActivity packs the address
 * and organization id into the arguments, and onViewCreated reads them back before the views are
 * filled. The resend button sends ApplyForEnterpriseContactByEmailCommand again with the same
 * pair. Whichever callback ends that request closes its progress dialog: error, completion, or the
 * QUIT state. Confirming finishes the host activity and posts EnterpriseAuthFinishEvent, which the
 * other screens of this flow use to close themselves too.
 */
package com.taltevo.android.modual.auth.enterpriseauth2.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.address.rest.ApplyForEnterpriseContactByEmailRequest;
import com.taltevo.android.modual.auth.enterpriseauth2.event.EnterpriseAuthFinishEvent;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.ApplyForEnterpriseContactByEmailCommand;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <ul>
 * <li>邮箱认证</li>
 * <li>发送邮箱</li>
 * </ul>
 *
 */
public class AuthEmailSendedFragment extends BaseFragment implements RestCallback {

    public String mMail;
    public long mOrganizationId;

    public TextView mTvAuthByMail;

    /**
     * organizationId is a boxed Long but putLong unboxes it, so a null id throws here rather than
     * being stored.
     */
    public static void actionActivity(Context context, String email, Long organizationId) {
        Bundle args = new Bundle();
        args.putString("mail", email);
        args.putLong("organizationId", organizationId);
        FragmentLaunch.launch(context, AuthEmailSendedFragment.class.getName(), args);
    }

    /**
     * Must run before initViews, since the hint text formats mMail into a string resource.
     */
    private void parseArgument() {
        mMail = getArguments().getString("mail");
        mOrganizationId = getArguments().getLong("organizationId");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // EventBus throws when the same subscriber registers twice, so the guard lets this run
        // again if the view is recreated; onDestroyView undoes it.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        parseArgument();
        initViews();
        initListeners();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_auth_email_sended, container, false);
        return view;
    }

    private void initViews() {
        setTitle("邮件认证");

        mTvAuthByMail = (TextView) findViewById(R.id.tv_auth_by_email);
        mTvAuthByMail.setText(getString(R.string.enterprise_auth_hint_email_sended, mMail));
    }

    private void initListeners() {
        findViewById(R.id.btn_confirm).setOnClickListener(mMildClickListener);
        findViewById(R.id.tv_resend_email).setOnClickListener(mMildClickListener);
        findViewById(R.id.tv_manual_apply).setOnClickListener(mMildClickListener);
    }

    /**
     * One listener is shared by the three buttons and branches on the clicked view id.
     */
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if(v.getId() == R.id.btn_confirm) {
                // The activity is finished first and the event posted after. This fragment's own
                // subscriber then sees isFinishing and does nothing, while the other screens of
                // the flow close.
                getActivity().finish();

                EnterpriseAuthFinishEvent event = new EnterpriseAuthFinishEvent();
                EventBus.getDefault().post(event);
            } else if(v.getId() == R.id.tv_resend_email) {
                requestSendMail();
            } else if(v.getId() == R.id.tv_manual_apply) {
                EnterpriseChooserFragment.actionActivity(getActivity());
            }
        }
    };

    /**
     * The progress dialog shown here is hidden again in onRestError, in onRestComplete, or on the
     * QUIT state.
     */
    private void requestSendMail() {
        showProgress(getString(R.string.posting));
        ApplyForEnterpriseContactByEmailCommand command = new ApplyForEnterpriseContactByEmailCommand();
        command.setOrganizationId(mOrganizationId);
        command.setEmail(mMail);
        ApplyForEnterpriseContactByEmailRequest request = new ApplyForEnterpriseContactByEmailRequest(getActivity(), command);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Shows the same failure toast whatever the error code or message, and returns true.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        hideProgress();
        ToastManager.show(getActivity(), "发送失败");
        return true;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        hideProgress();
        ToastManager.show(getActivity(), "发送成功");
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase requestBase, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                break;
            case DONE:
                break;
            case QUIT:
                hideProgress();
                ToastManager.show(getActivity(), "发送失败");
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterpriseAuthFinishEvent(EnterpriseAuthFinishEvent event) {
        // A null event, or an activity already finishing (for example after this screen's own
        // confirm click), ends the handler without calling finish again.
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
