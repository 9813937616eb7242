package com.taltevo.android.router;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.modual.address.AddressOpenHelper;
import com.taltevo.android.modual.address.JoinOrganizationActivity;
import com.taltevo.android.modual.form.FormSubmitActivity;
import com.taltevo.android.modual.thirdparty.ThirdPartyOpenAppActivity;
import com.taltevo.android.task.activity.TaskManageActivity;
import com.taltevo.android.vendor.main.fragment.InfoFlowFragment;
import com.taltevo.android.vendor.modual.workflow.FlowCaseSimpleDetailActivity;

/**
 * The routes of the app's route table (RouterMapping_base, left out of the build) whose targets
 * this source holds, with the same typed keys.
 */
public class RouterMapping_app extends BaseRouterMapping {

    @Override
    public void map() {
        MethodInvoker addressList = new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                AddressOpenHelper.actionActivity(context, bundle);
            }
        };
        Router.map("address/list", null, addressList, new ExtraTypes());
        Router.map("address/index", null, addressList, new ExtraTypes());
        ExtraTypes joinOrganization = new ExtraTypes();
        joinOrganization.setLongExtra("organizationId".split(","));
        Router.map("address/join-organization", JoinOrganizationActivity.class, null, joinOrganization);
        ExtraTypes form = new ExtraTypes();
        form.setIntExtra("layoutType".split(","));
        form.setLongExtra("formId,formValueId,flowCaseId".split(","));
        form.setByteExtra("flowFormFlag,formRouteType".split(","));
        Router.map("form/second/submit", FormSubmitActivity.class, null, form);
        Router.map("third-party/openApp", ThirdPartyOpenAppActivity.class, null, new ExtraTypes());
        ExtraTypes tasks = new ExtraTypes();
        tasks.setLongExtra("moduleId".split(","));
        Router.map("workflow/tasks", TaskManageActivity.class, null, tasks);
        Router.map("workflow/index", TaskManageActivity.class, null, tasks);
        ExtraTypes flowCase = new ExtraTypes();
        flowCase.setLongExtra("flowCaseId,moduleId".split(","));
        Router.map("workflow/detail", FlowCaseSimpleDetailActivity.class, null, flowCase);
        ExtraTypes post = new ExtraTypes();
        post.setLongExtra("appId,forumEntryId,moduleId".split(","));
        post.setBooleanExtra("key_index".split(","));
        Router.map("post/index", InfoFlowFragment.class, null, post);
    }
}
