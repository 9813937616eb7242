/*
 * Lists the user's QR door keys with a QR image in each row. The cached copy shows at once, and
 * the server's answer replaces it. onViewCreated builds the ArrayAdapter and overlay and shows the
 * cache or a loading state. loadData then observes the REST call: a success is cached and shown,
 * while a failure shows an error only when nothing is on screen. newRequest, loadCache and cache
 * are protected so a subclass can use another request and cache with the same flow, and
 * withArguments gives that subclass its own type back.
 */
package com.taltevo.android.vendor.module.accesscontrol.customization.ui.qr;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.support.qrcode.Encoder;
import com.taltevo.android.vendor.module.accesscontrol.R;
import com.taltevo.android.vendor.module.accesscontrol.RestResource;
import com.taltevo.android.vendor.module.accesscontrol.Status;
import com.taltevo.android.vendor.module.accesscontrol.adminside.common.AclinkConfigCache;
import com.taltevo.android.vendor.module.accesscontrol.customization.model.QrKey;
import com.taltevo.android.vendor.module.accesscontrol.customization.model.QrkeyCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.aclink.DoorAccessQRKeyDTO;
import com.taltevo.rest.aclink.ListDoorAccessQRKeyRequest;
import com.taltevo.rest.aclink.ListDoorAccessQRKeyRestResponse;

import java.util.ArrayList;

/**
 * The QR tab: the user's QR keys, one row per door with the code its reader accepts. The cached
 * keys show at once; the server's list replaces them and is cached.
 */
public class QRFragment extends BaseFragment implements UiProgress.Callback {
    private UiProgress mUiProgress;
    private ArrayAdapter<QrKey> mAdapter;

    public static QRFragment newInstance(int displayType, int highlight) {
        return withArguments(new QRFragment(), displayType, highlight);
    }

    /**
     * F is bound to the caller's subclass, so a subclass factory gets its own type back without a
     * cast.
     */
    protected static <F extends QRFragment> F withArguments(F fragment, int displayType, int highlight) {
        Bundle args = new Bundle();
        args.putInt("displayType", displayType);
        args.putInt("highlight", highlight);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * An override must still produce a ListDoorAccessQRKeyRestResponse, since loadData casts the
     * answer to it.
     */
    protected RestRequestBase newRequest() {
        return new ListDoorAccessQRKeyRequest(getContext());
    }

    /**
     * onViewCreated treats a null result as no cache and shows loading instead.
     */
    protected QrkeyCache loadCache() {
        return AclinkConfigCache.loadCacheQrkey(getContext());
    }

    /**
     * introUrl is null when the answer carried no key list; the keys are then empty.
     */
    protected void cache(ArrayList<QrKey> keys, String introUrl) {
        AclinkConfigCache.cacheQrkey(getContext(), keys, introUrl);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ac_layout_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ListView listView = view.findViewById(R.id.list_view);
        // ArrayAdapter fills R.id.name with the item's toString(). getView overwrites that text
        // with the door name and sets the QR image.
        mAdapter = new ArrayAdapter<QrKey>(getContext(), R.layout.ac_list_item_qr_key, R.id.name) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                // super.getView handles row recycling and inflation of ac_list_item_qr_key.
                View row = super.getView(position, convertView, parent);
                // The QR bitmap is encoded again each time a row is bound, including while
                // scrolling.
                QrKey key = getItem(position);
                ((TextView) row.findViewById(R.id.name)).setText(key.getDoorName());
                ((ImageView) row.findViewById(R.id.image)).setImageBitmap(
                        Encoder.createQRCodeBitmap(getContext(), key.getQrCodeKey(), false, true));
                return row;
            }
        };
        listView.setAdapter(mAdapter);
        mUiProgress = new UiProgress(getContext(), this);
        mUiProgress.attach((ViewGroup) view.findViewById(R.id.top_layout), listView);
        QrkeyCache cached = loadCache();
        // A cached list shows without a loading state. loadData runs in both cases to refresh it.
        if (cached != null) {
            show(cached.getDataList());
        } else {
            mUiProgress.loading();
        }
        loadData();
    }

    private void loadData() {
        // Observed with the view's lifecycle, so an answer arriving after onDestroyView is
        // dropped. Each loadData call observes a new LiveData.
        RestResource.call(newRequest()).observe(getViewLifecycleOwner(), resource -> {
            if (resource.getStatus() == Status.SUCCESS) {
                ArrayList<QrKey> keys = new ArrayList<>();
                ListDoorAccessQRKeyRestResponse response = (ListDoorAccessQRKeyRestResponse) resource.getData();
                // If the body or its key list is null, introUrl stays null and keys stay empty.
                // That empty result still overwrites the cache and shows the empty page.
                String introUrl = null;
                if (response.getResponse() != null && response.getResponse().getKeys() != null) {
                    introUrl = response.getResponse().getQrIntroUrl();
                    for (DoorAccessQRKeyDTO dto : response.getResponse().getKeys()) {
                        keys.add(new QrKey(dto.getDoorName(), dto.getQrCodeKey()));
                    }
                }
                // Cached before it is shown, so the next visit starts from this answer.
                cache(keys, introUrl);
                show(keys);
            } else if (resource.getStatus() != Status.LOADING && mAdapter.isEmpty()) {
                mUiProgress.error("数据加载失败");
            }
        });
    }

    private void show(ArrayList<QrKey> keys) {
        // Clears and re-adds every key; each add notifies the ListView by default.
        mAdapter.clear();
        for (QrKey key : keys) {
            mAdapter.add(key);
        }
        // The empty page is shown for an empty list whether it came from the cache or the server.
        if (keys.isEmpty()) {
            mUiProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "您还没有二维码钥匙", null);
        } else {
            mUiProgress.loadingSuccess();
        }
    }

    @Override
    public void todoAfterEmpty() {
    }

    @Override
    public void todoAfterError() {
        // Retry shows the loading state and asks the server again.
        mUiProgress.loading();
        loadData();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        // Network trouble gets the same retry as an error.
        todoAfterError();
    }
}
