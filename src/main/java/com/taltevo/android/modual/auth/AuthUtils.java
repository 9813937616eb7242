/*
 * Opens the authentication screen for an AuthFormType after asking the server which form to show.
 * auth starts an async task that shows a progress dialog the back key cannot dismiss, then on a
 * background thread sends a GetUserAuthFormInfo request and blocks for up to 60 seconds for the
 * form id. Back on the main thread the dialog is hidden and, for ORGANIZATION, a form route opens
 * when a non-zero form id arrived, otherwise the company activity opens with the given bundle.
 * Every step is skipped while the activity is null or finishing.
 */
package com.taltevo.android.modual.auth;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.modual.address.GetUserAuthFormInfoRequest;
import com.taltevo.android.modual.auth.enterpriseauth2.AuthCompanyActivity;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.volley.framwork.toolbox.RequestFuture;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.community.GetUserAuthFormInfoRestResponse;
import com.taltevo.rest.community.admin.user_auth.AuthFormType;
import com.taltevo.rest.community.admin.user_auth.GetUserAuthFormInfoCommand;
import com.taltevo.rest.community.admin.user_auth.GetUserAuthFormInfoDTO;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class AuthUtils {
    public static final String KEY_ENTERPRISE_DTO = "key_enterprise_dto";
    public static final String KEY_FROM_SCAN = "key_from_scan";

    public static void auth(Activity activity, AuthFormType authTypeEnum) {
        // Passes a null bundle, so the fallback company screen gets no extras.
        auth(activity, authTypeEnum, null);
    }

    public static void auth(Activity activity, final AuthFormType authTypeEnum, final Bundle bundle) {
        // Null and DEFAULT do nothing: no dialog, no request.
        if(authTypeEnum == null || authTypeEnum == AuthFormType.DEFAULT) {
            return;
        }

        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Long, Activity>(activity) {

            // Returning true for the back key consumes it, so the dialog stays up until
            // onPostExecute dismisses it; every other key is left to the dialog.
            public DialogInterface.OnKeyListener mProgressDialogListener = new DialogInterface.OnKeyListener(){

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if(keyCode == KeyEvent.KEYCODE_BACK){
                        return true;
                    }
                    return false;
                }
            };

            // Created lazily by showProgress and reused if shown again within this task.
            public ProgressDialog mProgressDialog;

            private void hideProgressDialog(){
                if(mProgressDialog != null){
                    mProgressDialog.dismiss();
                }
            }

            private void showProgress(Activity activity) {
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                // Uses the shared waiting string as the dialog message.
                showProgress(activity, activity.getString(R.string.waiting));
            }

            private void showProgress(Activity activity, String message) {
                if (message == null || activity == null || activity.isFinishing()) {
                    return;
                }
                if (mProgressDialog == null) {
                    mProgressDialog = new ProgressDialog(activity);
                }
                mProgressDialog.setMessage(message);
                mProgressDialog.setCanceledOnTouchOutside(false);
                mProgressDialog.setOnKeyListener(mProgressDialogListener);
                mProgressDialog.show();
            }

            @Override
            public Long doInBackground(Activity activity, Object... params) {
                Long formId = null;
                // Returns null without sending a request when the activity is gone, which
                // onPostExecute would also skip.
                if(activity == null || activity.isFinishing()) {
                    return formId;
                }

                // The future serves as both the success and error listener of the GsonRequest, so
                // get() either returns the response or throws ExecutionException.
                RequestFuture<GetUserAuthFormInfoRestResponse> requestFuture = RequestFuture.newFuture();
                GetUserAuthFormInfoCommand cmd = new GetUserAuthFormInfoCommand();
                cmd.setAuthFormType(authTypeEnum.getCode());
                cmd.setModuleId(35000L);
                cmd.setModuleType("userauth");
                cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
                GetUserAuthFormInfoRequest request = new GetUserAuthFormInfoRequest(activity, cmd);

                RestRequestManager.addRequest(new GsonRequest<>(request, requestFuture, requestFuture), activity);

                try {
                    // Blocks this background thread for at most 60 seconds; a timeout,
                    // interruption or failed request is only printed and leaves formId null.
                    GetUserAuthFormInfoRestResponse restResponse = requestFuture.get(60, TimeUnit.SECONDS);
                    GetUserAuthFormInfoDTO response = restResponse.getResponse();
                    // A response without a body also leaves formId null.
                    if (response != null) {
                        formId = response.getFormId();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (TimeoutException e) {
                    e.printStackTrace();
                }
                return formId;
            }

            @Override
            public void onPreExecute(Activity activity) {
                // The dialog is only shown when the activity can still display it.
                if(activity == null || activity.isFinishing()) {
                    return;
                }
                super.onPreExecute(activity);
                showProgress(activity);
            }

            @Override
            public void onPostExecute(Activity activity, Long formId) {
                if(activity == null || activity.isFinishing()) {
                    return;
                }
                // The dialog is dismissed before routing so it does not stay over the next screen.
                super.onPostExecute(activity, formId);
                hideProgressDialog();

                // Only ORGANIZATION is handled; every other type ends here with the dialog hidden
                // and nothing opened.
                switch (authTypeEnum) {
                    case ORGANIZATION:
                        // Both null (request failed or timed out) and 0 count as no form, so the
                        // fallback screen opens; for example formId 12 opens the form route with
                        // formId 12 and the join-company title.
                        if(formId != null && formId != 0){
                            Router.open(new Route.Builder(activity).path("zl://form/second/submit")
                                    .withParam("formId", formId)
                                    .withParam("title", "加入公司")
                                    .build());
                        }else{
                            //加入企业（系统落地页）
                            AuthCompanyActivity.actionActivity(activity, bundle);
                        }
                        break;
                }
            }
        });
    }
}
