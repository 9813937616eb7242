package com.taltevo.rest.dingzhi.rongjiang;

import com.taltevo.util.StringHelper;

/**
 * The Rongjiang namespace's real-name record, kept as JSON in an ID-card identifier's extra info.
 */
public class DingzhiRongjiangUserAuthDTO {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
