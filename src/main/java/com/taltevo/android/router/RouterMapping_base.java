/*
 * Registers a table of route paths with Router, pairing each path string with either a target
 * class to open or a MethodInvoker whose invoke passes the caller's Context and Bundle to a static
 * method. All of the work happens in a single map call, which runs top to bottom. For each entry
 * it builds an ExtraTypes that lists which Bundle key names are declared as int, long, boolean or
 * byte, then passes the path, the target and that ExtraTypes to Router.map. Alias paths share one
 * ExtraTypes instance and one target. A few paths, such as browser/i, group/index and
 * container/index, are registered twice: once with a callback and once with a class. The class
 * keeps no fields of its own.
 */
package com.taltevo.android.router;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.ads.AdsPreloadService;
import com.taltevo.android.ads.PosterAdsActivity;
import com.taltevo.android.ads.VideoAdsActivity;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.browser.ui.WebViewFragment;
import com.taltevo.android.card.SmartCardActivity;
import com.taltevo.android.contacts.enterprisecontact.EnterpriseMemberApplyHandleFragment;
import com.taltevo.android.dispatcher.RouterByAction;
import com.taltevo.android.family.FamilyMemberApplyHandleFragment;
import com.taltevo.android.forum.activity.PostDetailActivity;
import com.taltevo.android.forum.activity.PostEditorActivity;
import com.taltevo.android.forum.bulletin.BulletinDetailActivity;
import com.taltevo.android.forum.bulletin.BulletinFragment;
import com.taltevo.android.forum.bulletin.BulletinHistoryFragment;
import com.taltevo.android.group.ClubTabFragment;
import com.taltevo.android.group.fragment.GroupManagerApplyHandleFragment;
import com.taltevo.android.group.fragment.GroupMemberApplyApproveFragment;
import com.taltevo.android.group.fragment.GroupMemberApplyHandleFragment;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.message.notice.activity.NoticeListActivity;
import com.taltevo.android.message.session.SessionFragment;
import com.taltevo.android.modual.activity.activity.ActivityAttachmentsActivity;
import com.taltevo.android.modual.activity.activity.ActivityDetailActivity;
import com.taltevo.android.modual.activity.fragment.ActivityEnrollDetailFragment;
import com.taltevo.android.modual.address.AddressOpenHelper;
import com.taltevo.android.modual.address.JoinOrganizationActivity;
import com.taltevo.android.modual.form.FromRouter;
import com.taltevo.android.modual.hotlines.HotlinesActivity;
import com.taltevo.android.modual.hotlines.UpdateEvaluationActivity;
import com.taltevo.android.modual.mine.fragment.EnrollOfMineActivity;
import com.taltevo.android.modual.mine.fragment.PostAndActivityOfMineFragment;
import com.taltevo.android.modual.report.ReportActivity;
import com.taltevo.android.modual.thirdparty.ThirdPartyOpenAppActivity;
import com.taltevo.android.oa.approval.activity.ApprovalActivity;
import com.taltevo.android.oa.associates.activity.OAAssociatesMainActivity;
import com.taltevo.android.oa.contacts.activity.OAContactsActivity;
import com.taltevo.android.oa.enterprisenotice.activity.EnterpriseNoticeDetailActivity;
import com.taltevo.android.oa.filemanager.fragment.FileManagerViewerFragment;
import com.taltevo.android.oa.goodsreceive.activity.GoodsReceiveActivity;
import com.taltevo.android.oa.meeting.activity.OAMeetingDetailActivity;
import com.taltevo.android.oa.meeting.activity.OAMinutesDetailActivity;
import com.taltevo.android.oa.punch.activity.PunchActivity;
import com.taltevo.android.oa.punch.activity.PunchRecordActivity;
import com.taltevo.android.oa.punch.utils.PunchUtils;
import com.taltevo.android.oa.remind.activity.OARemindCreateActivity;
import com.taltevo.android.oa.remind.activity.OARemindShareDetailActivity;
import com.taltevo.android.sdk.widget.dialog.ShareUtils;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.task.activity.TaskDetailActivity;
import com.taltevo.android.task.activity.TaskManageActivity;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.vendor.main.fragment.ActivitiesScrollableTabFragment;
import com.taltevo.android.vendor.main.fragment.InfoFlowFragment;
import com.taltevo.android.vendor.main.fragment.container.ContainerFragment;
import com.taltevo.android.vendor.modual.associationindex.fragment.AssociationIndexFragment;
import com.taltevo.android.vendor.modual.attachment.AttachmentListActivity;
import com.taltevo.android.vendor.modual.attendanceapproval.MyAttendanceApprovalActivity;
import com.taltevo.android.vendor.modual.bulletinmanage.fragment.BulletinManageFragment;
import com.taltevo.android.vendor.modual.communicationhall.CommunicationHallActivity;
import com.taltevo.android.vendor.modual.communityenterprise.CommunityEnterprisesActivity;
import com.taltevo.android.vendor.modual.communitymap.activity.CommunityMapActivity;
import com.taltevo.android.vendor.modual.enterprisesettled.BuildingActivity;
import com.taltevo.android.vendor.modual.enterprisesettled.EnterpriseSettledBaseActivity;
import com.taltevo.android.vendor.modual.hackerspace.HackerSpaceActivity;
import com.taltevo.android.vendor.modual.newsfeed.NewsInDetailActivity;
import com.taltevo.android.vendor.modual.newsfeed.NewsListActivity;
import com.taltevo.android.vendor.modual.newsflash.NewsFlashListActivity;
import com.taltevo.android.vendor.modual.park.ParkActivity;
import com.taltevo.android.vendor.modual.park.recharge.CardRechargeResultActivity;
import com.taltevo.android.vendor.modual.park.recharge.CardRechargeRouterActivity;
import com.taltevo.android.vendor.modual.park.tempcard.TempCardRechargeResultActivity;
import com.taltevo.android.vendor.modual.propertyrepair.CostConfirmFragment;
import com.taltevo.android.vendor.modual.propertyrepair.GoodsInfoFragment;
import com.taltevo.android.vendor.modual.propertyrepair.PaySuccessFragment;
import com.taltevo.android.vendor.modual.resourcereservation.activity.OrderConfirmActivity;
import com.taltevo.android.vendor.modual.resourcereservation.activity.OrderDetailActivity;
import com.taltevo.android.vendor.modual.resourcereservation.activity.ResourceReserveActivity;
import com.taltevo.android.vendor.modual.resourcereservation.fragment.ReserveFragment;
import com.taltevo.android.vendor.modual.resourcereservation.fragment.ResourceTransferPageFragment;
import com.taltevo.android.vendor.modual.search.SearchActivity;
import com.taltevo.android.vendor.modual.servicealliance.activity.CommentActivity;
import com.taltevo.android.vendor.modual.servicealliance.activity.ServiceAllianceEventDetailActivity;
import com.taltevo.android.vendor.modual.servicealliance.fragment.NewServiceAllianceFragment;
import com.taltevo.android.vendor.modual.vehiclerelease.VehicleReleaseActivity;
import com.taltevo.android.vendor.modual.workflow.FlowCaseDetailActivity;
import com.taltevo.android.vendor.modual.workflow.FlowCaseSimpleDetailActivity;
import com.taltevo.android.vendor.modual.workflow.MyTaskActivity;
import com.taltevo.android.vendor.modual.workflow.SearchFlowCaseActivity;
import com.taltevo.android.vendor.modual.workflow.SearchFlowCaseResultActivity;

/**
 * Declares no fields and overrides only map. An instance has no effect until map is called on it,
 * and each further call to map repeats every Router.map registration below.
 */
public class RouterMapping_base extends BaseRouterMapping {

