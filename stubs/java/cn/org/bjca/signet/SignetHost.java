package cn.org.bjca.signet;

/**
 * Stand-in for the SDK's view of its host screen (MSSPMainActivity): the steps the SDK's tasks
 * hand a request on to, and the two ways a request ends.
 */
public interface SignetHost {
    void returnSuccess(int code);

    void returnError(String resultCode, String errMsg);

    void revertScreen();

    void captureIdCard();

    void signDocument();

    void signWithGroupId();

    void signWithGroupInfo();

    void startAccountTask();

    void scanSignJob();
}
