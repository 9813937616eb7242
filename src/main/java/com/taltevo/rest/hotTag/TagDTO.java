/*
 * Holds one tag's name, the only field of a hot tag entry.
 */
package com.taltevo.rest.hotTag;

public class TagDTO {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
