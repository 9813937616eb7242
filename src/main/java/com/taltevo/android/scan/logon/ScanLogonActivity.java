/*
 * Runs a two-step scan logon: on start it sends the JSON from the launching Intent in a secret-key
 * request. When that completes, it sends the returned string as the message of a blocking-event
 * request for the subject id. Both requests come back through the same RestCallback methods, told
 * apart by the ids 1 and 2 set on them. A failed first step shows the UiSceneView failure scene,
 * whose retry restarts from the first request. The second step's outcome switches between the
 * success and failed layouts, and success also posts LogonSucByScanEvent on the default EventBus.
 */
package com.taltevo.android.scan.logon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.scan.logon.request.BlockingEventRequest;
import com.taltevo.android.scan.logon.request.GetSecretKeyForScanRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.messaging.BlockingEventCommand;
import com.taltevo.rest.messaging.GetSercetKeyForScanCommand;

import org.greenrobot.eventbus.EventBus;

public class ScanLogonActivity extends BaseFragmentActivity implements RestCallback {

    public FrameLayout mRoot;
    public FrameLayout mLayoutContent;

    public UiSceneView mUiSceneView;

    /**
     * Filled from the Intent by parseData before any request is built; the subject id is used only
     * by the second request.
     */
    public String mSubjectId;
    /**
     * Raw JSON from the Intent, used only as the args of the first request.
     */
    public String mJsonStr;

    /**
     * Set on each request and compared in onRestError and onRestComplete to tell the two steps
     * apart.
     */
    public static final int REQUEST_SECRET_ID = 1;
    public static final int REQUEST_LOGON_ID = 2;

    public static final String KEY_JSON_STRING = "jsonString";//String类型
    public static final String KEY_SUBJECT_ID = "subjectId";//String类型

    public TextView mBtnComplete;
    public TextView mBtnRetryScan;
    public TextView mTvFailedDes;

    public View mLayoutSuccess;
    public View mLayoutFailed;

    /**
     * Both result buttons only finish, posting nothing; on success the event was already posted in
     * onRestComplete.
     */
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            if(view.getId() == R.id.btn_complete || view.getId() == R.id.btn_retry_scan){
                finish();
            }
        }
    };

    /**
     *
     * @param context 上下文
     * @param subjectId 主题Id
     * @param jsonString
     */
    public static void actionActivity(Context context, String subjectId, String jsonString) {
        // Both values go into the Intent under the keys that parseData reads back.
        Intent intent = new Intent(context, ScanLogonActivity.class);
        intent.putExtra(KEY_SUBJECT_ID, subjectId);
        intent.putExtra(KEY_JSON_STRING, jsonString);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_logon_layout);
        setSupportHomeButtonFinish(false);
        // The title is cleared only when an action bar exists.
        if (getSupportActionBar() != null){
            setTitle("");
        }
        // Order matters: parseData must fill mJsonStr before the first request, and initView must
        // create mUiSceneView before any callback uses it.
        parseData();
        initView();
        getSecretKeyRequest();
    }

    private void parseData(){
        mSubjectId = getIntent().getStringExtra(KEY_SUBJECT_ID);
        mJsonStr = getIntent().getStringExtra(KEY_JSON_STRING);
    }

    private void initView(){
        mRoot = findViewById(R.id.root);
        mLayoutContent = findViewById(R.id.layout_content);
        mBtnComplete = findViewById(R.id.btn_complete);
        mTvFailedDes = findViewById(R.id.tv_failed_des);
        mBtnRetryScan = findViewById(R.id.btn_retry_scan);
        mLayoutSuccess = findViewById(R.id.layout_success);
        mLayoutFailed = findViewById(R.id.layout_failed);
        // Both result layouts start hidden, and only the callbacks for request 2 make one of them
        // visible.
        mLayoutSuccess.setVisibility(View.GONE);
        mLayoutFailed.setVisibility(View.GONE);

        mUiSceneView = new UiSceneView(this, mLayoutContent);
        mRoot.addView(mUiSceneView.getView());
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);
        // Retry returns to LOADING and repeats only the secret-key request, since the failure
        // scene is shown only when request 1 fails.
        mUiSceneView.setOnRetryListener(new UiSceneView.OnUiSceneRetryListener() {
            @Override
            public void onUiSceneRetry() {
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);
                getSecretKeyRequest();
            }
        });
        setOnClickListener();
    }

    private void setOnClickListener(){
        mBtnComplete.setOnClickListener(mMildClickListener);
        mBtnRetryScan.setOnClickListener(mMildClickListener);
    }

    private void getSecretKeyRequest(){
        GetSercetKeyForScanCommand command = new GetSercetKeyForScanCommand();
        // The JSON string is passed as args as-is, without parsing.
        command.setArgs(mJsonStr);
        RestRequestBase secretKeyRequest = new GetSecretKeyForScanRequest(this, command);
        secretKeyRequest.setId(REQUEST_SECRET_ID);
        secretKeyRequest.setRestCallback(this);
        executeRequest(secretKeyRequest.call());
    }

    private void blockingRequest(String message){
        BlockingEventCommand command = new BlockingEventCommand();
        command.setMessage(message);
        // The subject id from the Intent ties this request to the scanned subject, and the message
        // is the string returned by request 1.
        command.setSubjectId(mSubjectId);
        command.setTimeOut(1000);
        RestRequestBase blockingRequest = new BlockingEventRequest(this, command);
        blockingRequest.setId(REQUEST_LOGON_ID);
        blockingRequest.setRestCallback(this);
        executeRequest(blockingRequest.call());
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        if(request.getId() == REQUEST_SECRET_ID){
            // A failed first step keeps the flow in the scene view so its retry can restart the
            // chain.
            mUiSceneView.setFailedMsg("数据加载失败");
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
        }else if(request.getId() == REQUEST_LOGON_ID){
            // The scene is set to LOADING_SUCCESS even here to leave the loading state, and the
            // failure is then shown through mLayoutFailed.
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
            mLayoutFailed.setVisibility(View.VISIBLE);
            mLayoutSuccess.setVisibility(View.GONE);
            // Shows the request's own error description when Utils.isNullString says it is
            // present, otherwise a fixed fallback message.
            mTvFailedDes.setText(!Utils.isNullString(request.getErrDesc()) ? request.getErrDesc():"扫码失败，请稍候重试");
        }
        // Returns true for both ids and for any other id.
        return true;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if(request.getId() == REQUEST_SECRET_ID){
            // The cast expects request 1 to yield a StringRestResponse; its string becomes the
            // message of request 2, which chains the two steps.
            StringRestResponse stringRestResponse = (StringRestResponse) response;
            blockingRequest(stringRestResponse.getResponse());
        }else if(request.getId() == REQUEST_LOGON_ID){
            // The event is posted before the success layout appears, so listeners hear of the
            // logon whichever button closes the screen.
            EventBus.getDefault().post(new LogonSucByScanEvent());
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
            mLayoutFailed.setVisibility(View.GONE);
            mLayoutSuccess.setVisibility(View.VISIBLE);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home: {
                finish();
                // Home finishes directly with the close animation, with no confirmation.
                overridePendingTransition(R.anim.activity_close_enter, 0);
                return true;
            }
        }
        return super.onOptionsItemMildSelected(item);
    }
}
