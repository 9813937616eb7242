package com.taltevo.android.sdk.widget.panel.base;

import android.os.Bundle;

/**
 * The content of a full-screen panel (PanelFullActivity).
 */
public class BasePanelFullFragment extends BasePanelFragment {

    /**
     * Which fragment class the panel shows and with which arguments.
     */
    public static class Builder {
        public Class<? extends BasePanelFullFragment> panelClassName;
        public Bundle panelArguments;

        public Builder setPanelClassName(Class<? extends BasePanelFullFragment> panelClassName) {
            this.panelClassName = panelClassName;
            return this;
        }

        public Builder setPanelArguments(Bundle panelArguments) {
            this.panelArguments = panelArguments;
            return this;
        }
    }
}
