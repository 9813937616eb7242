/*
 * Shows the outcome of a join-company submission and ends the flow. The message depends on the
 * extras: an email gives the email-sent text, and an enterprise JSON gives the first admin's name
 * and contact or a no-admin text; each launcher sets only one of these. Confirming posts a finish
 * event so the application screen closes, opens the address screen when the flow started from a
 * scan, then finishes.
 */
package com.taltevo.android.modual.auth.enterpriseauth2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.address.AddressOpenHelper;
import com.taltevo.android.modual.auth.enterpriseauth2.event.EnterpriseAuthFinishEvent;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.enterprise.EnterpriseDTO;
import com.taltevo.rest.organization.OrganizationContactDTO;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public class AuthCompanyVerifyingActivity extends BaseFragmentActivity {

    /**
     * Intent extra keys; KEY_FROM_SCAN has the same value as the key AuthCompanyActivity reads
     * from its own intent.
     */
    public static final String KEY_DTO = "key_dto";
    public static final String KEY_EMAIL = "key_email";
    public static final String KEY_FROM_SCAN = "key_from_scan";

    public TextView tvMsg;
    public View btnConfirm;

    /**
     * Launch for an accepted join request; the JSON is the enterprise whose admins are shown.
     */
    public static void actionActivity(Context context, String json, boolean isFromScan) {
        Intent intent = new Intent(context, AuthCompanyVerifyingActivity.class);
        intent.putExtra(KEY_DTO, json);
        intent.putExtra(KEY_FROM_SCAN, isFromScan);
        context.startActivity(intent);
    }

    /**
     * Launch for an email-based submission; no enterprise JSON is set.
     */
    public static void actionActivityFromEmail(Context context, String email, boolean isFromScan) {
        Intent intent = new Intent(context, AuthCompanyVerifyingActivity.class);
        intent.putExtra(KEY_EMAIL, email);
        intent.putExtra(KEY_FROM_SCAN, isFromScan);
        context.startActivity(intent);
    }

    public EnterpriseDTO enterpriseDTO;
    public String email;
    public boolean isFromScan;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_company_verifying);

        parseData();
        initView();
    }

    private void parseData() {
        if (getIntent() != null) {
            String json = getIntent().getStringExtra(KEY_DTO);
            enterpriseDTO = GsonHelper.fromJson(json, EnterpriseDTO.class);
            email = getIntent().getStringExtra(KEY_EMAIL);
            isFromScan = getIntent().getBooleanExtra(KEY_FROM_SCAN, false);
        }
    }

    private void initView() {
        tvMsg = (TextView) findViewById(R.id.tv_msg);

        btnConfirm = findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                // Posted before finishing so that AuthCompanyActivity closes too if it is still
                // open.
                EventBus.getDefault().post(new EnterpriseAuthFinishEvent());

                if (isFromScan) {
                    AddressOpenHelper.actionActivity(AuthCompanyVerifyingActivity.this);
                }

                finish();
            }
        });

        // If both extras were set, the enterprise branch below runs later and its text wins.
        if (email != null) { // 通过 email 提交的，显示邮件已发送提示语句
            tvMsg.setText(getString(R.string.enterprise_auth_hint_email_sended, email));

        }

        if (enterpriseDTO != null) { // 加入公司申请，显示管理员姓名和联系方式
            if (CollectionUtils.isNotEmpty(enterpriseDTO.getAdminMembers())) {
                // Uses only the first admin, joining the contact name and contact token with no
                // separator between them.
                String managerInfo = ((OrganizationContactDTO) enterpriseDTO.getAdminMembers().get(0)).getContactName() + ((OrganizationContactDTO) enterpriseDTO.getAdminMembers().get(0)).getContactToken();
                tvMsg.setText(getString(R.string.user_auth_company_submit_suc_manager_existent, managerInfo));
            } else {
                tvMsg.setText(R.string.user_auth_company_submit_suc_manager_non_existent);
            }

        }
    }
}
