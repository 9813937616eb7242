/*
 * Issues the access-control REST calls for one Activity and routes their outcomes into callback
 * methods. Each public method builds a command where the endpoint needs one and wraps it in the
 * matching request. It then tags the request with a Constant id, registers this object as its
 * callback and passes request.call() to the inherited call method. Every state change, error and
 * completion for all these requests reaches this same object. State changes go to the abstract
 * onStateChanged, errors to onError and completions to onComplete, and subclasses tell calls apart
 * through the request and its id.
 */
package com.taltevo.android.vendor.module.accesscontrol;

import android.app.Activity;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.CheckAclinkPrivilegeCommand;
import com.taltevo.rest.aclink.CheckMgmtAuthRequest;
import com.taltevo.rest.aclink.CommunityDoorAccessPrivilegeType;
import com.taltevo.rest.aclink.DeletePhotoByIdCommand;
import com.taltevo.rest.aclink.DeletePhotoByIdRequest;
import com.taltevo.rest.aclink.DoorAccessOwnerType;
import com.taltevo.rest.aclink.GetActiveIntroUrlRequest;
import com.taltevo.rest.aclink.GetSyncFailedFacialAuthRequest;
import com.taltevo.rest.aclink.ListAesUserKeyByUserCommand;
import com.taltevo.rest.aclink.ListAesUserKeyByUserRequest;
import com.taltevo.rest.aclink.ListDoorAccessByGroupIdCommand;
import com.taltevo.rest.aclink.ListDoorAccessByGroupIdRequest;
import com.taltevo.rest.aclink.ListFacialRecognitionPhotoByUserRequest;
import com.taltevo.rest.aclink.ListUserAuthRequest;
import com.taltevo.rest.aclink.SetTopKeyListCommand;
import com.taltevo.rest.aclink.SetTopKeyListRequest;
import com.taltevo.rest.aclink.SyncFailedFacialAuthCommand;

public abstract class AccessControlHandler extends RequestHandler implements RestCallback {
    /**
     * Holds the Activity given at construction, which serves as the context for every request and
     * for the user cache lookup. It is final, so one handler serves one Activity.
     */
    public final Activity mContext;

    public AccessControlHandler(Activity context) {
        super(context);
        mContext = context;
    }

    public void listUserAuth(){
        RestRequestBase request = new ListUserAuthRequest(mContext);
        // The id marks which call a shared callback is answering. Each method in this class uses a
        // different Constant id.
        request.setId(Constant.LIST_USER_AUTH_REQUEST_ID);
        request.setRestCallback(this);
        call(request.call());
    }

    public void getActiveIntroUrl() {
        RestRequestBase request = new GetActiveIntroUrlRequest(mContext);
        request.setId(Constant.GET_ACTIVE_INTRO_URL_REQUEST_ID);
        request.setRestCallback(this);
        call(request.call());
    }

    public void setTopKeyList(String authIdSortStr){
        SetTopKeyListCommand command = new SetTopKeyListCommand();
        command.setAuthIdSortStr(authIdSortStr);
        // The namespace comes from the app's base config and the user id from the cached user, so
        // the caller supplies only the sort string.
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        command.setUserId(UserCacheSupport.get(mContext).getId());
        RestRequestBase request = new SetTopKeyListRequest(mContext, command);
        request.setId(Constant.SET_TOP_KEY_LIST_REQUEST_ID);
        request.setRestCallback(this);
        call(request.call());
    }

    public void listAesUserKeyByUser(String alias){
        ListAesUserKeyByUserCommand command = new ListAesUserKeyByUserCommand();
        // The alias is sent as the command's search keyword.
        command.setKeyword(alias);
        RestRequestBase request = new ListAesUserKeyByUserRequest(mContext, command);
        request.setId(Constant.LIST_AES_USER_KEY_BY_USER_REQUEST_ID);
        request.setRestCallback(this);
        call(request.call());
    }

    public void checkAclinkPrivilege(Long appId) {
        CheckAclinkPrivilegeCommand command = new CheckAclinkPrivilegeCommand();
        command.setAppId(appId);
        // The organization id and the owner id are both filled from the same workbench
        // organization id. Combined with the enterprise owner type and the AUTH privilege type,
        // this scopes the check to that organization.
        command.setOrganizationId(WorkbenchHelper.getOrgId());
        command.setOwnerId(WorkbenchHelper.getOrgId());
        command.setOwnerType(DoorAccessOwnerType.ENTERPRISE.getCode());
        command.setPrivilegeType(CommunityDoorAccessPrivilegeType.AUTH.getCode());
        RestRequestBase request = new CheckMgmtAuthRequest(mContext, command);
        request.setId(Constant.CHECK_ACLINK_PRIVILEGE_REQUEST_ID);
        request.setRestCallback(this);
        call(request.call());
    }

    public void listFacialRecognitionPhotoByUser() {
        RestRequestBase request = new ListFacialRecognitionPhotoByUserRequest(mContext);
        request.setId(Constant.LIST_FACIAL_RECOGNITION_PHOTO_BY_USER_REQUEST_ID);
        request.setRestCallback(this);
        call(request.call());
    }

    public void deletePhotoById(Long photoId) {
        DeletePhotoByIdCommand cmd = new DeletePhotoByIdCommand();
        cmd.setPhotoId(photoId);
        RestRequestBase request = new DeletePhotoByIdRequest(mContext, cmd);
        request.setId(Constant.DELETE_PHOTO_BY_ID_REQUEST_ID);
        request.setRestCallback(this);
        call(request.call());
    }

    public void getSyncFailedFacialAuth(Long photo) {
        SyncFailedFacialAuthCommand cmd = new SyncFailedFacialAuthCommand();
        // The command carries only the photo id passed in by the caller.
        cmd.setPhotoId(photo);
        RestRequestBase request = new GetSyncFailedFacialAuthRequest(mContext, cmd);
        request.setId(Constant.GET_SYNC_FAILED_FACIAL_AUTH_REQUEST_ID);
        request.setRestCallback(this);
        call(request.call());
    }

    public void listDoorAccessByGroupId(Long groupId) {
        ListDoorAccessByGroupIdCommand cmd = new ListDoorAccessByGroupIdCommand();
        cmd.setGroupId(groupId);
        RestRequestBase request = new ListDoorAccessByGroupIdRequest(mContext, cmd);
        request.setId(Constant.LIST_DOOR_ACCESS_BY_GROUP_ID_REQUEST_ID);
        request.setRestCallback(this);
        call(request.call());
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Forwards unchanged to the abstract onStateChanged, which every subclass must implement.
        onStateChanged(request, state);
    }

    public abstract void onStateChanged(RestRequestBase request, RestRequestBase.RestState state);

    @Override
    public boolean onRestError(RestRequestBase request, int error, String msg) {
        // Returns whatever onError returns, so the subclass decides whether the error counts as
        // handled.
        return onError(request, error, msg);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Passes the completion to onComplete and always reports it as handled by returning true,
        // whatever onComplete does.
        onComplete(request, response);
        return true;
    }
}
