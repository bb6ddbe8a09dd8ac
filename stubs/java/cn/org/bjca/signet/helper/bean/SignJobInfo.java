package cn.org.bjca.signet.helper.bean;

/**
 * Stand-in for the SDK's scanned sign code (JSON): "SignDocu" or "SignData", and the job id.
 */
public class SignJobInfo {
    private String type;
    private String id;

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}
