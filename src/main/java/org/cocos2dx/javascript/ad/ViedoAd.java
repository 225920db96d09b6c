/*
 * Loads and plays a rewarded video ad and reports the outcome to the game's JavaScript. The static
 * showAd switches to the UI thread, marks that a show is wanted, and either plays the loaded ad or
 * starts a load through onCreateViedoAd. A load that finishes while isShow is set is played at
 * once. The reward callback evaluates window.VideoReward(), while both load failure and close
 * evaluate window.VideoFailed(). Failure and close drop the ad object, so the next showAd loads a
 * fresh one.
 */
package org.cocos2dx.javascript.ad;

import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class ViedoAd implements UnifiedVivoRewardVideoAdListener {
    /**
     * Volatile so the double-checked locking in ins publishes a fully built instance.
     */
    private static volatile ViedoAd  instance;
    public static ViedoAd  ins(){
        if (instance == null){
            synchronized (ViedoAd.class){
                if (instance == null){
                    instance = new ViedoAd ();
                }
            }
        }
        return instance;
    }
    private UnifiedVivoRewardVideoAd mRewardVideoAd;

   /**
    * Set by showAd; onAdReady plays the ad automatically only while this is true.
    */
   static boolean isShow= false;
    // 首先需要加载视频广告，收到视频广告加载成功后，再调用展示接口
    public static void showAd(){
        AdConfig.mCocosActicity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isShow = true;
                Log.e("showAd","激励"+ViedoAd.ins().mRewardVideoAd);
                if (ViedoAd.ins().mRewardVideoAd != null) {
                    ViedoAd.ins().mRewardVideoAd.showAd(AdConfig.mCocosActicity);
                }else {
                    ins().onCreateViedoAd();
                }
            }
        });

    }

    /**
     * 激励视频下载失败回调
     */
    @Override
    public void onAdFailed(VivoAdError adError) {
        System.out.println("========Java 激励广告加载失败=======" +  adError+ "ad"+mRewardVideoAd);
        // Clearing the reference makes the next showAd create a new ad instead of showing one that
        // never loaded.
        mRewardVideoAd = null;
        // Script calls are posted to the GL thread so the game's JavaScript runs on the engine
        // thread.
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.VideoFailed()");
            }
        });
    }

    /**
     * 激励视频素材加载完成回调
     */
    @Override
    public void onAdReady() {
        if (ViedoAd.isShow){
            AdConfig.isShowAd = false;
            System.out.println("========Java 激励广告加载成功 mRewardVideoAd "+mRewardVideoAd);
            if (mRewardVideoAd != null) {
                mRewardVideoAd.showAd(AdConfig.mCocosActicity);
            }
        }
        System.out.println("========Java 激励广告加载成功=======" );
    }

    /**
     * 激励视频素材展示回调
     */
    @Override
    public void onAdShow() {
        System.out.println("========Java 激励广告展示成功=======" );
    }

    /**
     * 激励视频素材广告点击回调
     */
    @Override
    public void onAdClick() {
        System.out.println( "========Java 激励广告被点击=======");

    }

    /**
     * 激励视频素材关闭回调
     */
    @Override
    public void onAdClose() {
        // Clears the ad so the next showAd loads a new one; closing reports through the same
        // window.VideoFailed() hook as a load failure.
        mRewardVideoAd = null;
        System.out.println( "========Java 激励广告关闭=======");
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.VideoFailed()");
            }
        });
    }

    /**
     * 激励视频广告播放完成，可给予奖励
     */
    @Override
    public void onRewardVerify() {
        System.out.println( "========Java 激励广告显示完成=======");
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.VideoReward()");
            }
        });
    }

    public  void  onCreateViedoAd(){

        System.out.println("创建激励广告");
        // The ad id is taken from AdConfig.GetId applied to AdConfig.viedoId.
        AdParams adParams = new AdParams.Builder(AdConfig.GetId(AdConfig.viedoId)).build();
        mRewardVideoAd = new UnifiedVivoRewardVideoAd(AdConfig.mCocosActicity, adParams, this);
        // loadAd only starts the request; the result arrives through onAdReady or onAdFailed on
        // this same object.
        mRewardVideoAd.loadAd();
    }
}
