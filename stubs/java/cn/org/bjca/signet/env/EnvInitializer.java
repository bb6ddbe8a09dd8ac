package cn.org.bjca.signet.env;

import android.content.Context;

import java.security.Security;

/**
 * Stand-in for the SDK's environment set-up. The only thing it provides is a key store named
 * "AndroidKeyStore" where the platform has none (a JVM test run); on a device the platform's own
 * is used.
 */
public final class EnvInitializer {

    public static void init(Context context) {
        if (Security.getProvider(LocalKeyStore.NAME) == null) {
            Security.addProvider(new LocalKeyStore());
        }
    }
}
