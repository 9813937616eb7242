/*
 * Shows a date picker capped at the current moment. When the user changes the day, it posts a
 * ChooseTimeEvent on the default EventBus. The event carries local midnight of that day, this
 * fragment's index as its position and the per-hour axis code. onCreate must read the index from
 * the arguments Bundle under "index" before onViewCreated installs the listener that sends it
 * back. Companion.newInstance is the way to supply that Bundle.
 */
package com.taltevo.android.vendor.module.accesscontrol.statistics.view.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.vendor.module.accesscontrol.R;
import com.taltevo.android.vendor.module.accesscontrol.statistics.event.ChooseTimeEvent;
import com.taltevo.rest.aclink.TimeAxisType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public final class DateFragment extends Fragment {
    /**
     * Caller position copied into every posted event; it is 0 when the arguments hold no "index"
     * key.
     */
    public int index;
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    public static final Companion Companion = new Companion(null);

    public static final void access$setIndex$p(DateFragment fragment, int index) {
        fragment.index = index;
    }

    public final SimpleDateFormat getDateFormat() {
        return this.dateFormat;
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // With no arguments Bundle the fragment fails with a NullPointerException, so it must be
        // built through Companion.newInstance and not the bare constructor.
        if (arguments != null) {
            this.index = arguments.getInt("index", 0);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.ac_dialog_time, viewGroup, false);
    }

    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Calendar instance = Calendar.getInstance();
        DatePicker datePicker = (DatePicker) getView().findViewById(R.id.datePicker);
        Intrinsics.checkNotNullExpressionValue(datePicker, "datePicker");
        // Days after today cannot be chosen.
        datePicker.setMaxDate(System.currentTimeMillis());
        ((DatePicker) getView().findViewById(R.id.datePicker)).init(instance.get(1), instance.get(2), instance.get(5), new DatePicker.OnDateChangedListener() {
            public final void onDateChanged(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // A fresh Calendar keeps the current time of day, which is cleared below; month is
                // zero-based in both DatePicker and Calendar, so it passes through unchanged.
                Calendar instance = Calendar.getInstance();
                // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; 11 to 14 are HOUR_OF_DAY,
                // MINUTE, SECOND and MILLISECOND. Zeroing these makes the millis mark the first
                // instant of the chosen day in the device time zone.
                instance.set(1, year);
                instance.set(2, month);
                instance.set(5, dayOfMonth);
                instance.set(11, 0);
                instance.set(12, 0);
                instance.set(13, 0);
                instance.set(14, 0);
                ChooseTimeEvent chooseTimeEvent = new ChooseTimeEvent();
                Intrinsics.checkNotNullExpressionValue(instance, "calendar");
                chooseTimeEvent.setTime(instance.getTimeInMillis());
                chooseTimeEvent.setPosition(DateFragment.this.index);
                // A single chosen day is tagged with the per-hour axis code, while MonthFragment
                // tags a whole month with the per-day code.
                chooseTimeEvent.setTimeAxisType(TimeAxisType.PER_HOUR.getCode());
                EventBus.getDefault().post(chooseTimeEvent);
            }
        });
    }

    public static final class Companion {

        /**
         * Puts index into the arguments Bundle, which a fragment keeps across re-creation, so
         * onCreate can always read it back.
         */
        public final DateFragment newInstance(int index) {
            Bundle bundle = new Bundle();
            bundle.putInt("index", index);
            DateFragment dateFragment = new DateFragment();
            dateFragment.setArguments(bundle);
            return dateFragment;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
