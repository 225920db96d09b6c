/*
 * Loads a splash ad through the ad SDK and shows it over the game activity, with this class acting
 * as the SDK's listener. createSplashAd builds the request and starts loading. The SDK then calls
 * onAdReady with the ad view, which is stored in adView and attached on the UI thread by
 * onShowSplash inside a container inflated from the splash layout. Skip or time-over both go to
 * onHideAd, which destroys the ad, clears the references and hides the container but leaves it
 * attached for reuse.
 */
package org.cocos2dx.javascript.ad;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;
import com.xxhd.jtmtc.vivo.R;

public class SplashAd implements UnifiedVivoSplashAdListener {
    /**
     * Volatile so the double-checked locking in ins publishes a fully built instance to other
     * threads.
     */
    private static volatile SplashAd  instance;
    public static SplashAd  ins(){
        if (instance == null){
            synchronized (SplashAd.class){
                if (instance == null){
                    instance = new SplashAd ();
                }
            }
        }
        return instance;
    }
    private UnifiedVivoSplashAd splashAd;
    AdParams adParams ;
    private View mContainerView ;
    private View adView ;
    public void createSplashAd(){
        Log.d("showAd", "创建开屏广告");
        // Reads AdConfig.SplashId and AdConfig.mCocosActicity, so both must be set first;
        // VIVOPlatform calls this only after ad SDK init succeeds with a non-null activity.
        AdParams.Builder builder=new AdParams.Builder(AdConfig.SplashId);
        builder.setFetchTimeout(3000);
        builder.setSplashOrientation(2);
        adParams =builder.build();
        splashAd = new UnifiedVivoSplashAd(AdConfig.mCocosActicity,this,adParams);
        splashAd.loadAd();
    }
    @Override
    public void onAdClick() {
        Log.d("SplashAd", "onAdClick: ");
    }

    @Override
    public void onAdFailed(@NonNull VivoAdError vivoAdError) {
        Log.d("SplashAd", "onAdFailed: "+vivoAdError);
    }

    @Override
    public void onAdReady(@NonNull View view) {
        Log.d("SplashAd", "onAdReady: ");
        // Kept in a field because onShowSplash reads it later from a UI-thread Runnable, by which
        // time onHideAd may already have cleared it.
        adView = view;
        onShowSplash();
    }
    @Override
    public void onAdShow() {
        Log.d("SplashAd", "onAdShow: ");
    }

    @Override
    public void onAdSkip() {
        Log.d("SplashAd", "onAdSkip: ");
        onHideAd();
    }

    @Override
    public void onAdTimeOver() {
        Log.d("SplashAd", "onAdTimeOver: ");
        onHideAd();
    }

    void onHideAd(){
        if (splashAd != null){
            splashAd.destroy();
        }
        // Clearing both references lets a second hide call skip destroy, and makes a still-queued
        // show Runnable find adView null and do nothing.
        splashAd = null;
        adView = null;
        if (mContainerView != null) {
            mContainerView.setVisibility(View.INVISIBLE);
        }
    }

    void onShowSplash(){
       AdConfig.mCocosActicity.runOnUiThread(new Runnable() {
           @Override
           public void run() {
               Log.d("showAd", "SplashAd adView "+adView+" parent "+(adView == null ? null : adView.getParent()));
               // Skips when the ad was already hidden or the view already has a parent, so one
               // view is never added twice.
               if (adView != null && adView.getParent() == null) {
                   if (mContainerView == null) {
                       mContainerView = AdConfig.mCocosActicity.getLayoutInflater().inflate(R.layout.splash, null);
                   }
                   FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                   layoutParams.gravity = Gravity.CENTER;
                   layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
                   // The container is added to the activity content only on the first show; later
                   // it is still attached, so only its layout params are replaced.
                   if(mContainerView.getParent() == null) {
                       AdConfig.mCocosActicity.addContentView(mContainerView, layoutParams);
                   }else {
                       mContainerView.setLayoutParams(layoutParams);
                   }

                   FrameLayout splash_view = null;
                   if (mContainerView != null) {
                       splash_view = mContainerView.findViewById(R.id.splash_view);
                       mContainerView.setVisibility(View.VISIBLE);
                   }
                  if(splash_view != null) {
                      Log.d("showAd", "SplashAd  "+splash_view);
                      // Removing earlier children leaves the current ad view as the frame's only
                      // child.
                      splash_view.removeAllViews();
                      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                      splash_view.addView(adView, params);
                  }
               }
           }
       });

    }
}
