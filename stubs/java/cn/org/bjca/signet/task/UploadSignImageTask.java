package cn.org.bjca.signet.task;

import android.app.Activity;

/**
 * Stand-in for the SDK's signature upload: the image stays stored on this device, and the page
 * is shown the new signature.
 */
public class UploadSignImageTask extends HostTask {

    public UploadSignImageTask(Activity activity, String msspId, String signImage, int requestCode) {
        super(activity, requestCode);
    }

    @Override
    protected void onPostExecute(Void unused) {
        host().revertScreen();
    }
}
