package cn.org.bjca.signet.main;

import android.view.View;

/**
 * The button that reads "retake" after a shot: back to the live preview and the shoot button.
 */
class CaptureConfirmListener implements View.OnClickListener {
    private final CaptureSignActivity activity;

    CaptureConfirmListener(CaptureSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The preview stops after takePicture, so it must be restarted before the live view shows
        // again.
        activity.camera.startPreview();
        activity.previewSurface.setVisibility(View.VISIBLE);
        activity.signView.setVisibility(View.VISIBLE);
        activity.hintText.setVisibility(View.VISIBLE);
        activity.shootButton.setVisibility(View.VISIBLE);
        // Hides the shot and its controls, the reverse of what is shown after a shot.
        activity.resultImage.setVisibility(View.INVISIBLE);
        activity.confirmButton.setVisibility(View.INVISIBLE);
        activity.contrastLayout.setVisibility(View.INVISIBLE);
    }
}