    /**
     * Runs as one straight sequence with no branches, loops or early returns. Every Router.map
     * call below executes on each run, in source order. Where a path appears twice, the later
     * registration is always made after the earlier one.
     */
    @Override
    public void map() {
        // This ExtraTypes gets only the setTransfer call and no typed key lists. No key name is
        // declared as int, long, boolean or byte for the preload path.
        ExtraTypes extraTypes0 = new ExtraTypes();
        // Every entry in this method calls setTransfer with null before any typed key lists are
        // set. New entries follow the same pattern so they match the rest of the table.
        extraTypes0.setTransfer(null);
        // The target class is null, so this route works only through the MethodInvoker. Its invoke
        // passes the Context and Bundle unchanged to AdsPreloadService.preload.
        Router.map("internal/ads/preload", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                AdsPreloadService.preload(context, bundle);
            }
        }, extraTypes0);
        ExtraTypes extraTypes2 = new ExtraTypes();
        extraTypes2.setTransfer(null);
        // Each typed key list is written as one comma-separated string and split on commas. A name
        // with no comma, such as "timeout", splits to the one-element array {"timeout"}, so
        // timeout is the only int key here. supportSkip is the only boolean key and action the
        // only byte key.
        extraTypes2.setIntExtra("timeout".split(","));
        extraTypes2.setBooleanExtra("supportSkip".split(","));
        extraTypes2.setByteExtra("action".split(","));
        // Both poster paths receive the same extraTypes2 instance, so the default path and the
        // plain path declare the same keys. Any key added to extraTypes2 before these two calls
        // applies to both registrations.
        Router.map("internal/ads/poster", PosterAdsActivity.class, null, extraTypes2);
        Router.map("internal/ads/poster/default", PosterAdsActivity.class, null, extraTypes2);
        // The video block repeats the poster key setup on a separate ExtraTypes instance. The
        // poster and video key types can therefore be edited independently, even though both
        // currently declare timeout as int, supportSkip as boolean and action as byte.
        ExtraTypes extraTypes3 = new ExtraTypes();
        extraTypes3.setTransfer(null);
        extraTypes3.setIntExtra("timeout".split(","));
        extraTypes3.setBooleanExtra("supportSkip".split(","));
        extraTypes3.setByteExtra("action".split(","));
        // The video path and its default alias share extraTypes3, in the same way the two poster
        // paths share extraTypes2.
        Router.map("internal/ads/video", VideoAdsActivity.class, null, extraTypes3);
        Router.map("internal/ads/video/default", VideoAdsActivity.class, null, extraTypes3);
        ExtraTypes extraTypes4 = new ExtraTypes();
        extraTypes4.setTransfer(null);
        // FragmentLaunch is registered directly as the target class, with a null invoker and no
        // typed keys.
        Router.map("internal/activity/fragmentlaunch", FragmentLaunch.class, null, extraTypes4);
        ExtraTypes extraTypes6 = new ExtraTypes();
        extraTypes6.setTransfer(null);
        extraTypes6.setByteExtra("declareFlag".split(","));
        // browser/i is registered here with a callback to UrlHandler.redirect, and again further
        // down with WebViewFragment as the target class. Both entries declare declareFlag as a
        // byte key. Only the later class entry also declares key_index.
        Router.map("browser/i", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                UrlHandler.redirect(context, bundle);
            }
        }, extraTypes6);
        ExtraTypes extraTypes7 = new ExtraTypes();
        extraTypes7.setTransfer(null);
        // browser/e declares no typed keys and calls UrlHandler.open rather than redirect. The two
        // browser paths therefore reach different UrlHandler methods with the same Context and
        // Bundle arguments.
        Router.map("browser/e", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                UrlHandler.open(context, bundle);
            }
        }, extraTypes7);
        ExtraTypes extraTypes9 = new ExtraTypes();
        extraTypes9.setTransfer(null);
        // key_index is declared boolean on this class entry and on the class entries for
        // group/index, post/index and service-alliance/index. The callback entries registered for
        // those same paths do not declare it.
        extraTypes9.setBooleanExtra("key_index".split(","));
        extraTypes9.setByteExtra("declareFlag".split(","));
        // Second registration of browser/i. This one gives WebViewFragment as the target class
        // with a null invoker, where the earlier one gave a null class and a callback.
        Router.map("browser/i", WebViewFragment.class, null, extraTypes9);
        ExtraTypes extraTypes11 = new ExtraTypes();
        extraTypes11.setTransfer(null);
        // Like most callback entries here, smart-card/index passes the Bundle as received to a
        // launcher method on the named class, here SmartCardActivity.actionActivity. It declares
        // no typed keys.
        Router.map("smart-card/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                SmartCardActivity.actionActivity(context, bundle);
            }
        }, extraTypes11);
        ExtraTypes extraTypes12 = new ExtraTypes();
        extraTypes12.setTransfer(null);
        // The route reaches EnterpriseMemberApplyHandleFragment through its actionActivity method
        // rather than naming the class as the target. The family and group apply paths further
        // down use the same shape.
        Router.map("enterprise/member-apply", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                EnterpriseMemberApplyHandleFragment.actionActivity(context, bundle);
            }
        }, extraTypes12);
        ExtraTypes extraTypes13 = new ExtraTypes();
        extraTypes13.setTransfer(null);
        // From action/none through hot-line/index, every callback calls a static method on
        // RouterByAction. These two action paths declare no typed keys and reach actionNone and
        // actionUnsupport respectively.
        Router.map("action/none", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionNone(context, bundle);
            }
        }, extraTypes13);
        ExtraTypes extraTypes14 = new ExtraTypes();
        extraTypes14.setTransfer(null);
        Router.map("action/un-support", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionUnsupport(context, bundle);
            }
        }, extraTypes14);
        ExtraTypes extraTypes15 = new ExtraTypes();
        extraTypes15.setTransfer(null);
        // launcher/navigation declares no typed keys and calls RouterByAction.actionNavigation
        // with the Context and Bundle it receives.
        Router.map("launcher/navigation", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionNavigation(context, bundle);
            }
        }, extraTypes15);
        ExtraTypes extraTypes16 = new ExtraTypes();
        extraTypes16.setTransfer(null);
        // userId is the only name listed for user/d, and it is declared long. No other Bundle key
        // is typed for this path.
        extraTypes16.setLongExtra("userId".split(","));
        Router.map("user/d", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionUserDetail(context, bundle);
            }
        }, extraTypes16);
        ExtraTypes extraTypes18 = new ExtraTypes();
        extraTypes18.setTransfer(null);
        // "familyId,inviterId".split(",") gives the two-element array {"familyId", "inviterId"},
        // so both ids are declared long for family/d.
        extraTypes18.setLongExtra("familyId,inviterId".split(","));
        Router.map("family/d", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionFamilyDetails(context, bundle);
            }
        }, extraTypes18);
        ExtraTypes extraTypes20 = new ExtraTypes();
        extraTypes20.setTransfer(null);
        // group/d declares groupId and inviterId as long, as family/d does, and adds privateFlag
        // as a byte key. group/list below declares a key of the same name as int, so the type of
        // privateFlag depends on which path it is sent to.
        extraTypes20.setLongExtra("groupId,inviterId".split(","));
        extraTypes20.setByteExtra("privateFlag".split(","));
        Router.map("group/d", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionGroupDetails(context, bundle);
            }
        }, extraTypes20);
        ExtraTypes extraTypes21 = new ExtraTypes();
        extraTypes21.setTransfer(null);
        // action/download declares no typed keys and calls RouterByAction.actionDownloadApp.
        Router.map("action/download", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionDownloadApp(context, bundle);
            }
        }, extraTypes21);
        ExtraTypes extraTypes22 = new ExtraTypes();
        extraTypes22.setTransfer(null);
        // The three long ids listed here, forumId, topicId and activityId, are the same names
        // declared long for activity/d and activity/detail further down.
        extraTypes22.setLongExtra("forumId,topicId,activityId".split(","));
        Router.map("activity/check-in", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionActivityCheckIn(context, bundle);
            }
        }, extraTypes22);
        ExtraTypes extraTypes25 = new ExtraTypes();
        extraTypes25.setTransfer(null);
        // message/open-session declares four long keys. message/notice-list declares the same four
        // names, while message/send lists only dstChannelId.
        extraTypes25.setLongExtra("dstChannelId,srcChannelId,senderUid,categoryId".split(","));
        Router.map("message/open-session", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionOpenSession(context, bundle);
            }
        }, extraTypes25);
        ExtraTypes extraTypes26 = new ExtraTypes();
        extraTypes26.setTransfer(null);
        extraTypes26.setLongExtra("dstChannelId".split(","));
        // message/send uses its own ExtraTypes with dstChannelId as the only long key, separate
        // from the open-session instance.
        Router.map("message/send", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionSendMessage(context, bundle);
            }
        }, extraTypes26);
        ExtraTypes extraTypes28 = new ExtraTypes();
        extraTypes28.setTransfer(null);
        extraTypes28.setLongExtra("forumEntryId,appId,moduleId".split(","));
        // This callback entry for post/index declares indexFlag as boolean. The class entry for
        // the same path with InfoFlowFragment, further down, declares key_index as boolean instead
        // and lists the same three long ids in a different order.
        extraTypes28.setBooleanExtra("indexFlag".split(","));
        Router.map("post/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionPostIndex(context, bundle);
            }
        }, extraTypes28);
        ExtraTypes extraTypes29 = new ExtraTypes();
        extraTypes29.setTransfer(null);
        // Splitting this string gives seven names, and all seven are declared long for
        // post/list-by-category. contentCategory and actionCategory are also declared long on
        // post/new.
        extraTypes29.setLongExtra("forumId,contentCategory,actionCategory,organizationId,communityId,embeddedAppId,excludeCategories".split(","));
        Router.map("post/list-by-category", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionPostByCategory(context, bundle);
            }
        }, extraTypes29);
        ExtraTypes extraTypes31 = new ExtraTypes();
        extraTypes31.setTransfer(null);
        // action/dial and action/launch-intent declare no typed keys and reach actionPhoneCall and
        // actionLaunchIntent on RouterByAction.
        Router.map("action/dial", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionPhoneCall(context, bundle);
            }
        }, extraTypes31);
        ExtraTypes extraTypes32 = new ExtraTypes();
        extraTypes32.setTransfer(null);
        Router.map("action/launch-intent", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionLaunchIntent(context, bundle);
            }
        }, extraTypes32);
        ExtraTypes extraTypes33 = new ExtraTypes();
        extraTypes33.setTransfer(null);
        // type and parentId are both declared long. The class entry for service-alliance/index
        // with NewServiceAllianceFragment repeats both names as long on a separate instance and
        // adds key_index.
        extraTypes33.setLongExtra("type,parentId".split(","));
        Router.map("service-alliance/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionServiceAllianceIndex(context, bundle);
            }
        }, extraTypes33);
        ExtraTypes extraTypes34 = new ExtraTypes();
        extraTypes34.setTransfer(null);
        // service-alliance/main declares no typed keys and calls actionServiceAlliance, a
        // different RouterByAction method from the service-alliance/index callback above.
        Router.map("service-alliance/main", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionServiceAlliance(context, bundle);
            }
        }, extraTypes34);
        ExtraTypes extraTypes35 = new ExtraTypes();
        extraTypes35.setTransfer(null);
        // privateFlag is declared int here but byte on group/d above, even though both routes are
        // in the group family.
        extraTypes35.setIntExtra("privateFlag".split(","));
        Router.map("group/list", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionGroups(context, bundle);
            }
        }, extraTypes35);
        ExtraTypes extraTypes36 = new ExtraTypes();
        extraTypes36.setTransfer(null);
        // group/list-all-public declares no typed keys and calls actionListPublicGroups.
        Router.map("group/list-all-public", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionListPublicGroups(context, bundle);
            }
        }, extraTypes36);
        ExtraTypes extraTypes37 = new ExtraTypes();
        extraTypes37.setTransfer(null);
        // activity/list-nearby declares scope as int and categoryId as long. Both activity/index
        // entries further down declare these two names with the same types.
        extraTypes37.setIntExtra("scope".split(","));
        extraTypes37.setLongExtra("categoryId".split(","));
        Router.map("activity/list-nearby", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionActivities(context, bundle);
            }
        }, extraTypes37);
        ExtraTypes extraTypes39 = new ExtraTypes();
        extraTypes39.setTransfer(null);
        // The split gives five int names, with categoryId as the only long key.
        // activity/list-by-tags declares the same five names as byte keys, so the type declared
        // for a name depends on the path it is registered under.
        extraTypes39.setIntExtra("scope,publishPrivilege,livePrivilege,listStyle,style".split(","));
        extraTypes39.setLongExtra("categoryId".split(","));
        Router.map("activity/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionActivityIndex(context, bundle);
            }
        }, extraTypes39);
        ExtraTypes extraTypes40 = new ExtraTypes();
        extraTypes40.setTransfer(null);
        // browser/nar declares no typed keys and calls RouterByAction.actionOfflineWebApp, unlike
        // browser/i and browser/e, which call UrlHandler.
        Router.map("browser/nar", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionOfflineWebApp(context, bundle);
            }
        }, extraTypes40);
        ExtraTypes extraTypes45 = new ExtraTypes();
        extraTypes45.setTransfer(null);
        extraTypes45.setLongExtra("appId,resourceTypeId,communityId".split(","));
        // Five byte flags are declared alongside the three long ids above. This extraTypes45
        // instance is passed for both resource-reservation/list and resource-reservation/index.
        // The class entries for those two paths further down build an identical but separate
        // ExtraTypes.
        extraTypes45.setByteExtra("pageType,communityFilterFlag,payMode,limitCommunityFlag,invoiceEntryFlag".split(","));
        Router.map("resource-reservation/list", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionResourceReservation(context, bundle);
            }
        }, extraTypes45);
        // resource-reservation/index calls the same actionResourceReservation as the list path and
        // reuses extraTypes45, so these two callback routes differ only in their path string.
        Router.map("resource-reservation/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionResourceReservation(context, bundle);
            }
        }, extraTypes45);
        ExtraTypes extraTypes46 = new ExtraTypes();
        extraTypes46.setTransfer(null);
        extraTypes46.setLongExtra("categoryId".split(","));
        // activity/list-official declares categoryId as its only long key and calls
        // actionOfficialActivity.
        Router.map("activity/list-official", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionOfficialActivity(context, bundle);
            }
        }, extraTypes46);
        ExtraTypes extraTypes47 = new ExtraTypes();
        extraTypes47.setTransfer(null);
        // access/auth declares no typed keys and calls RouterByAction.actionNeedAuth.
        Router.map("access/auth", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionNeedAuth(context, bundle);
            }
        }, extraTypes47);
        ExtraTypes extraTypes48 = new ExtraTypes();
        extraTypes48.setTransfer(null);
        extraTypes48.setLongExtra("organizationId,appId".split(","));
        // park-service/vehicle-release and vehicle-release/index share extraTypes48, with
        // organizationId and appId declared long, and both call actionVehicleRelease.
        Router.map("park-service/vehicle-release", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionVehicleRelease(context, bundle);
            }
        }, extraTypes48);
        Router.map("vehicle-release/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionVehicleRelease(context, bundle);
            }
        }, extraTypes48);
        ExtraTypes extraTypes49 = new ExtraTypes();
        extraTypes49.setTransfer(null);
        extraTypes49.setLongExtra("categoryId".split(","));
        // Here the five names are passed to setByteExtra, while the two activity/index entries
        // pass the same five to setIntExtra. categoryId is declared long in all three.
        extraTypes49.setByteExtra("scope,publishPrivilege,livePrivilege,listStyle,style".split(","));
        Router.map("activity/list-by-tags", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionActivityByTags(context, bundle);
            }
        }, extraTypes49);
        ExtraTypes extraTypes51 = new ExtraTypes();
        extraTypes51.setTransfer(null);
        // access-control/remote declares no typed keys and calls actionAccessRemote.
        Router.map("access-control/remote", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionAccessRemote(context, bundle);
            }
        }, extraTypes51);
        ExtraTypes extraTypes52 = new ExtraTypes();
        extraTypes52.setTransfer(null);
        // approval/list and approval/index share this instance, with organizationId as the only
        // long key, and both call actionApprovalList.
        extraTypes52.setLongExtra("organizationId".split(","));
        Router.map("approval/list", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionApprovalList(context, bundle);
            }
        }, extraTypes52);
        Router.map("approval/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionApprovalList(context, bundle);
            }
        }, extraTypes52);
        ExtraTypes extraTypes53 = new ExtraTypes();
        extraTypes53.setTransfer(null);
        // tabIndex is the only int key and sits alongside two long ids. work-report/main and
        // work-report/index share this instance and the same callback.
        extraTypes53.setIntExtra("tabIndex".split(","));
        extraTypes53.setLongExtra("organizationId,appId".split(","));
        Router.map("work-report/main", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionWorkReport(context, bundle);
            }
        }, extraTypes53);
        Router.map("work-report/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionWorkReport(context, bundle);
            }
        }, extraTypes53);
        ExtraTypes extraTypes54 = new ExtraTypes();
        extraTypes54.setTransfer(null);
        // work-report/details declares three long ids and calls actionWorkReportDetail, a
        // different method from the main and index paths.
        extraTypes54.setLongExtra("reportId,reportValId,organizationId".split(","));
        Router.map("work-report/details", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionWorkReportDetail(context, bundle);
            }
        }, extraTypes54);
        // The file-management, enterprise-bulletin, remind, salary and meeting-reservation blocks
        // each build their own ExtraTypes that lists only organizationId as long. Each block then
        // registers two paths with that one instance and the same callback.
        ExtraTypes extraTypes55 = new ExtraTypes();
        extraTypes55.setTransfer(null);
        extraTypes55.setLongExtra("organizationId".split(","));
        Router.map("file-management/main", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionFileManager(context, bundle);
            }
        }, extraTypes55);
        Router.map("file-management/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionFileManager(context, bundle);
            }
        }, extraTypes55);
        ExtraTypes extraTypes56 = new ExtraTypes();
        extraTypes56.setTransfer(null);
        extraTypes56.setLongExtra("organizationId".split(","));
        Router.map("enterprise-bulletin/main", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionEnterpriseNoticeMain(context, bundle);
            }
        }, extraTypes56);
        Router.map("enterprise-bulletin/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionEnterpriseNoticeMain(context, bundle);
            }
        }, extraTypes56);
        ExtraTypes extraTypes57 = new ExtraTypes();
        extraTypes57.setTransfer(null);
        extraTypes57.setLongExtra("organizationId".split(","));
        Router.map("remind/main", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionOARemindMain(context, bundle);
            }
        }, extraTypes57);
        Router.map("remind/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionOARemindMain(context, bundle);
            }
        }, extraTypes57);
        ExtraTypes extraTypes58 = new ExtraTypes();
        extraTypes58.setTransfer(null);
        extraTypes58.setLongExtra("organizationId".split(","));
        // The salary pair uses payslip-list, not main, as its first path. The callback for both
        // paths is actionSalaryMain.
        Router.map("salary/payslip-list", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionSalaryMain(context, bundle);
            }
        }, extraTypes58);
        Router.map("salary/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionSalaryMain(context, bundle);
            }
        }, extraTypes58);
        ExtraTypes extraTypes59 = new ExtraTypes();
        extraTypes59.setTransfer(null);
        // salary/payslip-detail declares payslipDetailId and organizationId as long and calls
        // actionSalaryDetail, not the main method used by the two paths above.
        extraTypes59.setLongExtra("payslipDetailId,organizationId".split(","));
        Router.map("salary/payslip-detail", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionSalaryDetail(context, bundle);
            }
        }, extraTypes59);
        ExtraTypes extraTypes60 = new ExtraTypes();
        extraTypes60.setTransfer(null);
        extraTypes60.setLongExtra("organizationId".split(","));
        Router.map("meeting-reservation/meeting-main", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionMeetingMain(context, bundle);
            }
        }, extraTypes60);
        Router.map("meeting-reservation/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionMeetingMain(context, bundle);
            }
        }, extraTypes60);
        ExtraTypes extraTypes61 = new ExtraTypes();
        extraTypes61.setTransfer(null);
        extraTypes61.setLongExtra("organizationId".split(","));
        // video-conference has only the index path, with organizationId declared long, so it is
        // registered once.
        Router.map("video-conference/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionVideoConference(context, bundle);
            }
        }, extraTypes61);
        ExtraTypes extraTypes62 = new ExtraTypes();
        extraTypes62.setTransfer(null);
        // app-management/all declares itemShowNum as int and two long ids. app-management/more
        // below keeps itemShowNum as int but lists only groupId as long.
        extraTypes62.setIntExtra("itemShowNum".split(","));
        extraTypes62.setLongExtra("layoutId,groupId".split(","));
        Router.map("app-management/all", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionAppManagementAll(context, bundle);
            }
        }, extraTypes62);
        ExtraTypes extraTypes63 = new ExtraTypes();
        extraTypes63.setTransfer(null);
        extraTypes63.setIntExtra("itemShowNum".split(","));
        extraTypes63.setLongExtra("groupId".split(","));
        Router.map("app-management/more", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionAppManagementMore(context, bundle);
            }
        }, extraTypes63);
        ExtraTypes extraTypes65 = new ExtraTypes();
        extraTypes65.setTransfer(null);
        // A key named type is declared int here and on conversation/open, long on both
        // service-alliance/index entries, and byte on attendance/punchClockTool and
        // park-service/maker-zone. Its type depends on the path.
        extraTypes65.setIntExtra("type".split(","));
        Router.map("third-party/openWXMiniApp", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionOpenWeChatMiniProgram(context, bundle);
            }
        }, extraTypes65);
        ExtraTypes extraTypes66 = new ExtraTypes();
        extraTypes66.setTransfer(null);
        // targetCommunityId is the only long key for address-switch/index, which calls
        // actionAddressSwitch.
        extraTypes66.setLongExtra("targetCommunityId".split(","));
        Router.map("address-switch/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionAddressSwitch(context, bundle);
            }
        }, extraTypes66);
        ExtraTypes extraTypes67 = new ExtraTypes();
        extraTypes67.setTransfer(null);
        extraTypes67.setLongExtra("appId".split(","));
        // hot-line/index declares appId as long and sceneType as byte. park-service/hot-line
        // further down names HotlinesActivity directly as its target and declares no typed keys.
        extraTypes67.setByteExtra("sceneType".split(","));
        Router.map("hot-line/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionHotLine(context, bundle);
            }
        }, extraTypes67);
        ExtraTypes extraTypes69 = new ExtraTypes();
        extraTypes69.setTransfer(null);
        // family/member-apply declares no typed keys. It reaches FamilyMemberApplyHandleFragment
        // through its actionActivity method rather than naming the class as the target.
        Router.map("family/member-apply", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                FamilyMemberApplyHandleFragment.actionActivity(context, bundle);
            }
        }, extraTypes69);
        ExtraTypes extraTypes70 = new ExtraTypes();
        extraTypes70.setTransfer(null);
        extraTypes70.setLongExtra("forumId,topicId".split(","));
        // post/d and post/detail share extraTypes70 and name PostDetailActivity as the target
        // class with a null invoker, so both paths declare forumId and topicId as long.
        Router.map("post/d", PostDetailActivity.class, null, extraTypes70);
        Router.map("post/detail", PostDetailActivity.class, null, extraTypes70);
        ExtraTypes extraTypes71 = new ExtraTypes();
        extraTypes71.setTransfer(null);
        // post/new declares five long keys and visibleRegionType as byte. forumId, actionCategory
        // and contentCategory are also declared long on post/list-by-category.
        extraTypes71.setLongExtra("forumId,actionCategory,contentCategory,visibleRegionId,embedAppId".split(","));
        extraTypes71.setByteExtra("visibleRegionType".split(","));
        Router.map("post/new", PostEditorActivity.class, null, extraTypes71);
        ExtraTypes extraTypes73 = new ExtraTypes();
        extraTypes73.setTransfer(null);
        extraTypes73.setLongExtra("bulletinId,communityId".split(","));
        // bulletin/detail declares bulletinId and communityId as long and calls
        // BulletinDetailActivity.actionActivity.
        Router.map("bulletin/detail", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                BulletinDetailActivity.actionActivity(context, bundle);
            }
        }, extraTypes73);
        ExtraTypes extraTypes74 = new ExtraTypes();
        extraTypes74.setTransfer(null);
        // bulletin/index and bulletin/history declare the same two long keys on separate
        // instances. They reach different launcher methods, on BulletinFragment and on
        // BulletinHistoryFragment.
        extraTypes74.setLongExtra("communityId,appId".split(","));
        Router.map("bulletin/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                BulletinFragment.actionActivity(context, bundle);
            }
        }, extraTypes74);
        ExtraTypes extraTypes75 = new ExtraTypes();
        extraTypes75.setTransfer(null);
        extraTypes75.setLongExtra("communityId,appId".split(","));
        Router.map("bulletin/history", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                BulletinHistoryFragment.actionActivity(context, bundle);
            }
        }, extraTypes75);
        ExtraTypes extraTypes77 = new ExtraTypes();
        extraTypes77.setTransfer(null);
        // isGuild is declared int on both group/index entries. This class entry also adds
        // key_index as boolean, and the callback entry below does not.
        extraTypes77.setIntExtra("isGuild".split(","));
        extraTypes77.setBooleanExtra("key_index".split(","));
        Router.map("group/index", ClubTabFragment.class, null, extraTypes77);
        ExtraTypes extraTypes78 = new ExtraTypes();
        extraTypes78.setTransfer(null);
        extraTypes78.setIntExtra("isGuild".split(","));
        // Second registration of group/index. It uses a callback to ClubTabFragment.actionActivity
        // with a null class, where the entry above named ClubTabFragment as the class.
        Router.map("group/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                ClubTabFragment.actionActivity(context, bundle);
            }
        }, extraTypes78);
        ExtraTypes extraTypes79 = new ExtraTypes();
        extraTypes79.setTransfer(null);
        Router.map("group/manager-apply", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                GroupManagerApplyHandleFragment.actionActivity(context, bundle);
            }
        }, extraTypes79);
        ExtraTypes extraTypes80 = new ExtraTypes();
        extraTypes80.setTransfer(null);
        // group/member-apply reaches GroupMemberApplyApproveFragment, while group/invite-apply
        // below reaches GroupMemberApplyHandleFragment. Neither declares typed keys.
        Router.map("group/member-apply", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                GroupMemberApplyApproveFragment.actionActivity(context, bundle);
            }
        }, extraTypes80);
        ExtraTypes extraTypes81 = new ExtraTypes();
        extraTypes81.setTransfer(null);
        Router.map("group/invite-apply", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                GroupMemberApplyHandleFragment.actionActivity(context, bundle);
            }
        }, extraTypes81);
        ExtraTypes extraTypes82 = new ExtraTypes();
        extraTypes82.setTransfer(null);
        // conversation/open declares type and intentFlag as int, id as long and back2main as
        // boolean. Its callback calls ConversationActivity.conversation, not an actionActivity
        // method.
        extraTypes82.setIntExtra("type,intentFlag".split(","));
        extraTypes82.setLongExtra("id".split(","));
        extraTypes82.setBooleanExtra("back2main".split(","));
        Router.map("conversation/open", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                ConversationActivity.conversation(context, bundle);
            }
        }, extraTypes82);
        ExtraTypes extraTypes83 = new ExtraTypes();
        extraTypes83.setTransfer(null);
        extraTypes83.setLongExtra("dstChannelId,srcChannelId,senderUid,categoryId".split(","));
        Router.map("message/notice-list", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                NoticeListActivity.actionActivity(context, bundle);
            }
        }, extraTypes83);
        ExtraTypes extraTypes84 = new ExtraTypes();
        extraTypes84.setTransfer(null);
        // message/index declares no typed keys and reaches SessionFragment through its
        // actionActivity method.
        Router.map("message/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                SessionFragment.actionActivity(context, bundle);
            }
        }, extraTypes84);
        ExtraTypes extraTypes85 = new ExtraTypes();
        extraTypes85.setTransfer(null);
        // activity/attachment declares activityId as its only long key. activity/enroll-detail
        // below declares the same single key on its own instance.
        extraTypes85.setLongExtra("activityId".split(","));
        Router.map("activity/attachment", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                ActivityAttachmentsActivity.actionActivity(context, bundle);
            }
        }, extraTypes85);
        ExtraTypes extraTypes86 = new ExtraTypes();
        extraTypes86.setTransfer(null);
        extraTypes86.setLongExtra("forumId,topicId,activityId".split(","));
        // activity/d and activity/detail share extraTypes86 and name ActivityDetailActivity as the
        // target class, with the same three long ids declared for activity/check-in.
        Router.map("activity/d", ActivityDetailActivity.class, null, extraTypes86);
        Router.map("activity/detail", ActivityDetailActivity.class, null, extraTypes86);
        ExtraTypes extraTypes87 = new ExtraTypes();
        extraTypes87.setTransfer(null);
        extraTypes87.setLongExtra("activityId".split(","));
        Router.map("activity/enroll-detail", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                ActivityEnrollDetailFragment.actionActivity(context, bundle);
            }
        }, extraTypes87);
        ExtraTypes extraTypes88 = new ExtraTypes();
        extraTypes88.setTransfer(null);
        // address/list and address/index share extraTypes88, which has no typed keys, and both
        // call AddressOpenHelper.actionActivity.
        Router.map("address/list", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                AddressOpenHelper.actionActivity(context, bundle);
            }
        }, extraTypes88);
        Router.map("address/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                AddressOpenHelper.actionActivity(context, bundle);
            }
        }, extraTypes88);
        ExtraTypes extraTypes89 = new ExtraTypes();
        extraTypes89.setTransfer(null);
        extraTypes89.setLongExtra("organizationId".split(","));
        // address/join-organization names JoinOrganizationActivity as the target class and
        // declares organizationId as long.
        Router.map("address/join-organization", JoinOrganizationActivity.class, null, extraTypes89);
        ExtraTypes extraTypes90 = new ExtraTypes();
        extraTypes90.setTransfer(null);
        extraTypes90.setIntExtra("layoutType".split(","));
        // form/second/submit declares layoutType as int, three long ids and two byte flags. Its
        // callback calls FromRouter.route rather than a launcher method on a screen class.
        extraTypes90.setLongExtra("formId,formValueId,flowCaseId".split(","));
        extraTypes90.setByteExtra("flowFormFlag,formRouteType".split(","));
        Router.map("form/second/submit", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                FromRouter.route(context, bundle);
            }
        }, extraTypes90);
        ExtraTypes extraTypes92 = new ExtraTypes();
        extraTypes92.setTransfer(null);
        Router.map("park-service/hot-line", HotlinesActivity.class, null, extraTypes92);
        ExtraTypes extraTypes93 = new ExtraTypes();
        extraTypes93.setTransfer(null);
        // The split gives id, endTime and status, and all three are declared long for
        // hot-line/evaluation.
        extraTypes93.setLongExtra("id,endTime,status".split(","));
        Router.map("hot-line/evaluation", UpdateEvaluationActivity.class, null, extraTypes93);
        ExtraTypes extraTypes94 = new ExtraTypes();
        extraTypes94.setTransfer(null);
        // user-apply/index names EnrollOfMineActivity as the target class with no typed keys.
        Router.map("user-apply/index", EnrollOfMineActivity.class, null, extraTypes94);
        ExtraTypes extraTypes95 = new ExtraTypes();
        extraTypes95.setTransfer(null);
        // user-collection/index declares no typed keys and calls the actionFavActivity method of
        // PostAndActivityOfMineFragment.
        Router.map("user-collection/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                PostAndActivityOfMineFragment.actionFavActivity(context, bundle);
            }
        }, extraTypes95);
        ExtraTypes extraTypes96 = new ExtraTypes();
        extraTypes96.setTransfer(null);
        Router.map("user-publish/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                // This route calls actionActivity, while "user-collection/index" above calls
                // actionFavActivity on the same class. The two paths are not aliases.
                PostAndActivityOfMineFragment.actionActivity(context, bundle);
            }
        }, extraTypes96);
        ExtraTypes extraTypes97 = new ExtraTypes();
        extraTypes97.setTransfer(null);
        extraTypes97.setLongExtra("target_id".split(","));
        // report/detail declares target_id as long and feedback_type and target_type as byte.
        // These names use underscores, unlike the camelCase keys on most other routes, so callers
        // must match this exact spelling.
        extraTypes97.setByteExtra("feedback_type,target_type".split(","));
        Router.map("report/detail", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                ReportActivity.actionActivity(context, bundle);
            }
        }, extraTypes97);
        ExtraTypes extraTypes99 = new ExtraTypes();
        extraTypes99.setTransfer(null);
        // third-party/openApp names ThirdPartyOpenAppActivity as the target class and declares no
        // typed keys. third-party/openWXMiniApp above uses a RouterByAction callback instead.
        Router.map("third-party/openApp", ThirdPartyOpenAppActivity.class, null, extraTypes99);
        ExtraTypes extraTypes101 = new ExtraTypes();
        extraTypes101.setTransfer(null);
        extraTypes101.setLongExtra("approvalId,sourceId".split(","));
        // approval/create names ApprovalActivity as the target class, with approvalId and sourceId
        // declared long. form/create below reaches the same class through
        // ApprovalActivity.actionActivity, with sourceId and ownerId declared long.
        Router.map("approval/create", ApprovalActivity.class, null, extraTypes101);
        ExtraTypes extraTypes102 = new ExtraTypes();
        extraTypes102.setTransfer(null);
        extraTypes102.setLongExtra("sourceId,ownerId".split(","));
        Router.map("form/create", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                ApprovalActivity.actionActivity(context, bundle);
            }
        }, extraTypes102);
        ExtraTypes extraTypes103 = new ExtraTypes();
        extraTypes103.setTransfer(null);
        extraTypes103.setLongExtra("appId,organizationId".split(","));
        // moments/index lists appId before organizationId, while enterprise/contact below lists
        // them in the reverse order. Both are declared long either way.
        Router.map("moments/index", OAAssociatesMainActivity.class, null, extraTypes103);
        ExtraTypes extraTypes104 = new ExtraTypes();
        extraTypes104.setTransfer(null);
        extraTypes104.setLongExtra("organizationId,appId".split(","));
        // enterprise/contact and enterprise-contact/index share extraTypes104 and
        // OAContactsActivity as the target class.
        Router.map("enterprise/contact", OAContactsActivity.class, null, extraTypes104);
        Router.map("enterprise-contact/index", OAContactsActivity.class, null, extraTypes104);
        ExtraTypes extraTypes105 = new ExtraTypes();
        extraTypes105.setTransfer(null);
        extraTypes105.setLongExtra("bulletinId,organizationId,showListEntry".split(","));
        // enterprise-bulletin/detail declares showListEntry as long alongside the two ids, and
        // showType as byte.
        extraTypes105.setByteExtra("showType".split(","));
        Router.map("enterprise-bulletin/detail", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                EnterpriseNoticeDetailActivity.actionActivity(context, bundle);
            }
        }, extraTypes105);
        ExtraTypes extraTypes107 = new ExtraTypes();
        extraTypes107.setTransfer(null);
        extraTypes107.setLongExtra("fileSize".split(","));
        // file-management/preview-details declares fileSize as long and operationType as byte. Its
        // callback calls FileManagerViewerFragment.launcherFragment, not actionActivity.
        extraTypes107.setByteExtra("operationType".split(","));
        Router.map("file-management/preview-details", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                FileManagerViewerFragment.launcherFragment(context, bundle);
            }
        }, extraTypes107);
        ExtraTypes extraTypes109 = new ExtraTypes();
        extraTypes109.setTransfer(null);
        extraTypes109.setLongExtra("appId,organizationId".split(","));
        // warehouse/index names GoodsReceiveActivity as the target class, with appId and
        // organizationId declared long.
        Router.map("warehouse/index", GoodsReceiveActivity.class, null, extraTypes109);
        ExtraTypes extraTypes110 = new ExtraTypes();
        extraTypes110.setTransfer(null);
        // meeting-detail declares meetingReservationId as long, and meeting-recordDetail below
        // declares meetingRecordId. Each calls actionActivity on its own detail class.
        extraTypes110.setLongExtra("organizationId,meetingReservationId".split(","));
        Router.map("meeting-reservation/meeting-detail", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                OAMeetingDetailActivity.actionActivity(context, bundle);
            }
        }, extraTypes110);
        ExtraTypes extraTypes111 = new ExtraTypes();
        extraTypes111.setTransfer(null);
        extraTypes111.setLongExtra("organizationId,meetingRecordId".split(","));
        Router.map("meeting-reservation/meeting-recordDetail", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                OAMinutesDetailActivity.actionActivity(context, bundle);
            }
        }, extraTypes111);
        ExtraTypes extraTypes112 = new ExtraTypes();
        extraTypes112.setTransfer(null);
        extraTypes112.setLongExtra("organizationId,appId".split(","));
        // attendance/punch and attendance/index share extraTypes112 and PunchActivity as the
        // target class.
        Router.map("attendance/punch", PunchActivity.class, null, extraTypes112);
        Router.map("attendance/index", PunchActivity.class, null, extraTypes112);
        ExtraTypes extraTypes113 = new ExtraTypes();
        extraTypes113.setTransfer(null);
        // attendance/punchClockRecord declares organizationId, userId and date, and all three are
        // declared long.
        extraTypes113.setLongExtra("organizationId,userId,date".split(","));
        Router.map("attendance/punchClockRecord", PunchRecordActivity.class, null, extraTypes113);
        ExtraTypes extraTypes114 = new ExtraTypes();
        extraTypes114.setTransfer(null);
        // attendance/punchClockTool declares type as byte and calls
        // PunchUtils.actionpunchClockTool, a helper method rather than a screen class.
        extraTypes114.setByteExtra("type".split(","));
        Router.map("attendance/punchClockTool", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                PunchUtils.actionpunchClockTool(context, bundle);
            }
        }, extraTypes114);
        ExtraTypes extraTypes115 = new ExtraTypes();
        extraTypes115.setTransfer(null);
        // remind/create declares remindId and organizationId as long. remind/share-detail below
        // adds remindUserId, also declared long.
        extraTypes115.setLongExtra("remindId,organizationId".split(","));
        Router.map("remind/create", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                OARemindCreateActivity.actionActivity(context, bundle);
            }
        }, extraTypes115);
        ExtraTypes extraTypes116 = new ExtraTypes();
        extraTypes116.setTransfer(null);
        extraTypes116.setLongExtra("remindId,remindUserId,organizationId".split(","));
        Router.map("remind/share-detail", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                OARemindShareDetailActivity.actionActivity(context, bundle);
            }
        }, extraTypes116);
        ExtraTypes extraTypes117 = new ExtraTypes();
        extraTypes117.setTransfer(null);
        // share/default declares no typed keys and calls ShareUtils.action with the Context and
        // Bundle it receives.
        Router.map("share/default", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                ShareUtils.action(context, bundle);
            }
        }, extraTypes117);
        ExtraTypes extraTypes118 = new ExtraTypes();
        extraTypes118.setTransfer(null);
        // native/scan and scan/index share extraTypes118, which has no typed keys, and both name
        // CaptureActivity as the target class.
        Router.map("native/scan", CaptureActivity.class, null, extraTypes118);
        Router.map("scan/index", CaptureActivity.class, null, extraTypes118);
        ExtraTypes extraTypes120 = new ExtraTypes();
        extraTypes120.setTransfer(null);
        // workflow/task-detail declares taskId as its only long key and names TaskDetailActivity
        // as the target class.
        extraTypes120.setLongExtra("taskId".split(","));
        Router.map("workflow/task-detail", TaskDetailActivity.class, null, extraTypes120);
        ExtraTypes extraTypes121 = new ExtraTypes();
        extraTypes121.setTransfer(null);
        extraTypes121.setLongExtra("moduleId".split(","));
        Router.map("workflow/tasks", TaskManageActivity.class, null, extraTypes121);
        Router.map("workflow/index", TaskManageActivity.class, null, extraTypes121);
        ExtraTypes extraTypes123 = new ExtraTypes();
        extraTypes123.setTransfer(null);
        // login/index names LogonActivity as the target class and declares no typed keys.
        Router.map("login/index", LogonActivity.class, null, extraTypes123);
        ExtraTypes extraTypes124 = new ExtraTypes();
        extraTypes124.setTransfer(null);
        // This class entry for activity/index declares the same five int names and categoryId as
        // long as the callback entry above, but on a separate instance. The two registrations of
        // this path therefore declare matching types.
        extraTypes124.setIntExtra("scope,publishPrivilege,livePrivilege,listStyle,style".split(","));
        extraTypes124.setLongExtra("categoryId".split(","));
        Router.map("activity/index", ActivitiesScrollableTabFragment.class, null, extraTypes124);
        ExtraTypes extraTypes126 = new ExtraTypes();
        extraTypes126.setTransfer(null);
        // The class entry for post/index lists appId, forumEntryId and moduleId as long and
        // key_index as boolean. The callback entry above declared indexFlag instead.
        extraTypes126.setLongExtra("appId,forumEntryId,moduleId".split(","));
        extraTypes126.setBooleanExtra("key_index".split(","));
        Router.map("post/index", InfoFlowFragment.class, null, extraTypes126);
        ExtraTypes extraTypes128 = new ExtraTypes();
        extraTypes128.setTransfer(null);
        // container/index declares containerType as int and toolbarEnable as boolean. The callback
        // registration that follows builds an identical but separate instance for the same path.
        extraTypes128.setIntExtra("containerType".split(","));
        extraTypes128.setBooleanExtra("toolbarEnable".split(","));
        Router.map("container/index", ContainerFragment.class, null, extraTypes128);
        ExtraTypes extraTypes129 = new ExtraTypes();
        extraTypes129.setTransfer(null);
        extraTypes129.setIntExtra("containerType".split(","));
        extraTypes129.setBooleanExtra("toolbarEnable".split(","));
        // Second registration of container/index. It uses a callback to
        // ContainerFragment.actionActivity with a null class.
        Router.map("container/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                ContainerFragment.actionActivity(context, bundle);
            }
        }, extraTypes129);
        ExtraTypes extraTypes130 = new ExtraTypes();
        extraTypes130.setTransfer(null);
        // association/main declares versionCode as its only long key and reaches
        // AssociationIndexFragment through actionActivity.
        extraTypes130.setLongExtra("versionCode".split(","));
        Router.map("association/main", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                AssociationIndexFragment.actionActivity(context, bundle);
            }
        }, extraTypes130);
        ExtraTypes extraTypes131 = new ExtraTypes();
        extraTypes131.setTransfer(null);
        // attachment/detail declares ownerId and businessType as long and calls
        // AttachmentListActivity.actionActivity.
        extraTypes131.setLongExtra("ownerId,businessType".split(","));
        Router.map("attachment/detail", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                AttachmentListActivity.actionActivity(context, bundle);
            }
        }, extraTypes131);
        ExtraTypes extraTypes132 = new ExtraTypes();
        extraTypes132.setTransfer(null);
        Router.map("attendance/approval", MyAttendanceApprovalActivity.class, null, extraTypes132);
        ExtraTypes extraTypes133 = new ExtraTypes();
        extraTypes133.setTransfer(null);
        // bulletin/own-by-org declares no typed keys and reaches BulletinManageFragment through
        // actionActivity.
        Router.map("bulletin/own-by-org", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                BulletinManageFragment.actionActivity(context, bundle);
            }
        }, extraTypes133);
        ExtraTypes extraTypes134 = new ExtraTypes();
        extraTypes134.setTransfer(null);
        extraTypes134.setLongExtra("categoryId".split(","));
        // park-service/exchange-hall declares categoryId as long and names
        // CommunicationHallActivity as the target class.
        Router.map("park-service/exchange-hall", CommunicationHallActivity.class, null, extraTypes134);
        ExtraTypes extraTypes135 = new ExtraTypes();
        extraTypes135.setTransfer(null);
        // park-service/enterprises and park-enterprises/index share extraTypes135, which has no
        // typed keys, and CommunityEnterprisesActivity as the target class.
        Router.map("park-service/enterprises", CommunityEnterprisesActivity.class, null, extraTypes135);
        Router.map("park-enterprises/index", CommunityEnterprisesActivity.class, null, extraTypes135);
        ExtraTypes extraTypes136 = new ExtraTypes();
        extraTypes136.setTransfer(null);
        // community-map/main names CommunityMapActivity as the target class. community-map/index
        // below reaches the same class through its actionActivity method, so the two paths use
        // different kinds of target.
        Router.map("community-map/main", CommunityMapActivity.class, null, extraTypes136);
        ExtraTypes extraTypes137 = new ExtraTypes();
        extraTypes137.setTransfer(null);
        Router.map("community-map/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                CommunityMapActivity.actionActivity(context, bundle);
            }
        }, extraTypes137);
        ExtraTypes extraTypes138 = new ExtraTypes();
        extraTypes138.setTransfer(null);
        // park-service/settle-building-list declares communityId and categoryId as long and names
        // BuildingActivity as the target class.
        extraTypes138.setLongExtra("communityId,categoryId".split(","));
        Router.map("park-service/settle-building-list", BuildingActivity.class, null, extraTypes138);
        ExtraTypes extraTypes139 = new ExtraTypes();
        extraTypes139.setTransfer(null);
        extraTypes139.setLongExtra("categoryId".split(","));
        // limitCommunityFlag is declared byte here, matching its type on the resource-reservation
        // entries. The two settle paths below share this instance.
        extraTypes139.setByteExtra("limitCommunityFlag".split(","));
        Router.map("park-service/settle", EnterpriseSettledBaseActivity.class, null, extraTypes139);
        Router.map("park-settle/index", EnterpriseSettledBaseActivity.class, null, extraTypes139);
        ExtraTypes extraTypes140 = new ExtraTypes();
        extraTypes140.setTransfer(null);
        extraTypes140.setLongExtra("forumId,categoryId,parentId".split(","));
        // park-service/maker-zone declares three long ids and type as byte, and names
        // HackerSpaceActivity as the target class.
        extraTypes140.setByteExtra("type".split(","));
        Router.map("park-service/maker-zone", HackerSpaceActivity.class, null, extraTypes140);
        ExtraTypes extraTypes141 = new ExtraTypes();
        extraTypes141.setTransfer(null);
        // community-news/d and news-feed/detail share extraTypes141, which has no typed keys, and
        // NewsInDetailActivity as the target class.
        Router.map("community-news/d", NewsInDetailActivity.class, null, extraTypes141);
        Router.map("news-feed/detail", NewsInDetailActivity.class, null, extraTypes141);
        ExtraTypes extraTypes142 = new ExtraTypes();
        extraTypes142.setTransfer(null);
        extraTypes142.setLongExtra("categoryId".split(","));
        // park-service/news-feed targets NewsListActivity. news-feed/index below targets
        // NewsFlashListActivity together with park-service/newsflash.
        Router.map("park-service/news-feed", NewsListActivity.class, null, extraTypes142);
        ExtraTypes extraTypes143 = new ExtraTypes();
        extraTypes143.setTransfer(null);
        extraTypes143.setLongExtra("categoryId".split(","));
        Router.map("park-service/newsflash", NewsFlashListActivity.class, null, extraTypes143);
        Router.map("news-feed/index", NewsFlashListActivity.class, null, extraTypes143);
        ExtraTypes extraTypes145 = new ExtraTypes();
        extraTypes145.setTransfer(null);
        extraTypes145.setLongExtra("appId,resourceTypeId".split(","));
        extraTypes145.setByteExtra("searchCarFlag".split(","));
        // The three parking paths below share extraTypes145, with appId and resourceTypeId
        // declared long and searchCarFlag as byte, and ParkActivity as the target class.
        Router.map("parking/query", ParkActivity.class, null, extraTypes145);
        Router.map("park-service/parking-recharge", ParkActivity.class, null, extraTypes145);
        Router.map("parking/index", ParkActivity.class, null, extraTypes145);
        ExtraTypes extraTypes147 = new ExtraTypes();
        extraTypes147.setTransfer(null);
        extraTypes147.setLongExtra("orderId".split(","));
        // parking/monthCardRechargeStatus declares orderId as its only long key.
        // parking/tempFeeStatus further down declares the same single key on its own instance.
        Router.map("parking/monthCardRechargeStatus", CardRechargeResultActivity.class, null, extraTypes147);
        ExtraTypes extraTypes148 = new ExtraTypes();
        extraTypes148.setTransfer(null);
        // parking/card-recharge declares five long ids, including namespaceId, and invoiceTypeFlag
        // as byte.
        extraTypes148.setLongExtra("namespaceId,communityId,parkingLotId,organizationId,familyId".split(","));
        extraTypes148.setByteExtra("invoiceTypeFlag".split(","));
        Router.map("parking/card-recharge", CardRechargeRouterActivity.class, null, extraTypes148);
        ExtraTypes extraTypes149 = new ExtraTypes();
        extraTypes149.setTransfer(null);
        extraTypes149.setLongExtra("orderId".split(","));
        Router.map("parking/tempFeeStatus", TempCardRechargeResultActivity.class, null, extraTypes149);
        ExtraTypes extraTypes151 = new ExtraTypes();
        extraTypes151.setTransfer(null);
        // namespaceId is declared int here and on property-repair/goodsinfo, but long on
        // parking/card-recharge above.
        extraTypes151.setIntExtra("namespaceId".split(","));
        extraTypes151.setLongExtra("taskId,ownerId".split(","));
        // submitType is declared byte only on property-repair/costconfirm. goodsinfo below
        // declares the same int and long keys without it.
        extraTypes151.setByteExtra("submitType".split(","));
        Router.map("property-repair/costconfirm", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                CostConfirmFragment.actionActivity(context, bundle);
            }
        }, extraTypes151);
        ExtraTypes extraTypes152 = new ExtraTypes();
        extraTypes152.setTransfer(null);
        extraTypes152.setIntExtra("namespaceId".split(","));
        extraTypes152.setLongExtra("taskId,ownerId".split(","));
        Router.map("property-repair/goodsinfo", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                GoodsInfoFragment.actionActivity(context, bundle);
            }
        }, extraTypes152);
        ExtraTypes extraTypes153 = new ExtraTypes();
        extraTypes153.setTransfer(null);
        // property-repair/paysuccess declares no typed keys and reaches PaySuccessFragment through
        // actionActivity.
        Router.map("property-repair/paysuccess", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                PaySuccessFragment.actionActivity(context, bundle);
            }
        }, extraTypes153);
        ExtraTypes extraTypes154 = new ExtraTypes();
        extraTypes154.setTransfer(null);
        // confirmorder and resource-reservation/detail each declare orderId as long on separate
        // instances and name OrderConfirmActivity and OrderDetailActivity respectively as target
        // classes.
        extraTypes154.setLongExtra("orderId".split(","));
        Router.map("resource-reservation/confirmorder", OrderConfirmActivity.class, null, extraTypes154);
        ExtraTypes extraTypes155 = new ExtraTypes();
        extraTypes155.setTransfer(null);
        extraTypes155.setLongExtra("orderId".split(","));
        Router.map("resource-reservation/detail", OrderDetailActivity.class, null, extraTypes155);
        ExtraTypes extraTypes157 = new ExtraTypes();
        extraTypes157.setTransfer(null);
        // rentalSiteID is spelled with a capital ID here and on booking-v2. booking names
        // ResourceReserveActivity as the target class, while booking-v2 calls
        // ReserveFragment.actionActivity.
        extraTypes157.setLongExtra("rentalSiteID".split(","));
        Router.map("resource-reservation/booking", ResourceReserveActivity.class, null, extraTypes157);
        ExtraTypes extraTypes158 = new ExtraTypes();
        extraTypes158.setTransfer(null);
        extraTypes158.setLongExtra("rentalSiteID".split(","));
        Router.map("resource-reservation/booking-v2", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                ReserveFragment.actionActivity(context, bundle);
            }
        }, extraTypes158);
        ExtraTypes extraTypes159 = new ExtraTypes();
        extraTypes159.setTransfer(null);
        extraTypes159.setLongExtra("appId,resourceTypeId,communityId".split(","));
        // These class entries for resource-reservation/list and resource-reservation/index declare
        // the same three long ids and five byte flags as extraTypes45, but on a separate object.
        // Both name ResourceTransferPageFragment as the target class.
        extraTypes159.setByteExtra("pageType,communityFilterFlag,payMode,limitCommunityFlag,invoiceEntryFlag".split(","));
        Router.map("resource-reservation/list", ResourceTransferPageFragment.class, null, extraTypes159);
        Router.map("resource-reservation/index", ResourceTransferPageFragment.class, null, extraTypes159);
        ExtraTypes extraTypes161 = new ExtraTypes();
        extraTypes161.setTransfer(null);
        // search/main and search/index share extraTypes161, which has no typed keys, and
        // SearchActivity as the target class.
        Router.map("search/main", SearchActivity.class, null, extraTypes161);
        Router.map("search/index", SearchActivity.class, null, extraTypes161);
        ExtraTypes extraTypes162 = new ExtraTypes();
        extraTypes162.setTransfer(null);
        // service-alliance/comment names CommentActivity as the target class and declares no typed
        // keys.
        Router.map("service-alliance/comment", CommentActivity.class, null, extraTypes162);
        ExtraTypes extraTypes163 = new ExtraTypes();
        extraTypes163.setTransfer(null);
        // yellow-page/eventDetail declares eventId as long and names
        // ServiceAllianceEventDetailActivity as the target class.
        extraTypes163.setLongExtra("eventId".split(","));
        Router.map("yellow-page/eventDetail", ServiceAllianceEventDetailActivity.class, null, extraTypes163);
        ExtraTypes extraTypes164 = new ExtraTypes();
        extraTypes164.setTransfer(null);
        // The class entry for service-alliance/index declares type and parentId as long, as the
        // callback entry did, and adds key_index as boolean.
        extraTypes164.setLongExtra("type,parentId".split(","));
        extraTypes164.setBooleanExtra("key_index".split(","));
        Router.map("service-alliance/index", NewServiceAllianceFragment.class, null, extraTypes164);
        ExtraTypes extraTypes166 = new ExtraTypes();
        extraTypes166.setTransfer(null);
        extraTypes166.setLongExtra("organizationId,appId".split(","));
        // vehiclerelease/create is spelled without the hyphen used in vehicle-release/index. Both
        // paths are registered with VehicleReleaseActivity and extraTypes166.
        Router.map("vehiclerelease/create", VehicleReleaseActivity.class, null, extraTypes166);
        Router.map("vehicle-release/index", VehicleReleaseActivity.class, null, extraTypes166);
        ExtraTypes extraTypes168 = new ExtraTypes();
        extraTypes168.setTransfer(null);
        // workflow/toDealDetail and workflow/detail each declare flowCaseId and moduleId as long
        // on separate instances. They name FlowCaseDetailActivity and FlowCaseSimpleDetailActivity
        // respectively.
        extraTypes168.setLongExtra("flowCaseId,moduleId".split(","));
        Router.map("workflow/toDealDetail", FlowCaseDetailActivity.class, null, extraTypes168);
        ExtraTypes extraTypes169 = new ExtraTypes();
        extraTypes169.setTransfer(null);
        extraTypes169.setLongExtra("flowCaseId,moduleId".split(","));
        Router.map("workflow/detail", FlowCaseSimpleDetailActivity.class, null, extraTypes169);
        ExtraTypes extraTypes170 = new ExtraTypes();
        extraTypes170.setTransfer(null);
        Router.map("workflow/tasks", MyTaskActivity.class, null, extraTypes170);
        Router.map("workflow/index", MyTaskActivity.class, null, extraTypes170);
        ExtraTypes extraTypes171 = new ExtraTypes();
        extraTypes171.setTransfer(null);
        extraTypes171.setIntExtra("sourceType".split(","));
        // workflow/search declares module_id and organization_id with underscores, while
        // workflow/search-result below declares moduleId in camelCase. A caller must use the
        // spelling that matches the path it targets.
        extraTypes171.setLongExtra("module_id,organization_id".split(","));
        extraTypes171.setByteExtra("searchType".split(","));
        Router.map("workflow/search", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                SearchFlowCaseActivity.actionActivity(context, bundle);
            }
        }, extraTypes171);
        ExtraTypes extraTypes172 = new ExtraTypes();
        extraTypes172.setTransfer(null);
        extraTypes172.setLongExtra("moduleId".split(","));
        // workflow/search-result declares flowCaseSearchType as byte. workflow/search above uses a
        // differently named byte key, searchType, plus an int key, sourceType.
        extraTypes172.setByteExtra("flowCaseSearchType".split(","));
        Router.map("workflow/search-result", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                SearchFlowCaseResultActivity.actionActivity(context, bundle);
            }
        }, extraTypes172);
    }
}
