package cn.org.bjca.signet.helper.bean;

/**
 * Stand-in for the SDK's registration data of a person.
 */
public class UserInfo {
    private String userName;
    private String idCardType;
    private String idCardNumber;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setIdCardType(String idCardType) {
        this.idCardType = idCardType;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }
}
