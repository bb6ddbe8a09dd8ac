package cn.org.bjca.signet.helper.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Stand-in for the SDK's camera notice: tells that the camera can't be used, then closes the
 * screen.
 */
public final class CameraAlert {

    public static void showCameraUnavailable(final Activity activity) {
        new AlertDialog.Builder(activity).setTitle("提示").setMessage("摄像头不可用,请在设置中开启摄像头权限")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                }).setCancelable(false).show();
    }
}
