package cn.org.bjca.signet.listener;

/**
 * Stand-in for the SDK's start-up callback: told when the SDK is ready for the request.
 */
public interface ReadyListener {
    void onReady();
}
