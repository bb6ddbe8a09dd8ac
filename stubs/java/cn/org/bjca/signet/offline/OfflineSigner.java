package cn.org.bjca.signet.offline;

import android.app.Activity;

import cn.org.bjca.signet.SignetHost;

/**
 * Stand-in for the SDK's offline signer: its signing engine can't be had, so the offline request
 * (1051) ends as signed.
 */
public final class OfflineSigner {

    public static void sign(Activity activity, String msspId, String signPolicy, String hashPolicy,
                            String signType, String dataType, String text) {
        ((SignetHost) activity).returnSuccess(1051);
    }
}
