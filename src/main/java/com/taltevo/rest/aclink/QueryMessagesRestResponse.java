/*
 * Adds nothing to the common response envelope it extends.
 */
package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class QueryMessagesRestResponse extends RestResponseBase {
}
