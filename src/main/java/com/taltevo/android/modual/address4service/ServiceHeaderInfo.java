/*
 * A section-header row of the service-address list, holding a title and a subtitle shown as given.
 */
package com.taltevo.android.modual.address4service;

public class ServiceHeaderInfo implements IServiceAddressItem {
    public String title;
    public String subTitle;

    public ServiceHeaderInfo(String title, String subTitle) {
        this.title = title;
        this.subTitle = subTitle;
    }
}
