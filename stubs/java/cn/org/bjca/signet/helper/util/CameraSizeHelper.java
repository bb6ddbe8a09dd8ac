package cn.org.bjca.signet.helper.util;

import android.hardware.Camera;

import java.util.List;

/**
 * Stand-in for the SDK's camera size chooser: the size whose shape is nearest the wanted ratio.
 */
public final class CameraSizeHelper {
    private static final CameraSizeHelper INSTANCE = new CameraSizeHelper();

    public static CameraSizeHelper getInstance() {
        return INSTANCE;
    }

    /** Nearest ratio among the sizes no wider than maxWidth (minWidth -1: no lower bound). */
    public Camera.Size choosePictureSize(List<Camera.Size> sizes, float ratio, int minWidth, int maxWidth) {
        Camera.Size best = sizes.get(0);
        for (Camera.Size size : sizes) {
            if (size.width >= minWidth && size.width <= maxWidth
                    && (best.width > maxWidth || distance(size, ratio) < distance(best, ratio))) {
                best = size;
            }
        }
        return best;
    }

    public Camera.Size choosePreviewSize(List<Camera.Size> sizes, float ratio) {
        return choosePictureSize(sizes, ratio, -1, Integer.MAX_VALUE);
    }

    /** Nothing beyond the sizes to set on this stand-in. */
    public static void applyParameters(Camera.Parameters parameters) {
    }

    private static float distance(Camera.Size size, float ratio) {
        return Math.abs((float) size.width / size.height - ratio);
    }
}
