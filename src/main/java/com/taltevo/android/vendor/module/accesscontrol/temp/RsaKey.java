/*
 * Holder for one RSA key set: public and private key strings and public modulus bytes, each with a
 * plain getter and setter and no checks.
 */
package com.taltevo.android.vendor.module.accesscontrol.temp;

/**
 * rsa公、私钥
 */
public class RsaKey {
    public String rsaPubKey;
    public String rsaPriKey;

    public String getRsaPriKey() {
        return rsaPriKey;
    }

    public String getRsaPubKey() {
        return rsaPubKey;
    }

    public void setRsaPriKey(String rsaPriKey) {
        this.rsaPriKey = rsaPriKey;
    }

    public void setRsaPubKey(String rsaPubKey) {
        this.rsaPubKey = rsaPubKey;
    }

    /**
     * Returns the stored array itself, so changes made by the caller alter this object's modulus.
     */
    public byte[] getRsaPubModulus() {
        return rsaPubModulus;
    }

    public void setRsaPubModulus(byte[] rsaPubModulus) {
        this.rsaPubModulus = rsaPubModulus;
    }

    public byte[] rsaPubModulus;
}
