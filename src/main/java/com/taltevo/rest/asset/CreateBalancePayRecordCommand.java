/*
 * Declares no fields; toString renders the empty object as JSON.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public class CreateBalancePayRecordCommand {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
