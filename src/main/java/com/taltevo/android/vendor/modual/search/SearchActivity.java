package com.taltevo.android.vendor.modual.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;

/**
 * The app-wide search, a screen of the search module that is not in this source: a plain screen
 * that shows its title.
 */
public class SearchActivity extends BaseFragmentActivity {

    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.search);
        TextView textView = new TextView(this);
        textView.setId(R.id.tv_arguments);
        textView.setText(R.string.search);
        setContentView(textView);
    }
}
