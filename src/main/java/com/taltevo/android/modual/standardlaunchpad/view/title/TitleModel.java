package com.taltevo.android.modual.standardlaunchpad.view.title;

/**
 * What a group title shows. titleSize is 1 (small), 2 (medium) or 3 (large).
 */
public class TitleModel {
    public String title;
    public String subTitle;
    public String iconUrl;
    public int titleSize;
    public Integer titleStyle;
    public boolean moreFlag;
}
