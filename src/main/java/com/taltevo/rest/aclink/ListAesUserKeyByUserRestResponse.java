/*
 * Wraps the user's door keys as a plain list of AesUserKeyDTO in the common response envelope,
 * with no page anchor.
 */
package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListAesUserKeyByUserRestResponse extends RestResponseBase {
    private List<AesUserKeyDTO> response;

    public List<AesUserKeyDTO> getResponse() {
        return response;
    }

    public void setResponse(List<AesUserKeyDTO> response) {
        this.response = response;
    }
}
