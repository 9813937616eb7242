/*
 * Parsed form of LaunchPadLayoutDTO's layoutJson: the ordered list of item groups.
 */
package com.taltevo.rest.launchpadbase;

import java.util.List;

public class LayoutJsonDTO {
    private List<ItemGroupDTO> groups;

    public List<ItemGroupDTO> getGroups() {
        return groups;
    }
}
