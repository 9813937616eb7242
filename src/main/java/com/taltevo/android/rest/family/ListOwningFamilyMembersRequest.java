/*
 * Asks /family/listOwningFamilyMembers for a family's members with a
 * ListOwningFamilyMembersCommand and reads a ListOwningFamilyMembersRestResponse; nothing is
 * cached.
 */
package com.taltevo.android.rest.family;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.family.ListOwningFamilyMembersCommand;
import com.taltevo.rest.family.ListOwningFamilyMembersRestResponse;

/**
 * The members of a family.
 */
public class ListOwningFamilyMembersRequest extends RestRequestBase {

    public ListOwningFamilyMembersRequest(Context context, ListOwningFamilyMembersCommand command) {
        super(context, command);
        setApi("/family/listOwningFamilyMembers");
        setResponseClazz(ListOwningFamilyMembersRestResponse.class);
    }
}
