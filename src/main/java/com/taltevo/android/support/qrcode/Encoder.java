/*
 * Encodes text as a size-by-size QR bitmap with ZXing, using UTF-8 characters and a quiet border
 * of either 2 modules or none. Each set module becomes the chosen colour and every other pixel
 * becomes white. A logo can then be painted, scaled into a centred square.
 */
package com.taltevo.android.support.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.taltevo.android.utils.DensityUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws the QR code of a text (ZXing), optionally with a quiet border and a logo in its middle.
 */
public class Encoder {

    /**
     * A code half the display wide.
     */
    public static Bitmap createQRCodeBitmap(Context context, String text, boolean withLogo, boolean withBorder) {
        // A 1080-pixel-wide display gives a 540-pixel code in the default black.
        return createQRCodeBitmap(text, DensityUtils.displayWidth(context) / 2, 0, withLogo, null, 0, withBorder);
    }

    /**
     * color 0 draws black modules; null when the text can't be encoded.
     */
    public static Bitmap createQRCodeBitmap(String text, int size, int color, boolean withLogo, Bitmap logo, int logoSize, boolean withBorder) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, withBorder ? 2 : 0);
        BitMatrix matrix;
        try {
            // ZXing returns a matrix at least size wide and high, so every x, y read below is in
            // range.
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException e) {
            return null;
        }
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Because 0 means the default, a fully transparent colour can't be requested.
                pixels[y * size + x] = matrix.get(x, y) ? (color == 0 ? Color.BLACK : color) : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        if (withLogo && logo != null) {
            // Bitmaps made from a pixel array are immutable, so a mutable copy is needed before a
            // Canvas can draw on it.
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            // Size 540 and logoSize 100 give left 220, a square from 220 to 320 on both axes.
            int left = (size - logoSize) / 2;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, left, left + logoSize, left + logoSize), null);
        }
        return bitmap;
    }
}
