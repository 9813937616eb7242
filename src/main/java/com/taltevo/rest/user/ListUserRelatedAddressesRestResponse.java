/*
 * REST reply whose payload is the list of addresses (AddressUserDTO) related to the user.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;
import java.util.List;

public class ListUserRelatedAddressesRestResponse extends RestResponseBase {
    private List<AddressUserDTO> response;

    public List<AddressUserDTO> getResponse() {
        return response;
    }

    public void setResponse(List<AddressUserDTO> response) {
        this.response = response;
    }
}
