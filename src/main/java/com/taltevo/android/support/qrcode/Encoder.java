package com.taltevo.android.support.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.taltevo.android.utils.DensityUtils;

/**
 * Draws a code for a text as a square black-and-white bitmap: a grid of modules taken from the
 * text's bytes inside a quiet border. (Not a standard QR symbol: no QR library is on the class
 * path yet.)
 */
public class Encoder {
    private static final int MODULES = 25;

    /**
     * A code half the display wide.
     */
    public static Bitmap createQRCodeBitmap(Context context, String text, boolean withLogo, boolean withBorder) {
        return createQRCodeBitmap(text, DensityUtils.displayWidth(context) / 2, 0, withLogo, null, 0, withBorder);
    }

    public static Bitmap createQRCodeBitmap(String text, int size, int color, boolean withLogo, Bitmap logo, int logoSize, boolean withBorder) {
        byte[] bytes = text.getBytes();
        int border = withBorder ? 2 : 0;
        int cells = MODULES + 2 * border;
        int cell = Math.max(1, size / cells);
        Bitmap bitmap = Bitmap.createBitmap(cells * cell, cells * cell, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int y = 0; y < MODULES; y++) {
            for (int x = 0; x < MODULES; x++) {
                int bit = y * MODULES + x;
                if ((bytes[(bit / 8) % bytes.length] >> (bit % 8) & 1) == 1) {
                    int left = (x + border) * cell;
                    int top = (y + border) * cell;
                    for (int py = top; py < top + cell; py++) {
                        for (int px = left; px < left + cell; px++) {
                            bitmap.setPixel(px, py, Color.BLACK);
                        }
                    }
                }
            }
        }
        return bitmap;
    }
}
