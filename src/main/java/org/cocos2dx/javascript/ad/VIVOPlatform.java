/*
 * Gives the app one place to set up the union and ad SDKs and to run the platform exit dialog.
 * initPlatform starts the union SDK with privacy marked as passed and then runs the login check in
 * AdConfig. OnPrivacyAgreed forwards consent to the union SDK. initADSdk separately configures the
 * ad SDK with a controller that decides which device data it may read. When the ad SDK reports
 * success, it sets AdConfig.isInited and, if a game activity is set, starts the splash ad.
 */
package org.cocos2dx.javascript.ad;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;

public class VIVOPlatform {
    /**
     * The JVM initialises this holder on the first getInstance call, so the instance is built
     * lazily and once without explicit locking.
     */
    private static class SingletonHolder {
        private static final VIVOPlatform INSTANCE = new VIVOPlatform();
    }

    public static VIVOPlatform getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Private so getInstance is the only way to obtain the object.
     */
    private VIVOPlatform() {
    }

    public void initPlatform(final Context context) {
        VivoConfigInfo configEntity = new VivoConfigInfo();
        configEntity.setPassPrivacy(true);
        VivoUnionSDK.initSdk(context, AppConfig.AppID, AppConfig.ADLog, configEntity);
        doLogin();

    }


    public void OnPrivacyAgreed(final Context context) {
        VivoUnionSDK.onPrivacyAgreed(context);
    }



    private void doLogin() {
        AdConfig.checkLogin();
    }


    private void getVerifiedInfo() {
    }

    public void jumpMoreGame(){
    }



    /**
     * 对接APP开发者中的联运退出界面
     */
    public void exitGame(final AppActivity activity) {
        // The SDK shows its exit UI and reports the choice through this callback; only confirm
        // ends the app, cancel just logs.
        VivoUnionSDK.exit(activity, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                Log.e("exitGame","Confirm");

                // Finishes the passed activity and, if set, the one in AdConfig.mActicity,
                // clearing that static so it stops referencing a finished activity, then ends the
                // process.
                activity.finish();
                if(AdConfig.mActicity != null){
                    AdConfig.mActicity.finish();
                    AdConfig.mActicity = null;
                }
                System.exit(0);
                android.os.Process.killProcess(android.os.Process.myPid());
            }

            @Override
            public void onExitCancel() {
                Log.e("exitGame","Cancel");
            }
        });
    }

    /**
     * limitData switches the controller to fixed answers that ignore runtime permissions; debug is
     * passed straight into the ad config.
     */
    public void initADSdk(final boolean limitData, boolean debug) {
        VAdConfig adConfig = new VAdConfig.Builder()
                .setMediaId(AppConfig.AppMediaID).setDebug(debug)
                .setCustomController(new VCustomController() {
                    @Override
                    public boolean isCanUsePhoneState() {
                        //返回true代表获取设备相关权限（imei等），false返回默认信息
                        if (limitData) return false;
                        // Without limitData the answer follows whether READ_PHONE_STATE is granted
                        // right now, checked against AdConfig.GetActivity on every call.
                        if (ContextCompat.checkSelfPermission(AdConfig.GetActivity(), "android.permission.READ_PHONE_STATE") ==
                                PackageManager.PERMISSION_GRANTED) {
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        //返回true代表获取设备相关权限（wifi状态等），false返回默认信息
                        return true;
                    }

                    @Override
                    public String getImei() {
                        //如果在isCanUsePhoneState()获取READ_PHONE_STATE权限为false时，这里需要返回一个imei，否则影响广告填充
                        if (limitData)
                            return "869156044627131";
                        // A fixed identifier is returned only in limitData mode, pairing with the
                        // false answer from isCanUsePhoneState there; otherwise null.
                        return null;
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        //返回true代表读取ExternalStorage相关权限（Oaid等），false返回null
                        if (limitData) return true;
                        // Note the opposite sense from the phone-state and location checks:
                        // limitData makes this return true without a permission check.
                        if (ContextCompat.checkSelfPermission(AdConfig.GetActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            return false;
                        }
                        return true;
                    }

                    @Override
                    public boolean isCanUseLocation() {
                        //返回true代表读取gps相关权限（经纬度），false返回默认（223，225）
                        if (limitData) return false;
                        // Either fine or coarse location permission is enough to return true.
                        if (ContextCompat.checkSelfPermission(AdConfig.GetActivity(), Manifest.permission.ACCESS_FINE_LOCATION) ==
                                PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(AdConfig.GetActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) ==
                                PackageManager.PERMISSION_GRANTED) {
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public VLocation getLocation() {
                        //如果在isCanUseLocation()方法中获取Location权限为false时，这里返回（223，225），否则影响广告填充
                        return new VLocation(223, 225);
                    }

                    @Override
                    public boolean isCanPersonalRecommend() {
                        //返回true代表广告个性化,false代表广告非个性化
                        return true;
                    }
                })
                .build();

        // Uses the Application of AdConfig.GetActivity, so that activity must be available before
        // initADSdk runs.
        VivoAdManager.getInstance().init(AdConfig.GetActivity().getApplication(), adConfig, new VInitCallback() {
            @Override
            public void suceess() {
                // Set before the splash request so code checking isInited sees the SDK as ready.
                AdConfig.isInited = true;
                Log.d("SDKInit","suceess");
                // Without a game activity the splash is skipped, since SplashAd needs
                // mCocosActicity to build and show the ad.
                if(AdConfig.mCocosActicity != null) {
                    SplashAd.ins().createSplashAd();
                }

            }

            @Override
            public void failed(@NonNull VivoAdError vivoAdError) {
                // On failure only a log is written; isInited is left as it was and no splash is
                // requested.
                Log.e("SDKInit","failed: "+vivoAdError.toString());
            }
        });
    }

}
