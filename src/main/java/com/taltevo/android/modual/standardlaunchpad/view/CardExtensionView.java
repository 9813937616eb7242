/*
 * Shows a single card for a card-extension group. The card's text is the group's subtitle, or its
 * title when there is no subtitle, and a tap opens the router found in the group's instance
 * config. updateData reports completion at once, so whoever waits on the group's load is released
 * as soon as bindData calls it.
 */
package com.taltevo.android.modual.standardlaunchpad.view;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.R;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpadbase.groupinstanceconfig.CardExtension;

/**
 * A card that opens the route its group's settings name. It has nothing to load.
 */
public class CardExtensionView extends LaunchPadBaseView {

    public CardExtensionView(FragmentActivity activity, Handler handler, RequestHandler requestHandler) {
        super(activity, handler, requestHandler);
    }

    @Override
    protected View onCreateContentView() {
        // The instance config is written to JSON and read back as CardExtension, which turns
        // whatever type the DTO holds into typed settings. The result is captured by the click
        // listener below.
        final CardExtension extension = GsonHelper.fromJson(GsonHelper.toJson(mItemGroupDTO.getInstanceConfig()), CardExtension.class);
        TextView card = new TextView(mActivity);
        int padding = StaticUtils.dpToPixel(16);
        card.setPadding(padding, padding, padding, padding);
        card.setBackgroundResource(R.color.launchpad_card);
        card.setText(mItemGroupDTO.getSubTitle() != null ? mItemGroupDTO.getSubTitle() : mItemGroupDTO.getTitle());
        card.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // When the config or its route is missing, a tap does nothing.
                if (extension != null && extension.getRouter() != null) {
                    Router.open(mActivity, extension.getRouter());
                }
            }
        });
        return card;
    }

    @Override
    public void updateData() {
        // There is no request to make, so completion is signalled synchronously from inside
        // bindData's call to updateData.
        notifyDataLoadFinished();
    }
}
