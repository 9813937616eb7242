/*
 * Wraps a DownloadApartmentApplyPdfFileResponse as the response payload in the shared
 * RestResponseBase envelope, through one public field and its getter and setter.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

import com.taltevo.rest.RestResponseBase;

public class GangwanyijiaDownloadApartmentApplyPdfFileRestResponse extends RestResponseBase {

    public DownloadApartmentApplyPdfFileResponse response;

    public DownloadApartmentApplyPdfFileResponse getResponse() {
        return response;
    }

    public void setResponse(DownloadApartmentApplyPdfFileResponse response) {
        this.response = response;
    }
}
