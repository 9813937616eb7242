package com.taltevo.android.modual.standardlaunchpad;

import java.util.HashMap;
import java.util.Map;

/**
 * The name of each tracked event, by its id.
 */
public class EventMap {
    public static final Map<String, String> eventMap = new HashMap<>();

    static {
        eventMap.put(EventConstant.ID_APP_CLICK, "应用点击");
    }
}
