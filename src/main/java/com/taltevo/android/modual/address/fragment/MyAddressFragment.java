/*
 * Shows the user's cached addresses in a list fed by a CursorLoader over the address cache URI,
 * sorted by type in descending order. When the cache changes, the ChangeNotifier calls
 * onContentDirty, which restarts the loader, and the new cursor is handed to the adapter. On each
 * onChanged notification, the adapter data observer switches the progress view between the list
 * and an empty state and decides whether the "add new" menu item is shown. Every resume starts a
 * data sync, and a RefreshMainComboEvent on the main thread finishes the hosting activity.
 */
package com.taltevo.android.modual.address.fragment;

import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.events.main.RefreshMainComboEvent;
import com.taltevo.android.modual.address.AddAddressByTypeActivity;
import com.taltevo.android.modual.address.adapter.MyAddressAdapter;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.services.DataSync;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAddressFragment extends BaseFragment implements ChangeNotifier.ContentListener,
        LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Loader ID shared by initLoader and restartLoader; the two calls must use the same value so a
     * restart replaces the existing loader.
     */
    public static final int ADDRESS_CACHE_ID = 0;

    public FrameLayout container;
    public RecyclerView recyclerView;
    public MyAddressAdapter adapter;

    public ChangeNotifier changeNotifier;

    public UiProgress progress;
    /**
     * Written by the data observer and read by onCreateOptionsMenu, so the add item stays hidden
     * until the first non-empty result; while the list is empty, the empty state offers its own
     * add action.
     */
    public boolean isShowAddMenu;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_address, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A title already stored in mActionBarTitle takes precedence; otherwise the default "my
        // address" string is used.
        if (Utils.isNullString(mActionBarTitle)){
            setTitle(getString(R.string.address_my_address));
        }else {
            setTitle(mActionBarTitle);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();

        // Runs after initViews so the adapter already exists when the loader delivers its first
        // cursor; the notifier is unregistered in onDestroy.
        changeNotifier = new ChangeNotifier(getContext(), CacheProvider.CacheUri.ADDRESS, this).register();
        getLoaderManager().initLoader(ADDRESS_CACHE_ID, null, this);

        // onViewCreated can run again while the fragment instance survives, and greenrobot
        // EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Detaching the cursor and the observer keeps the observer from touching progress or the
        // activity after destruction.
        if (adapter != null) {
            adapter.changeCursor(null);
            adapter.unregisterAdapterDataObserver(adapterDataObserver);
        }

        if (changeNotifier != null) {
            changeNotifier.unregister();
        }

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks for a sync on every resume; freshly synced data reaches the list through the change
        // notifier and the loader restart.
        DataSync.startService(getContext(), 2);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first ensures the menu holds only this fragment's single "new" item each time
        // the menu is rebuilt.
        menu.clear();
        inflater.inflate(R.menu.menu_new, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_new);
        menuItem.setTitle(R.string.address_add_new);
        // invalidateOptionsMenu in the data observer reruns this method, so visibility always
        // follows the latest isShowAddMenu.
        menuItem.setVisible(isShowAddMenu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_new) {
            AddAddressByTypeActivity.actionActivity(getActivity());
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    private void initViews() {
        container = (FrameLayout) findViewById(R.id.container);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
                // Every item gets 16dp on each side and 6dp above and below, so two neighbouring
                // cards end up 12dp apart.
                outRect.set(StaticUtils.dpToPixel(16), StaticUtils.dpToPixel(6), StaticUtils.dpToPixel(16), StaticUtils.dpToPixel(6));
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no cursor; data arrives only through onLoadFinished.
        adapter = new MyAddressAdapter(null, getContext());
        recyclerView.setAdapter(adapter);

        adapter.registerAdapterDataObserver(adapterDataObserver);

        progress = new UiProgress(getContext(), new UiProgress.Callback() {
            @Override
            public void todoAfterEmpty() {
                AddAddressByTypeActivity.actionActivity(getActivity());
            }

            @Override
            public void todoAfterError() {
            }

            @Override
            public void todoAfterNetworkBlocked() {
            }
        });
        // Progress wraps the recycler view inside the container and shows loading until the
        // observer reports the first result.
        progress.attach(container, recyclerView);
        progress.loading();
    }

    /**
     * Counts the items on every change: more than zero shows the list and enables the add item;
     * zero shows the empty tip with an add button whose callback opens the add screen.
     */
    public RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (adapter.getItemCount() > 0) {
                progress.loadingSuccess();
                isShowAddMenu = true;
            } else {
                progress.loadingSuccessButEmpty(-1, getString(R.string.address_no_address_tip), getString(R.string.address_add_address));
                isShowAddMenu = false;
            }
            getActivity().invalidateOptionsMenu();
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMainCombo(RefreshMainComboEvent event) {
        getActivity().finish();
    }


    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        // A null selection loads every cached address row, using the columns in
        // AddressCache.PROJECTION.
        return new CursorLoader(getContext(), CacheProvider.CacheUri.ADDRESS, AddressCache.PROJECTION, null, null, "type DESC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        adapter.changeCursor(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops the adapter's reference before the loader closes the old cursor.
        adapter.changeCursor(null);
    }

    @Override
    public void onContentDirty(Uri uri) {
        // Only a notification carrying the address cache URI object restarts the loader, and
        // onCreateLoader then runs again to build a fresh query.
        if (uri == CacheProvider.CacheUri.ADDRESS) {
            getLoaderManager().restartLoader(ADDRESS_CACHE_ID, null, this);
        }
    }

}
