package com.taltevo.android.modual.address4service;

/**
 * One address a service can be sent to, with the contact. type 1 is a custom address the user may
 * delete; certified addresses carry their AddressUserType code in addressTag. Rows are equal only
 * to themselves.
 */
public class ServiceInfoItem implements IServiceAddressItem {
    public static final int TYPE_CUSTOM = 1;

    public String name;
    public String cellphone;
    public String address;
    public int type;
    public long targetId;
    public String addressTag;

    public ServiceInfoItem(String name, String cellphone, String address, int type, long targetId) {
        this.name = name;
        this.cellphone = cellphone;
        this.address = address;
        this.type = type;
        this.targetId = targetId;
    }
}
