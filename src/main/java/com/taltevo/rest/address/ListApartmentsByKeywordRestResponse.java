/*
 * Wraps the apartments that match a keyword in the common response envelope; it has a getter but
 * no setter.
 */
package com.taltevo.rest.address;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListApartmentsByKeywordRestResponse extends RestResponseBase {
    private List<ApartmentDTO> response;

    public List<ApartmentDTO> getResponse() {
        return response;
    }
}
