/*
 * Shared ad state kept in static fields: host activities, placement id arrays and flags.
 * GetActivity prefers mActicity and falls back to mCocosActicity. The dialog and login code use it
 * to find a host. The two id pickers each choose between the first two entries of an id array.
 */
package org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.util.Log;

import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.Calendar;
import java.util.Date;

public class AdConfig {
    public static Activity mActicity = null;
    public static Activity mCocosActicity = null;
    public  static String[] bannerId = new String[]{"YOUR_BANNER_ID_1","YOUR_BANNER_ID_2"};//banner广告
    public static String SplashId = "YOUR_SPLASH_ID";
    public static String[] NativeId = { "YOUR_NATIVE_ID_1", "YOUR_NATIVE_ID_2" };

    public static String[] viedoId = new String[]{"YOUR_VIDEO_ID_1","YOUR_VIDEO_ID_2"};//视频ID
    public static String InterstitialId = "YOUR_INTERSTITIAL_ID";//插屏ID
    public static Boolean isShowAd = true;//是否显示广告;
    public static Boolean isInited = false;
    public static Activity GetActivity(){
        if(AdConfig.mActicity != null){
            return AdConfig.mActicity;
        }
        return AdConfig.mCocosActicity;
    }

    static int lastIDIndex = 0;
    /**
     * The id depends on the weekday. DAY_OF_WEEK runs from 1 (Sunday) to 7, so index runs from 0
     * to 6. Sunday, Tuesday, Thursday and Saturday give ids[0], and the other days give ids[1].
     * The array needs at least two entries.
     */
    public static String GetId(String[] ids) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        int index = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (index < 0) {
            index = 0;
        }
        return ids[index % 2];
    }
    public static String GetNativeId(String[] ids) {
        // lastIDIndex starts at 0 and is flipped before use. The first call returns ids[1], the
        // next ids[0], and so on alternately across all callers.
        lastIDIndex = lastIDIndex == 0 ? 1: 0;
        return ids[lastIDIndex];
    }

    /**
     * Starts the vivo union SDK login on the current host activity. It returns quietly when
     * neither activity is set.
     */
    public static void checkLogin(){
        Log.i("showAd", "checkLogin");
        Activity activity = GetActivity();
        if(activity == null){
            return;
        }
        VivoUnionSDK.login(activity);
    }
}
