package com.taltevo.android.vendor.main;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ActionProvider;

import com.taltevo.android.R;

/**
 * The message alert in the toolbar. The unread count belongs to the message module, which is not
 * in this source, so the alert shows no count and update has nothing to refresh.
 */
public class MessageAlterProvider extends ActionProvider {

    public MessageAlterProvider(Context context) {
        super(context);
    }

    @Override
    public View onCreateActionView() {
        TextView view = new TextView(getContext());
        view.setText(R.string.message_alert);
        return view;
    }

    public void update() {
    }
}
