/*
 * Sends a SearchEnterpriseCommand to /enterprise/searchEnterprises and reads a
 * SearchEnterpriseRestResponse; getKeyWord gives back the keyword the page was asked for.
 */
package com.taltevo.android.rest.enterprise;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.enterprise.SearchEnterpriseCommand;
import com.taltevo.rest.enterprise.SearchEnterpriseRestResponse;

/**
 * One page of the companies whose name holds the keyword.
 */
public class SearchEnterprisesRequest extends RestRequestBase {

    public SearchEnterprisesRequest(Context context, SearchEnterpriseCommand command) {
        super(context, command);
        setApi("/enterprise/searchEnterprises");
        setResponseClazz(SearchEnterpriseRestResponse.class);
    }

    /**
     * The cast holds because the constructor accepts only a SearchEnterpriseCommand.
     */
    public String getKeyWord() {
        return ((SearchEnterpriseCommand) getCommand()).getKeyword();
    }
}
