/*
 * Exposes admin-side access-control requests to the UI as LiveData of Resource-wrapped responses,
 * and each method hands off to the AdminDataRepository singleton. The Intrinsics checks throw at
 * once for a null context or command, before any repository call. selectProject is the only method
 * that builds its command itself, from its arguments and stored values.
 */
package com.taltevo.android.vendor.module.accesscontrol.adminside.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.vendor.module.accesscontrol.Resource;
import com.taltevo.android.vendor.module.accesscontrol.adminside.AdminDataRepository;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.ThirdPartActivingCommand;
import com.taltevo.rest.aclink.ThirdPartCustomConfigCommand;
import com.taltevo.rest.community.CommunityFetchType;
import com.taltevo.rest.module.ListUserRelatedProjectByModuleCommand;

public final class AdminViewModel extends ViewModel {
    public final MutableLiveData<Resource<RestResponseBase>> getMoredianActiveIntroUrl(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return AdminDataRepository.INSTANCE.getMoredianActiveIntroUrl(context);
    }

    public final MutableLiveData<Resource<RestResponseBase>> getDynamicPwd(Context context, ThirdPartCustomConfigCommand cmd) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(cmd, "cmd");
        return AdminDataRepository.INSTANCE.getDynamicPwd(context,cmd);
    }

    public final MutableLiveData<Resource<RestResponseBase>> thirdPartActiving(Context context, ThirdPartActivingCommand cmd) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(cmd, "cmd");
        return AdminDataRepository.INSTANCE.thirdPartActiving(context,cmd);
    }

    /**
     * The user id is not a parameter: it is read from LocalPreferences, so the query reflects
     * whoever is currently stored as the user.
     */
    public final MutableLiveData<Resource<RestResponseBase>> selectProject(Context context, long organizationId,
                                                                           long moduleId, long activityModuleId) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        ListUserRelatedProjectByModuleCommand cmd = new ListUserRelatedProjectByModuleCommand();
        cmd.setOrganizationId(organizationId);
        cmd.setModuleId(moduleId);
        // The activityModuleId argument is sent as the command's app id.
        cmd.setAppId(activityModuleId);
        cmd.setUserId(LocalPreferences.getUid(context));
        // The ONLY_COMMUNITY code limits the project list to communities.
        cmd.setCommunityFetchType(CommunityFetchType.ONLY_COMMUNITY.getCode());
        return AdminDataRepository.INSTANCE.selectProject(context, cmd);
    }
}
