/*
 * Builds the title header for one launch-pad item group. The constructor copies the group's title
 * fields into a TitleModel, then init picks a BaseTitleView subclass from the group's title flag
 * and builds it by reflection with that model. The controller listens to the view and passes "view
 * more" clicks on to its own listener. The getters and color setters delegate to the view, and
 * return null or do nothing when no view was built.
 */
package com.taltevo.android.modual.standardlaunchpad.view.title;

import android.view.View;

import com.taltevo.android.modual.standardlaunchpad.view.title.style.BaseTitleView;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;
import com.taltevo.rest.portal.TitleSize;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class LaunchPadTitleViewController implements BaseTitleView.OnClickListener {

    public ItemGroupDTO mItemGroupDTO;
    public BaseTitleView mTitleView;
    public TitleModel    mTitleModel;
    public OnClickListener mOnClickListener;

    public LaunchPadTitleViewController(ItemGroupDTO itemGroupDTO) {
        this.mItemGroupDTO = itemGroupDTO;
        if(this.mItemGroupDTO != null) {
            // With a null group the model stays null, but init still runs and passes that null
            // model to the view constructor.
            this.mTitleModel = new TitleModel();
            this.mTitleModel.title = itemGroupDTO.getTitle();
            this.mTitleModel.subTitle = itemGroupDTO.getSubTitle();
            this.mTitleModel.iconUrl = itemGroupDTO.getTitleUrl();
            if(itemGroupDTO.getTitleSize() != null) {
                // Sizes map to 1, 2 or 3. A code that TitleSize.fromCode does not recognise is
                // treated as MEDIUM, so it yields 2. A null code leaves the model's size field
                // untouched.
                TitleSize titleSize = TitleSize.fromCode(itemGroupDTO.getTitleSize());
                if(titleSize == null) {
                    titleSize = TitleSize.MEDIUM;
                }
                switch (titleSize) {
                    case SMALL:
                        this.mTitleModel.titleSize = 1;
                        break;
                    case MEDIUM:
                        this.mTitleModel.titleSize = 2;
                        break;
                    case LARGE:
                        this.mTitleModel.titleSize = 3;
                        break;
                }
            }
            if(itemGroupDTO.getTitleStyle() != null) {
                this.mTitleModel.titleStyle = itemGroupDTO.getTitleStyle();
            }

            // True only when the flag is present and its byte equals the TRUE code, so a null flag
            // means false.
            this.mTitleModel.moreFlag = itemGroupDTO.getTitleMoreFlag() != null && itemGroupDTO.getTitleMoreFlag().byteValue() == TrueOrFalseFlag.TRUE.getCode();
        }
        init();
    }

    private void init() {
        TitleStyleMapping mapping = new TitleStyleMapping();
        Byte titleFlag = this.mItemGroupDTO == null ? null : this.mItemGroupDTO.getTitleFlag();
        // A null flag is passed on as the empty string, so the mapping decides which view a group
        // without a flag gets. A null class leaves mTitleView null.
        Class clazz = mapping.getViewClassByStyle(titleFlag == null ? "" : String.valueOf(titleFlag));
        if(clazz != null) {
            try {
                // The chosen class must declare a constructor taking exactly a TitleModel. Any
                // reflection failure is only printed, and mTitleView stays null.
                Constructor constructor = clazz.getDeclaredConstructor(TitleModel.class);
                this.mTitleView = (BaseTitleView) constructor.newInstance(this.mTitleModel);
                mTitleView.setOnClickListener(this);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    public View getFooterView() {
        return this.mTitleView == null ? null : this.mTitleView.getFooterView();
    }

    public View getTitleView() {
        return this.mTitleView == null ? null : this.mTitleView.getTitleView();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.mOnClickListener = listener;

    }

    @Override
    public void onViewMoreClicked() {
        if(this.mOnClickListener != null) {
            this.mOnClickListener.onViewMoreClicked();
        }
    }

    public void setTitleTextColor(int color) {
        if(this.mTitleView != null) {
            this.mTitleView.setTitleTextColor(color);
        }
    }
    public void setFooterTextColor(int color) {
        if(this.mTitleView != null) {
            this.mTitleView.setFooterTextColor(color);
        }
    }

    public interface OnClickListener {
        void onViewMoreClicked();
    }

}
