/*
 * Shows one company address taken from the local address cache, and lets the user leave the
 * company or ask to verify again. actionActivity puts the id in a bundle for FragmentLaunch, and
 * parseArguments reads it back from the host activity's intent extras. updateUI loads the
 * AddressModel and sets memberStatus, which decides the menu title and what the menu item does.
 * Both actions send the same LeaveEnterpriseCommand, tagged with REST_ID_QUIT or REST_ID_REVERIFY,
 * so the callbacks can tell them apart. On success they show a toast and close the activity, and
 * request state changes show or hide progress.
 */
package com.taltevo.android.modual.address.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.rest.contact.LeaveEnterpriseRequest;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprise.LeaveEnterpriseCommand;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.user.AddressSiteDTO;
import com.taltevo.rest.user.AddressUserDTO;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 公司详情
 */

public class EnterpriseDetailFragment extends BaseFragment implements RestCallback {

    public static final String KEY_ENTERPRISE_ID = "key_enterprise_id";

    /**
     * Stays 0 when the host intent has no extras.
     */
    public long enterpriseId;
    public TextView tvStatus, tvCommunity, tvName, tvAddr;
    /**
     * Stays null when the address is missing from the cache or its status code maps to no
     * GroupMemberStatus. A null value hides the menu and shows no status text.
     */
    public GroupMemberStatus memberStatus;

    /**
     * These ids mark which action a finished request belongs to; onRestComplete and onRestError
     * read them back.
     */
    public static final int REST_ID_QUIT = 2;
    public static final int REST_ID_REVERIFY = 1;

