/*
 * Opens the community chooser for the city in the extras and passes its choice back to the caller,
 * with the city's id and name added. It shows no UI of its own: after any result from the chooser
 * it finishes.
 */
package com.taltevo.android.modual.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.base.BaseFragmentActivity;

/**
 * Picks a community of the given city ("city-communityId"/"city-communityName"): it opens the
 * community chooser and hands its pick back together with the city.
 */
public class LocateActivity extends BaseFragmentActivity {

    /**
     * The bundle must carry the city-communityId and city-communityName extras that the rest of
     * this flow reads.
     */
    public static void actionActivityForResult(Activity activity, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, LocateActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation, so the chooser is not opened again when the activity is
        // recreated.
        if (savedInstanceState == null) {
            ChooseCommunityActivity.actionActivity(this, getIntent().getLongExtra("city-communityId", 0L));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data is passed up; any other outcome leaves the default result,
        // which is RESULT_CANCELED.
        if (resultCode == RESULT_OK && data != null) {
            data.putExtra("city-communityId", getIntent().getLongExtra("city-communityId", 0L));
            data.putExtra("city-communityName", getIntent().getStringExtra("city-communityName"));
            setResult(RESULT_OK, data);
        }
        // Finishes on every result, so the caller always gets control back after one pick.
        finish();
    }
}
