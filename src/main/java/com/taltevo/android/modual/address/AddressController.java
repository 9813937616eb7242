package com.taltevo.android.modual.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RestCallback;

/**
 * The content of the address detail screen for one kind of address: it inflates its layout into
 * the container, fills it from the model and runs the leave flow through the host.
 */
public abstract class AddressController implements RestCallback {

    public Context context;
    public AddressModel addressModel;
    public Callback callback;
    public View view;

    public AddressController(Context context, ViewGroup container, AddressModel addressModel, Callback callback) {
        this.context = context;
        this.addressModel = addressModel;
        this.callback = callback;
        view = LayoutInflater.from(context).inflate(layoutResId(), container, true);
        initView();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) view.findViewById(id);
    }

    public void setAddressModel(AddressModel addressModel) {
        this.addressModel = addressModel;
        updateUi();
    }

    public abstract void initView();

    public abstract int layoutResId();

    public abstract void leave();

    public abstract void updateUi();

    public interface Callback {
        void showProgress();

        void hideProgress();

        void finish();

        void executeRequest(Request request);
    }
}
