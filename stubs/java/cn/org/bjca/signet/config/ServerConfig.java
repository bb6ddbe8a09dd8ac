package cn.org.bjca.signet.config;

/**
 * Stand-in for the SDK's server settings, read from the asset signet_config.json.
 */
public class ServerConfig {
    private String serviceUrl;

    public String getServiceUrl() {
        return serviceUrl;
    }
}
