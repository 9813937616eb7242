package com.taltevo.android.modual.auth.enterpriseauth2.event;

/**
 * Posted when the user leaves a result page of the authentication flow: every screen of the flow
 * still open closes itself.
 */
public class EnterpriseAuthFinishEvent {
}
