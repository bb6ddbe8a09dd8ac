package cn.org.bjca.signet.main;

import android.widget.SeekBar;

/**
 * Contrast bar: when let go, processes the shot again. More contrast keeps only darker strokes;
 * the bar's start (30) gives about the screen's first setting (75).
 */
class ContrastChangeListener implements SeekBar.OnSeekBarChangeListener {
    private final CaptureSignActivity activity;

    ContrastChangeListener(CaptureSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Reprocesses only when the bar is let go, not on every step of a drag.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // quality is the bar reversed: progress 30 gives 70, progress 0 gives 100.
        activity.quality = 100 - seekBar.getProgress();
        activity.new ProcessImageTask().execute();
    }
}
