/*
 * Names three task options by string code; fromCode matches a code with case-sensitive equals and
 * returns NONE when Utils.isNullString flags the input or no constant matches.
 */
package com.taltevo.android.vendor.modual.taskmanage;

import com.taltevo.android.utils.Utils;

public enum Option {

    NONE("none"),
    PROCESS("process"),
    GRAB("grab");

    public String code;

    Option(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static Option fromCode(String code) {
        if (Utils.isNullString(code)) {
            return NONE;
        }
        for (Option option: values()) {
            if (option != null && option.code.equals(code)) {
                return option;
            }
        }
        return NONE;
    }
}
