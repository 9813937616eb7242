/*
 * Holds a Wi-Fi SSID and password, both set in the constructor and changeable later.
 * AclinkConfigCache stores it as JSON under the wifi_config key.
 */
package com.taltevo.android.vendor.module.accesscontrol.adminside.model;

public class WifiConfig {
    public String wifiSsid;
    public String wifiPwd;

    public WifiConfig(String wifiSsid, String wifiPwd) {
        this.wifiSsid = wifiSsid;
        this.wifiPwd = wifiPwd;
    }

    public String getWifiPwd() {
        return wifiPwd;
    }

    public String getWifiSsid() {
        return wifiSsid;
    }

    public void setWifiPwd(String wifiPwd) {
        this.wifiPwd = wifiPwd;
    }

    public void setWifiSsid(String wifiSsid) {
        this.wifiSsid = wifiSsid;
    }
}
