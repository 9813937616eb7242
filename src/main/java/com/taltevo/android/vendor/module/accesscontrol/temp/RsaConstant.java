/*
 * Holds RSA key material in mutable static fields shared process-wide: a current modulus and key
 * pair, plus a second "new" set.
 */
package com.taltevo.android.vendor.module.accesscontrol.temp;

/**
 * 公共变量定义
 */
public class RsaConstant {
    //公钥
    public static byte[] rsaPubModulus;
    /**
     * Rsa公、私钥
     */
    public static String rsaPubKey;
    public static String rsaPriKey;

    /**
     * new key
     * Rsa公、私钥
     */
    public static String rsaNewPubKey;
    public static String rsaNewPriKey;
    public static byte[] rsaNewPubModulus;
}
