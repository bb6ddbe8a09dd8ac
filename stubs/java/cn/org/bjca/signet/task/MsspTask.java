package cn.org.bjca.signet.task;

import android.app.Activity;

/**
 * Stand-in for the SDK's log-in task: the local certificate stands for the log-in, and the
 * request goes on to the step its code asks for.
 */
public class MsspTask extends HostTask {

    public MsspTask(Activity activity, String msspId, int requestCode) {
        super(activity, requestCode);
    }

    @Override
    protected void onPostExecute(Void unused) {
        switch (requestCode) {
            case 1001:
            case 1002:
                host().signWithGroupId();
                break;
            case 1035:
            case 1036:
                host().signWithGroupInfo();
                break;
            case 1009:
            case 1042:
                host().signDocument();
                break;
            case 1010:
                host().scanSignJob();
                break;
            case 1004:
            case 1008:
                host().startAccountTask();
                break;
            default:
                host().returnSuccess(requestCode);
        }
    }
}
