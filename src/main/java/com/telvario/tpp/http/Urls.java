/*
 * Holds fixed web addresses as string constants; several are derived by appending paths to
 * URL_HOST.
 */
package com.telvario.tpp.http;

public class Urls {

    public static final String URL_PRIVACY_POLICY = "http://portal.example/privacy.html";//隐私政策

    public static final String URL_USER_AGREEMENT = "http://portal.example/agreement.html";//用户协议

    public static final String URL_WEB_TEST="http://203.0.113.10/zbcg_web/#";

    public static final String URL_WEB_LOCAL="http://172.16.200.99:9500/zbcg_web/#";

    public static final String URL_WEB_RELEASE="http://portal.example/#";

    /**
     * These are compile-time constants, so Java inlines them into the classes that use them, and
     * those classes must be recompiled after a change.
     */
    public static final String URL_WEB="http://portal.example";//主页

    /**
     * URL_HOST is URL_WEB plus "/#", so URL_DECLARE ends up as URL_WEB followed by
     * "/#/declare/dynamic".
     */
    public static final String URL_HOST=URL_WEB+"/#";//基础地址

    public static final String URL_DECLARE=URL_HOST+"/declare/dynamic";//申报

    public static final String URL_DECLARATION_PUB=URL_HOST+"/publicity/publicityList";//申报活动公示

    public static final String URL_SERVICE= "https://web.jiaxincloud.com/index.html?id=YOUR_SERVICE_ID&appName=YOUR_APP_NAME&appChannel=20005";

    public static final String URL_DECLARE_CERTIFICATE=URL_HOST+"/disclosure/disclosure";//证书

    public static final String URL_MIAN=URL_HOST+"/moveHome";//首页
}
