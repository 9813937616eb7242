/*
 * Hosts the task center, with one TaskManageFragment per TaskTab in a ViewPager with tabs, a
 * shared order-tag strip and an end-side filter drawer whose contents each fragment supplies.
 * Fragments call back through ActivityCallback to place those views, rename tabs, mark the filter
 * as active and close the drawer. The activity forwards drawer closing to the current page. The
 * fragments list is the shared state: its order is the tab order, and it must hold the live
 * fragment instances for that forwarding to reach them.
 */
package com.taltevo.android.task.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.task.TaskConstants;
import com.taltevo.android.task.fragment.TaskManageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务中心: one TaskManageFragment tab per TaskTab. The current tab's order tags and filter
 * drawer are shown here (the drawer opens and closes without sliding); the search menu opens
 * SearchTaskActivity.
 */
public class TaskManageActivity extends BaseFragmentActivity implements TaskManageFragment.ActivityCallback {
    public static final String KEY_MODULE_ID = "moduleId";

    public long moduleId;
    public long organizationId;
    public DrawerLayout drawerLayout;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public FrameLayout layoutOrderFilter;
    public FrameLayout layoutDrawerContent;
    public TextView tvFilter;
    public TextView tvCreate;
    public List<TaskManageFragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_manage);
        // A missing extra falls back to TaskConstants.DEFAULT_MODULE_ID; the module id is only
        // used when starting task creation.
        moduleId = getIntent().getLongExtra(KEY_MODULE_ID, TaskConstants.DEFAULT_MODULE_ID);
        organizationId = WorkbenchHelper.getOrgId();
        // mActionBarTitle comes from the base class; when it is null the task_center string is
        // used.
        setTitle(mActionBarTitle == null ? getString(R.string.task_center) : mActionBarTitle);
        drawerLayout = findViewById(R.id.drawer_layout);
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.view_pager);
        layoutOrderFilter = findViewById(R.id.layout_order_filter);
        layoutDrawerContent = findViewById(R.id.layout_drawer_content);
        tvFilter = findViewById(R.id.tv_filter);
        tvCreate = findViewById(R.id.tv_create_task);

        // Fragments are built in TaskTab.values() order, so list index i is the page at position
        // i.
        for (TaskConstants.TaskTab taskTab : TaskConstants.TaskTab.values()) {
            TaskManageFragment fragment = TaskManageFragment.newInstance(organizationId, taskTab.getType());
            fragment.setActivityCallback(this);
            fragments.add(fragment);
        }
        // A limit equal to the page count keeps every page alive while switching tabs, so each
        // keeps its list and filter state.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // After the activity is recreated, the FragmentManager can return a restored
                // fragment instead of the one getItem built. Re-attaching the callback and storing
                // that fragment in the list keeps onDrawerClosed aimed at the live instance.
                TaskManageFragment fragment = (TaskManageFragment) super.instantiateItem(container, position);
                fragment.setActivityCallback(TaskManageActivity.this);
                fragments.set(position, fragment);
                return fragment;
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TaskConstants.TaskTab.fromIndex(position).getName();
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateCreateButton(position);
            }
        });
        // onPageSelected is not fired for the first page, so the create button is set for position
        // 0 here.
        updateCreateButton(0);

        tvFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // false opens the drawer without animation; closeDrawerLayout closes it the same
                // way.
                drawerLayout.openDrawer(GravityCompat.END, false);
            }
        });
        tvCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null parent id starts a top-level task.
                CreateTaskActivity.createTask(TaskManageActivity.this, organizationId, moduleId, null);
            }
        });
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                // This relies on the entry at the current item being the live fragment, which
                // instantiateItem maintains.
                fragments.get(viewPager.getCurrentItem()).onDrawerClosed();
            }
        });
    }

    private void updateCreateButton(int position) {
        // The create button shows only on tabs whose TaskTab has isShowFab set.
        tvCreate.setVisibility(TaskConstants.TaskTab.fromIndex(position).isShowFab() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_task_manage_center, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_search_task) {
            SearchTaskActivity.actionActivity(this, organizationId);
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public void closeDrawerLayout() {
        drawerLayout.closeDrawer(GravityCompat.END, false);
    }

    @Override
    public void updateTabName(int position, String text) {
        // getTabAt returns null for an out-of-range position, and then nothing changes.
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null) {
            tab.setText(text);
        }
    }

    @Override
    public void layoutOrderFilterTagFlow(View view) {
        replaceContent(layoutOrderFilter, view);
    }

    @Override
    public void layoutDrawerLayoutContent(View view) {
        replaceContent(layoutDrawerContent, view);
    }

    @Override
    public void updateFilter(boolean isFilter) {
        // An active filter adds a dot to the label and sets the selected state, which the layout
        // can style.
        tvFilter.setText(isFilter ? "筛选 ●" : "筛选");
        tvFilter.setSelected(isFilter);
    }

    /**
     * A View can have only one parent, so a view still attached elsewhere is detached first;
     * without this, addView throws IllegalStateException.
     */
    private static void replaceContent(ViewGroup container, View view) {
        container.removeAllViews();
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
    }
}
