package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * One page of the user's remote keys: the pinned keys and the others. A null nextPageAnchor means
 * there is no further page.
 */
public class ListAdminAesUserKeyResponse {
    private List<AesUserKeyDTO> topKeys;
    private List<AesUserKeyDTO> aesUserKeys;
    private Long nextPageAnchor;

    public List<AesUserKeyDTO> getTopKeys() {
        return topKeys;
    }

    public List<AesUserKeyDTO> getAesUserKeys() {
        return aesUserKeys;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
