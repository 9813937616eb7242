/*
 * Holds a Context; SearchTaskFragment posts one on EventBus after each task list response.
 */
package com.taltevo.android.task.event;

import android.content.Context;

public class SearchTaskSuccessEvent {

    public Context context;
    public SearchTaskSuccessEvent(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
