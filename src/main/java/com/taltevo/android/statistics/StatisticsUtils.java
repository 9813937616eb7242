package com.taltevo.android.statistics;

/**
 * The app's usage statistics. Their collector is a service that is not in this build, so a click
 * is counted nowhere.
 */
public class StatisticsUtils {

    public static void logNavigationClick(String name) {
    }
}
