/*
 * Stand-in for the vivo ad SDK's splash ad (not the SDK): an orange placeholder; a click on it
 * skips the ad, and its time is over SHOW_MILLIS after it is ready.
 */
package com.vivo.mobilead.unified.splash;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.BaseAd;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoSplashAd extends BaseAd {
    public static final long SHOW_MILLIS = 5000;

    private final UnifiedVivoSplashAdListener listener;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams adParams) {
        super(activity, adParams);
        this.listener = listener;
    }

    @Override
    protected void onReady() {
        listener.onAdReady(placeholder(0xFFE65100, new Runnable() {
            @Override
            public void run() {
                listener.onAdSkip();
            }
        }));
        listener.onAdShow();
        post(new Runnable() {
            @Override
            public void run() {
                listener.onAdTimeOver();
            }
        }, SHOW_MILLIS);
    }

    @Override
    protected void onFailed(VivoAdError error) {
        listener.onAdFailed(error);
    }
}
