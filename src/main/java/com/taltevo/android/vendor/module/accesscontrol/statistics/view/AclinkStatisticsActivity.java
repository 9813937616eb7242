/*
 * Hosts the three statistics pages in a swipeable pager with a tab strip, and opens the counting
 * rules from a toolbar action. The community list is requested once, here, and kept in a public
 * LiveData field. Each page casts its host activity to this class and observes that field, so all
 * pages share one request.
 */
package com.taltevo.android.vendor.module.accesscontrol.statistics.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.taltevo.android.vendor.module.accesscontrol.R;
import com.taltevo.android.vendor.module.accesscontrol.statistics.DataRepository;
import com.taltevo.android.vendor.module.accesscontrol.statistics.view.adapter.RecordFragmentAdapter;
import com.taltevo.android.vendor.module.accesscontrol.statistics.view.common.RuleBottomSheetDialogFragment;
import com.taltevo.rest.RestResponseBase;

/**
 * 门禁数据统计: the door-opening, entering and leaving pages, and the counting rules. The user's
 * communities are loaded once for the pages' pickers.
 */
public class AclinkStatisticsActivity extends AppCompatActivity {
    /**
     * Static holder instance, so callers open the screen with
     * AclinkStatisticsActivity.Companion.actionActivity(context).
     */
    public static final Companion Companion = new Companion();
    /**
     * Tab titles are looked up by pager position, so their order has to follow the page order. The
     * pages report indices 0, 1 and 2 for opening, entering and leaving.
     */
    private static final String[] TITLES = {"开门统计", "进入统计", "离开统计"};

    /** The answer of the communities' call. */
    public MutableLiveData<RestResponseBase> communities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_activity_statistics);
        setTitle("门禁数据统计");
        // Assigned before the pager gets its adapter, because pages read this field without a null
        // check when their views are created.
        communities = DataRepository.INSTANCE.listCommunities(this);
        ViewPager2 pager = findViewById(R.id.view_pager);
        pager.setAdapter(new RecordFragmentAdapter(this));
        // attach() fills the tabs from the adapter and keeps tab taps and swipes in step.
        new TabLayoutMediator((TabLayout) findViewById(R.id.tab_layout), pager,
                (tab, position) -> tab.setText(TITLES[position])).attach();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The rule action always shows in the bar, and onOptionsItemSelected matches it by this
        // id.
        menu.add(Menu.NONE, R.id.menu_action_rule, Menu.NONE, "规则").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_rule) {
            // The rules sheet is shown under the tag "rule". Any other item falls through to the
            // default handling.
            new RuleBottomSheetDialogFragment().show(getSupportFragmentManager(), "rule");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static final class Companion {

        public final void actionActivity(Context context) {
            context.startActivity(new Intent(context, AclinkStatisticsActivity.class));
        }
    }
}
