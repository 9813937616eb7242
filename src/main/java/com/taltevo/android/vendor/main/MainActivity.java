/*
 * Sets up the launcher screen: it starts a data sync, turns off the up arrow and puts the main
 * fragment into its container once, to be found again later by its tag.
 */
package com.taltevo.android.vendor.main;

import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.services.DataSync;
import com.taltevo.android.vendor.main.fragment.StandardMainFragment;

/**
 * The launcher: it hosts the home pages' tabs.
 */
public class MainActivity extends BaseFragmentActivity {
    private static final String TAG_MAIN = "main";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // the home pages follow the user's companies and addresses, brought up to date at each start
        DataSync.startService(this, 2);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // After recreation the fragment manager has already restored the tagged fragment, so a
        // second one is not added.
        if (getMainFragment() == null) {
            // commitNow makes getMainFragment return the fragment as soon as onCreate ends.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_container, new StandardMainFragment(), TAG_MAIN)
                    .commitNow();
        }
    }

    public StandardMainFragment getMainFragment() {
        return (StandardMainFragment) getSupportFragmentManager().findFragmentByTag(TAG_MAIN);
    }

    public void hideToolBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }
}
