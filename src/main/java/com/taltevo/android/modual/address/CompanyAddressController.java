/*
 * Renders the detail view of a company address and runs the leave-company flow for it. updateUi
 * fills the name, a verified badge shown only for ACTIVE membership, the first site's full
 * address, and a QR code of a join-organization route that opens full screen when tapped. leave()
 * first asks the server for the user's role in the organization; onRestComplete then shows a
 * dialog for that role, and confirming it sends the leave request. Both requests go out through
 * the Callback, which also shows and hides progress as request state changes and finishes the
 * screen once the leave completes.
 */
package com.taltevo.android.modual.address;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.modual.QrCodeLandscapeActivity;
import com.taltevo.android.modual.address.rest.GetUserOrganizationRoleRequest;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.rest.contact.LeaveEnterpriseRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.support.qrcode.Encoder;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprise.LeaveEnterpriseCommand;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.organization.GetUserOrganizationRoleRestResponse;
import com.taltevo.rest.organization.GetUserOrganizationRolesCommand;
import com.taltevo.rest.organization.UserOrganizationRoleDTO;
import com.taltevo.rest.user.AddressSiteDTO;
import com.taltevo.rest.user.AddressUserDTO;
import com.taltevo.rest.user.UserEnterpriseRole;
import com.taltevo.utils.Action2Router;

import org.apache.commons.collections4.CollectionUtils;

public class CompanyAddressController extends AddressController {

    /**
     * Request ids set on outgoing requests so onRestComplete can tell the leave response from the
     * role response.
     */
    public static final int REST_ID_LEAVE = 1;
    public static final int REST_ID_ROLE = 2;
    public TextView tvName;
    public View layoutVerified;
    public ImageView ivQrCode;
    public TextView tvAddress;
    public CompanyAddressController(Context context, ViewGroup parent, AddressModel addressModel, Callback callback) {
        super(context, parent, addressModel, callback);
    }

