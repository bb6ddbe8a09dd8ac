package cn.org.bjca.signet.helper.bean;

/**
 * Stand-in for the SDK's registration data of an enterprise.
 */
public class EnterpriseInfo {
    private String enterpriseNumber;

    public void setEnterpriseNumber(String enterpriseNumber) {
        this.enterpriseNumber = enterpriseNumber;
    }
}
