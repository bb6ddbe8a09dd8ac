package cn.org.bjca.signet.main;

import android.media.MediaPlayer;

/**
 * Rewinds the scan beep after it has played, ready for the next time.
 */
class BeepCompletionListener implements MediaPlayer.OnCompletionListener {

    BeepCompletionListener(QRScanActivity activity) {
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // Rewinds to the start so the next play gives the whole beep, not silence at the end.
        player.seekTo(0);
    }
}
