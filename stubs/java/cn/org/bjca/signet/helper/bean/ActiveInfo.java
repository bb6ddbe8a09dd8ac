package cn.org.bjca.signet.helper.bean;

/**
 * Stand-in for the SDK's activation code (JSON from a QR code or the caller): the account to
 * activate on this device.
 */
public class ActiveInfo {
    private String msspId;

    public String getMsspId() {
        return msspId;
    }
}
