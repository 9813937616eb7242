/*
 * Read-only holder of a community's id and name, with getters only.
 */
package com.taltevo.rest.community;

public class CommunityDoc {
    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
