/*
 * Sends one upload-file request built from JSON passed in the Intent and shows whether it
 * succeeded. onCreate parses the JSON into a BusinessUploadInfo. signalScanEventRequest then fills
 * an UploadFileInfoCommand from it, the upload id and the saved token and content server. The
 * RestCallback methods switch between the success and failed layouts and set isSuccess. That flag
 * decides how back and home behave: after success a confirm dialog guards closing, otherwise the
 * screen closes at once.
 */
package com.taltevo.android.scan.upload;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.scan.upload.request.SignalScanEventRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contentserver.UploadFileInfoCommand;

import org.greenrobot.eventbus.EventBus;

public class SyncUploadFileActivity extends BaseFragmentActivity implements RestCallback{

    public FrameLayout mRoot;
    public FrameLayout mLayoutContent;

    public UiSceneView mUiSceneView;

    public static final String KEY_JSON_STRING = "jsonString";//传入的json数据，json转BusinessUploadInfo对象
    public static final String KEY_UPLOAD_ID = "uploadId";//传入的唯一Id

    public TextView mBtnUploadComplete;
    public TextView mBtnRetryScan;
    public TextView mTvTaskId;
    public TextView mTvFailedDes;

    public View mLayoutSuccess;
    public View mLayoutFailed;

    public String mUploadId;
    public BusinessUploadInfo mBusinessUploadInfo;
    /**
     * Starts false, so back closes without a dialog until onRestComplete sets it.
     */
    public boolean isSuccess;

    /**
     * Only the complete button posts SyncFileCompleteEvent with the upload id; retry and every
     * back path finish without posting it.
     */
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            if(view.getId() == R.id.btn_upload_complete){
                EventBus.getDefault().post(new SyncFileCompleteEvent(mUploadId));
                finish();
            }else if(view.getId() == R.id.btn_retry_scan){
                finish();
            }
        }
    };

    /**
     *
     * @param context 上下文
     * @param jsonString
     * @param uploadId 唯一id
     */
    public static void actionActivity(Context context, String jsonString, String uploadId) {
        Intent intent = new Intent(context, SyncUploadFileActivity.class);
        intent.putExtra(KEY_JSON_STRING, jsonString);
        // The upload id is carried through unchanged into the command and the success text.
        intent.putExtra(KEY_UPLOAD_ID, uploadId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync_upload_file_layout);
        setSupportHomeButtonFinish(false);
        setTitle("同步上传文件");
        parseData();
        initView();
        signalScanEventRequest();
    }

    private void parseData(){
        // A parse exception is caught and printed, leaving mBusinessUploadInfo null;
        // signalScanEventRequest checks for that null rather than this method stopping.
        try {
            mBusinessUploadInfo = GsonHelper.fromJson(getIntent().getStringExtra(KEY_JSON_STRING), BusinessUploadInfo.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Read after the try, so the upload id is kept even when the JSON fails to parse.
        mUploadId = getIntent().getStringExtra(KEY_UPLOAD_ID);
    }

    private void initView(){
        mRoot = findViewById(R.id.root);
        mLayoutContent = findViewById(R.id.layout_content);
        mTvTaskId = findViewById(R.id.tv_task_id);
        mBtnUploadComplete = findViewById(R.id.btn_upload_complete);
        mTvFailedDes = findViewById(R.id.tv_failed_des);
        mBtnRetryScan = findViewById(R.id.btn_retry_scan);
        mLayoutSuccess = findViewById(R.id.layout_success);
        mLayoutFailed = findViewById(R.id.layout_failed);
        mLayoutSuccess.setVisibility(View.GONE);
        mLayoutFailed.setVisibility(View.GONE);

        mUiSceneView = new UiSceneView(this, mLayoutContent);
        mRoot.addView(mUiSceneView.getView());
        // The screen stays in LOADING until the null check shows the failure scene or a callback
        // switches to a result layout.
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);
        setOnClickListener();
    }

    private void setOnClickListener(){
        mBtnUploadComplete.setOnClickListener(mMildClickListener);
        mBtnRetryScan.setOnClickListener(mMildClickListener);
    }

    private void signalScanEventRequest(){
        // Null means the Intent JSON did not yield an object, so the failure scene is shown and no
        // request is sent.
        if(mBusinessUploadInfo == null){
            mUiSceneView.setFailedMsg("数据加载失败");
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
            return;
        }
        UploadFileInfoCommand command = new UploadFileInfoCommand();
        command.setTitle(mBusinessUploadInfo.getTitle());
        command.setInfos(mBusinessUploadInfo.getInfos());
        command.setFileExtension(mBusinessUploadInfo.getFileExtension());
        command.setLimitCount(mBusinessUploadInfo.getLimitCount());
        command.setUploadId(mUploadId);
        // The token and content server come from Preferences at send time, not from the Intent.
        command.setUserToken(Preferences.getToken(this));
        command.setLimitPerSize(mBusinessUploadInfo.getLimitPerSize());
        command.setReadOnly(mBusinessUploadInfo.getReadOnly());
        command.setContentServer(Preferences.getContentServer(this));
        RestRequestBase signalScanEventRequest = new SignalScanEventRequest(this, command);
        // No id is set here; the callbacks below do not check ids because this is the only request
        // sent.
        signalScanEventRequest.setRestCallback(this);
        executeRequest(signalScanEventRequest.call());
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // LOADING_SUCCESS only leaves the loading scene, and the error itself appears in
        // mLayoutFailed with the request's error description.
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
        // Clearing the flag keeps back closing at once after a failure.
        isSuccess = false;
        mLayoutFailed.setVisibility(View.VISIBLE);
        mLayoutSuccess.setVisibility(View.GONE);
        mTvFailedDes.setText(request.getErrDesc());
        return true;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
        // From here on, back and home go through the confirm dialog in onBack.
        isSuccess = true;
        mLayoutFailed.setVisibility(View.GONE);
        mLayoutSuccess.setVisibility(View.VISIBLE);
        // getString formats the upload_task_id resource with mUploadId as its one argument.
        mTvTaskId.setText(getString(R.string.upload_task_id, mUploadId));
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home: {
                // Home goes through onBackPressed, so it gets the same success check as the back
                // key.
                onBackPressed();
                return true;
            }
        }
        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public void onBackPressed() {
        // After a success the dialog decides whether to close; otherwise back closes at once.
        if (isSuccess) {
            onBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back reaches onBackPressed through the super call, which asks once.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows a confirm dialog in which only the positive button finishes, with the close animation,
     * while the negative button just dismisses it. Closing this way does not post
     * SyncFileCompleteEvent.
     */
    private void onBack(){
        if(isSuccess){
            new AlertDialog.Builder(this)
                    .setTitle("确定取消？")
                    .setMessage("取消上传，本次电脑上传文件将不会同步到当前表单中")
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finish();
                            overridePendingTransition(R.anim.activity_close_enter, 0);
                        }
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .create()
                    .show();
        }
    }
}
