/*
 * Static, writable settings: ids for the union and ad SDKs, the SDK debug-log switch and the two
 * agreement page addresses.
 */
package org.cocos2dx.javascript;

public class AppConfig {
    public static String AppID = "YOUR_APP_ID";//联运SDK的AppID
    public static String AppMediaID = "YOUR_MEDIA_ID";//广告SDK的媒体ID
    public static boolean ADLog = true;//SDK调试日志
    public static String USERGreenURL = "https://test.com/user";//用户协议
    public static String USERPrivateURL = "https://test.com/privacy";//隐私政策
}
