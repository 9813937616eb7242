/*
 * Binds a list of LaunchPadApp to plain, centred, white TextViews in a RecyclerView. Each row
 * shows the app's name, with its badge count in parentheses when that count is above zero. A tap
 * records the click and then opens the app's router if it has one. The adapter holds the caller's
 * list itself, so changes to that list appear only after the caller notifies the adapter.
 */
package com.taltevo.android.modual.workbench.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.support.gather.ZlGatherUtils;

import java.util.List;

/**
 * The pinned apps in the workbench header, each with its unread count; a tap opens the app.
 */
public class PinAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<LaunchPadApp> mApps;

    public PinAppAdapter(Context context, List<LaunchPadApp> apps) {
        mContext = context;
        mApps = apps;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row is the same bare TextView, so a single view type serves all positions.
        TextView view = new TextView(mContext);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(mContext.getResources().getColor(R.color.white));
        // An empty anonymous subclass is used because ViewHolder is abstract and no extra fields
        // are needed.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final LaunchPadApp app = mApps.get(position);
        // Badge counts come from LaunchPadApp.wrap. For example, "Mail" with a badge of 3 reads
        // "Mail (3)", while a badge of 0 leaves just "Mail".
        String name = app.getApp().getName();
        ((TextView) holder.itemView).setText(app.getBadge() > 0 ? name + " (" + app.getBadge() + ")" : name);
        // The listener is replaced on every bind, so a recycled row opens the app now at this
        // position rather than the one it showed before.
        holder.itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                ZlGatherUtils.trackLaunchpadAppClicked(mContext, app.getApp());
                if (app.getApp().getRouter() != null) {
                    Router.open(mContext, app.getApp().getRouter());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mApps.size();
    }
}
