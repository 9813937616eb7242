package com.taltevo.android.sdk.widget.dialog;

/**
 * One choice of a BottomUiDialog: its id, title, optional icon and whether it is the chosen one.
 */
public class BottomDialogItem {
    private final int mId;
    private final String mTitle;
    private boolean mSelect;
    private int mImgResourceId;

    public BottomDialogItem(int id, String title) {
        mId = id;
        mTitle = title;
    }

    public int getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public boolean isSelect() {
        return mSelect;
    }

    public void setSelect(boolean select) {
        mSelect = select;
    }

    public int getImgResourceId() {
        return mImgResourceId;
    }

    public void setImgResourceId(int imgResourceId) {
        mImgResourceId = imgResourceId;
    }
}
