package com.taltevo.android.sdk.widget.panel.base;

import android.app.Activity;

/**
 * A panel shown over an activity. T builds the panel's fragment.
 */
public abstract class BasePanelDialog<T> implements OnDialogStatusListener {
    public Activity activity;
    public boolean draggable;
    public T panelFragmentBuilder;
    /**
     * Intent flags for the panel's activity; none by default.
     */
    public int flag;
    /**
     * Kept for the caller; the full-screen panel runs in its own activity and does not report to
     * it.
     */
    public OnDialogStatusListener onDialogStatusListener;

    public BasePanelDialog(Activity activity) {
        this.activity = activity;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public void setPanelFragmentBuilder(T panelFragmentBuilder) {
        this.panelFragmentBuilder = panelFragmentBuilder;
    }

    public void setOnDialogStatusListener(OnDialogStatusListener onDialogStatusListener) {
        this.onDialogStatusListener = onDialogStatusListener;
    }

    /**
     * Subclasses show the panel after calling this.
     */
    public void show(Activity activity) {
        this.activity = activity;
    }
}
