/*
 * Shows the details of one company address entry, looked up in the local address cache by an id
 * from the launching intent, and lets the user leave that company. onCreate builds a list with a
 * header (name, alias, status icon, site count) and an empty-state footer, then reads the cache. A
 * cache listener reloads the screen whenever the address cache is reported dirty, until a leave
 * has succeeded. The exit menu item appears only after a successful load. Confirming the exit
 * dialog sends a leave request, and its completion shows a snackbar that closes the screen when
 * dismissed. The number of workbench-capable addresses is read before the dialog and again after
 * the request, so leaving the last such company clears the current workbench and posts a refresh
 * event.
 */
package com.taltevo.android.modual.address;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.events.main.RefreshMainComboEvent;
import com.taltevo.android.modual.address.adapter.CompanySiteAdapter;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.rest.contact.LeaveEnterpriseRequest;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprise.LeaveEnterpriseCommand;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.user.AddressSiteDTO;
import com.taltevo.rest.user.AddressUserDTO;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public class StandardCompanyAddressDetailActivity extends BaseFragmentActivity implements ChangeNotifier.ContentListener, RestCallback {

    public static final String TAG = StandardCompanyAddressDetailActivity.class.getSimpleName();
    /**
     * Intent extra holding the company id as a long; parseData reads it with a default of 0.
     */
    public static final String KEY_ID = "key_id";

    /**
     * Lets the shared RestCallback methods recognise the leave request by its id.
     */
    public static final int REST_ID_LEAVE = 1;

    public AddressUserDTO addressUserDTO;
    public CompanySiteAdapter adapter;
    public List<AddressSiteDTO> addressSiteDTOs = new ArrayList<>();

    public long companyId;

    public CompanySiteTitleView titleView;
    public CompanySiteTitleView suspendTitleView;

    public ListView listView;

    public TextView tvAliasName;
    public TextView tvName;
    public ImageView icStatus;

    /**
     * True only after loadCache has parsed an entry; onCreateOptionsMenu inflates the exit menu
     * only when it is set.
     */
    public boolean isSuc;

    /**
     * Set once the leave request completes; from then on, cache reloads and further exit taps are
     * ignored.
     */
    public boolean isLeaveSuc;

    public View headerView;
    public View layoutEmpty;

    public FrameLayout container;
    public FrameLayout content;

    public UiSceneView uiSceneView;

    public ChangeNotifier changeNotifier;

    /**
     * Sampled in leave() before the dialog opens, then compared in onRestComplete with a fresh
     * count taken after the request.
     */
    public int currentSupportWorkbenchCompanyCount;

    public static void actionActivity(Context context, long id) {
        Intent intent = new Intent(context, StandardCompanyAddressDetailActivity.class);
        intent.putExtra(KEY_ID, id);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_address_detail);

        // The order matters: views and the adapter must exist before the listeners and loadCache
        // use them, and companyId must be parsed before loadCache looks it up.
        initViews();
        parseData();
        setListener();
        loadCache();
    }

    private void initViews(){
        container = findViewById(R.id.container);
        content = findViewById(R.id.content);
        listView = findViewById(R.id.list_view);
        suspendTitleView = findViewById(R.id.suspend_title_view);

        // Inflated against the list for its layout params, but not attached, because addHeaderView
        // adds it to the list below.
        headerView = LayoutInflater.from(this).inflate(R.layout.activity_company_address_detail_header, listView, false);
        View footerView = LayoutInflater.from(this).inflate(R.layout.company_address_detail_empty_layout, listView, false);
        layoutEmpty = footerView.findViewById(R.id.layout_empty);

        titleView = headerView.findViewById(R.id.title_view);
        tvAliasName = headerView.findViewById(R.id.tv_alias_name);
        tvName = headerView.findViewById(R.id.tv_name);
        icStatus = headerView.findViewById(R.id.ic_status);

        adapter = new CompanySiteAdapter(this);

        listView.addHeaderView(headerView);
        listView.addFooterView(footerView);
        // The footer starts hidden; the adapter's DataSetObserver shows it when there are no
        // sites.
        layoutEmpty.setVisibility(View.GONE);

        listView.setAdapter(adapter);

        // The scene view wraps content inside container and stays in LOADING until loadCache
        // switches it to success or failure.
        uiSceneView = new UiSceneView(this, content);
        uiSceneView.attachTo(container);
        uiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);
    }

    private void parseData(){
        companyId = getIntent().getLongExtra(KEY_ID, 0);
    }

    private void setListener(){
        changeNotifier = new ChangeNotifier(this, CacheProvider.CacheUri.ADDRESS, this).register();
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // The pinned title copy shows once the in-list title's top reaches the bottom of
                // the status bar plus action bar. For example, with a 24 px status bar and a 56 px
                // action bar the threshold is 80, so a title at y=81 keeps the copy hidden, while
                // y=80 shows it.
                int[] mCurrentPos = new int[2];
                titleView.getLocationOnScreen(mCurrentPos);
                boolean beyondTitleView = mCurrentPos[1] > DensityUtils.getActionBarHeight(StandardCompanyAddressDetailActivity.this) + DensityUtils.getStatusBarHeight(StandardCompanyAddressDetailActivity.this);
                suspendTitleView.setVisibility(beyondTitleView?View.GONE:View.VISIBLE);
            }
        });

        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                // Decides emptiness from the activity's list field, which updateUI hands to the
                // adapter, not from the adapter itself.
                layoutEmpty.setVisibility(CollectionUtils.isEmpty(addressSiteDTOs)?View.VISIBLE:View.GONE);
            }
        });
    }

    /**
     * Finishes the screen whenever the post-leave snackbar is dismissed, whatever the dismiss
     * reason.
     */
    public Snackbar.Callback snackbarCallback = new Snackbar.Callback() {
        @Override
        public void onDismissed(Snackbar snackbar, int event) {
            finish();
        }
    };

    private void loadCache(){
        // Either failure path leaves isSuc false and shows the failed scene; neither refreshes the
        // options menu.
        AddressModel addressModel = AddressCache.getAddressById(this, companyId);
        if (addressModel == null){
            isSuc = false;
            ELog.e(TAG, "AddressModel is null");
            uiSceneView.setFailedMsg("AddressModel is null");
            uiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
            return;
        }

        addressUserDTO = GsonHelper.fromJson(addressModel.getAddressJson(), AddressUserDTO.class);
        if (addressUserDTO == null){
            isSuc = false;
            ELog.e(TAG, "AddressUserDto is null");
            uiSceneView.setFailedMsg("AddressUserDto is null");
            uiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
            return;
        }

        // When the DTO has no site list, the field keeps its earlier value: the empty list on
        // first load, or the previous sites on a reload.
        if (addressUserDTO.getAddressSiteDtos() != null){
            this.addressSiteDTOs = addressUserDTO.getAddressSiteDtos();
        }

        isSuc = true;
        // Rebuilds the menu so onCreateOptionsMenu sees the new isSuc and adds the exit item.
        this.invalidateOptionsMenu();
        uiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
        updateUI();
    }

    private void updateUI(){
        adapter.setData(addressSiteDTOs);
        suspendTitleView.setCount(addressSiteDTOs.size());
        titleView.setCount(addressSiteDTOs.size());

        // Without an alias, the name is shown in the larger bold style; with one, the alias is
        // shown and the name drops to the smaller style.
        if (TextUtils.isEmpty(addressUserDTO.getAliasName())){
            tvAliasName.setVisibility(View.GONE);
            tvName.setTextAppearance(this, R.style.Sdk_TextAppearance_White_XL_Bold);
        }else {
            tvAliasName.setVisibility(View.VISIBLE);
            tvAliasName.setText(addressUserDTO.getAliasName());
            tvName.setTextAppearance(this, R.style.Sdk_TextAppearance_White_Large);
        }
        tvName.setText(addressUserDTO.getName());

        icStatus.setVisibility(View.VISIBLE);
        // Only ACTIVE and WAITING_FOR_APPROVAL get an icon; every other status hides it.
        GroupMemberStatus status = GroupMemberStatus.fromCode(addressUserDTO.getStatus());
        switch (status) {
            case ACTIVE:
                icStatus.setImageResource(R.drawable.address_identification_detail_verified_icon);
                break;
            case WAITING_FOR_APPROVAL:
                icStatus.setImageResource(R.drawable.address_identification_detail_verifying_icon);
                break;
            default:
                icStatus.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onContentDirty(Uri uri) {
        // The Uri is compared by reference, so only the provider's own ADDRESS instance triggers a
        // reload.
        if (uri == CacheProvider.CacheUri.ADDRESS) {
            if (isLeaveSuc) {
                return;
            }
            loadCache();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first means each rebuild reflects the current isSuc rather than adding to old
        // items.
        menu.clear();
        if (isSuc){
            getMenuInflater().inflate(R.menu.menu_address_detail, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_exit) {
            // After a successful leave, the item is consumed without sending another request.
            if (isLeaveSuc){
                return true;
            }
            leave();
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    private void leave(){
        // The count must be taken before the request so that onRestComplete can detect a drop to
        // zero.
        currentSupportWorkbenchCompanyCount = AddressCache.getSupportWorkBenchValidAddressCount(this);
        String message = "";
        // ACTIVE members see the exit tip; any other status sees the unauthorise tip.
        GroupMemberStatus status = GroupMemberStatus.fromCode(addressUserDTO.getStatus());
        switch (status) {
            case ACTIVE:
                message = this.getString(R.string.address_ensure_exit_tip);
                break;
            default:
                message = this.getString(R.string.address_ensure_unauthorise_tip);
                break;
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_hint)
                .setMessage(message)
                .setNegativeButton(R.string.button_cancel, null)
                .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        handleLeave();
                    }
                })
                .create()
                .show();
    }

    private void handleLeave(){
        LeaveEnterpriseCommand cmd = new LeaveEnterpriseCommand();
        // The enterprise id comes from the cached DTO, not from the intent's companyId.
        cmd.setEnterpriseId(addressUserDTO.getId());

        LeaveEnterpriseRequest request = new LeaveEnterpriseRequest(this, cmd);
        request.setId(REST_ID_LEAVE);
        request.setRestCallback(this);
        // The base class runs the call; progress and results come back through this activity's
        // RestCallback methods.
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (request.getId() == REST_ID_LEAVE){
            isLeaveSuc = true;
            // The status is still the one loaded before leaving, because reloads are skipped once
            // isLeaveSuc is set on the line above.
            boolean active  = GroupMemberStatus.fromCode(addressUserDTO.getStatus()) == GroupMemberStatus.ACTIVE;
            String message = active?this.getString(R.string.address_exit_success):this.getString(R.string.meeting_main_tips0);
            Snackbar.make(container, message, Snackbar.LENGTH_SHORT)
                    .setCallback(snackbarCallback)
                    .show();
            // This local shadows the field, which still holds the pre-leave count. For example, 1
            // before and 0 after clears the workbench, posts the refresh event and finishes at
            // once; 2 before and 1 after leaves closing to the snackbar callback.
            int currentSupportWorkbenchCompanyCount = AddressCache.getSupportWorkBenchValidAddressCount(this);

            // Leaving the last workbench-capable company resets the current workbench
            if (this.currentSupportWorkbenchCompanyCount > 0 && currentSupportWorkbenchCompanyCount == 0){
                WorkbenchHelper.setCurrent(null);
                EventBus.getDefault().post(new RefreshMainComboEvent());
                finish();
            }
            return true;
        }
        return  true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Progress is shown while the request runs and hidden on both QUIT and DONE.
        switch (state){
            case RUNNING:
                showProgress();
                break;
            case QUIT:
            case DONE:
                hideProgress();
                break;
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Returns false for every error and changes no state, so isLeaveSuc stays false and the
        // exit item can be tried again.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against onCreate not having reached setListener before the activity is destroyed.
        if (null != changeNotifier) {
            changeNotifier.unregister();
        }
    }
}
