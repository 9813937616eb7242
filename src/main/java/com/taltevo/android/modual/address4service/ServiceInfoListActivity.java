/*
 * Lets the user pick a service address and returns its name, phone, address, ID and tag to the
 * caller as result extras. The list has two sections, each led by a header row: certified
 * addresses built locally from the company and family defaults, and custom addresses fetched from
 * the server. items holds what the adapter shows, while sceneAddressList and services remember
 * each section, so a reload replaces only the server part. Views are built in onCreate and data in
 * onPostCreate, and then the list request runs. In edit mode the adapter's delete callback asks
 * for confirmation and sends a delete request whose item is removed when the response arrives.
 */
package com.taltevo.android.modual.address4service;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.address4service.adapter.ServiceInfoAdapter;
import com.taltevo.android.rest.address.DeleteServiceAddressRequest;
import com.taltevo.android.rest.user.GetUserRelateServiceAddressRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.DeleteServiceAddressCommand;
import com.taltevo.rest.openapi.UserServiceAddressDTO;
import com.taltevo.rest.user.GetUserRelateServiceAddressRestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>服务相关地址选择</p> 
 */
public class ServiceInfoListActivity extends BaseFragmentActivity implements RestCallback {
    /** 服务姓名 */
    public static final String KEY_SERVICE_NAME = "key_service_name";
    /** 服务联系电话 */
    public static final String KEY_SERVICE_CELLPHONE = "key_service_cellphone";
    /** 服务地址 */
    public static final String KEY_SERVICE_ADDRESS = "service_address";
    /**服务地址ID*/
    public static final String KEY_SERVICE_ADDRESS_ID = "service_address_id";
    /**服务地址类型*/
    public static final String KEY_SERVICE_ADDRESS_TAG = "service_address_tag";

    /**
     * REST IDs tell the two requests apart in the shared callbacks; the request codes below belong
     * to activity results, so equal numbers do not clash.
     */
    public static final int REST_ID_SERVICE_ADDRESS_LIST = 1;
    public static final int REST_ID_SERVICE_ADDRESS_DELETE = 2;
    /**
     * CLAIM is used when the user taps the claim layout, and ADDRESS_NULL when the list turns out
     * empty and the claim screen opens on its own.
     */
    public static final int REQUEST_CODE_CLAIM_SERVICE_ADDRESS = 1;
    public static final int REQUEST_CODE_ADDRESS_NULL = 2;

    /**
     * The list object handed to the adapter; every change to it here is followed by
     * notifyDataSetChanged.
     */
    public List<IServiceAddressItem> items = new ArrayList<>();

    /**
     * Certified section, with its header at index 0 once it has any entry; filled only once, in
     * initData.
     */
    public List<IServiceAddressItem> sceneAddressList = new ArrayList<>();

    /**
     * Server section, including its header; it is removed from items and rebuilt on every list
     * response.
     */
    public List<IServiceAddressItem> services = new ArrayList<>();

    public ListView listView;
    public ServiceInfoAdapter adapter;
    public LinearLayout layoutClaim;

    /** 当前地址的ID */
    public long curAddressId;

    /** 默认联系人 */
    public String name;
    /** 联系电话 */
    public String cellphone;

    /** 是否编辑地址模式 */
    public boolean isEditMode = false;

    public FrameLayout layoutContainer;
    public UiSceneView uiSceneView;

    public static Intent buildIntent(Activity activity) {
        return new Intent(activity, ServiceInfoListActivity.class);
    }

    /**
     * Without this extra, initData falls back to an address ID of 0.
     */
    public static Intent buildIntent(Activity activity, long addressId) {
        Intent intent = new Intent(activity, ServiceInfoListActivity.class);
        intent.putExtra(KEY_SERVICE_ADDRESS_ID, addressId);
        return intent;
    }

