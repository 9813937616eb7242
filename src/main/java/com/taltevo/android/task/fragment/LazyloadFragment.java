/*
 * Base fragment that holds back its first data load until the view exists and the fragment is
 * visible. onCreateView inflates the layout id from setContentView. onViewCreated then runs
 * parseData and initViews, arms the first-load flag and checks whether loading may start.
 * setUserVisibleHint flips the visibility flag: it checks again when the fragment is shown and
 * calls onHide when it is hidden. isCanLoadData is the single gate; it calls lazyLoad once per
 * created view and onVisible on every check that passes.
 */
package com.taltevo.android.task.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.base.BaseFragment;

public abstract class LazyloadFragment extends BaseFragment {
    public boolean isInitView = false;       // 是否初始化
    public boolean isFirst;                  // 是否第一次加载
    public boolean isVisible = false;        // 是否可见
    /**
     * Read only in onViewCreated, so setOpenLazyLoad must be called before the view is created;
     * false treats the fragment as visible at once.
     */
    public boolean isOpenLazyLoad = true;    // 是否打开懒加载
    public View rootView;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(setContentView(), container,false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parseData();
        initViews();
        isFirst = true;     // 标记 尚未执行第一次懒加载
        isInitView = true;  // 标记 已经初始化了界面
        if(!isOpenLazyLoad){
            isVisible = true;
        }
        isCanLoadData();
    }

    private void isCanLoadData() {
        if (isInitView && isVisible) {
            if(isFirst){
                lazyLoad();
                isFirst = false;
            }
            onVisible();    // 每次切换页面都回调这个方法
        }
    }

    /**
     * 解析传入的参数
     */
    public abstract void parseData();

    /**
     * 获取视图
     * (findViewById、onClick设置等等)
     */
    public abstract void initViews();

    /**
     * 设置布局文件的资源id
     */
    public abstract int setContentView();

    /**
     * 第一次懒加载
     */
    public abstract void lazyLoad();

    /**
     * 可见效果
     */
    public abstract void onVisible();

    /**
     * 隐藏效果
     */
    public abstract void onHide();

    public void setOpenLazyLoad(boolean openLazyLoad){
        isOpenLazyLoad = openLazyLoad;
    }

    public boolean isFirst(){
        return isFirst;
    }

    public boolean visible() {
        return isVisible;
    }

    /**
     * 可见状态变化时更新标记并回调
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 每次切换Fragment时调用的方法
        if (isVisibleToUser) {
            // A hint that arrives before the view exists only records visibility; onViewCreated
            // later sees the flag and performs the load.
            isVisible = true;
            isCanLoadData();
        } else {
            isVisible = false;
            onHide();
        }
    }
}
