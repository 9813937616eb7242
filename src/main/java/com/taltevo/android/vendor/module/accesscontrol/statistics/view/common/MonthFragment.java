/*
 * Shows a month picker. When the user picks a month, it posts a ChooseTimeEvent on the default
 * EventBus. The event carries local midnight of that month's first day, this fragment's index as
 * its position and the per-day axis code. onCreate reads the index from the arguments Bundle that
 * Companion.newInstance fills, and the listener installed in onViewCreated sends it back.
 */
package com.taltevo.android.vendor.module.accesscontrol.statistics.view.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.vendor.module.accesscontrol.R;
import com.taltevo.android.vendor.module.accesscontrol.statistics.event.ChooseTimeEvent;
import com.taltevo.rest.aclink.TimeAxisType;
import com.sinfeeloo.monthpicker.MonthPicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public final class MonthFragment extends Fragment {
    /**
     * Caller position copied into every posted event; it is 0 when the arguments hold no "index"
     * key.
     */
    public int index;
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    public static final Companion Companion = new Companion(null);

    public static final void access$setIndex$p(MonthFragment fragment, int index) {
        fragment.index = index;
    }

    public final SimpleDateFormat getDateFormat() {
        return this.dateFormat;
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // With no arguments Bundle the fragment fails with a NullPointerException, so it must be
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
        return layoutInflater.inflate(R.layout.ac_dialog_month, viewGroup, false);
    }

    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ((MonthPicker) getView().findViewById(R.id.monthPicker)).setOnMonthSelectEventListener(new MonthPicker.OnMonthSelectEventListener() {
            public final void onMonthSelected(String year, String month) {
                Calendar instance = Calendar.getInstance();
                Intrinsics.checkNotNullExpressionValue(year, "year");
                // Year and month arrive as strings; Integer.parseInt throws NumberFormatException
                // if either is not a plain integer.
                instance.set(1, Integer.parseInt(year));
                Intrinsics.checkNotNullExpressionValue(month, "month");
                // The month string is treated as 1-based and shifted to Calendar's zero-based
                // MONTH, so "3" becomes 2, March.
                instance.set(2, Integer.parseInt(month) - 1);
                // The actual minimum of DAY_OF_MONTH is 1, giving the month's first day; the
                // fields below zero the time to 00:00:00.000 in the device time zone.
                instance.set(5, instance.getActualMinimum(5));
                instance.set(11, 0);
                instance.set(12, 0);
                instance.set(13, 0);
                instance.set(14, 0);
                ChooseTimeEvent chooseTimeEvent = new ChooseTimeEvent();
                Intrinsics.checkNotNullExpressionValue(instance, "calendar");
                chooseTimeEvent.setTime(instance.getTimeInMillis());
                chooseTimeEvent.setPosition(MonthFragment.this.index);
                // A whole month is tagged with the per-day axis code, while DateFragment tags a
                // single day with the per-hour code.
                chooseTimeEvent.setTimeAxisType(TimeAxisType.PER_DAY.getCode());
                EventBus.getDefault().post(chooseTimeEvent);
            }
        });
    }

    public static final class Companion {

        /**
         * Puts index into the arguments Bundle, which a fragment keeps across re-creation, so
         * onCreate can always read it back.
         */
        public final MonthFragment newInstance(int index) {
            Bundle bundle = new Bundle();
            bundle.putInt("index", index);
            MonthFragment monthFragment = new MonthFragment();
            monthFragment.setArguments(bundle);
            return monthFragment;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
