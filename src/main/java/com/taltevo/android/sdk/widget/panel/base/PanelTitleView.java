/*
 * Builds the title bar of a panel from an inflated layout. Builder collects the navigator style, a
 * title and subtitle or a custom view, and up to three menu entries, and createTitleView wires
 * them all in one pass through initView. The navigator icon and text share one click listener that
 * forwards to an OnClickNavigatorListener, which can be attached after construction. draggable,
 * isTopLevelPanel and isFullPanel are plain fields set by setters, and updateNavigatorView reads
 * them to choose the navigator drawable, so call it after those setters.
 */
package com.taltevo.android.sdk.widget.panel.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class PanelTitleView {

    /**
     * SOURCE retention means the check limiting values to the two constants exists only at compile
     * time, so nothing reaches runtime.
     */
    @IntDef({NAVIGATOR_ICON, NAVIGATOR_TEXT})
    @Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface NavigatorType{}
    public static final int NAVIGATOR_ICON = 0;
    public static final int NAVIGATOR_TEXT = 1;


    /**
     * The cap is enforced twice: addMenuItem drops extra entries, and the loop in initView stops
     * after this many.
     */
    public static final int MAX_MENU_COUNT = 3;

    /**
     * These three flags are read only by updateNavigatorView, so changing one has no visible
     * effect until that method runs again.
     */
    public boolean draggable;
    public boolean isTopLevelPanel;
    public boolean isFullPanel;

    public Activity activity;
    public View titleView;
    public LinearLayout layoutDefaultTitle;
    public TextView tvTitle;
    public TextView tvSubTitle;
    public LinearLayout layoutCustomView;
    public View customView;
    public LinearLayout layoutMenu;


    public OnClickNavigatorListener onClickNavigatorListener;
    public ImageView icNavigator;
    public TextView tvNavigator;
    /**
     * Handles clicks from both icNavigator and tvNavigator, and does nothing while no navigator
     * listener is set.
     */
    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if(onClickNavigatorListener !=null){
                onClickNavigatorListener.onClick();
            }
        }
    };

    /**
     * Copy of the builder's navigator type, kept so updateNavigatorView can tell icon from text.
     */
    public int navigatorType;

    /**
     * One menu entry that holds either a drawable resource or a ready view. The view constructor
     * leaves menuIconRes at 0, which initView uses to pick the view branch.
     */
    public static class Menu {
        public @DrawableRes int menuIconRes;
        public View menuView;
        public MildClickListener clickListener;

        public MildClickListener getClickListener() {
            return clickListener;
        }

        public @DrawableRes int getMenuIconRes() {
            return menuIconRes;
        }

        public View getMenuView() {
            return menuView;
        }

        public Menu(@DrawableRes int menuIconRes, MildClickListener clickListener) {
            this.menuIconRes = menuIconRes;
            this.clickListener = clickListener;
        }

        /**
         * Private, but the nested Builder can still call it, which is how view-based entries get
         * created.
         */
        private Menu(View menuView, MildClickListener clickListener) {
            this.menuView = menuView;
            this.clickListener = clickListener;
        }
    }

    public static class Builder {
        public Activity activity;
        /**
         * Defaults to the icon navigator if setNavigatorType is never called.
         */
        public @NavigatorType int navigatorType = NAVIGATOR_ICON;
        public String title;
        public String subTitle;
        public View customView;
        public List<Menu> menus;

        public Builder(Activity activity) {
            this.activity = activity;
            menus = new ArrayList<>();
        }

        public Builder setNavigatorType(@NavigatorType int navigatorType) {
            this.navigatorType = navigatorType;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSubTitle(String subTitle) {
            this.subTitle = subTitle;
            return this;
        }

        public Builder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        /**
         * Once three entries exist, further calls build a Menu and discard it without error. A
         * null view is still stored, and initView later skips it because both its icon and view
         * are empty.
         */
        public Builder addMenuItem(View view, MildClickListener clickListener){
            Menu menu = new Menu(view, clickListener);
            if (menus.size() < MAX_MENU_COUNT) {
                menus.add(menu);
            }
            return this;
        }

        public Builder addMenuItem(@DrawableRes int menuIconRes, MildClickListener clickListener) {
            Menu menu = new Menu(menuIconRes, clickListener);
            if (menus.size() < MAX_MENU_COUNT) {
                menus.add(menu);
            }
            return this;
        }

        /**
         * Each call inflates a new, independent title view from the builder's current state.
         */
        public PanelTitleView createTitleView(){
            return new PanelTitleView(this);
        }

    }

    public View getView() {
        return titleView;
    }

    public void setFullPanel(boolean fullPanel) {
        isFullPanel = fullPanel;
    }

    private PanelTitleView(Builder builder){
        this.activity = builder.activity;
        // A null root with attachToRoot false leaves the view without a parent, so the caller must
        // add it to a container.
        titleView = (View) LayoutInflater.from(activity).inflate(R.layout.layout_panel_title, null, false);
        customView = builder.customView;

        initView(builder);
    }

    private void initView(Builder builder) {
//        navigator
        icNavigator = (ImageView) titleView.findViewById(R.id.ic_navigator);
        icNavigator.setOnClickListener(mildClickListener);

        tvNavigator = (TextView) titleView.findViewById(R.id.tv_navigator);
        tvNavigator.setOnClickListener(mildClickListener);

        this.navigatorType = builder.navigatorType;
        // Any value other than NAVIGATOR_TEXT falls through to the icon layout.
        switch (builder.navigatorType) {
            case NAVIGATOR_TEXT:
                icNavigator.setVisibility(View.GONE);
                tvNavigator.setVisibility(View.VISIBLE);
                break;
            case NAVIGATOR_ICON:
            default:
                icNavigator.setVisibility(View.VISIBLE);
                tvNavigator.setVisibility(View.GONE);
                break;
        }

//        title view
        layoutDefaultTitle = (LinearLayout) titleView.findViewById(R.id.layout_default_title);
        tvTitle = (TextView) titleView.findViewById(R.id.tv_title);
        tvSubTitle = (TextView) titleView.findViewById(R.id.tv_sub_title);
        layoutCustomView = (LinearLayout) titleView.findViewById(R.id.layout_custom_view);
        // A custom view takes precedence, so builder.title and subTitle are ignored whenever one
        // is set.
        if (customView != null) {
            layoutDefaultTitle.setVisibility(View.GONE);
            layoutCustomView.setVisibility(View.VISIBLE);
            // customView must not already have a parent, because ViewGroup.addView throws in that
            // case.
            layoutCustomView.addView(customView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            layoutDefaultTitle.setVisibility(View.VISIBLE);
            layoutCustomView.setVisibility(View.GONE);
            tvTitle.setText(builder.title);
            // The subtitle row is shown only when Utils.isNullString rejects the subtitle, so the
            // title-only layout stays compact.
            if (Utils.isNullString(builder.subTitle)) {
                tvSubTitle.setVisibility(View.GONE);
            } else {
                tvSubTitle.setVisibility(View.VISIBLE);
                tvSubTitle.setText(builder.subTitle);
            }
        }

//      menu
        layoutMenu = (LinearLayout) titleView.findViewById(R.id.layout_menu);
        List<Menu> menus = builder.menus;
        // isNotEmpty returns false for both a null and an empty list, and either case hides the
        // whole menu row.
        if (CollectionUtils.isNotEmpty(menus)) {
            layoutMenu.setVisibility(View.VISIBLE);

            // count rises before the null check, so a null entry still uses up a slot; for
            // example, [null, A, B, C] shows only A and B.
            int count = 0;
            for (Menu menu : menus) {
                if (count >= MAX_MENU_COUNT) {
                    break;
                }
                count++;
                if (menu == null) {
                    continue;
                }
                // A non-zero icon wins over menuView, and zero means no icon was given, because
                // the view constructor never sets it.
                if (menu.menuIconRes != 0) {
                    ImageView imageView = new ImageView(activity);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setImageResource(menu.menuIconRes);
                    imageView.setOnClickListener(menu.clickListener);
                    // Icon entries get a fixed square size of StaticUtils.dpToPixel(35) on both
                    // sides, while view entries wrap their content.
                    layoutMenu.addView(imageView, new LinearLayout.LayoutParams(StaticUtils.dpToPixel(35), StaticUtils.dpToPixel(35)));
                } else if (menu.menuView != null) {
                    layoutMenu.addView(menu.menuView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                }
            }
        } else {
            layoutMenu.setVisibility(View.GONE);
        }
    }

    /**
     * Only the activity reference is cleared; the inflated views and listeners stay in place.
     */
    public void destroy() {
        activity = null;
    }

    public interface OnClickNavigatorListener {
        void onClick();
    }

    public void setOnClickNavigatorListener(OnClickNavigatorListener onClickNavigatorListener) {
        this.onClickNavigatorListener = onClickNavigatorListener;
    }

    public void setTopLevelPanel(boolean topLevelPanel) {
        isTopLevelPanel = topLevelPanel;
    }

    /**
     * For a top-level icon navigator, the arrow appears only when the panel is both full and
     * draggable; every other case shows close. A top-level text navigator is left untouched.
     */
    public void updateNavigatorView(){
        if(isTopLevelPanel){
            if(this.navigatorType == NAVIGATOR_ICON){
                if(this.isFullPanel){
                    if(draggable){
                        this.icNavigator.setImageResource(R.drawable.sheet_arrow_down);
                    }else{
                        this.icNavigator.setImageResource(R.drawable.uikit_navigator_close_btn_selector);
                    }
                }else{
                    this.icNavigator.setImageResource(R.drawable.uikit_navigator_close_btn_selector);
                }
            }

        }else{
            // Below the top level, the navigator always becomes a back icon, overriding the type
            // chosen in initView.
            this.tvNavigator.setVisibility(View.GONE);
            this.icNavigator.setVisibility(View.VISIBLE);
            this.icNavigator.setImageResource(R.drawable.uikit_navigator_back_btn_selector);
        }
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }
}
