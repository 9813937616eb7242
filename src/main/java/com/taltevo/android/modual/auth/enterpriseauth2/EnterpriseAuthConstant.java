package com.taltevo.android.modual.auth.enterpriseauth2;

/**
 * Marker of the screens and helpers of the company / address authentication flow.
 */
public interface EnterpriseAuthConstant {
}
