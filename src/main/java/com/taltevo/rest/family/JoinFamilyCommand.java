/*
 * Request naming by id the family the user asks to join.
 */
package com.taltevo.rest.family;

public class JoinFamilyCommand {
    private Long id;

    public void setId(Long id) {
        this.id = id;
    }
}
