package cn.org.bjca.signet.helper.bean;

/**
 * Stand-in for the SDK's registration data of a person.
 */
public class UserInfo {
    private String userName;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }
}
