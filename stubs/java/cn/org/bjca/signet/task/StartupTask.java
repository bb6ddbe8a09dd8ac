package cn.org.bjca.signet.task;

import android.app.Activity;

import cn.org.bjca.signet.listener.ReadyListener;

/**
 * Stand-in for the SDK's start-up task: nothing to load, so it reports ready at once.
 */
public class StartupTask extends HostTask {
    private final ReadyListener listener;

    public StartupTask(Activity activity, ReadyListener listener, int requestCode) {
        super(activity, requestCode);
        this.listener = listener;
    }

    @Override
    protected void onPostExecute(Void unused) {
        listener.onReady();
    }
}
