package com.taltevo.android.modual.address;

/**
 * Posted when an address has been claimed.
 */
public class AddAddressSucEvent {
}