    /**
     * The id is stored under KEY_ENTERPRISE_ID, and updateUI uses that same id to look up the
     * address in AddressCache.
     */
    public static void actionActivity(Context context, long addressId){
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_ENTERPRISE_ID, addressId);
        FragmentLaunch.launch(context, EnterpriseDetailFragment.class.getName(), bundle);
    }

    /**
     * Both the quit and the reverify action send this same leave command. The id is the only thing
     * that tells their results apart, and this fragment gets the callbacks.
     */
    private void leave(int id){
        LeaveEnterpriseCommand command = new LeaveEnterpriseCommand();
        command.setEnterpriseId(enterpriseId);
        RestRequestBase request = new LeaveEnterpriseRequest(getActivity(), command);
        request.setId(id);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void parseArguments(){
        // The id is read from the host activity's intent extras, not from getArguments().
        Bundle bundle = getActivity().getIntent().getExtras();
        if(null != bundle){
            // If the extras exist but lack the key, the id falls back to
            // EntityHelper.getEntityContextId().
            enterpriseId = bundle.getLong(KEY_ENTERPRISE_ID, EntityHelper.getEntityContextId());
        }
    }

    private void updateUI(){
        // When no cached entity matches, every view keeps its layout text and memberStatus stays
        // null.
        AddressModel entity = AddressCache.getAddressById(getContext(), enterpriseId);

        String orgName = "";
        String orgMemberName = "";
        String orgAddress = "";

        if(null != entity){

            // The status comes from the cached model, cast to a byte for fromCode. The adapters
            // instead read the status from the decoded DTO.
            memberStatus = GroupMemberStatus.fromCode((byte)entity.getStatus());

            orgMemberName = entity.getName();

            AddressUserDTO userDTO = GsonHelper.fromJson(entity.getAddressJson(), AddressUserDTO.class);
            if(null != userDTO){
                // The community name and full address come from the first site only. A null or
                // empty site list leaves both as empty strings.
                if (CollectionUtils.isNotEmpty(userDTO.getAddressSiteDtos())) {
                    AddressSiteDTO addressSiteDTO = userDTO.getAddressSiteDtos().get(0);
                    orgName = addressSiteDTO.getCommunityName();
                    orgAddress = addressSiteDTO.getWholeAddressName();
                }
            }

            tvCommunity.setText(orgName);
            tvName.setText(orgMemberName);
            tvAddr.setText(orgAddress);

            // Both waiting states share one label. Any status not listed, such as INACTIVE, shows
            // as abnormal.
            if(null == memberStatus){
                tvStatus.setText(R.string.enterprise_status_abnormal);
            }else {
                switch (memberStatus){
                    case WAITING_FOR_ACCEPTANCE:
                    case WAITING_FOR_APPROVAL:
                        tvStatus.setText(R.string.enterprise_status_waiting);
                        break;
                    case ACTIVE:
                        tvStatus.setText(R.string.enterprise_status_passed);
                        break;
                    default:
                        tvStatus.setText(R.string.enterprise_status_abnormal);
                        break;

                }
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        if(null == memberStatus){
            return;
        }

        inflater.inflate(R.menu.menu_enterprise_certify, menu);

        MenuItem menuItem = menu.findItem(R.id.menu_option_enterprise_certify);

        switch (memberStatus){
            case ACTIVE:
                menuItem.setTitle(R.string.menu_enterprise_exit);
                break;
            case INACTIVE:
            case WAITING_FOR_ACCEPTANCE:
            case WAITING_FOR_APPROVAL:
                menuItem.setTitle(R.string.menu_enterprise_certify);
                break;
            default:
                break;
        }


    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {

        if(item.getItemId() == R.id.menu_option_enterprise_certify){

            if(null == memberStatus){
                return true;
            }

            switch (memberStatus){
                case INACTIVE:
                case WAITING_FOR_ACCEPTANCE:
                case WAITING_FOR_APPROVAL:
                    // Inactive and waiting members send the leave request with the reverify id
                    // straight away, with no confirmation.
                    leave(REST_ID_REVERIFY);
                    break;
                case ACTIVE:
                    // Leaving an active company needs a confirmation. Only the positive button
                    // sends the request, and cancelling does nothing.
                    AlertDialog dialog = new AlertDialog.Builder(getActivity())
                            .setTitle(getActivity().getString(R.string.dialog_title_hint))
                            .setMessage(getActivity().getString(R.string.dialog_enterprise_exit_confirm))
                            .setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                }
                            })
                            .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    leave(REST_ID_QUIT);
                                }
                            }).create();
                    dialog.show();
                    break;
                default:
                    break;
            }

            return true;

        }

        // Other menu items go to the base class.
        return super.onOptionsItemMildSelected(item);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_enterprise_detail, container, false);

        setTitle(R.string.title_enterprise_info);

        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The views must be found before updateUI runs, because updateUI writes to them.
        tvStatus = (TextView) findViewById(R.id.tv_status);
        tvCommunity = (TextView) findViewById(R.id.tv_community);
        tvName = (TextView) findViewById(R.id.tv_company);
        tvAddr = (TextView) findViewById(R.id.tv_addr);

        parseArguments();

        updateUI();
    }


    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {

        int id = request.getId();
        switch (id){
            case REST_ID_REVERIFY:
                ToastManager.showToastShort(getContext(), R.string.meeting_main_tips0);
                getActivity().finish();
                break;
            case REST_ID_QUIT:
                ToastManager.showToastShort(getContext(), R.string.address_exit_success);
                getActivity().finish();
                break;
        }

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Only a failed quit whose error code equals this one fixed value gets its own dialog, and
        // then true is returned. Every other error returns false.
        if(request.getId() == REST_ID_QUIT){
            // 无法退出公司
            if (errorCode == 900031) {
                AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                        .setPositiveButton(R.string.contacts_i_know, null)
                        .create();

                // The dialog can be closed only with its button, not by touching outside it.
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setTitle("无法退出公司");
                alertDialog.setMessage("请先到后台转让或删除管理员身份");
                alertDialog.show();

                return true;
            }
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Progress shows while a request is RUNNING and hides on QUIT or DONE. Other states change
        // nothing.
        switch (state){
            case QUIT:
            case DONE:
                hideProgress();
                break;
            case RUNNING:
                showProgress();
                break;
        }
    }
}
