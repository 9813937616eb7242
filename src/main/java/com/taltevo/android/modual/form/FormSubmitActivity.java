package com.taltevo.android.modual.form;

import android.os.Bundle;
import android.widget.TextView;

import com.taltevo.android.base.BaseFragmentActivity;

/**
 * Screen of the form module (not in this source) behind the route zl://form/second/submit: it
 * shows its title and the form it was opened for.
 */
public class FormSubmitActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        setTitle(title);
        TextView textView = new TextView(this);
        textView.setPadding(32, 32, 32, 32);
        textView.setText(title + "\nformId: " + getIntent().getLongExtra("formId", 0));
        setContentView(textView);
    }
}
