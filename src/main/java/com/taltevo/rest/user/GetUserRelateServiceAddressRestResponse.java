/*
 * REST reply whose payload is a list of UserServiceAddressDTO entries, on top of the fields
 * RestResponseBase provides.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.openapi.UserServiceAddressDTO;

import java.util.List;

public class GetUserRelateServiceAddressRestResponse extends RestResponseBase {
    private List<UserServiceAddressDTO> response;

    public List<UserServiceAddressDTO> getResponse() {
        return response;
    }

    public void setResponse(List<UserServiceAddressDTO> response) {
        this.response = response;
    }
}
