package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;

import java.util.Map;

/**
 * Per GeneralTaskRelationType code, a TrueOrFalseFlag code telling whether that tab has hits.
 */
public class GetTabTaskFlagResponse {
    private Map<Byte, Byte> tabTaskFlag;

    public Map<Byte, Byte> getTabTaskFlag() {
        return tabTaskFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
