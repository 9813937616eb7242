/*
 * Searches tasks from a search field in the action bar, then shows one result page per task tab
 * the server marks as available. Submitting a keyword, an action from UiProgress, or any task or
 * supervisor change event sends a GetTabTaskFlag request built from the organization, the keyword
 * and, in MY_APPLY mode, the flow-case task type. Request state changes switch the result area to
 * loading or to the no-network view. A completed response filters the tab list, then either shows
 * a tip or rebuilds the ViewPager and its custom tab titles. Loading is marked finished when a
 * SearchTaskSuccessEvent for this activity arrives or when a tip is shown.
 */
package com.taltevo.android.task.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.approval.event.UpdateSupervisorEvent;
import com.taltevo.android.sdk.widget.NavigatorSearchView;
import com.taltevo.android.task.TaskConstants;
import com.taltevo.android.task.adapter.SearchTaskFragmentAdapter;
import com.taltevo.android.task.event.CreateTaskEvent;
import com.taltevo.android.task.event.SearchTaskSuccessEvent;
import com.taltevo.android.task.event.UpdateTaskEvent;
import com.taltevo.android.task.event.UpdateTaskStatusEvent;
import com.taltevo.android.task.event.UpdateWorkflowEvent;
import com.taltevo.android.task.fragment.SearchTaskFragment;
import com.taltevo.android.task.rest.GetTabTaskFlagRequest;
import com.taltevo.android.utils.NetHelper;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.generaltask.GeneralTaskType;
import com.taltevo.rest.generaltask.GetTabTaskFlagCommand;
import com.taltevo.rest.generaltask.GetTabTaskFlagRestResponse;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class SearchTaskActivity extends BaseFragmentActivity implements RestCallback {
    public static final String KEY_MODE = "mode";
    public static final String KEY_ORGANIZATION_ID = "organizationId";

    /**
     * DEFAULT shows every tab the server enables. MY_APPLY hides the tab strip, shows only the
     * APPLY tab, and limits both the request and the fragments to flow-case tasks.
     */
    public enum MODE {
        DEFAULT(0),
        MY_APPLY(1);
        public int code;

        MODE(int code) {
            this.code = code;
        }

        /**
         * Scans every constant for a matching code; an unknown code such as 7 falls back to
         * DEFAULT rather than failing.
         */
        public static MODE fromCode(int code) {
            MODE[] Modes = MODE.values();
            for (MODE aMode : Modes) {
                if (aMode.code == code) {
                    return aMode;
                }
            }
            return MODE.DEFAULT;
        }

        public int getCode() {
            return code;
        }
    }

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public FrameLayout layoutResult;
    public FrameLayout layoutTips;
    public TextView tvTips;
    public NavigatorSearchView searchView;
    /**
     * Filled from each response in TaskTab.values() order; the fragments and the tab titles are
     * built from it index by index.
     */
    public List<TaskConstants.TaskTab> taskTabs = new ArrayList<>();
    public SearchTaskFragmentAdapter adapter;
    public MODE mode;
    /**
     * A value of 0 leaves the organization unset in the request command.
     */
    public long organizationId;
    /**
     * Null until the first search is submitted; the event handlers send a new request with
     * whatever value it holds at that time.
     */
    public String keyword;
    public UiProgress uiProgress;

    public final static int REST_ID_GET_TAB = 1;
    /**
     * The latest request sent; a new request cancels it, and onRestComplete only reacts to a
     * response from this exact instance.
     */
    public GetTabTaskFlagRequest getTabTaskFlagRequest;
    /**
     * Kept so the previous listener can be removed before updateViewPager adds a new one; without
     * this, each rebuild would stack another listener.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener;


    /**
     * Leaves out an extra when its argument is null, so parseData falls back to the workbench
     * organization or to DEFAULT.
     */
    public static void actionActivity(Context context, Long orgId, MODE MODE) {
        Intent intent = new Intent(context, SearchTaskActivity.class);
        if (orgId != null)
            intent.putExtra(KEY_ORGANIZATION_ID, orgId);
        if (MODE != null)
            intent.putExtra(KEY_MODE, MODE.getCode());
        context.startActivity(intent);
    }

    public static void actionActivity(Context context, Long orgId) {
        actionActivity(context, orgId, null);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any drag or scroll closes the keyboard and takes focus from the search field; the event
        // is still passed on.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            hideSoftInputFromWindow();
            searchView.clearFocus();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_task_layout);
        // parseData runs first because initViews reads mode to decide whether the tab strip is
        // visible.
        parseData();
        initViews();
        initSearchBar();
    }

    @Subscribe
    public void updateSupervisorEvent(UpdateSupervisorEvent event) {
        getTabRequest();
    }

    @Subscribe
    public void onSearchTaskSuccessEvent(SearchTaskSuccessEvent event) {
        // Only events whose context is this activity are handled, so other search screens that are
        // open do not change this one's progress state.
        if (event == null || isFinishing() || event.getContext() != this) {
            return;
        }
        // keep the error state shown
        if (uiProgress.getProgress() == UiProgress.ERROR) {
            return;
        }
        uiProgress.loadingSuccess();
    }

    @Subscribe
    public void onCreateTaskEvent(CreateTaskEvent event) {
        getTabRequest();
    }

    @Subscribe
    public void onUpdateTaskEvent(UpdateTaskEvent event) {
        getTabRequest();
    }

    @Subscribe
    public void onUpdateTaskStatusEvent(UpdateTaskStatusEvent event) {
        getTabRequest();
    }

    @Subscribe
    public void onUpdateWorkflowEvent(UpdateWorkflowEvent event) {
        getTabRequest();
    }

    private void parseData() {
        Intent intent = getIntent();
        // With no organization extra, the workbench's current organization is used.
        organizationId = intent.getLongExtra(KEY_ORGANIZATION_ID, WorkbenchHelper.getOrgId());
        mode = MODE.fromCode(intent.getIntExtra(KEY_MODE, MODE.DEFAULT.getCode()));
    }

    private void initSearchBar() {
        searchView = new NavigatorSearchView(this);
        searchView.setColorFilter(0xffc8c7cc, PorterDuff.Mode.MULTIPLY);
        searchView.setQueryHint("搜索");
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftInputFromWindow();
                    // The keyword is stored before the empty check, so submitting blanks replaces
                    // the previous keyword with an empty string while no request is sent.
                    keyword = searchView.getInputText().toString().trim();
                    if (Utils.isNullString(keyword)) {
                        ToastManager.showToastShort(SearchTaskActivity.this, "请输入搜索内容");
                        // Returning false here does not consume the action; returning true after a
                        // valid search does.
                        return false;
                    }
                    searchView.clearFocus();
                    getTabRequest();
                    return true;
                }
                return false;
            }
        });
        searchView.showButton(false);
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field brings back the input tip and removes the tabs.
                if (TextUtils.isEmpty(s)) {
                    showTips(R.string.task_search_input_tip);
                }
            }
        });
        if (getBaseActionBar() != null) {
            getBaseActionBar().setCustomView(searchView);
            getBaseActionBar().setShowDivide(true);
        }
    }

    private void initViews() {
        tabLayout = findViewById(R.id.tabs);
        if (mode == MODE.MY_APPLY) {
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
        }
        viewPager = findViewById(R.id.viewpager);
        // Keeps up to three pages on each side of the current one alive, so moving between tabs
        // does not rebuild their fragments.
        viewPager.setOffscreenPageLimit(3);
        layoutResult = findViewById(R.id.layout_result);
        layoutTips = findViewById(R.id.layout_tips);
        tvTips = findViewById(R.id.tv_tips);
        // Each retry action from the empty, error or blocked state sends the tab request again
        // with the current keyword.
        uiProgress = new UiProgress(this, new UiProgress.Callback() {
            @Override
            public void todoAfterEmpty() {
                getTabRequest();
            }

            @Override
            public void todoAfterError() {
                getTabRequest();
            }

            @Override
            public void todoAfterNetworkBlocked() {
                getTabRequest();
            }
        });
        uiProgress.attach(layoutResult, findViewById(R.id.content));
        // The screen starts with no progress overlay and the input tip, before any search has run.
        uiProgress.loadingSuccess();
        showTips(R.string.task_search_input_tip);
    }

    private void showTips(int strRes) {
        // Clears any loading or error overlay first, so a tip is never hidden behind a stale
        // progress state.
        uiProgress.loadingSuccess();
        tabLayout.removeAllTabs();
        layoutResult.setVisibility(View.GONE);
        layoutTips.setVisibility(View.VISIBLE);
        tvTips.setText(strRes);
    }

    private void getTabRequest() {
        // Cancels the previous request so a slow earlier response cannot overwrite newer results.
        if (getTabTaskFlagRequest != null) {
            getTabTaskFlagRequest.cancel();
        }
        GetTabTaskFlagCommand cmd = new GetTabTaskFlagCommand();
        if (organizationId != 0) {
            cmd.setOrganizationId(organizationId);
        }
        cmd.setSearchText(keyword);
        if (mode == MODE.MY_APPLY) {
            cmd.setTaskType(GeneralTaskType.FLOW_CASE.getCode());
        }
        getTabTaskFlagRequest = new GetTabTaskFlagRequest(this, cmd);
        getTabTaskFlagRequest.setId(REST_ID_GET_TAB);
        getTabTaskFlagRequest.setRestCallback(this);
        executeRequest(getTabTaskFlagRequest.call());
    }

    private void updateViewPager() {
        // A new fragment list is built on every response, so each page gets the current keyword
        // and tab type.
        List<SearchTaskFragment> fragmentList = new ArrayList<>();
        for (TaskConstants.TaskTab taskTab : taskTabs) {
            if (mode == MODE.MY_APPLY) {
                fragmentList.add(SearchTaskFragment.newInstance(organizationId, taskTab.getType(),
                        GeneralTaskType.FLOW_CASE.getCode(),
                        keyword));
            } else {
                fragmentList.add(SearchTaskFragment.newInstance(organizationId, taskTab.getType(), keyword));
            }
        }
        // The adapter is created once and then given the new fragment list on later searches.
        if (adapter == null) {
            adapter = new SearchTaskFragmentAdapter(getSupportFragmentManager(), fragmentList);
        } else {
            adapter.setFragments(fragmentList);
        }
        viewPager.setAdapter(adapter);
        // Linking to the pager creates default tabs, which are removed at once and replaced below
        // by custom title views, so the tab and page indexes line up one to one.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.removeAllTabs();

        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        for (int i = 0; i < taskTabs.size(); i++) {
            TaskConstants.TaskTab taskTab = taskTabs.get(i);
            TextView titleTv = new TextView(this);
            titleTv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            titleTv.setText(taskTab.getName());
            // Index 0 starts with the selected style because the pager is moved to page 0 at the
            // end.
            if (i == 0) {
                titleTv.setTextAppearance(this, R.style.tab_task_search_selected);
            } else {
                titleTv.setTextAppearance(this, R.style.tab_task_search_normal);
            }
            tabLayout.addTab(tabLayout.newTab().setCustomView(titleTv));
            // Stretching the title to the full tab height lets the bottom gravity place the text
            // at the bottom of the tab.
            tabLayout.getTabAt(i).getCustomView().getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab == null || tab.getCustomView() == null) {
                    return;
                }
                TextView titleTV = (TextView) tab.getCustomView();
                titleTV.setTextAppearance(SearchTaskActivity.this, R.style.tab_task_search_selected);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab == null || tab.getCustomView() == null) {
                    return;
                }
                TextView titleTV = (TextView) tab.getCustomView();
                titleTV.setTextAppearance(SearchTaskActivity.this, R.style.tab_task_search_normal);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        // Always opens the first tab after a rebuild, to match the style given to index 0.
        viewPager.setCurrentItem(0);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (request == getTabTaskFlagRequest) {
            if (((GetTabTaskFlagRestResponse) response).getResponse() != null
                    && ((GetTabTaskFlagRestResponse) response).getResponse().getTabTaskFlag() != null) {
                taskTabs.clear();
                final Map<Byte, Byte> tabMap = ((GetTabTaskFlagRestResponse) response).getResponse().getTabTaskFlag();
                for (TaskConstants.TaskTab taskTab : TaskConstants.TaskTab.values()) {
                    // Keeps only the tabs whose flag in the map is TRUE. For example, a map where
                    // only APPLY is TRUE gives a list holding just APPLY.
                    if (TrueOrFalseFlag.fromCode(tabMap.get(taskTab.getType())) == TrueOrFalseFlag.TRUE) {
                        taskTabs.add(taskTab);
                    }
                }
                if (taskTabs.isEmpty()) {
                    showTips(R.string.task_search_empty_tip);
                } else {
                    layoutResult.setVisibility(View.VISIBLE);
                    // In MY_APPLY mode, the list is narrowed to APPLY alone when the server
                    // enables it; otherwise the empty tip is shown even if other tabs are enabled.
                    if (mode == MODE.MY_APPLY) {
                        if (taskTabs.contains(TaskConstants.TaskTab.APPLY)) {
                            taskTabs.clear();
                            taskTabs.add(TaskConstants.TaskTab.APPLY);
                            layoutTips.setVisibility(View.GONE);
                            viewPager.setVisibility(View.VISIBLE);
                            updateViewPager();
                        } else {
                            showTips(R.string.task_search_empty_tip);
                        }
                    } else {
                        layoutTips.setVisibility(View.GONE);
                        viewPager.setVisibility(View.VISIBLE);
                        updateViewPager();
                    }
                }

            } else {
                // A response with no body or no flag map counts as no results.
                showTips(R.string.task_search_empty_tip);
            }
            return true;
        }
        // Responses from requests that are no longer current are ignored but still reported as
        // handled.
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Shows the result area with the pager hidden, so the error view from UiProgress is what
        // the user sees.
        layoutResult.setVisibility(View.VISIBLE);
        layoutTips.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        uiProgress.apiError();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                // A running request clears the old tabs and pages and shows the loading state,
                // which stays until a success event arrives or showTips runs.
                tabLayout.removeAllTabs();
                layoutResult.setVisibility(View.VISIBLE);
                layoutTips.setVisibility(View.GONE);
                viewPager.setVisibility(View.GONE);
                uiProgress.loading();
                break;
            case QUIT:
                // On quit, only the offline case is handled here; completion and errors are
                // handled by their own callbacks.
                if (!NetHelper.isNetworkConnected(SearchTaskActivity.this)) {
                    uiProgress.networkNo();
                }
                break;
            default:
                break;
        }
    }
}
