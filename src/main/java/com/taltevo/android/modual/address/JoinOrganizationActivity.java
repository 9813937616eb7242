/*
 * Routed screen that fetches the user's relation to one organization and shows its avatar, name,
 * member count and the user's join status. A user who has not joined sees a join button, which
 * starts the organization auth flow with the enterprise data from the response. The page closes
 * itself when an EnterpriseAuthFinishEvent arrives on the main thread. A skeleton view covers the
 * content while the fetch runs and shows the error message if it fails.
 */
package com.taltevo.android.modual.address;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.address.rest.GetUserAndOrganizationInfoRequest;
import com.taltevo.android.modual.auth.AuthUtils;
import com.taltevo.android.modual.auth.enterpriseauth2.event.EnterpriseAuthFinishEvent;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.skeleton.SkeletonLoadingView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.admin.user_auth.AuthFormType;
import com.taltevo.rest.organization.GetUserAndOrganizationInfoRestResponse;
import com.taltevo.rest.organization.OrganizationMemberStatus;
import com.taltevo.rest.user.GetUserAndOrganizatinoInfoCommand;
import com.taltevo.rest.user.UserAndOrganizationInfoDTO;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Declares the route path and organizationId as a long parameter; parseData reads it from the
 * intent extras under that same name.
 */
@Router(value = {"address/join-organization"}, longParams = {"organizationId"})
public class JoinOrganizationActivity extends BaseFragmentActivity implements RestCallback {

    // Marks the info request so the callbacks can tell it apart from others.
    public static final int REST_ID_GET_ORGANIZATION_INFO = 1;
    public long organizationId;

    public SkeletonLoadingView skeletonLoadingView;//骨架屏

    public ImageView ivAvatar;//头像
    public TextView tvCompanyName;//企业名称
    public TextView tvMemberCount;//成员数量
    public TextView tvStatus;//加入状态
    public TextView tvStatusTip;//加入状态提示
    public View btnJoin;//加入按钮

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_join_company);
        // parseData must come before the request because the command uses organizationId, and
        // initView must come before it because the request starts the skeleton loading.
        parseData();
        initView();
        getUserAndOrganizationInfoReq();
    }

    //权限认证完成监听，认证完成后finish当前页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterpriseAuthFinishEvent(EnterpriseAuthFinishEvent event) {
        // A null event is ignored; the isFinishing check keeps finish from being called on a page
        // that is already closing.
        if (event == null) {
            return;
        }
        if (!isFinishing()) {
            finish();
        }
    }

    private void parseData(){
        // A missing extra gives 0, which is still sent in the command.
        organizationId = getIntent().getLongExtra("organizationId", 0);
    }

    private void initView(){
        ivAvatar = (ImageView) findViewById(R.id.iv_avatar);
        tvCompanyName = (TextView) findViewById(R.id.tv_company_name);
        tvMemberCount = (TextView) findViewById(R.id.tv_member_count);
        tvStatus = (TextView) findViewById(R.id.tv_status);
        tvStatusTip = (TextView) findViewById(R.id.tv_status_tip);
        btnJoin = findViewById(R.id.btn_join);

        // The skeleton wraps layout_content in the progress style; loading, loadingSuccess and
        // error switch its state.
        skeletonLoadingView = new SkeletonLoadingView.Builder(findViewById(R.id.layout_content))
                .contentSkeletonRes(SkeletonLoadingView.LOADING_PROGRESS_TYPE)
                .builder();
    }

    private void updateUi(UserAndOrganizationInfoDTO dto){
        // Nothing is updated for a null DTO or a finishing activity.
        if(dto == null || isFinishing()){
            return;
        }

        // The placeholder and error image are the same icon, so a slow, null or failed avatar URL
        // shows that default; results are cached on disk.
        Glide.with(this).load(dto.getOrgAvatarUrl())
                .apply(new RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.certification_address_join_community_avatar_icon)
                        .error(R.drawable.certification_address_join_community_avatar_icon)
                )
                .into(ivAvatar);

        tvCompanyName.setText(dto.getOrganizationName());
        // A null member count is formatted as 0. For example, 12 is passed as the argument to
        // join_company_member_count.
        tvMemberCount.setText(getString(R.string.join_company_member_count, dto.getOrgMemberCount() == null ? 0 : dto.getOrgMemberCount()));
        OrganizationMemberStatus status = OrganizationMemberStatus.fromCode(dto.getMemberStatus());
        // Only ACTIVE shows the joined text and hides the button; any other status shows the
        // not-joined text and the button.
        switch (status){
            case ACTIVE:
                tvStatus.setText(R.string.join_company_have_joined);
                tvStatusTip.setText(R.string.join_company_have_joined_tip);
                btnJoin.setVisibility(View.GONE);
                break;
            default:
                tvStatus.setText(R.string.join_company_not_joined);
                tvStatusTip.setText(R.string.join_company_not_joined_tip);
                btnJoin.setVisibility(View.VISIBLE);
                break;
        }

        // The click handler is attached only when the response carries an enterprise DTO.
        if(dto.getEnterpriesDTO() != null){
            btnJoin.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // The auth flow receives the enterprise DTO as JSON plus a from-scan flag set
                    // to true; when it finishes, onEnterpriseAuthFinishEvent closes this page.
                    Bundle bundle = new Bundle();
                    bundle.putString("key_enterprise_dto", GsonHelper.toJson(dto.getEnterpriesDTO()));
                    bundle.putBoolean("key_from_scan",true);
                    AuthUtils.auth(JoinOrganizationActivity.this,
                            AuthFormType.ORGANIZATION, bundle);
                }
            });
        }


    }

    /**
     * 查询用户与企业信息
     */
    private void getUserAndOrganizationInfoReq() {
        // The skeleton is shown before the request so the content stays covered until a response
        // or error arrives.
        skeletonLoadingView.loading();

        GetUserAndOrganizatinoInfoCommand cmd = new GetUserAndOrganizatinoInfoCommand();
        cmd.setOrganizationId(organizationId);

        GetUserAndOrganizationInfoRequest request = new GetUserAndOrganizationInfoRequest(this, cmd);
        request.setId(REST_ID_GET_ORGANIZATION_INFO);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {

        int id = restRequestBase.getId();
        // For this id, the skeleton is cleared before the UI is filled; other ids are ignored, but
        // true is still returned.
        if(id == REST_ID_GET_ORGANIZATION_INFO){
            skeletonLoadingView.loadingSuccess();
            GetUserAndOrganizationInfoRestResponse response = (GetUserAndOrganizationInfoRestResponse) restResponseBase;
            UserAndOrganizationInfoDTO dto = response.getResponse();
            updateUi(dto);
        }

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase restRequestBase, int i, String s) {

        int id = restRequestBase.getId();
        if(id == REST_ID_GET_ORGANIZATION_INFO){
            // Shows the server message in the skeleton and returns true for this request; errors
            // for any other id return false.
            skeletonLoadingView.error(s,null,-1);
        }else{
            return false;
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {

    }
}
