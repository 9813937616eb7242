/*
 * Base fragment that sends network requests through the host activity when it is a live
 * BaseFragmentActivity, and otherwise straight to RestRequestManager tagged with this fragment.
 * Requests tagged with the fragment are cancelled when its view is destroyed. Title, subtitle and
 * background changes go to the activity's custom action bar first and fall back to the AppCompat
 * support bar. Menu clicks are debounced per item id before they reach onOptionsItemMildSelected,
 * the hook subclasses override. One progress dialog is created lazily, reused, and cannot be
 * dismissed with the back key or by touching outside it.
 */
package com.taltevo.android.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.taltevo.android.app.Constant;
import com.taltevo.android.base.navigationbar.BaseActionBar;
import com.taltevo.android.manager.CrashMonitorManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;

import java.util.HashMap;
import java.util.Map;

public class BaseFragment extends Fragment implements Constant {
    public ProgressDialog mProgressDialog;

    /**
     * Time of the last accepted click in milliseconds, keyed by menu item id, kept for the life of
     * the fragment instance.
     */
    public Map<Integer, Long> mClickTimeMap = new HashMap<>();
    public String mActionBarTitle;

    public DialogInterface.OnKeyListener mProgressDialogListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            } else {
                return false;
            }
        }
    };

    /**
     * The title comes from the host activity's intent extra displayName, not from fragment
     * arguments; it stays null if the activity, its intent or the extra is absent.
     */
    private void parseArguments() {
        if (getActivity() == null || getActivity().getIntent() == null){
            return;
        }
        Intent intent = getActivity().getIntent();
        mActionBarTitle = intent.getStringExtra("displayName");
    }

    /**
     * Uses the same test as executeRequest to choose between the activity and RestRequestManager.
     */
    public void executeCancel(Request request) {
        if (getActivity() == null || getActivity().isFinishing() || !(getActivity() instanceof BaseFragmentActivity)) {
            RestRequestManager.cancelRequest(request);
        } else {
            ((BaseFragmentActivity) getActivity()).executeCancel(request);
        }
    }

    /**
     * Requests added on this branch are tagged with this fragment, and onDestroyView cancels them
     * through cancelAll(this).
     */
    public void executeRequest(Request request) {
        if (getActivity() == null || getActivity().isFinishing() || !(getActivity() instanceof BaseFragmentActivity)) {
            RestRequestManager.addRequest(request, this);
        } else {
            ((BaseFragmentActivity) getActivity()).executeRequest(request);
        }
    }

    /**
     * Negative ids such as View.NO_ID (-1), and a fragment that has no view, return null instead
     * of throwing.
     */
    public final View findViewById(@IdRes int id) {
        if (id < 0) {
            return null;
        }
        if (getView() == null) {
            return null;
        }
        return getView().findViewById(id);
    }

    public BaseActionBar getBaseActionBar() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || !(activity instanceof BaseFragmentActivity)) {
            return null;
        }
        return ((BaseFragmentActivity) activity).getBaseActionBar();
    }

    /**
     * Casts without checking, so the host must be an AppCompatActivity; any other Activity makes
     * this throw ClassCastException.
     */
    public ActionBar getSupportActionBar() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return null;
        }
        return ((AppCompatActivity)getActivity()).getSupportActionBar();
    }

    public void hideProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * A fragment with no activity counts as finishing, so callers treat it like a closing
     * activity.
     */
    public boolean isFinishing() {
        if (getActivity() != null) {
            return getActivity().isFinishing();
        }
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArguments();
        // Without this opt-in, onOptionsItemSelected and the debounce below are never reached.
        setHasOptionsMenu(true);
        if (getSupportActionBar() != null) {
            //默认无阴影，当子类有特殊需求时在子类中覆写
            getSupportActionBar().setElevation(0.0f);
        }
    }

    public boolean onBackPressed() {
        return false;
    }

    /**
     * After cancelling requests tagged with this fragment, resets the crash reporter's scene tag
     * when CrashMonitorManager reports that it was changed.
     */
    @Override
    public void onDestroyView() {
        /**
         * cancel all requests.
         */
        RestRequestManager.cancelAll(this);
        // 重置TAG
        if (CrashMonitorManager.isChangeSceneTag(getContext())) {
            CrashMonitorManager.resetBuglySceneTag(getContext());
        }
        super.onDestroyView();
    }

    public boolean onOptionsItemMildSelected(MenuItem item) {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Example with a gap of G ms: the first click on an id uses last = 0, so it passes; a
        // second click G ms or less later returns false and never reaches
        // onOptionsItemMildSelected.
        long now = System.currentTimeMillis();
        long last = 0;
        if (mClickTimeMap.containsKey(item.getItemId())
                && mClickTimeMap.get(item.getItemId()) != null) {
            last = mClickTimeMap.get(item.getItemId());
        }
        if (now - last > MildClickListener.RESPONSE_GAP_TIME) {
            // Only accepted clicks update the stored time, so rapid tapping is measured from the
            // last accepted click, not the last tap.
            mClickTimeMap.put(item.getItemId(), now);
            return onOptionsItemMildSelected(item);
        }
        return false;
    }

    /**
     * The support bar is used only when getBaseActionBar returns null; if both are null, nothing
     * changes.
     */
    public void setActionBarBackgroundColor(@ColorInt Integer color){
        if(getBaseActionBar() != null){
            getBaseActionBar().setBackgroundColor(color);
        }else if(getSupportActionBar() != null){
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(color));
        }
    }

    public void setSubtitle(String subTitle) {
        if (getBaseActionBar() != null) {
            getBaseActionBar().setSubtitle(subTitle);
        } else if (getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle(subTitle);
        }
    }

    public void setTitle(@StringRes int titleId) {
        if (getBaseActionBar() != null) {
            getBaseActionBar().setTitle(getString(titleId));
        } else if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(titleId);
        }
    }

    public void showProgress() {
        // Uses message type 7 unless the caller passes another type.
        showProgress(7);
    }

    public void showProgress(int type) {
        showProgress(Utils.getProgressDialogMsg(getActivity(), type));
    }

    public void showProgress(String msg) {
        // Returns early when the fragment is not added, since getActivity may then be null for the
        // dialog constructor.
        if (!isAdded()) {
            return;
        }

        // Created once with the activity current at that moment; message, touch and key settings
        // are applied again on every show.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
        }
        mProgressDialog.setMessage(msg);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setOnKeyListener(mProgressDialogListener);
        mProgressDialog.show();
    }

    /**
     * Same fallback order as the resource-id overload, but passes the text as given.
     */
    public void setTitle(String text) {
        if (getBaseActionBar() != null) {
            getBaseActionBar().setTitle(text);
        } else if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(text);
        }
    }
}
