/*
 * Starts, reconfigures or shuts down the ZlGatherSDK analytics client from a tracking
 * configuration stored as JSON in preferences, and reports launchpad app clicks through it. init
 * parses that JSON and acts only when it has an app section with a non-empty project id and token.
 * With such a config, a status of 0 flushes and destroys the SDK, and any other status builds a
 * ZlGatherConfig and initialises it. trackLaunchpadAppClicked turns an AppDTO into a JSON property
 * set and passes it to ZlGatherSDK.track under the event name looked up for the app-click id.
 */
package com.taltevo.android.support.gather;

import a.e.a.a.a.a.TrackConfig;

import android.content.Context;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.core.data.BasePreferences;
import com.taltevo.android.modual.standardlaunchpad.EventConstant;
import com.taltevo.android.modual.standardlaunchpad.EventMap;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.gater.ZlGatherConfig;
import com.taltevo.android.sdk.gater.ZlGatherSDK;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpadbase.AppDTO;

import org.json.JSONObject;

public class ZlGatherUtils {

    public static void init() {
        // A missing key falls back to the given default. Any exception while parsing is printed
        // and leaves trackConfig null.
        String userConfigJson = BasePreferences.getString(ModuleApplication.getContext(), "user_track_conf", "");
		TrackConfig trackConfig = null;
		try {
			trackConfig = GsonHelper.fromJson(userConfigJson, TrackConfig.class);
        }catch (Exception e){
            e.printStackTrace();
        }

		// If the config failed to parse, or lacks the app section, project id or token, init does
		// nothing: a running SDK is neither reconfigured nor destroyed.
		if(trackConfig != null && trackConfig.app != null && !Utils.isNullString(trackConfig.app.projectId) && !Utils.isNullString(trackConfig.app.token)) {
			// Only status 0 shuts collection down, calling flush before destory; every other value
			// takes the init branch.
			if(trackConfig.status == 0) {
				ZlGatherSDK.flush();
				ZlGatherSDK.destory();
            }else {
                ZlGatherConfig gatherConfig = new ZlGatherConfig();
                gatherConfig.projectId = trackConfig.app.projectId;
                gatherConfig.token = trackConfig.app.token;
                gatherConfig.apiHost = trackConfig.app.apiHost;
				gatherConfig.editorHost = trackConfig.app.editorHost;
				gatherConfig.eventHost = trackConfig.app.eventHost;

                // 用户唯一标识
                if(LocalPreferences.isLoggedIn(ModuleApplication.getContext())) {
                    gatherConfig.userId = String.valueOf(LocalPreferences.getUid(ModuleApplication.getContext()));
                }

                if(TaltevoApp.getBaseConfig() != null){
                    gatherConfig.namespaceId = String.valueOf(TaltevoApp.getBaseConfig().getNamespace());
                    gatherConfig.versionName = TaltevoApp.getBaseConfig().getVersionName();
                }

                ZlGatherSDK.init(ModuleApplication.getContext(), gatherConfig);
            }
        }

    }

    public static void trackLaunchpadAppClicked(Context context, AppDTO appDTO){
		if(appDTO == null){
			return;
		}
        try {

            String eventId = EventConstant.ID_APP_CLICK;

            JSONObject properties = new JSONObject();
            properties.put("event_id", eventId);
            properties.put("event_name", EventMap.eventMap.get(eventId));
            properties.put("event_type", "zl-click");// 使用事件还是访问事件
            properties.put("e0009_icon_name", appDTO.getName());// 图标名称

            // Module and application ids are added only when non-null, while the names are put as
            // they are; org.json's put drops the key when the value is null.
            if(appDTO.getModuleId() != null){
                properties.put("e0009_module_id", appDTO.getModuleId());// 模块编号
            }
            properties.put("e0009_module_name", appDTO.getModuleName());// 模块名称

            if(appDTO.getAppId() != null){
                properties.put("e0009_application_id", appDTO.getAppId());// 应用编号
            }
            properties.put("e0009_application_name", appDTO.getAppName());// 应用名称
            ZlGatherSDK.track(context, EventMap.eventMap.get(eventId), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
