/*
 * Tells the user that a manual join request for the named enterprise has been sent, and offers a
 * single confirm button. The name comes from the arguments set by actionActivity and is formatted
 * into a string resource. Confirming finishes this activity and posts EnterpriseAuthFinishEvent so
 * that the other subscribed screens of the flow also finish. The same event posted from elsewhere
 * closes this screen.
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
import com.taltevo.android.modual.auth.enterpriseauth2.event.EnterpriseAuthFinishEvent;
import com.taltevo.android.sdk.widget.MildClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <ul>
 * <li>
 *     企业认证-人工提交资料
 * </li>
 * </ul>
 */
public class EnterpriseAuthVerifyingFragment extends BaseFragment {

    public String mEnterpriseName;

    public TextView mTvAuthByMail;

    public static void actionActivity(Context context, String enterpriseName) {
        Bundle args = new Bundle();
        args.putString("enterpriseName", enterpriseName);
        FragmentLaunch.launch(context, EnterpriseAuthVerifyingFragment.class.getName(), args);
    }

    /**
     * Must run before initViews, which formats mEnterpriseName into the message text.
     */
    private void parseArgument() {
        mEnterpriseName = getArguments().getString("enterpriseName");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        parseArgument();
        initViews();
        initListeners();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_enterprise_auth_verifying, container, false);

        // Guarded because EventBus throws if the same subscriber registers twice; the matching
        // unregister is in onDestroyView.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return view;
    }

    private void initViews() {
        setTitle(R.string.enterprise_auth_manual_apply);

        mTvAuthByMail = (TextView) findViewById(R.id.tv_auth_by_email);
        mTvAuthByMail.setText(getString(R.string.enterprise_auth_request_sended, mEnterpriseName));
    }

    private void initListeners() {
        findViewById(R.id.btn_confirm).setOnClickListener(mMildClickListener);
    }

    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if(v.getId() == R.id.btn_confirm) {
                // Finishing comes first. This fragment's own subscriber then finds the activity
                // finishing and returns without a second finish.
                getActivity().finish();

                EnterpriseAuthFinishEvent event = new EnterpriseAuthFinishEvent();
                EventBus.getDefault().post(event);

            }
        }
    };


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterpriseAuthFinishEvent(EnterpriseAuthFinishEvent event) {
        // Returns early on a null event or an activity already finishing, so finish is not called
        // on an activity that is already closing.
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
