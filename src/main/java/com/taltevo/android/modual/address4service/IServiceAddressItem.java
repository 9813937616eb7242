package com.taltevo.android.modual.address4service;

/**
 * A row of the service-address list: a section header or an address.
 */
public interface IServiceAddressItem {
}
