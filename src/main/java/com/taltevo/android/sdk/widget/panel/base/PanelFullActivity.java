/*
 * The Builder packs the draggable flag, the fragment's class name and its argument bundle into an
 * Intent under the KEY_ constants and starts this activity; onCreate reads them back under the
 * same keys. The activity hides its action bar and puts a top-level, full-panel title view into
 * the title container. On first creation only, it instantiates the named fragment into the panel
 * container.
 */
package com.taltevo.android.sdk.widget.panel.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;

/**
 * Shows a full-screen panel: a PanelTitleView whose navigator closes the panel, over the fragment
 * that the Builder named.
 */
public class PanelFullActivity extends AppCompatActivity {
    /**
     * Extra keys shared by Builder.show and onCreate; changing only one side loses that value.
     */
    private static final String KEY_DRAGGABLE = "draggable";
    private static final String KEY_PANEL_CLASS_NAME = "panelClassName";
    private static final String KEY_PANEL_ARGUMENTS = "panelArguments";

    public static class Builder {
        public Activity activity;
        public boolean draggable;
        public BasePanelFullFragment.Builder panelFragmentBuilder;
        public int flag;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setDraggable(boolean draggable) {
            this.draggable = draggable;
            return this;
        }

        public Builder setPanelFragmentBuilder(BasePanelFullFragment.Builder panelFragmentBuilder) {
            this.panelFragmentBuilder = panelFragmentBuilder;
            return this;
        }

        /**
         * Intent flags for the panel's activity.
         */
        public Builder setFlag(int flag) {
            this.flag = flag;
            return this;
        }

        public void show() {
            Intent intent = new Intent(activity, PanelFullActivity.class);
            // A flag of 0 adds nothing.
            intent.addFlags(flag);
            intent.putExtra(KEY_DRAGGABLE, draggable);
            // panelFragmentBuilder and its panelClassName must be set before show is called, or
            // this line fails.
            intent.putExtra(KEY_PANEL_CLASS_NAME, panelFragmentBuilder.panelClassName.getName());
            intent.putExtra(KEY_PANEL_ARGUMENTS, panelFragmentBuilder.panelArguments);
            activity.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panel_full);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        PanelTitleView panelTitleView = new PanelTitleView.Builder(this).createTitleView();
        panelTitleView.setTopLevelPanel(true);
        panelTitleView.setFullPanel(true);
        panelTitleView.setDraggable(getIntent().getBooleanExtra(KEY_DRAGGABLE, false));
        panelTitleView.updateNavigatorView();
        panelTitleView.setOnClickNavigatorListener(new PanelTitleView.OnClickNavigatorListener() {
            @Override
            public void onClick() {
                // Closing through the navigator finishes the whole activity, panel included.
                finish();
            }
        });
        ((ViewGroup) findViewById(R.id.layout_panel_title_container)).addView(panelTitleView.getView());

        // After a re-creation the fragment manager restores the panel itself.
        if (savedInstanceState == null) {
            // The factory creates the fragment from its class name using the activity's class
            // loader; if the intent has no arguments bundle, the fragment gets null arguments.
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), getIntent().getStringExtra(KEY_PANEL_CLASS_NAME));
            fragment.setArguments(getIntent().getBundleExtra(KEY_PANEL_ARGUMENTS));
            // replace clears anything already in the container before adding the fragment.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layout_panel_container, fragment)
                    .commit();
        }
    }
}
