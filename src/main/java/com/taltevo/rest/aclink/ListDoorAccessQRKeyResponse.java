package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * The user's QR keys and the page that explains them.
 */
public class ListDoorAccessQRKeyResponse {
    private List<DoorAccessQRKeyDTO> keys;
    private String qrIntroUrl;

    public List<DoorAccessQRKeyDTO> getKeys() {
        return keys;
    }

    public String getQrIntroUrl() {
        return qrIntroUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
