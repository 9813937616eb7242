/*
 * Read-only description of one launchpad group as listed by LayoutJsonDTO: the widget code, that
 * widget's settings, a group id and the title options. titleSize is a Byte that TitleSize.fromCode
 * decodes, 1 to 3 giving SMALL to LARGE, and anything else null.
 */
package com.taltevo.rest.launchpadbase;

/**
 * One group of a launchpad layout: its widget code names the view that shows it, instanceConfig is that widget's own settings.
 */
public class ItemGroupDTO {
    private String widget;
    /**
     * Typed Object so the settings of any widget fit; ListAllLaunchPadAppsCommand carries its own
     * instanceConfig as a String.
     */
    private Object instanceConfig;
    private Long groupId;
    private String title;
    private String subTitle;
    private String titleUrl;
    private Byte titleSize;
    private Integer titleStyle;
    private Byte titleFlag;
    private Byte titleMoreFlag;

    public String getWidget() {
        return widget;
    }

    public Object getInstanceConfig() {
        return instanceConfig;
    }

    public Long getGroupId() {
        return groupId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitleUrl() {
        return titleUrl;
    }

    public Byte getTitleSize() {
        return titleSize;
    }

    public Integer getTitleStyle() {
        return titleStyle;
    }

    public Byte getTitleFlag() {
        return titleFlag;
    }

    public Byte getTitleMoreFlag() {
        return titleMoreFlag;
    }
}
