/*
 * Holds the expansion MODULE_ID as an implicitly public static final Long.
 */
package com.taltevo.rest.techpark.expansion;

public interface ExpansionConst {
    Long MODULE_ID = 40100L;
}
