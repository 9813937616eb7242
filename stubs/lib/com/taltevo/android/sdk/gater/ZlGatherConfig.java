package com.taltevo.android.sdk.gater;

/**
 * Stand-in for the settings of the data-gathering (analytics) SDK, a service not rebuilt here:
 * the fields ZlGatherUtils fills.
 */
public class ZlGatherConfig {
    public String projectId;
    public String token;
    public String apiHost;
    public String editorHost;
    public String eventHost;
    public String userId;
    public String namespaceId;
    public String versionName;
}
