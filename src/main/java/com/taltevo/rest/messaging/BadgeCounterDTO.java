/*
 * Holds the per-app unread counts as a list of ModuleBadge.
 */
package com.taltevo.rest.messaging;

import java.util.List;

public class BadgeCounterDTO {
    private List<ModuleBadge> badgeList;

    public List<ModuleBadge> getBadgeList() {
        return badgeList;
    }
}
