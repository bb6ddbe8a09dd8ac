package cn.org.bjca.signet.core.util;

/**
 * Stand-in for the SDK's store of the device description it sends with its requests.
 */
public final class DeviceInfoHolder {
    private static String deviceInfo;

    public static void set(String info) {
        deviceInfo = info;
    }
}
