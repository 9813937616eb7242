/*
 * Exposes an activity's id and lets the client set its favourite state to a FavoriteFlagType code,
 * for example CANCEL_FAVORITE's code 0.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

/**
 * favoriteFlag holds a FavoriteFlagType code.
 */
public class ActivityDTO {
    private Long id;
    private Byte favoriteFlag;

    public Long getId() {
        return id;
    }

    public void setFavoriteFlag(Byte favoriteFlag) {
        this.favoriteFlag = favoriteFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
