/*
 * Keeps no state. Each method builds a command, sends it through RestResource.call and returns a
 * new LiveData of the answer, so every call sends a fresh request.
 */
package com.taltevo.android.vendor.module.accesscontrol.customization.ui.remote;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.taltevo.android.vendor.module.accesscontrol.Resource;
import com.taltevo.android.vendor.module.accesscontrol.RestResource;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.AclinkRemoteOpenCommand;
import com.taltevo.rest.aclink.AclinkRemoteOpenRequest;
import com.taltevo.rest.aclink.ListAdminAesUserKeyCommand;
import com.taltevo.rest.aclink.ListAdminAesUserKeyRequest;

/**
 * The remote keys, page by page, and the remote open of one door.
 */
public class RemoteViewModel extends ViewModel {

    /**
     * Lists the admin AES user keys one page at a time. pageAnchor is passed as given, null
     * included.
     */
    public LiveData<Resource<RestResponseBase>> listDoorAccessGroup(Context context, Long pageAnchor) {
        ListAdminAesUserKeyCommand cmd = new ListAdminAesUserKeyCommand();
        cmd.setPageAnchor(pageAnchor);
        return RestResource.call(new ListAdminAesUserKeyRequest(context, cmd));
    }

    /**
     * Sends the remote open for the given authId; the returned LiveData carries the server's
     * answer.
     */
    public LiveData<Resource<RestResponseBase>> aclinkRemoteOpen(Context context, Long authId) {
        AclinkRemoteOpenCommand cmd = new AclinkRemoteOpenCommand();
        cmd.setAuthId(authId);
        return RestResource.call(new AclinkRemoteOpenRequest(context, cmd));
    }
}
