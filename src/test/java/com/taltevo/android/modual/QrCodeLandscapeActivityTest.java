/*
 * Tests the full-screen QR screen: the launcher's intent is taken from a host activity and used to
 * build the screen, whose rendered code, logo, brightness and tap-to-close are then checked.
 */
package com.taltevo.android.modual;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.taltevo.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QrCodeLandscapeActivityTest {

    @Test
    public void showsTheCodeFullScreenWithTheLogoAndClosesOnATap() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // With true as the last argument, the logo layout is expected visible.
        QrCodeLandscapeActivity.actionActivity(host, "zl-card-0001", true);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(QrCodeLandscapeActivity.class.getName(), intent.getComponent().getClassName());

        QrCodeLandscapeActivity qr = Robolectric.buildActivity(QrCodeLandscapeActivity.class, intent).setup().get();

        ImageView code = qr.findViewById(R.id.img_qr);
        // A positive bitmap width shows a code was drawn into the image view.
        assertTrue(((BitmapDrawable) code.getDrawable()).getBitmap().getWidth() > 0);
        assertEquals(View.VISIBLE, qr.findViewById(R.id.layout_logo).getVisibility());
        // 1f is full brightness, matched with zero tolerance.
        assertEquals(1f, qr.getWindow().getAttributes().screenBrightness, 0f);
        qr.findViewById(R.id.layout_content).performClick();
        // isFinishing turns true once the content tap has called finish.
        assertTrue(qr.isFinishing());
    }
}
