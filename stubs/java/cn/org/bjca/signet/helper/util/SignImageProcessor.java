package cn.org.bjca.signet.helper.util;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Stand-in for the SDK's signature image processing: scales the shot, keeps the dark strokes as
 * black ink and makes the paper transparent.
 */
public final class SignImageProcessor {

    /** threshold: in percent of full brightness; darker pixels are ink. */
    public static Bitmap process(Bitmap shot, int threshold, int width, int height) {
        Bitmap scaled = Bitmap.createScaledBitmap(shot, width, height, true);
        int[] pixels = new int[width * height];
        scaled.getPixels(pixels, 0, width, 0, 0, width, height);
        int limit = 255 * threshold / 100;
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int grey = (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000;
            pixels[i] = grey < limit ? Color.BLACK : Color.TRANSPARENT;
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }
}
