package cn.org.bjca.signet.task;

import android.app.Activity;
import android.os.AsyncTask;

import cn.org.bjca.signet.SignetHost;

/**
 * Common part of the stand-ins for the SDK's tasks. The SDK's signing service can't be had, so a
 * task does no network work: when it runs out it hands the request on to its host screen, which
 * ends it through its own result paths.
 */
abstract class HostTask extends AsyncTask<Void, Void, Void> {
    final Activity activity;
    final int requestCode;

    HostTask(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    final SignetHost host() {
        return (SignetHost) activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return null;
    }
}
