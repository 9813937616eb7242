/*
 * Form field type codes as strings; IMAGE, the only constant, uses IMAGE as its code.
 */
package com.taltevo.rest.generalformv2;

public enum GeneralFormFieldType {
    IMAGE("IMAGE");

    private String code;

    GeneralFormFieldType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
