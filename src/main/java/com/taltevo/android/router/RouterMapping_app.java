/*
 * Registers this app's routes with Router each time map() runs. Each path gets either a target
 * class, which Router starts, or a MethodInvoker, which Router calls with the query Bundle in
 * place of starting anything. Router calls map() once, from its first open, right after
 * RouterMapping.map(), so a path registered here replaces the same path registered there. Several
 * paths share one ExtraTypes or one invoker object, so adding a key to a shared ExtraTypes changes
 * every path that holds it.
 */
package com.taltevo.android.router;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.card.SmartCardActivity;
import com.taltevo.android.forum.activity.PostDetailActivity;
import com.taltevo.android.forum.activity.PostEditorActivity;
import com.taltevo.android.modual.address.AddressOpenHelper;
import com.taltevo.android.modual.address.JoinOrganizationActivity;
import com.taltevo.android.modual.form.FormSubmitActivity;
import com.taltevo.android.modual.mine.fragment.PostAndActivityOfMineFragment;
import com.taltevo.android.modual.thirdparty.ThirdPartyOpenAppActivity;
import com.taltevo.android.oa.enterprisenotice.activity.EnterpriseNoticeDetailActivity;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.task.activity.TaskManageActivity;
import com.taltevo.android.vendor.main.fragment.InfoFlowFragment;
import com.taltevo.android.vendor.modual.search.SearchActivity;
import com.taltevo.android.vendor.modual.workflow.FlowCaseSimpleDetailActivity;

/**
 * The routes of the app's route table (RouterMapping_base, left out of the build) whose targets
 * this source holds, with the same typed keys.
 */
public class RouterMapping_app extends BaseRouterMapping {

    @Override
    public void map() {
        // One invoker serves both address paths, which differ only in their names. Router checks
        // the invoker before the target, so a null target is fine whenever an invoker is given.
        MethodInvoker addressList = new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                AddressOpenHelper.actionActivity(context, bundle);
            }
        };
        Router.map("address/list", null, addressList, new ExtraTypes());
        Router.map("address/index", null, addressList, new ExtraTypes());
        ExtraTypes joinOrganization = new ExtraTypes();
        // A single name split on "," gives a one-element array, so every setter takes the same
        // comma-list form. More keys can be added inside the quotes.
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
        // workflow/tasks and workflow/index share the same tasks object, so both type moduleId as
        // a long.
        Router.map("workflow/tasks", TaskManageActivity.class, null, tasks);
        Router.map("workflow/index", TaskManageActivity.class, null, tasks);
        ExtraTypes flowCase = new ExtraTypes();
        flowCase.setLongExtra("flowCaseId,moduleId".split(","));
        Router.map("workflow/detail", FlowCaseSimpleDetailActivity.class, null, flowCase);
        ExtraTypes post = new ExtraTypes();
        post.setLongExtra("appId,forumEntryId,moduleId".split(","));
        post.setBooleanExtra("key_index".split(","));
        // InfoFlowFragment is a Fragment, so Router starts FragmentLaunch and passes the class
        // name as "fragmentName" and the typed values as "fragmentArgs".
        Router.map("post/index", InfoFlowFragment.class, null, post);
        // FragmentLaunch is itself an Activity, so this path starts it directly with the query
        // values as extras.
        Router.map("internal/activity/fragmentlaunch", FragmentLaunch.class, null, new ExtraTypes());
        // The link is the "url" value; a zl:// one opens in the app, another in the browser.
        MethodInvoker browser = new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                // The invoker passes on only the url. Other query values reach the bundle but go
                // no further than this call.
                UrlHandler.redirect(context, bundle.getString("url"));
            }
        };
        ExtraTypes browserInternal = new ExtraTypes();
        browserInternal.setByteExtra("declareFlag".split(","));
        // browser/i and browser/e share the same invoker and differ only in declareFlag being
        // typed as a byte for browser/i.
        Router.map("browser/i", null, browser, browserInternal);
        Router.map("browser/e", null, browser, new ExtraTypes());
        // The whole typed bundle goes to SmartCardActivity's static helper, which decides what to
        // start.
        Router.map("smart-card/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                SmartCardActivity.actionActivity(context, bundle);
            }
        }, new ExtraTypes());
        ExtraTypes postDetail = new ExtraTypes();
        postDetail.setLongExtra("forumId,topicId".split(","));
        // post/d and post/detail are aliases that share one ExtraTypes object.
        Router.map("post/d", PostDetailActivity.class, null, postDetail);
        Router.map("post/detail", PostDetailActivity.class, null, postDetail);
        ExtraTypes postNew = new ExtraTypes();
        postNew.setLongExtra("forumId,actionCategory,contentCategory,visibleRegionId,embedAppId".split(","));
        postNew.setByteExtra("visibleRegionType".split(","));
        Router.map("post/new", PostEditorActivity.class, null, postNew);
        Router.map("user-collection/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                PostAndActivityOfMineFragment.actionFavActivity(context, bundle);
            }
        }, new ExtraTypes());
        Router.map("user-publish/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                PostAndActivityOfMineFragment.actionActivity(context, bundle);
            }
        }, new ExtraTypes());
        ExtraTypes bulletin = new ExtraTypes();
        // Bundle.getLong returns 0 for a key the url leaves out, and getString returns null for a
        // missing "title". A link without bulletinId therefore opens with id 0 rather than failing
        // here.
        bulletin.setLongExtra("bulletinId,organizationId,showListEntry".split(","));
        bulletin.setByteExtra("showType".split(","));
        Router.map("enterprise-bulletin/detail", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                EnterpriseNoticeDetailActivity.actionActivity(context, bundle.getLong("bulletinId"),
                        bundle.getLong("organizationId"), bundle.getString("title"), bundle.getLong("showListEntry"));
            }
        }, bulletin);
        // native/scan and scan/index both start CaptureActivity, and search/main and search/index
        // both start SearchActivity. Neither route types any key.
        Router.map("native/scan", CaptureActivity.class, null, new ExtraTypes());
        Router.map("scan/index", CaptureActivity.class, null, new ExtraTypes());
        Router.map("search/main", SearchActivity.class, null, new ExtraTypes());
        Router.map("search/index", SearchActivity.class, null, new ExtraTypes());
    }
}
