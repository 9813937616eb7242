/*
 * Hosts the add-address form in a screen with a back-arrow toolbar, and closes itself when an
 * address is added or enterprise authentication finishes. onCreate inflates the layout, puts the
 * fragment in place and then sets up the toolbar. The two event handlers run on the main thread.
 */
package com.taltevo.android.modual.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.address.fragment.AddAddressFragment;
import com.taltevo.android.modual.auth.enterpriseauth2.event.EnterpriseAuthFinishEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddAddressByTypeActivity extends BaseFragmentActivity {
    public Toolbar toolbar;

    public static void actionActivity(Context context){
        context.startActivity(new Intent(context, AddAddressByTypeActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address_by_type);
        // Must come before initToolbar, which uses the toolbar field that initViews assigns.
        initViews();
        initToolbar();
    }

    private void initToolbar() {
        // An empty title keeps any label text off the toolbar.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        toolbar.setNavigationIcon(R.drawable.card_navigaticon_back);
    }

    private void initViews() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content, AddAddressFragment.newInstance(true));
        // Allowing state loss means the commit does not throw if state was already saved, though
        // the change could then be lost.
        transaction.commitAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddAddressSucEvent(AddAddressSucEvent event) {
        if(event == null) {
            return;
        }
        // The finishing check stops a second finish if both events arrive.
        if(!isFinishing()) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterpriseAuthFinishEvent(EnterpriseAuthFinishEvent event) {
        if(event == null) {
            return;
        }
        if(!isFinishing()) {
            finish();
        }
    }
}
