/*
 * A horizontal bar built in code with three equal filter labels for scope, category and tag, from
 * left to right. The host reacts to taps through the three listener setters, and writes each
 * chosen name back through the name setters.
 */
package com.taltevo.android.forum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.rest.acl.ProjectDTO;

/**
 * The post feed's filter bar: project scope, post category and tag, each a tappable name.
 */
public class ForumFilterView extends LinearLayout {
    private final TextView mTvScope;
    private final TextView mTvCategory;
    private final TextView mTvTag;

    public ForumFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The order of these calls sets the left-to-right order of the labels.
        mTvScope = addFilter(R.id.layout_scope_filter, "全部项目");
        mTvCategory = addFilter(R.id.tv_category, "全部帖子");
        mTvTag = addFilter(R.id.tv_tag, "全部标签");
    }

    private TextView addFilter(int id, String name) {
        TextView filter = new TextView(getContext());
        // The given ids let the labels be found with findViewById from outside this class.
        filter.setId(id);
        filter.setGravity(Gravity.CENTER);
        // The values are pixels, not dp.
        filter.setPadding(0, 24, 0, 24);
        filter.setText(name);
        // Width 0 with weight 1 gives each of the three labels a third of the bar.
        addView(filter, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return filter;
    }

    public void setLayoutScopeFilterClickListener(OnClickListener listener) {
        mTvScope.setOnClickListener(listener);
    }

    public void setLayoutCategoryFilterClickListener(OnClickListener listener) {
        mTvCategory.setOnClickListener(listener);
    }

    public void setLayoutTagFilterClickListener(OnClickListener listener) {
        mTvTag.setOnClickListener(listener);
    }

    public void setScopeName(String name) {
        mTvScope.setText(name);
    }

    public void setCategoryName(String name) {
        mTvCategory.setText(name);
    }

    public void setTagName(String name) {
        mTvTag.setText(name);
    }

    /**
     * Exposes the tag label itself so the caller can do more with it than set its text.
     */
    public TextView getTvTag() {
        return mTvTag;
    }

    public void updateScopeFilter(ProjectDTO project) {
        // The project must not be null; its name replaces the scope label's text.
        setScopeName(project.getProjectName());
    }
}
