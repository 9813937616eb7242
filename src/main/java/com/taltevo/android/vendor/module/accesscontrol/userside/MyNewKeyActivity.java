/*
 * Lists the signed-in user's door keys as plain text rows, with UiProgress showing loading, empty
 * and error states over the list. One request is made when the screen opens. The error and
 * network-blocked callbacks call loadData again, while the empty callback does nothing.
 */
package com.taltevo.android.vendor.module.accesscontrol.userside;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.vendor.module.accesscontrol.R;
import com.taltevo.android.vendor.module.accesscontrol.RestResource;
import com.taltevo.android.vendor.module.accesscontrol.Status;
import com.taltevo.rest.aclink.AesUserKeyDTO;
import com.taltevo.rest.aclink.ListAesUserKeyByUserCommand;
import com.taltevo.rest.aclink.ListAesUserKeyByUserRequest;
import com.taltevo.rest.aclink.ListAesUserKeyByUserRestResponse;

import java.util.List;

/**
 * My keys: the user's door keys, one row per door with its owner.
 */
public class MyNewKeyActivity extends BaseFragmentActivity implements UiProgress.Callback {
    private UiProgress mUiProgress;
    private ArrayAdapter<String> mAdapter;

    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, MyNewKeyActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_layout_list);
        // A title from mActionBarTitle wins when it is not null; otherwise the fixed title is
        // used.
        setTitle(mActionBarTitle != null ? mActionBarTitle : "我的钥匙");
        ListView listView = findViewById(R.id.list_view);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(mAdapter);
        mUiProgress = new UiProgress(this, this);
        // UiProgress covers the list with its loading, empty and error views until loadingSuccess
        // is called.
        mUiProgress.attach((ViewGroup) findViewById(R.id.top_layout), listView);
        loadData();
    }

    private void loadData() {
        mUiProgress.loading();
        RestResource.call(new ListAesUserKeyByUserRequest(this, new ListAesUserKeyByUserCommand())).observe(this, resource -> {
            // The loading view is already shown, so only the final status is acted on.
            if (resource.getStatus() == Status.LOADING) {
                return;
            }
            if (resource.getStatus() != Status.SUCCESS) {
                mUiProgress.error("数据加载失败");
                return;
            }
            List<AesUserKeyDTO> keys = ((ListAesUserKeyByUserRestResponse) resource.getData()).getResponse();
            // Cleared before the empty check, so a reload that returns nothing leaves no old rows
            // behind.
            mAdapter.clear();
            if (keys == null || keys.isEmpty()) {
                mUiProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "您还没有门禁钥匙", null);
                return;
            }
            for (AesUserKeyDTO key : keys) {
                // A key with no door name shows its hardware id instead. When an owner name is
                // present it goes on a second line, giving "name\nowner" in one row.
                String name = key.getDoorName() != null ? key.getDoorName() : key.getHardwareId();
                mAdapter.add(key.getOwnerName() == null ? name : name + "\n" + key.getOwnerName());
            }
            mUiProgress.loadingSuccess();
        });
    }

    @Override
    public void todoAfterEmpty() {
    }

    @Override
    public void todoAfterError() {
        // Retries by starting a fresh load, which shows the loading state again.
        loadData();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        loadData();
    }
}
