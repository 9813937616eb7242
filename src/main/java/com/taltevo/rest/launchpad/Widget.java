/*
 * Launchpad widget kinds, each with the capitalized string code getCode returns.
 */
package com.taltevo.rest.launchpad;

public enum Widget {
    NAVIGATOR("Navigator"), CARDEXTENSION("CardExtension");

    private String code;

    Widget(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
