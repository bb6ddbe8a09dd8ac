package com.telvario.tpp.bean;

/**
 * The newest version of the app on the update server.
 */
public class VersionBean {
    public boolean hasUpdate;
    public String downloadUrl;
    public String fileName;
    /**
     * Both flags default to false when the answer leaves them out.
     */
    public boolean isForceUpdate;
}
