/*
 * Envelope subclass with no fields beyond errorCode and errorDescription.
 */
package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ActivingV2RestResponse extends RestResponseBase {
}
