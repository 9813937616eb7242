/*
 * Asks /hotTag/listHotTag for tags with a ListHotTagCommand and reads the answer as
 * ListHotTagRestResponse.
 */
package com.taltevo.android.rest.hottag;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.hotTag.ListHotTagCommand;
import com.taltevo.rest.hotTag.ListHotTagRestResponse;

public class ListHotTagRequest extends RestRequestBase {

    public ListHotTagRequest(Context context, ListHotTagCommand command) {
        super(context, command);
        setApi("/hotTag/listHotTag");
        setResponseClazz(ListHotTagRestResponse.class);
    }
}
