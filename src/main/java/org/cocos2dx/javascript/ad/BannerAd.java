/*
 * Runs a single bottom banner on the Cocos activity through the vivo unified banner SDK. showAd
 * destroys any current banner and creates a new one on the UI thread. The SDK reports back to this
 * listener, and onAdReady stores the ad view and attaches it inside a banner container that is
 * added to the activity's content. hideAd and onAdClose destroy the ad but only hide the
 * container, leaving it attached, so onShowBanner reuses it. The static entry points need
 * AdConfig.mCocosActicity to be set.
 */
package org.cocos2dx.javascript.ad;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.xxhd.jtmtc.vivo.R;

public class BannerAd implements UnifiedVivoBannerAdListener {

    AdParams adParams;

    private UnifiedVivoBannerAd mBannerAd;

    private View adView;

    private View mBannerContainerView;

    /**
     * volatile so the double-checked locking in ins() never hands out a partly built instance.
     */
    private static volatile BannerAd instance;

    /**
     * Lazy singleton: the static entry points, the SDK callbacks and the posted Runnables all
     * share this one instance's fields.
     */
    public static BannerAd ins() {
        if( instance == null ) {
            synchronized ( BannerAd.class ) {
                if( instance == null ) {
                    instance = new BannerAd();
                }
            }
        }
        return instance;
    }


    public static void showAd(final String adId) {
        Log.e("showAd", "banner: " + adId);
        // Replacement happens on the UI thread. The old banner is destroyed before a new one is
        // built, so only one SDK banner object is live at a time.
        AdConfig.mCocosActicity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(BannerAd.ins().mBannerAd != null){
                    BannerAd.ins().mBannerAd.destroy();
                }
                BannerAd.ins().mBannerAd = null;
                BannerAd.ins().createBannerAd(adId);
            }
        });
    }

    /**
     * Hides the container with INVISIBLE rather than removing it, so it keeps its place in the
     * layout for the next banner.
     */
    public static void hideAd() {
        AdConfig.mCocosActicity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(BannerAd.ins().mBannerAd != null){
                    BannerAd.ins().mBannerAd.destroy();
                }
                BannerAd.ins().mBannerAd = null;
                if(BannerAd.ins().mBannerContainerView != null){
                    BannerAd.ins().mBannerContainerView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    public void createBannerAd(String bId) {
        System.out.println("创建banner广告");
        // Only the literal string "null" falls back to the weekday-chosen banner id. Any other
        // value is used as the banner id.
        switch(bId){
            case  "null":
                Log.e("banner","id:" + bId);
                bId = AdConfig.GetId(AdConfig.bannerId);
                break;
            default:
                break;
        }
        Log.e("banner","bannerId:" + bId);
        AdParams.Builder builder = new AdParams.Builder(bId);

        //请求广告间隔时间，单位为秒
        builder.setRefreshIntervalSeconds(30);
        adParams = builder.build();

        // This object is the listener, so the load result arrives in onAdReady or onAdFailed.
        mBannerAd = new UnifiedVivoBannerAd(AdConfig.mCocosActicity, adParams, this);
        mBannerAd.loadAd();
    }



    @Override
    public void onAdReady(View adView) {
        System.out.println("========Java banner广告加载成功=======");
        // Stored on the instance because onShowBanner reads it back through ins() inside a posted
        // Runnable.
        this.adView = adView;
        onShowBanner();
    }

    @Override
    public void onAdShow() {
        System.out.println("========Java banner广告显示=======");

    }

    /**
     * A user close takes the same path as hideAd: destroy the ad and hide the container, which
     * stays attached.
     */
    @Override
    public void onAdClose() {
        if (mBannerAd != null) {
            mBannerAd.destroy();
        }
        mBannerAd = null;
        mBannerContainerView.setVisibility(View.INVISIBLE);
        System.out.println("========Java banner广告关闭=======");
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        // Only the reference is cleared. The container keeps its current visibility, and no retry
        // is made here.
        mBannerAd = null;
        System.out.println("========Java banner广告加载失败=======" + vivoAdError);
    }

    @Override
    public void onAdClick() {
        System.out.println("========Java banner广告点击=======");

    }


    /**
     * Attaches the ready ad view only when it has no parent, so a view already on screen is left
     * alone. The container is inflated once and added once at the bottom at full width. After that
     * it is made visible again on each show.
     */
    void onShowBanner() {
        AdConfig.mCocosActicity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View adView = ins().adView;
                Log.e("showAdBanner", "adView "+ adView + " parent " + adView.getParent());
                if (adView.getParent() == null) {
                    if (mBannerContainerView == null) {
                            mBannerContainerView = AdConfig.mCocosActicity.getLayoutInflater().inflate(R.layout.banner, null);
                    }
                    // The getParent() check prevents adding the same container to the content a
                    // second time.
                    if (ins().mBannerContainerView != null && ins().mBannerContainerView.getParent() == null) {
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.gravity = Gravity.BOTTOM;
                            AdConfig.mCocosActicity.addContentView(ins().mBannerContainerView, params);
                    }

                        FrameLayout bannerLayout = null;
                        if (ins().mBannerContainerView != null) {
                                bannerLayout = ins().mBannerContainerView.findViewById(R.id.banner_view);
                                mBannerContainerView.setVisibility(View.VISIBLE);
                        }
                        if (bannerLayout != null) {
                                Log.e("showAdBanner", "bannerLayout " + bannerLayout);
                            // Clearing first leaves exactly one ad view in banner_view, replacing
                            // any earlier banner's view.
                            bannerLayout.removeAllViews();
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                bannerLayout.addView(adView, params);
                        }

                }
            }
        });
    }
}
