package com.taltevo.android.modual.address.standard;

/**
 * A community the user lives in.
 */
public class CommunityModel {
    private String displayName;

    public String getDisplayName() {
        return displayName;
    }
}
