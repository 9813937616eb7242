package com.taltevo.android.browser.oauth;

import android.app.Activity;
import android.content.Context;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.taltevo.android.router.Router;

/**
 * Opens a link: a zl:// route inside the app, any other url in the browser.
 */
public class UrlHandler {

    public static void redirect(Context context, String url) {
        if (Router.open(context, url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no installed app can open this link; ignore it
        }
    }
}
