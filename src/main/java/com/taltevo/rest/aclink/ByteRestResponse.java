/*
 * Response carrying one primitive byte, set once in the constructor and read through getResponse;
 * it cannot be changed afterward.
 */
package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public final class ByteRestResponse extends RestResponseBase {
    public final byte response;

    public ByteRestResponse(byte response) {
        this.response = response;
    }

    public final byte getResponse() {
        return response;
    }
}
