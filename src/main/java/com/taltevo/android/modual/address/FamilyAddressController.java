/*
 * Shows one family address held in addressModel, loads its member list from the server and lets
 * the user leave it after confirming in a dialog. updateUi fills the name, first site name and
 * verified badge from the model and its stored JSON, and also starts the member-list request. Both
 * the member-list and leave requests carry an id and report back to this controller, and
 * onRestComplete branches on that id. A leave goes from leave to the dialog, then to handleLeave,
 * and ends in a toast and callback.finish(). The progress indicator is shown and hidden through
 * the callback as each request changes state.
 */
package com.taltevo.android.modual.address;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.modual.address.adapter.FamilyMemberAdapter;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.rest.family.LeaveFamilyRequest;
import com.taltevo.android.rest.family.ListOwningFamilyMembersRequest;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.user.profile.UserInfoActivity;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.family.LeaveFamilyCommand;
import com.taltevo.rest.family.ListOwningFamilyMembersCommand;
import com.taltevo.rest.family.ListOwningFamilyMembersRestResponse;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.user.AddressSiteDTO;
import com.taltevo.rest.user.AddressUserDTO;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class FamilyAddressController extends AddressController {

    /**
     * View references assigned in initView; updateUi and onRestComplete write to them, so initView
     * must have run first.
     */
    public TextView tvName;
    public TextView tvFamilyName;
    public View tvVerified;
    public TextView tvFamilyCount;
    public ListView listView;
    public FamilyMemberAdapter adapter;

    /**
     * Ids stamped on outgoing requests so onRestComplete can tell the leave response from the
     * member-list response; they must differ from each other.
     */
    public static final int REST_ID_LEAVE = 1;
    public static final int REST_ID_MEMBER_LIST = 2;

    public FamilyAddressController(Context context, ViewGroup container, AddressModel addressModel, Callback callback) {
        super(context, container, addressModel, callback);
    }

    @Override
    public void initView() {
        tvName = (TextView) findViewById(R.id.tv_name);
        tvFamilyName = (TextView) findViewById(R.id.tv_family_name);
        tvVerified = findViewById(R.id.tv_verified);
        tvFamilyCount = (TextView) findViewById(R.id.tv_family_count);
        listView = (ListView) findViewById(R.id.list_view);
        adapter = new FamilyMemberAdapter(context);
        listView.setAdapter(adapter);
        // Tapping a member row opens the profile screen for the id the adapter reports at that
        // position.
        listView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                UserInfoActivity.actionActivity(context, adapter.getItemId(position));
            }
        });
    }

    @Override
    public int layoutResId() {
        return R.layout.layout_family_detail_content;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {

        // Responses are routed by the id set on the request in handleLeave or listMembers.
        int id = request.getId();

        switch (id) {
            case REST_ID_LEAVE: {
                int msgId = R.string.meeting_main_tips0;
                // The toast depends on the member status held in the model: a status code that
                // maps to ACTIVE selects address_exit_success, and any other status keeps
                // meeting_main_tips0.
                if (GroupMemberStatus.fromCode((byte) addressModel.getStatus()) == GroupMemberStatus.ACTIVE) {
                    msgId = R.string.address_exit_success;
                } else {
                    msgId = R.string.meeting_main_tips0;
                }
                String tips = context.getString(msgId);
                ToastManager.show(context, tips);
                // After the leave request completes, the host is asked to close this screen; with
                // no callback nothing closes.
                if (null != callback) {
                    callback.finish();
                }
                break;
            }
            case REST_ID_MEMBER_LIST: {
                ListOwningFamilyMembersRestResponse restResponse = (ListOwningFamilyMembersRestResponse) response;

                List memberDTOS = restResponse.getResponse();

                // CollectionUtils.isNotEmpty is false for both null and empty lists, so either
                // case hides the count label and the list. With 3 members, the label reads the
                // fixed prefix followed by 3, the model's member count becomes 3, and the adapter
                // gets the list.
                if (CollectionUtils.isNotEmpty(memberDTOS)) {
                    tvFamilyCount.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.VISIBLE);
                    tvFamilyCount.setText("家庭成员·" + memberDTOS.size());
                    if (null != addressModel) {
                        addressModel.setMemberCount(memberDTOS.size());
                    }
                    adapter.setMembers(memberDTOS);
                } else {
                    tvFamilyCount.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                }
                break;
            }

            default:
                break;
        }
        // Returns true for every request id, including ids this controller never sets.
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {

        // Performs no handling of its own and returns false for every error; progress is still
        // hidden through onRestStateChanged.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        // RUNNING shows progress, while DONE and QUIT hide it, so each request toggles the same
        // indicator. Other states are ignored.
        switch (restState) {
            case RUNNING:
                if (null != callback) {
                    callback.showProgress();
                }
                break;
            case DONE:
            case QUIT:
                if (null != callback) {
                    callback.hideProgress();
                }
                break;
        }
    }

    /**
     * Reached only from the dialog's confirm button. It sends the address id through the callback,
     * so without a callback no request goes out.
     */
    private void handleLeave() {
        if (null == addressModel) {
            return;
        }
        LeaveFamilyCommand cmd = new LeaveFamilyCommand();
        cmd.setId(addressModel.getId());

        LeaveFamilyRequest request = new LeaveFamilyRequest(context, cmd);
        request.setId(REST_ID_LEAVE);
        request.setRestCallback(this);
        if (null != callback) {
            callback.executeRequest(request.call());
        }
    }

    /**
     * Builds the member-list request for the current address id; the result arrives in
     * onRestComplete under REST_ID_MEMBER_LIST.
     */
    private void listMembers() {
        if (null == addressModel) {
            return;
        }
        ListOwningFamilyMembersCommand cmd = new ListOwningFamilyMembersCommand();
        cmd.setId(addressModel.getId());

        ListOwningFamilyMembersRequest request = new ListOwningFamilyMembersRequest(context, cmd);
        request.setId(REST_ID_MEMBER_LIST);
        request.setRestCallback(this);
        if (null != callback) {
            callback.executeRequest(request.call());
        }
    }

    @Override
    public void leave() {
        if (null == addressModel) {
            return;
        }
        String tip;
        // An ACTIVE member gets the exit prompt; any other status gets the unauthorise prompt.
        GroupMemberStatus memberStatus = GroupMemberStatus.fromCode((byte) addressModel.getStatus());
        switch (memberStatus) {
            case ACTIVE:
                tip = context.getString(R.string.address_ensure_exit_tip);
                break;
            default:
                tip = context.getString(R.string.address_ensure_unauthorise_tip);
                break;
        }
        // Cancel only dismisses the dialog; confirm calls handleLeave.
        new AlertDialog.Builder(context)
                .setTitle(R.string.dialog_title_hint)
                .setMessage(tip)
                .setNegativeButton(R.string.button_cancel, null)
                .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handleLeave();
                    }
                })
                .create()
                .show();
    }

    @Override
    public void updateUi() {
        if (null == addressModel) {
            return;
        }

        // The member fetch starts first, but the count label and list only change later, when the
        // response arrives.
        listMembers();

        tvName.setText(addressModel.getName());

        // The address JSON is parsed into AddressUserDTO; only the first site's name is shown, and
        // an empty or null site list hides the family name label.
        AddressUserDTO userDTO = GsonHelper.fromJson(addressModel.getAddressJson(), AddressUserDTO.class);

        if (CollectionUtils.isNotEmpty(userDTO.getAddressSiteDtos())) {
            List<AddressSiteDTO> addressSiteDTOS = userDTO.getAddressSiteDtos();
            AddressSiteDTO addressSiteDTO = addressSiteDTOS.get(0);
            tvFamilyName.setText(addressSiteDTO.getName());
            tvFamilyName.setVisibility(View.VISIBLE);
        } else {
            tvFamilyName.setVisibility(View.GONE);
        }

        GroupMemberStatus memberStatus = GroupMemberStatus.fromCode((byte) addressModel.getStatus());
        // The verified badge shows only for ACTIVE status and is hidden for every other code.
        tvVerified.setVisibility(GroupMemberStatus.ACTIVE == memberStatus ? View.VISIBLE : View.GONE);
    }
}
