package com.taltevo.rest.launchpad;

/**
 * A launchpad layout: its groups are the JSON text of a LayoutJsonDTO.
 */
public class LaunchPadLayoutDTO {
    private Long id;
    private Long versionCode;
    private String bgColor;
    private String layoutJson;

    public Long getId() {
        return id;
    }

    public Long getVersionCode() {
        return versionCode;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getLayoutJson() {
        return layoutJson;
    }
}
