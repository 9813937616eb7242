/*
 * Shows the user's saved addresses from the local address cache and keeps the list in step with
 * that cache. On creation the views and toolbar are built, a ChangeNotifier is registered for the
 * address cache URI, and the list is loaded once. Later cache changes arrive through
 * onContentDirty, which reloads the list. Each reload goes through the adapter, whose data
 * observer switches the screen between a list with a header row and an empty state whose button
 * opens the add-address flow. The observer and the notifier are both released in onDestroy.
 */
package com.taltevo.android.modual.address;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.address.adapter.AllAddressAdapter;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.services.DataSync;
import com.taltevo.android.utils.TintUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址列表界面
 */
public class AllAddressActivity extends BaseFragmentActivity implements ChangeNotifier.ContentListener {
    /**
     * Passed as the sort order to AddressCache.getAll on each reload.
     */
    public static final String ORDER = "type DESC";
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public FrameLayout container;
    public View layoutTitle;

    public AllAddressAdapter adapter;
    public ChangeNotifier changeNotifier;
    public List<AddressModel> addressModels = new ArrayList<>();

    public UiProgress progress;

    /**
     * Runs when the adapter reports a full data change, so the screen state follows the row count
     * and not the load call. With rows, the content is shown, the toolbar turns white, the header
     * row appears and the bar title is cleared. With zero rows, the empty state and its add button
     * appear, the header is hidden and the toolbar shows the page title instead.
     */
    public RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (adapter.getItemCount() > 0) {
                progress.loadingSuccess();
                toolbar.setBackgroundResource(R.color.bg_white);
                layoutTitle.setVisibility(View.VISIBLE);
                getSupportActionBar().setTitle("");
            } else {
                progress.loadingSuccessButEmpty(-1, getString(R.string.address_no_address_tip), getString(R.string.address_add_address));
                toolbar.setBackgroundResource(R.drawable.uikit_navigator_divider_icon);
                layoutTitle.setVisibility(View.INVISIBLE);
                setTitle(getString(R.string.address_my_address));
            }
            // Asks for the options menu to be rebuilt so it can reflect whether the list is empty.
            invalidateOptionsMenu();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_address);
        // initView must run first because it assigns the toolbar field that initToolbar uses.
        initView();
        initToolbar();

        // Registered before the first load so that cache changes from this point on trigger
        // onContentDirty and a reload.
        changeNotifier = new ChangeNotifier(this, CacheProvider.CacheUri.ADDRESS, this).register();

        updateList();
    }

    private void initToolbar() {
        toolbar.setNavigationIcon(R.drawable.card_navigaticon_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("");
    }

    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        container = (FrameLayout) findViewById(R.id.container);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new AllAddressAdapter(this, addressModels);

        layoutTitle = findViewById(R.id.layout_title);
        // Hidden until the observer sees at least one row, so no header shows over the loading
        // state.
        layoutTitle.setVisibility(View.INVISIBLE);
        recyclerView.setAdapter(adapter);
        // The observer is attached before updateList runs in onCreate, so the very first data set
        // already drives the progress and title state.
        adapter.registerAdapterDataObserver(adapterDataObserver);

        ImageView ivAdd = (ImageView) findViewById(R.id.iv_add);
        Drawable drawable = TintUtils.tintDrawable(ContextCompat.getDrawable(this, R.drawable.certification_address_new_icon), ContextCompat.getColor(this, R.color.theme));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        ivAdd.setImageDrawable(drawable);
        findViewById(R.id.layout_add_address).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                AddAddressByTypeActivity.actionActivity(AllAddressActivity.this);
            }
        });

        // Only the empty-state action has an effect here; the error and network-blocked callbacks
        // are left empty, and the list itself is read from the local cache.
        progress = new UiProgress(this, new UiProgress.Callback() {

            @Override
            public void todoAfterError() {
            }

            @Override
            public void todoAfterNetworkBlocked() {
            }
            
            @Override
            public void todoAfterEmpty() {
                AddAddressByTypeActivity.actionActivity(AllAddressActivity.this);
            }
        });
        progress.attach(container, null);
        // Starts in the loading state, which is replaced only when the adapter observer fires.
        progress.loading();
    }

    private void updateList() {
        // Replaces the field with a fresh list from the cache instead of filling the list the
        // adapter was created with, so the new list must be handed to the adapter.
        addressModels = AddressCache.getAll(this, ORDER);
        adapter.setAddressModels(addressModels);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the DataSync service with argument 2 on every resume, not only on creation.
        DataSync.startService(this, 2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks cover an onCreate that failed before these fields were set.
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(adapterDataObserver);
        }
        if (changeNotifier != null) {
            changeNotifier.unregister();
        }
    }

    @Override
    public void onContentDirty(Uri uri) {
        // Only notifications for the address cache URI reload the list; any other URI is ignored.
        if (uri == CacheProvider.CacheUri.ADDRESS) {
            updateList();
        }
    }
}
