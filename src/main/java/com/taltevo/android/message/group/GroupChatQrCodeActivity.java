package com.taltevo.android.message.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.taltevo.android.base.BaseFragmentActivity;

/**
 * A group chat's QR code, a screen of a module not in this source: it shows its title and arguments.
 */
public class GroupChatQrCodeActivity extends BaseFragmentActivity {

    public static void actionActivity(Context context, String json, int type) {
        Intent intent = new Intent(context, GroupChatQrCodeActivity.class);
        intent.putExtra("json", json);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("二维码");
        TextView textView = new TextView(this);
        textView.setPadding(32, 32, 32, 32);
        textView.setText("二维码\ntype: " + getIntent().getIntExtra("type", 0) + "\n" + getIntent().getStringExtra("json"));
        setContentView(textView);
    }
}
