package com.taltevo.android.modual.address;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.Backend;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.services.DataSync;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helpers: the signed-in user, the address cache filled by the app's own sync from the
 * backend's /user/listUserRelatedAddresses (a family 11 and a company 21), and the texts a screen
 * shows.
 */
public class Addresses {

    /**
     * The state a sign-in leaves: user 1 and the user's info of src/test/resources/server/signin.json
     * (a city, no community; a name and a phone).
     */
    public static void signIn(Context context) throws IOException {
        LocalPreferences.saveLogin(context, 1L, "token");
        LocalPreferences.saveString(context, UserCacheSupport.KEY_USER_INFO, Files.readString(Path.of("src/test/resources/server/signin.json")));
    }

    public static void sync(Context context) {
        DataSync.startService(context, 2);
        Backend.await(() -> AddressCache.getAll(context, null).size() == 2);
    }

    /**
     * The text of every shown TextView under the view, in layout order.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
