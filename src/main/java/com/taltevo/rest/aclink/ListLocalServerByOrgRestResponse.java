/*
 * Adds no typed payload to the common response envelope it extends.
 */
package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ListLocalServerByOrgRestResponse extends RestResponseBase {
}
