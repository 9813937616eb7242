/*
 * Request naming the family to fetch by id; setter only.
 */
package com.taltevo.rest.family;

public class GetFamilyCommand {
    private Long id;

    public void setId(Long id) {
        this.id = id;
    }
}
