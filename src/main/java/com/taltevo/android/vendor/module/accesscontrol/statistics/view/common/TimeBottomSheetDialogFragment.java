/*
 * Bottom sheet for choosing a day or a month. A segment control switches the R.id.content
 * container between a DateFragment (segment 0) and a MonthFragment (segment 1), both built with
 * this sheet's index. The child in use posts a ChooseTimeEvent on the default EventBus; this sheet
 * is subscribed while started and dismisses itself when the event arrives. After the first switch,
 * children are hidden and shown rather than replaced, so each keeps its view once added. onCreate
 * needs the index argument that Companion.newInstance supplies.
 */
package com.taltevo.android.vendor.module.accesscontrol.statistics.view.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.vendor.module.accesscontrol.R;
import com.taltevo.android.vendor.module.accesscontrol.statistics.event.ChooseTimeEvent;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sevenheaven.segmentcontrol.SegmentControl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class TimeBottomSheetDialogFragment extends BottomSheetDialogFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Caller position read in onCreate and passed to each child, so its events carry it back as
     * their position.
     */
    public int index;
    /**
     * Child now visible in the container; switchContent hides it before revealing the next one.
     */
    public Fragment mCurrentFragment;
    /**
     * Selected segment, 0 for day and 1 for month; pushed to the segment control each time the
     * view is built, so a rebuilt view shows the last choice.
     */
    public int mCurrentIndex;
    /**
     * Created on the first tap of segment 0 and reused after that.
     */
    public DateFragment mDateFragment;
    /**
     * Created on the first tap of segment 1 and reused after that.
     */
    public MonthFragment mMonthFragment;

    public static final int access$getMCurrentIndex$p(TimeBottomSheetDialogFragment fragment) {
        return fragment.mCurrentIndex;
    }

    public static final void access$setIndex$p(TimeBottomSheetDialogFragment fragment, int index) {
        fragment.index = index;
    }

    /**
     * Hides the first fragment and reveals the second. The second is added to R.id.content on its
     * first use and only shown after that, so the hidden child keeps its state. Does nothing if
     * either is null. commitAllowingStateLoss lets the switch go through even after the host's
     * state was saved; the cost is that the change is not kept in that saved state.
     */
    private final void switchContent(Fragment fragment, Fragment fragment2) {
        if (fragment2 != null && fragment != null) {
            FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
            Intrinsics.checkNotNullExpressionValue(beginTransaction, "childFragmentManager.beginTransaction()");
            if (!fragment2.isAdded()) {
                beginTransaction.hide(fragment).add(R.id.content, fragment2).commitAllowingStateLoss();
            } else {
                beginTransaction.hide(fragment).show(fragment2).commitAllowingStateLoss();
            }
        }
    }

    /**
     * Any ChooseTimeEvent posted while this sheet is registered closes it, whether it comes from
     * its own children or from elsewhere. ThreadMode.MAIN makes dismiss run on the UI thread even
     * if the event was posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onChooseEvent(ChooseTimeEvent chooseTimeEvent) {
        Intrinsics.checkNotNullParameter(chooseTimeEvent, "event");
        dismiss();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // With no arguments Bundle the sheet fails with a NullPointerException, so it must be
        // built through Companion.newInstance.
        if (arguments != null) {
            this.index = arguments.getInt("index", 0);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.ac_fragment_date, viewGroup, false);
    }

    public void onStart() {
        super.onStart();
        // Registration follows onStart and onStop, so an event posted while the sheet is stopped
        // is not received and the sheet stays open.
        EventBus.getDefault().register(this);
    }

    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // On the first view build, the container gets a new DateFragment that is held only in
        // mCurrentFragment; mDateFragment stays null until segment 0 is tapped. A later rebuild
        // keeps whichever child was current.
        if (this.mCurrentFragment == null) {
            this.mCurrentFragment = DateFragment.Companion.newInstance(this.index);
        }
        FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
        int contentId = R.id.content;
        Fragment fragment = this.mCurrentFragment;
        if (fragment != null) {
            // replace removes whatever R.id.content already holds before putting the current child
            // in.
            beginTransaction.replace(contentId, fragment).commit();
            ((SegmentControl) getView().findViewById(R.id.segment_control)).setSelectedIndex(this.mCurrentIndex);
            ((SegmentControl) getView().findViewById(R.id.segment_control)).setOnSegmentControlClickListener(new SegmentControl.OnSegmentControlClickListener() {
                public final void onSegmentControlClick(int position) {
                    // 0 shows the day picker, 1 the month picker
                    if (position == 0) {
                        // Each tap records the new child as current and its segment in
                        // mCurrentIndex; positions other than 0 and 1 change nothing.
                        if (TimeBottomSheetDialogFragment.this.mDateFragment == null) {
                            TimeBottomSheetDialogFragment timeBottomSheetDialogFragment = TimeBottomSheetDialogFragment.this;
                            timeBottomSheetDialogFragment.mDateFragment = DateFragment.Companion.newInstance(timeBottomSheetDialogFragment.index);
                        }
                        TimeBottomSheetDialogFragment timeBottomSheetDialogFragment2 = TimeBottomSheetDialogFragment.this;
                        timeBottomSheetDialogFragment2.switchContent(timeBottomSheetDialogFragment2.mCurrentFragment, TimeBottomSheetDialogFragment.this.mDateFragment);
                        TimeBottomSheetDialogFragment timeBottomSheetDialogFragment3 = TimeBottomSheetDialogFragment.this;
                        timeBottomSheetDialogFragment3.mCurrentFragment = timeBottomSheetDialogFragment3.mDateFragment;
                        TimeBottomSheetDialogFragment.this.mCurrentIndex = 0;
                    } else if (position == 1) {
                        if (TimeBottomSheetDialogFragment.this.mMonthFragment == null) {
                            TimeBottomSheetDialogFragment timeBottomSheetDialogFragment4 = TimeBottomSheetDialogFragment.this;
                            timeBottomSheetDialogFragment4.mMonthFragment = MonthFragment.Companion.newInstance(timeBottomSheetDialogFragment4.index);
                        }
                        TimeBottomSheetDialogFragment timeBottomSheetDialogFragment5 = TimeBottomSheetDialogFragment.this;
                        timeBottomSheetDialogFragment5.switchContent(timeBottomSheetDialogFragment5.mCurrentFragment, TimeBottomSheetDialogFragment.this.mMonthFragment);
                        TimeBottomSheetDialogFragment timeBottomSheetDialogFragment6 = TimeBottomSheetDialogFragment.this;
                        timeBottomSheetDialogFragment6.mCurrentFragment = timeBottomSheetDialogFragment6.mMonthFragment;
                        TimeBottomSheetDialogFragment.this.mCurrentIndex = 1;
                    }
                }
            });
            ((TextView) getView().findViewById(R.id.tv_cancel)).setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    // Cancel closes the sheet without any event being posted, so no time choice
                    // reaches subscribers.
                    TimeBottomSheetDialogFragment.this.dismiss();
                }
            });
            return;
        }
        // Not reached, since mCurrentFragment is set above whenever it is null.
        Intrinsics.throwNpe();
        throw null;
    }

    public void onDestroyView() {
        super.onDestroyView();
    }

    public static final class Companion {

        /**
         * Puts index into the arguments Bundle, which a fragment keeps across re-creation, so
         * onCreate can always read it back.
         */
        public final TimeBottomSheetDialogFragment newInstance(int index) {
            Bundle bundle = new Bundle();
            bundle.putInt("index", index);
            TimeBottomSheetDialogFragment timeBottomSheetDialogFragment = new TimeBottomSheetDialogFragment();
            timeBottomSheetDialogFragment.setArguments(bundle);
            return timeBottomSheetDialogFragment;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
