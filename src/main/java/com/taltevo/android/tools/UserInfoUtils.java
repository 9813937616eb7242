/*
 * Static helpers around the signed-in user: logging out clears a notification, the local login
 * state, the session id and the client connection, while the other methods read the app's
 * namespace and the user's identifier list to decide whether real-name checks apply and are met,
 * and to parse details stored with an ID-card identifier.
 */
package com.taltevo.android.tools;

import android.content.Context;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.dingzhi.rongjiang.DingzhiRongjiangUserAuthDTO;
import com.taltevo.rest.user.IdentifierType;
import com.taltevo.rest.user.UserIdentifierDetailInfo;
import com.taltevo.rest.user.UserInfo;

import java.util.List;

public class UserInfoUtils  {

	/**
	 * 退出登录
	 * @param context
	 */
	public static void exitOffline(Context context) {
		NotificationUtils.cancelNotification(context, 1);
		LocalPreferences.offLine(context);
		StaticUtils.setSessionId("");
		TaltevoApp.getClientController().disconnect(true);
	}

	/**
	 * 从身份证标识的附加信息中解析榕江认证信息
 	 * @param userInfo
	 * @return
	 */
	public static DingzhiRongjiangUserAuthDTO getRongjiangUserAuthDTO(UserInfo userInfo){
		if (userInfo == null)
			return null;
		List<UserIdentifierDetailInfo> identifiers = userInfo.getIdentifiers();
		DingzhiRongjiangUserAuthDTO userAuthDTO = null;
		if (identifiers != null && !identifiers.isEmpty()) {
			// Only the first identifier with a non-empty token, the ID-card type and non-empty
			// extra info is parsed; any later match is ignored.
			for (UserIdentifierDetailInfo identifier: identifiers){
				if (identifier == null || Utils.isNullString(identifier.getIdentifierToken()))
					continue;
				if (identifier.getIdentifierType().byteValue() == IdentifierType.ID_CARD.getCode() && !Utils.isNullString(identifier.getExtraInfo())){
					userAuthDTO = GsonHelper.fromJson(identifier.getExtraInfo(), DingzhiRongjiangUserAuthDTO.class);
					break;
				}
			}
		}
		return userAuthDTO;
	}
	
	public static boolean isZhenZhihui() {
		return TaltevoApp.getBaseConfig().getNamespace() == 999931;
	}

	public static boolean isRealNameNamespace() {
		int namespaceId = TaltevoApp.getBaseConfig().getNamespace();
		return namespaceId == 999931 || namespaceId == 999911;
	}

	public static boolean isRealName(UserInfo userInfo) {
		// In any namespace other than the two checked here, every user counts as verified.
		if (!isRealNameNamespace())
			return true;
		List<UserIdentifierDetailInfo> identifiers = userInfo.getIdentifiers();
		// A null identifier list gives false, but an empty list also gives false because no entry
		// sets the flag.
		if (identifiers != null) {
			Boolean found = false;
			// No early exit: any matching ID-card entry with a non-empty token makes the result
			// true.
			for (UserIdentifierDetailInfo identifier : identifiers) {
				if (identifier.getIdentifierType().byteValue() == IdentifierType.ID_CARD.getCode() && !Utils.isNullString(identifier.getIdentifierToken()))
					found = true;
			}
			return found;
		} else
			return false;
	}
}
