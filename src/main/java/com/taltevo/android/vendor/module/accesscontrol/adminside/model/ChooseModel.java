/*
 * Plain id and name pair with getters and setters; id is a boxed Long and may be null.
 */
package com.taltevo.android.vendor.module.accesscontrol.adminside.model;

/**
 * A community or project the user can choose.
 */
public class ChooseModel {
    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
