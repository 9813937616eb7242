/*
 * Has no fields, so GetDynamicPwdRequest sends it without any parameters.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class ThirdPartCustomConfigCommand {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
