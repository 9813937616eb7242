/*
 * Holds two home pages, a workbench and a discovery feed, in a ViewPager driven by a TabLayout.
 * onCreate fills the page list and the title list side by side, and onCreateView builds the pager
 * adapter over them and wires up the tabs. Pages register a reselect callback keyed by their
 * fragment instance, and the tab listener finds it from the tab's position. Page order and
 * instance identity must therefore stay in step.
 */
package com.taltevo.android.vendor.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.taltevo.android.R;
import com.taltevo.android.modual.workbench.fragment.WorkbenchFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The home pages, one tab each. Tapping the tab of the page already shown tells that page.
 */
public class StandardMainFragment extends Fragment {

    public interface OnCurrentPageListener {
        void onCurrentPageClick();
    }

    private final List<Fragment> mPages = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();
    private final Map<Fragment, OnCurrentPageListener> mListeners = new HashMap<>();
    private View mECard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the child fragment manager already holds the pages and the pager
        // adapter reuses them, so those same instances go into mPages; a new instance would never
        // be shown, and lookups by page would miss.
        Fragment workbench = findRestoredPage(WorkbenchFragment.class);
        mPages.add(workbench != null ? workbench : WorkbenchFragment.newInstance(null));
        mTitles.add(getString(R.string.home_tab_workbench));
        Fragment infoFlow = findRestoredPage(InfoFlowFragment.class);
        mPages.add(infoFlow != null ? infoFlow : InfoFlowFragment.newInstance());
        mTitles.add(getString(R.string.menu_discovery));
    }

    private Fragment findRestoredPage(Class<? extends Fragment> type) {
        // Returns the first restored fragment of that type, or null on a first start when the
        // manager is empty.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_standard_main, container, false);
        ViewPager pager = view.findViewById(R.id.main_pager);
        TabLayout tabs = view.findViewById(R.id.main_tabs);
        mECard = view.findViewById(R.id.main_ecard);
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @Override
            public Fragment getItem(int position) {
                // Both pages are added in onCreate, before this view exists, so positions 0 and 1
                // are filled when the pager asks for them.
                return mPages.get(position);
            }

            @Override
            public int getCount() {
                return mPages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles.get(position);
            }
        });
        tabs.setupWithViewPager(pager);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // at once: a sliding page moves only as the pager is drawn
                pager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // The tab's position indexes mPages, and that page instance is the map key; a page
                // that never registered gets no call.
                OnCurrentPageListener listener = mListeners.get(mPages.get(tab.getPosition()));
                if (listener != null) {
                    listener.onCurrentPageClick();
                }
            }
        });
        return view;
    }

    public void registOnCurrentPageListener(Fragment page, OnCurrentPageListener listener) {
        // The map is keyed by instance, so a later call for the same page replaces its listener.
        mListeners.put(page, listener);
    }

    public int getFragmentIndex(Fragment page) {
        // Gives -1 for a fragment that is not one of these pages.
        return mPages.indexOf(page);
    }

    /**
     * Dims the e-card entry while the page under it scrolls.
     */
    public void updateECardAlpha(boolean scrolling) {
        // mECard is set only once the view exists; before that, this does nothing.
        if (mECard != null) {
            mECard.setAlpha(scrolling ? 0.3f : 1f);
        }
    }
}
