/*
 * Holds the PARKING_RECHARGE_MODULE id as an implicitly public static final Long.
 */
package com.taltevo.rest.parking;

public interface ParkingFlowConstant {
    Long PARKING_RECHARGE_MODULE = 40800L;
}
