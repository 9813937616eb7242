/*
 * Shows the in-range locks of the user's Bluetooth keys and opens one when its button is tapped.
 * onViewCreated wires pull-to-refresh, the UiProgress overlay and the adapter, then calls
 * checkScan. checkScan observes the view model's device LiveData and maps each final status to an
 * error, network-blocked, empty or list state. The UiProgress retry callbacks run checkScan again.
 */
package com.taltevo.android.vendor.module.accesscontrol.customization.ui.bluetooth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.TopTip;
import com.taltevo.android.vendor.module.accesscontrol.R;
import com.taltevo.android.vendor.module.accesscontrol.Status;
import com.taltevo.android.vendor.module.accesscontrol.customization.model.LockDevice;
import com.taltevo.ble.BluetoothLock;

import java.util.ArrayList;

/**
 * The Bluetooth tab: the locks in range that the user's keys open, each with an open button;
 * pulling down scans again.
 */
public class BluetoothFragment extends BaseFragment implements UiProgress.Callback {
    private BluetoothViewModel mViewModel;
    private BluetoothOpenDoorAdapter mAdapter;
    private UiProgress mUiProgress;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Arguments survive fragment recreation, unlike constructor parameters.
     */
    public static BluetoothFragment newInstance(int sourceType) {
        BluetoothFragment fragment = new BluetoothFragment();
        Bundle args = new Bundle();
        args.putInt("sourceType", sourceType);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_remote, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the view model lives through configuration changes but not
        // past the fragment.
        mViewModel = ViewModelProviders.of(this).get(BluetoothViewModel.class);
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        // Pull-to-refresh rescans without the full-screen loading state, since the refresh spinner
        // is already showing.
        mSwipeRefreshLayout.setOnRefreshListener(() -> checkScan(false, true));
        mUiProgress = new UiProgress(getContext(), this);
        // UiProgress is attached to top_layout, with the swipe layout as the content it manages.
        mUiProgress.attach((ViewGroup) view.findViewById(R.id.top_layout), mSwipeRefreshLayout);
        mUiProgress.loading();

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new BluetoothOpenDoorAdapter(new ArrayList<>());
        // The child click is the open-door button. BluetoothLock.open reports whether the lock
        // opened, and the result is shown as a top tip.
        mAdapter.setOnItemChildClickListener((adapter, v, position) -> {
            LockDevice device = mAdapter.getItem(position);
            TopTip.Param param = new TopTip.Param();
            param.message = BluetoothLock.open(device.getBtName()) ? "开门成功" : "开门失败";
            TopTip.show(getActivity(), param);
        });
        // bindToRecyclerView also sets this adapter on the RecyclerView.
        mAdapter.bindToRecyclerView(recyclerView);
        checkScan(true, false);
    }

    /**
     * Looks for the locks of the user's keys again.
     */
    public void checkScan(boolean showLoading, boolean refresh) {
        if (showLoading) {
            mUiProgress.loading();
        }
        // getViewLifecycleOwner ties the observer to the view, so it is removed in onDestroyView.
        // LOADING is skipped so the spinners stay until a final status arrives.
        mViewModel.getBleDevices().observe(getViewLifecycleOwner(), resource -> {
            if (resource.getStatus() == Status.LOADING) {
                return;
            }
            // The refresh spinner stops on every final status, failures included.
            mSwipeRefreshLayout.setRefreshing(false);
            if (resource.getStatus() == Status.ERROR) {
                mUiProgress.error("数据加载失败");
            } else if (resource.getStatus() == Status.QUIT) {
                mUiProgress.networkblocked();
            } else if (resource.getData().isEmpty()) {
                mUiProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "附近没有您可以打开的门", null);
            } else {
                // setNewData replaces the whole list, so locks that left range since the last scan
                // disappear.
                mAdapter.setNewData(resource.getData());
                mUiProgress.loadingSuccess();
            }
        });
    }

    @Override
    public void todoAfterEmpty() {
    }

    @Override
    public void todoAfterError() {
        // Retry shows the loading state again before scanning.
        checkScan(true, true);
    }

    @Override
    public void todoAfterNetworkBlocked() {
        // Network trouble gets the same retry as an error.
        checkScan(true, true);
    }
}
