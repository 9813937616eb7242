/*
 * Sends the delete command to /address/deleteServiceAddress and carries a ServiceInfoItem beside
 * it that is not part of the command: set it before sending and read it back through getItem.
 */
package com.taltevo.android.rest.address;

import android.content.Context;

import com.taltevo.android.modual.address4service.ServiceInfoItem;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.address.DeleteServiceAddressCommand;

/**
 * Deletes a service address; the list row it came from travels with the request.
 */
public class DeleteServiceAddressRequest extends RestRequestBase {

    public DeleteServiceAddressRequest(Context context, DeleteServiceAddressCommand command) {
        super(context, command);
        setApi("/address/deleteServiceAddress");
    }

    /**
     * Public as well as reachable through the setter and getter; it stays null unless
     * setServiceInfoItem is called.
     */
    public ServiceInfoItem item;

    public void setServiceInfoItem(ServiceInfoItem item) {
        this.item = item;
    }

    public ServiceInfoItem getItem() {
        return item;
    }
}
