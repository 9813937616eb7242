/*
 * Shows buttons to add a company, claim a family address, or both, depending on the community type
 * stored in shared preferences. newInstance puts the title flag in the arguments. onViewCreated
 * runs parseData to read that flag and the stored type before initViews applies them to the views,
 * an order initViews depends on. Both buttons share one listener, which sends company taps to
 * AuthUtils.auth with ORGANIZATION and apartment taps to AddressEditorActivity.claim.
 */
package com.taltevo.android.modual.address.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.manager.SharedPreferenceManager;
import com.taltevo.android.modual.address.AddressEditorActivity;
import com.taltevo.android.modual.auth.AuthUtils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.community.admin.user_auth.AuthFormType;
import com.taltevo.rest.namespace.NamespaceCommunityType;

/**
 * 认证或添加地址
 * 根据当前域空间的类型，显示不同的入口
 * COMMUNITY_RESIDENTIAL：【认领家庭】
 * COMMUNITY_COMMERCIAL：【添加公司】
 * COMMUNITY_MIX：【认领家庭】、【添加公司】
 */
public class AddAddressFragment extends BaseFragment {

    /**
     * Stays false when the fragment has no arguments.
     */
    public boolean isShowTitle;
    /**
     * This is only the starting value, since parseData always sets this field again before the
     * views are set up.
     */
    public NamespaceCommunityType namespaceCommunityType = NamespaceCommunityType.COMMUNITY_MIX;

    /**
     * One listener serves both buttons and picks the action by view id. A view with any other id
     * does nothing.
     */
    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.btn_add_company) {
                // 添加公司
                AuthUtils.auth(AddAddressFragment.this.getActivity(), AuthFormType.ORGANIZATION);
            } else if (v.getId() == R.id.btn_add_apartment) {
                // 添加家庭
                AddressEditorActivity.claim(AddAddressFragment.this.getActivity());
            }
        }
    };

    /**
     * Runs only after parseData has set isShowTitle and namespaceCommunityType.
     */
    private void initViews() {
        View tvTitle = findViewById(R.id.tv_title);
        tvTitle.setVisibility(isShowTitle ? View.VISIBLE : View.GONE);

        // 添加公司
        View btnAddCompany = findViewById(R.id.btn_add_company);
        // 认领家庭
        View btnAddApartment = findViewById(R.id.btn_add_apartment);

        btnAddCompany.setOnClickListener(mildClickListener);
        btnAddApartment.setOnClickListener(mildClickListener);

        // A type not listed here changes neither button, so both keep the visibility set in the
        // layout.
        switch (namespaceCommunityType){
            case COMMUNITY_COMMERCIAL:
                btnAddCompany.setVisibility(View.VISIBLE);
                btnAddApartment.setVisibility(View.GONE);
                break;
            case COMMUNITY_RESIDENTIAL:
                btnAddCompany.setVisibility(View.GONE);
                btnAddApartment.setVisibility(View.VISIBLE);
                break;
            case COMMUNITY_MIX:
                btnAddCompany.setVisibility(View.VISIBLE);
                btnAddApartment.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The key "isShowTitle" must match the one parseData reads back.
     */
    public static Fragment newInstance(boolean isShowTitle){
        Fragment fragment = new AddAddressFragment();
        Bundle args = new Bundle();
        args.putBoolean("isShowTitle", isShowTitle);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With no arguments, isShowTitle keeps its current value. With arguments but no such key,
     * getBoolean gives false.
     */
    private void parseData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            isShowTitle = bundle.getBoolean("isShowTitle");
        }

        // When nothing is stored, the mixed type's code is the default. The null check below also
        // turns an unknown stored code into COMMUNITY_MIX, so initViews always gets a value.
        namespaceCommunityType = NamespaceCommunityType.fromCode(SharedPreferenceManager.getString(getContext(), "key_namespace_community_type", NamespaceCommunityType.COMMUNITY_MIX.getCode()));
        if (namespaceCommunityType == null) {
            namespaceCommunityType = NamespaceCommunityType.COMMUNITY_MIX;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_address_by_type, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parseData();
        initViews();
    }
}
