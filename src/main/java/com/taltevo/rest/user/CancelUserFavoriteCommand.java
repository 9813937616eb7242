/*
 * Request body that cancels one favorite, naming its target by a type code and an id. toString
 * serializes it with Gson's default settings, so unset (null) fields are left out of the JSON.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * targetType holds a UserFavoriteTargetType code.
 */
public class CancelUserFavoriteCommand {
    private String targetType;
    private Long targetId;

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
