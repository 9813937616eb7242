/*
 * Builds one ContentObserver per uri when it is constructed and attaches them only when register()
 * runs. unregister() detaches them, so the two calls bracket the time a listener hears changes.
 * All observers call the one listener, each passing its own uri.
 */
package com.taltevo.android.cache.observer;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * Watches cache uris. A change reaches the listener on the main thread with the very Uri instance
 * that was registered, so listeners may compare it by reference.
 */
public class ChangeNotifier {

    public interface ContentListener {
        void onContentDirty(Uri uri);
    }

    private final Context mContext;
    private final Uri[] mUris;
    private final ContentListener mListener;
    private final ContentObserver[] mObservers;

    public ChangeNotifier(Context context, Uri uri, ContentListener listener) {
        this(context, new Uri[]{uri}, listener);
    }

    public ChangeNotifier(Context context, Uri[] uris, ContentListener listener) {
        // The application context is kept, so a notifier held beyond a screen does not keep that
        // screen alive.
        mContext = context.getApplicationContext();
        mUris = uris;
        mListener = listener;
        mObservers = new ContentObserver[uris.length];
        // One handler on the main looper is shared by every observer, so onChange, and with it
        // onContentDirty, runs on the main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        for (int i = 0; i < uris.length; i++) {
            final Uri uri = uris[i];
            mObservers[i] = new ContentObserver(handler) {
                @Override
                public void onChange(boolean selfChange) {
                    mListener.onContentDirty(uri);
                }
            };
        }
    }

    public ChangeNotifier register() {
        for (int i = 0; i < mUris.length; i++) {
            // Passing true makes descendant uris trigger too, such as an inserted row's uri under
            // the table's uri.
            mContext.getContentResolver().registerContentObserver(mUris[i], true, mObservers[i]);
        }
        // Returning this lets a caller construct and register in one expression.
        return this;
    }

    public void unregister() {
        for (ContentObserver observer : mObservers) {
            mContext.getContentResolver().unregisterContentObserver(observer);
        }
    }
}
