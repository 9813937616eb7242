/*
 * Compares the namespace number in the base config, read at each call, against two fixed values to
 * tell which namespace the build runs under.
 */
package com.taltevo.android.app;

public class NamespaceHelper {

    public static final int STANDARD_NAMESPACE = 2;
    public static final int DADONGWU_NAMESPACE = 999905;

    public static boolean isStandard() {
        return TaltevoApp.getBaseConfig().getNamespace() == STANDARD_NAMESPACE;
    }

    public static boolean isDaDongWu() {
        return TaltevoApp.getBaseConfig().getNamespace() == DADONGWU_NAMESPACE;
    }
}
