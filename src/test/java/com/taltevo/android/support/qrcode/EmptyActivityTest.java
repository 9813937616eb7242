/*
 * Starts EmptyActivity through actionActivity with a message. tv_msg is hidden right after setup
 * and shows that message once 100 ms of main-looper time pass, and the activity title is left
 * empty.
 */
package com.taltevo.android.support.qrcode;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.taltevo.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EmptyActivityTest {

    @Test
    public void showsOnlyTheEmptySceneWithItsMessageAfterItsDelay() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EmptyActivity.actionActivity(host, "没有可显示的内容");
        EmptyActivity empty = Robolectric.buildActivity(EmptyActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TextView message = empty.findViewById(R.id.tv_msg);
        // The message is not shown yet after setup; only the delay below reveals it.
        assertTrue(!message.isShown());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertTrue(message.isShown());
        assertEquals("没有可显示的内容", message.getText().toString());
        assertEquals("", empty.getTitle().toString());
    }
}
