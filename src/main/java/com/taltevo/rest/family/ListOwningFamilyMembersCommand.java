/*
 * Request naming by id the family whose members are listed.
 */
package com.taltevo.rest.family;

public class ListOwningFamilyMembersCommand {
    private Long id;

    public void setId(Long id) {
        this.id = id;
    }
}
