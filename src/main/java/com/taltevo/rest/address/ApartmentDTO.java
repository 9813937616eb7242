/*
 * Holds an apartment name, read through its only getter.
 */
package com.taltevo.rest.address;

public class ApartmentDTO {
    private String apartmentName;

    public String getApartmentName() {
        return apartmentName;
    }
}