    /** 列表条目点击事件 */
    public OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Header rows are not selectable.
            if (adapter.isHeader(position)) {
                return;
            }
            IServiceAddressItem item = (IServiceAddressItem)listView.getItemAtPosition(position);
            // Only ServiceInfoItem rows react; in edit mode a tap leaves edit mode, refreshing the
            // menu title and the adapter, instead of returning the address.
            if (item != null && item instanceof ServiceInfoItem) {
                if(isEditMode) {
                    isEditMode = !isEditMode;
                    invalidateOptionsMenu();
                    adapter.setEditMode(isEditMode);
                } else {
                    ServiceInfoItem serviceInfoItem = (ServiceInfoItem)item;
                    result(serviceInfoItem.name, serviceInfoItem.cellphone, serviceInfoItem.address, serviceInfoItem.targetId, serviceInfoItem.addressTag);
                }
            }
        }
    };

    public ServiceInfoAdapter.OnItemDelete onItemDelete = new ServiceInfoAdapter.OnItemDelete() {
        @Override
        public void onDelete(final ServiceInfoItem serviceInfoItem) {
            // A null item from the adapter is ignored, and nothing is deleted until the user
            // confirms.
            if(serviceInfoItem == null) {
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(ServiceInfoListActivity.this);
            builder.setTitle("提示")//设置对话框标题
                    .setMessage("确定删除该地址？")//设置显示的内容
                    .setNegativeButton(R.string.button_cancel, null)
                    .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {//添加确定按钮
                        @Override
                        public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                            deleteServiceAddress(serviceInfoItem);
                        }
                    });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    };

    /** 防连点事件 */
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.layout_claim:
                    // The result comes back in onActivityResult, where a successful claim reloads
                    // the list.
                    ServiceAddressClaimActivity.actionForResult(ServiceInfoListActivity.this, REQUEST_CODE_CLAIM_SERVICE_ADDRESS);
                    break;
            }
        }
    };

    private void initViews() {
        listView = (ListView)findViewById(R.id.listView);
        layoutClaim = (LinearLayout)findViewById(R.id.layout_claim);
        layoutClaim.setOnClickListener(mMildClickListener);

        layoutContainer = (FrameLayout)findViewById(R.id.layout_container);
        // The scene view wraps listView to show loading, empty and failed states; retry sends the
        // list request again.
        uiSceneView = new UiSceneView(this, listView);
        uiSceneView.setOnRetryListener(new UiSceneView.OnUiSceneRetryListener() {
            @Override
            public void onUiSceneRetry() {
                loadServiceAddress();
            }
        });
        layoutContainer.addView(uiSceneView.getView());
    }

    /** 初始化数据 */
    private void initData() {
        // Passed to the adapter, presumably so it can mark the currently chosen address.
        curAddressId = getIntent().getLongExtra(KEY_SERVICE_ADDRESS_ID, 0);
        adapter = new ServiceInfoAdapter(this, items, onItemDelete);
        adapter.setCurAddressId(curAddressId);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(mOnMildItemClickListener);

        // 首先加入默认地址
        name = ServiceAddressUtils.getDefaultName(this);
        cellphone = ServiceAddressUtils.getDefaultPhone(this);
        sceneAddressList.addAll(ServiceAddressUtils.getSceneCompanyAddress(this, name, cellphone));
        sceneAddressList.addAll(ServiceAddressUtils.getSceneFamilyAddress(this, name, cellphone));
        // The header goes in only when the section has rows, so it never stands alone.
        if(sceneAddressList.size() > 0) {
            sceneAddressList.add(0, new ServiceHeaderInfo("认证地址", "*认证地址不可编辑"));
        }
        items.addAll(sceneAddressList);
        adapter.notifyDataSetChanged();

        // 获取服务地址列表
        loadServiceAddress();
    }

    /** 返回结果 */
    private void result(String name, String cellphone, String address, long addressId, String addressTag) {
        // Callers read these keys from the returned intent; finish closes the picker immediately
        // with RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra(KEY_SERVICE_NAME, name);
        intent.putExtra(KEY_SERVICE_CELLPHONE, cellphone);
        intent.putExtra(KEY_SERVICE_ADDRESS, address);
        intent.putExtra(KEY_SERVICE_ADDRESS_ID, addressId);
        intent.putExtra(KEY_SERVICE_ADDRESS_TAG, addressTag);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_info_list);
        // Views must exist before initData runs in onPostCreate, because it sets the adapter on
        // listView.
        initViews();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initData();
    }

    private void loadServiceAddress() {
        uiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);
        RestRequestBase req = new GetUserRelateServiceAddressRequest(this);
        req.setId(REST_ID_SERVICE_ADDRESS_LIST);
        req.setRestCallback(this);
        executeRequest(req.call());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Rebuilt on each invalidateOptionsMenu call; the single action's title shows "完成" while
        // editing and "编辑" otherwise.
        getMenuInflater().inflate(R.menu.menu_action_done, menu);

        if(isEditMode) {
            MenuItem item = menu.findItem(R.id.menu_action_done);
            item.setTitle("完成");
        } else {
            MenuItem item = menu.findItem(R.id.menu_action_done);
            item.setTitle("编辑");
        }
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_action_done) {
            // The mode flips on each press, and the adapter is told so it can show or hide delete
            // controls.
            isEditMode = !isEditMode;
            invalidateOptionsMenu();
            if(adapter != null) {
                adapter.setEditMode(isEditMode);
            }

            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_ID_SERVICE_ADDRESS_LIST:
                // Removing by the same object references drops the old server header and rows,
                // leaving the certified section untouched.
                uiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                // 1.移除之前的的自备地址
                items.removeAll(services);
                services.clear();

                // 2.填充自备地址
                List<UserServiceAddressDTO> addressList = ((GetUserRelateServiceAddressRestResponse)response).getResponse();
                // A null or empty response adds nothing, so the custom section and its header stay
                // absent.
                if(addressList != null && addressList.size() > 0) {
                    for(UserServiceAddressDTO addr : addressList) {
                        // Missing name or phone falls back to the default contact loaded in
                        // initData.
                        String userName = addr.getUserName() == null ? name : addr.getUserName();
                        String callPhone = addr.getCallPhone() == null ? cellphone : addr.getCallPhone();
                        // 服务地址
                        ServiceInfoItem item = new ServiceInfoItem(userName, callPhone, addr.getAddress(), 1, addr.getId());
                        services.add(item);
                    }

                    if(services.size() > 0) {
                        services.add(0, new ServiceHeaderInfo("自定义地址", ""));
                    }

                    items.addAll(services);
                }
                if(adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                // 如果没有地址，表明没有服务地址 跳转添加服务地址页面
                if (items.size() == 0) {
                    ServiceAddressClaimActivity.actionForResult(ServiceInfoListActivity.this, REQUEST_CODE_ADDRESS_NULL);
                    uiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
                    overridePendingTransition(0, 0);
                }

                break;
            case REST_ID_SERVICE_ADDRESS_DELETE:
                hideProgress();
                DeleteServiceAddressRequest deleteRequest = (DeleteServiceAddressRequest)request;
                ServiceInfoItem item = deleteRequest.getItem();
                if(item != null) {
                    // index is where the removed row was, so after removal index-1 is the row
                    // before it and index the row after. Example: items [H1, A, H2, B], delete B
                    // at 3: the list becomes [H1, A, H2], H2 sits at 2 and 3 equals the size, so
                    // H2 is removed. Delete A at 1: [H1, H2, B], H1 is followed by header H2, so
                    // H1 is removed. An item not found gives -1 and skips the check.
                    int index = items.indexOf(item);

                    items.remove(item);

                    if(index - 1 >= 0 && index - 1 < items.size()) {
                        IServiceAddressItem addr = items.get(index - 1);
                        if( addr instanceof ServiceHeaderInfo && (index == items.size() || items.get(index) instanceof ServiceHeaderInfo)) {// 前一个条目是标题，且其段已无条目
                            items.remove(index - 1);
                        }
                    }

                    if(items.size() == 0) { // 所有地址已被删除
                        uiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
                    }

                    if(adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }

                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        switch (request.getId()) {
            case REST_ID_SERVICE_ADDRESS_LIST:

                // With certified addresses present, a failed server load still shows the list;
                // otherwise the failed state with retry is shown.
                if(sceneAddressList.size() > 0) {// 有认证地址
                    uiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                } else {
                    uiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                }

                break;
            case REST_ID_SERVICE_ADDRESS_DELETE:
                // The progress started in deleteServiceAddress must be hidden on failure as well;
                // the list is left unchanged.
                hideProgress();
                break;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every non-OK result stops here, so the else branch below runs only for an OK result that
        // carries no data.
        if(resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_CLAIM_SERVICE_ADDRESS:// 地址添加成功后刷新界面
                if(data != null) {
                    loadServiceAddress();
                }
                break;
            case REQUEST_CODE_ADDRESS_NULL:// 如果没有地址，表明没有服务地址 跳转添加服务地址页面
                if(data != null) {// 成功添加地址
                    loadServiceAddress();
                } else {// 没有添加地址，退出当前页面
                    // Leaves the picker without an address, reporting cancellation to this
                    // activity's caller.
                    setResult(RESULT_CANCELED);
                    finish();
                    overridePendingTransition(0, 0);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // An explicit cancel tells the caller that no address was picked.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    /** 删除服务地址 */
    private void deleteServiceAddress(ServiceInfoItem item) {
        // The server deletes by targetId, and attaching the item lets onRestComplete know which
        // row to remove.
        DeleteServiceAddressCommand command = new DeleteServiceAddressCommand();
        command.setId(item.targetId);
        final DeleteServiceAddressRequest request = new DeleteServiceAddressRequest(this, command);
        request.setServiceInfoItem(item);
        request.setId(REST_ID_SERVICE_ADDRESS_DELETE);
        request.setRestCallback(this);
        executeRequest(request.call());

        // Shown after the request is queued; both the success and the error callback hide it.
        showProgress();
    }

}
