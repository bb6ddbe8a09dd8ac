package cn.org.bjca.signet.helper.bean;

import java.io.Serializable;

/**
 * Stand-in for the SDK's extra data items of a group signature, passed in by the caller.
 */
public class SignDataInfos implements Serializable {
}
