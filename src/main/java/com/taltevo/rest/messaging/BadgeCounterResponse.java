package com.taltevo.rest.messaging;

/**
 * The user's badge counts, kept in the local preferences.
 */
public class BadgeCounterResponse {
    private BadgeCounterDTO dto;

    public BadgeCounterDTO getDto() {
        return dto;
    }
}
