package cn.org.bjca.signet.main;

import cn.org.bjca.signet.widget.FingerprintDialog;

/**
 * The fingerprint prompt's handler for an offline signing, as FingerprintHandler.
 */
class OfflineFingerprintHandler extends FingerprintHandler {

    OfflineFingerprintHandler(MsspResultHelper resultHelper, MSSPMainActivity activity,
                              FingerprintDialog.Builder builder, FingerprintDialog dialog) {
        // The parent takes dialog before builder, the reverse of this constructor's order.
        super(activity, dialog, builder);
    }
}