    @Override
    public void initView() {
        this.tvName = findViewById(R.id.tv_name);
        this.layoutVerified = findViewById(R.id.layout_verified);
        this.ivQrCode = findViewById(R.id.iv_qr_code);

        //二维码高度计算
        ViewGroup vg = (ViewGroup) this.ivQrCode.getParent();
        // Sizing waits for the pre-draw pass, and the listener removes itself so it runs only
        // once. The image becomes a square half the display width: on a 1080-pixel-wide display it
        // is 540 by 540.
        vg.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                ((ViewGroup)ivQrCode.getParent()).getViewTreeObserver().removeOnPreDrawListener(this);
                ViewGroup.LayoutParams layoutParams = ivQrCode.getLayoutParams();
                layoutParams.height = DensityUtils.displayWidth(context)/2;
                layoutParams.width = DensityUtils.displayWidth(context)/2;
                ivQrCode.setLayoutParams(layoutParams);
                return true;
            }
        });

        this.tvAddress = findViewById(R.id.tv_address);
    }


    @Override
    public int layoutResId() {
        return R.layout.layout_company_detail_content;
    }

    /**
     * Leaving never starts with the leave request itself; the role lookup comes first so the
     * matching confirmation dialog can be chosen.
     */
    @Override
    public void leave() {
        getUserRoleReq();
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        return false;
    }

    /**
     * Returns true for every request id.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_ID_LEAVE:
                String text;
                // The status is narrowed to a byte before lookup; ACTIVE members get the
                // exit-success message and anyone else gets the other message string.
                if (GroupMemberStatus.fromCode((byte)addressModel.getStatus()) == GroupMemberStatus.ACTIVE) {
                    text = context.getString(R.string.address_exit_success);
                } else {
                    text = context.getString(R.string.meeting_main_tips0);
                }
                ToastManager.show(context, text);
                // Without a callback the toast still shows, but the screen is not closed.
                if(callback != null) {
                    callback.finish();
                }
                break;
            case REST_ID_ROLE:
                UserOrganizationRoleDTO userOrganizationRoleDTO = ((GetUserOrganizationRoleRestResponse) response).getResponse();
                // A null role leaves the user with no dialog, so nothing further happens.
                if (userOrganizationRoleDTO != null) {
                    // Application and system managers are warned that their admin rights go away,
                    // and confirming sends the leave request.
                    if (UserEnterpriseRole.APPLICATION_MANAGER.getRole().equals(userOrganizationRoleDTO.getRole())
                            || UserEnterpriseRole.SYSTEM_MANAGER.getRole().equals(userOrganizationRoleDTO.getRole())) {
                        new AlertDialog.Builder(context)
                                .setTitle("确定退出？")
                                .setMessage("当前账号为管理员，退出后将解除相应权限")
                                .setNegativeButton(R.string.button_cancel, null)
                                .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        handleLeave();
                                    }
                                })
                                .create().show();
                    } else if (UserEnterpriseRole.SUPER_MANAGER.getRole().equals(userOrganizationRoleDTO.getRole())) {
                        // Super managers cannot leave from here: both buttons only dismiss the
                        // dialog and no request is sent.
                        new AlertDialog.Builder(context)
                                .setTitle("无法退出")
                                .setMessage("当前账号为超级管理员，请先到后台转让管理员身份")
                                .setNegativeButton(R.string.button_cancel, null)
                                .setPositiveButton(R.string.button_confirm, null)
                                .create().show();
                    }else if (UserEnterpriseRole.ORDINARY_ROLE.getRole().equals(userOrganizationRoleDTO.getRole())) {
                        new AlertDialog.Builder(context)
                                .setTitle("确认退出该地址？")
                                .setNegativeButton(R.string.button_cancel, null)
                                .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        handleLeave();
                                    }
                                })
                                .create().show();
                    } else {
                        // Any role not matched above gets the pending-verification warning, and
                        // confirming still sends the leave request.
                        new AlertDialog.Builder(context)
                                .setTitle("确定退出？")
                                .setMessage("此地址已提交认证申请，正等待审核，退出后将取消认证")
                                .setNegativeButton(R.string.button_cancel, null)
                                .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        handleLeave();
                                    }
                                })
                                .create().show();
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING shows progress, and both QUIT and DONE hide it, so a failed or abandoned request
        // also clears the spinner.
        switch (state) {
            case RUNNING:
                if(callback != null) {
                    callback.showProgress();
                }
                break;
            case QUIT:
            case DONE:
                if(callback != null) {
                    callback.hideProgress();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void updateUi() {
        if(addressModel == null) {
            return;
        }
        this.tvName.setText(addressModel.getDisplayName());
        GroupMemberStatus memberStatus = GroupMemberStatus.fromCode((byte)addressModel.getStatus());
        this.layoutVerified.setVisibility(memberStatus==GroupMemberStatus.ACTIVE? View.VISIBLE: View.GONE);
        // Only the first site in the parsed address JSON is shown; when the JSON yields no sites,
        // the address text is set to empty.
        AddressUserDTO addressUserDTO = GsonHelper.fromJson(addressModel.getAddressJson(), AddressUserDTO.class);
        String addressName = "";
        String apartment = "";
        if(addressUserDTO != null && CollectionUtils.isNotEmpty(addressUserDTO.getAddressSiteDtos())) {
            AddressSiteDTO addressSiteDTO = addressUserDTO.getAddressSiteDtos().get(0);
            apartment = addressSiteDTO.getCommunityName();
            addressName = addressSiteDTO.getWholeAddressName();
        }
        this.tvAddress.setText(addressName);
        // The QR code and its full-screen view share one URL, built here from the organization id.
        Action2Router.Route route = new Action2Router.Route("zl://address/join-organization");
        route.withParam("organizationId", addressModel.getId());
        final String url = route.build();
        ivQrCode.setImageBitmap(Encoder.createQRCodeBitmap(context, url, false, true));
        ivQrCode.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                QrCodeLandscapeActivity.actionActivity(context, url, false);
            }
        });
    }

    /**
     * Sends nothing when the model is null, and the request is sent only through a non-null
     * callback; its response arrives in onRestComplete under REST_ID_ROLE.
     */
    private void getUserRoleReq() {
        if(addressModel == null) {
            return;
        }
        GetUserOrganizationRolesCommand command = new GetUserOrganizationRolesCommand();
        command.setOrganizationId(addressModel.getId());
        RestRequestBase request = new GetUserOrganizationRoleRequest(context, command);
        request.setId(REST_ID_ROLE);
        request.setRestCallback(this);
        if(callback != null) {
            callback.executeRequest(request.call());
        }
    }

    /**
     * Reached only from a confirmation dialog's positive button; the enterprise id is the address
     * model's id, and the response comes back under REST_ID_LEAVE.
     */
    private void handleLeave() {
        if (addressModel == null) {
            return;
        }
        LeaveEnterpriseCommand command = new LeaveEnterpriseCommand();
        command.setEnterpriseId(addressModel.getId());
        RestRequestBase request = new LeaveEnterpriseRequest(context, command);
        request.setId(REST_ID_LEAVE);
        request.setRestCallback(this);

        if(callback != null) {
            callback.executeRequest(request.call());
        }
    }
}
