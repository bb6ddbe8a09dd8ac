/*
 * Compresses the bitmap in the result view to PNG at full quality, Base64-encodes the bytes, saves
 * them and closes the screen.
 */
package cn.org.bjca.signet.main;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.telvario.tpp.util.CommonUtil;

import java.io.ByteArrayOutputStream;

/**
 * Accept button: stores the processed signature as a Base64 PNG under KEY_SIGN_IMAGE + account
 * and returns 312.
 */
class CaptureAcceptListener implements View.OnClickListener {
    private final CaptureSignActivity activity;

    CaptureAcceptListener(CaptureSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Expects a BitmapDrawable in the result view; any other drawable makes this cast throw.
        Bitmap signature = ((BitmapDrawable) activity.resultImage.getDrawable()).getBitmap();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        signature.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The account id is part of the key, so each account keeps its own signature image.
        CommonUtil.putSignetValue(activity, "KEY_SIGN_IMAGE" + activity.msspId, CommonUtil.encodeBase64(png.toByteArray()));
        activity.setResult(312);
        activity.finish();
    }
}
