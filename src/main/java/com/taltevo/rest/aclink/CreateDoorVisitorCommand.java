/*
 * Empty command whose toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class CreateDoorVisitorCommand {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
