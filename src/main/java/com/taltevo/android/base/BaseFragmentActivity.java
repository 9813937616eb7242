/*
 * Base for the app's activities that ties work to the activity's lifetime. onCreate reads the
 * title extra, shows the up arrow and registers with EventBus when needed. onDestroy undoes that
 * registration, cancels the requests queued through executeRequest and closes the progress dialog.
 * Menu clicks go through onOptionsItemSelected, which finishes on home or throttles the click and
 * forwards it to onOptionsItemMildSelected.
 */
package com.taltevo.android.base;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.taltevo.android.base.navigationbar.BaseActionBar;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Base activity: its requests are tagged with it and cancelled when it is destroyed, it is an
 * EventBus subscriber while it lives if its class has @Subscribe methods, the home button finishes
 * it, and repeated menu clicks are dropped.
 */
public class BaseFragmentActivity extends AppCompatActivity {
    public ProgressDialog mProgressDialog;
    public String mActionBarTitle;
    public boolean mSupportHomeButtonFinish = true;
    /**
     * Maps a menu item id to the elapsed-realtime millisecond of its last accepted click.
     */
    public Map<Integer, Long> mClickTimeMap = new HashMap<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launcher may pass the screen title as the "displayName" extra; it is null when
        // absent.
        mActionBarTitle = getIntent().getStringExtra("displayName");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // EventBus throws when asked to register an object with no @Subscribe methods, so
        // registration happens only when a subclass declares one.
        if (hasSubscribeMethods()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Registration in onCreate was conditional, so unregister only when it actually happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Requests added through executeRequest are tagged with this activity, so this drops every
        // one still pending.
        RestRequestManager.cancelAll(this);
        // Dismisses a dialog still on screen before the activity's window goes away.
        hideProgress();
        super.onDestroy();
    }

    private boolean hasSubscribeMethods() {
        // Walks from the runtime class up to, but not including, this base class. Every concrete
        // activity here is a subclass, so the loop reaches BaseFragmentActivity and stops.
        for (Class<?> clazz = getClass(); clazz != BaseFragmentActivity.class; clazz = clazz.getSuperclass()) {
            for (Method method : clazz.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void executeRequest(Request request) {
        RestRequestManager.addRequest(request, this);
    }

    public void executeCancel(Request request) {
        RestRequestManager.cancelRequest(request);
    }

    /**
     * Null when the activity has no action bar.
     */
    public BaseActionBar getBaseActionBar() {
        ActionBar actionBar = getSupportActionBar();
        return actionBar == null ? null : new BaseActionBar(actionBar);
    }

    /**
     * With false, the home button reaches onOptionsItemMildSelected like any other item.
     */
    public void setSupportHomeButtonFinish(boolean supportHomeButtonFinish) {
        mSupportHomeButtonFinish = supportHomeButtonFinish;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // When mSupportHomeButtonFinish is false, the home item falls through to the throttle
        // below like any other item.
        if (item.getItemId() == android.R.id.home && mSupportHomeButtonFinish) {
            finish();
            return true;
        }
        // elapsedRealtime is monotonic, so a change of the wall clock cannot break the gap test.
        long now = SystemClock.elapsedRealtime();
        Long last = mClickTimeMap.get(item.getItemId());
        // A click inside the gap is dropped without updating the stored time. The gap is therefore
        // measured from the last accepted click, not the last attempt.
        if (last != null && now - last < MildClickListener.RESPONSE_GAP_TIME) {
            return false;
        }
        // Each item id is timed on its own, so quickly tapping two different items passes both.
        mClickTimeMap.put(item.getItemId(), now);
        return onOptionsItemMildSelected(item);
    }

    public boolean onOptionsItemMildSelected(MenuItem item) {
        return false;
    }

    public void showProgress() {
        showProgress(Utils.getProgressDialogMsg(this, 7));
    }

    /**
     * A dialog that neither the back key nor a touch outside closes; hideProgress closes it.
     */
    public void showProgress(String msg) {
        // No dialog is shown once the activity is finishing, since its window is about to be
        // removed.
        if (isFinishing()) {
            return;
        }
        // The dialog is made once and reused; later calls only change its message.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Consuming the back key keeps the dialog open; every other key is passed on.
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        }
        mProgressDialog.setMessage(msg);
        mProgressDialog.show();
    }

    public void showWaitingDialog() {
        showProgress();
    }

    public void hideProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    public void hideSoftInputFromWindow() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so the keyboard is hidden whichever view holds
        // focus.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }
}
