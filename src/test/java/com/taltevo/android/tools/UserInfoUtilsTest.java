/*
 * Checks UserInfoUtils against the app-wide TaltevoApp config and the stored login. exitOffline
 * must clear the login, cancel shown notifications and disconnect the client controller. The
 * real-name checks change with the namespace set on the base config. Users are parsed from JSON
 * through GsonHelper and carry only an id and an identifier list.
 */
package com.taltevo.android.tools;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.user.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserInfoUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void exitOfflineSignsOutCancelsTheNotificationAndDisconnectsTheClient() {
        LocalPreferences.saveLogin(context, 42L, "token");
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A posted notification gives exitOffline something to cancel.
        manager.notify(1, new Notification());

        UserInfoUtils.exitOffline(context);

        assertFalse(LocalPreferences.isLoggedIn(context));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        assertFalse(TaltevoApp.getClientController().isConnected());
    }

    @Test
    public void realNameNeedsAnIdCardOnlyInTheRealNameNamespaces() {
        // Three users: one with a type 3 identifier that carries extraInfo, one with only a type 0
        // identifier, and one whose identifiers are JSON null.
        UserInfo withIdCard = user("[{\"identifierType\":3,\"identifierToken\":\"110\",\"extraInfo\":\"{}\"}]");
        UserInfo withMobileOnly = user("[{\"identifierType\":0,\"identifierToken\":\"138\"}]");
        UserInfo withoutIdentifiers = user(null);

        // Under namespace 2, isRealNameNamespace is false, and even the user with only a type 0
        // identifier counts as real-name.
        TaltevoApp.getBaseConfig().setNamespace(2);
        assertFalse(UserInfoUtils.isRealNameNamespace());
        assertTrue(UserInfoUtils.isRealName(withMobileOnly));

        // Under 999911, isRealNameNamespace holds but isZhenZhihui does not, and only withIdCard
        // passes isRealName.
        TaltevoApp.getBaseConfig().setNamespace(999911);
        assertTrue(UserInfoUtils.isRealNameNamespace());
        assertFalse(UserInfoUtils.isZhenZhihui());
        assertTrue(UserInfoUtils.isRealName(withIdCard));
        assertFalse(UserInfoUtils.isRealName(withMobileOnly));
        assertFalse(UserInfoUtils.isRealName(withoutIdentifiers));

        // Under 999931, isZhenZhihui holds and the user with only a type 0 identifier still fails.
        TaltevoApp.getBaseConfig().setNamespace(999931);
        assertTrue(UserInfoUtils.isZhenZhihui());
        assertFalse(UserInfoUtils.isRealName(withMobileOnly));

        // A DTO is built for the type 3 user, and null is returned for the user with only a type 0
        // identifier.
        assertNotNull(UserInfoUtils.getRongjiangUserAuthDTO(withIdCard));
        assertNull(UserInfoUtils.getRongjiangUserAuthDTO(withMobileOnly));
    }

    private static UserInfo user(String identifiers) {
        // identifiers is spliced in as raw text, so passing null produces a JSON null list.
        return GsonHelper.fromJson("{\"id\":42,\"identifiers\":" + identifiers + "}", UserInfo.class);
    }
}
