package com.telvario.tpp.fragment;

/**
 * The answer to whether the app may install an update.
 */
public interface RequestInstall {
    /**
     * Called when the app may install the update.
     */
    void isGranted();

    /**
     * Called when installing is refused.
     */
    void isDenied();
}
