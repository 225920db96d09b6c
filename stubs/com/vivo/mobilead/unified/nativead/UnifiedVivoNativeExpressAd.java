/*
 * Stand-in for the vivo ad SDK's native express ad (not the SDK): a green placeholder in a
 * VivoNativeExpressView; a click on it is onAdClick.
 */
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.BaseAd;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoNativeExpressAd extends BaseAd {
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams adParams, UnifiedVivoNativeExpressAdListener listener) {
        super(activity, adParams);
        this.listener = listener;
    }

    @Override
    protected void onReady() {
        final VivoNativeExpressView view = new VivoNativeExpressView(activity);
        view.addView(placeholder(0xFF2E7D32, new Runnable() {
            @Override
            public void run() {
                listener.onAdClick(view);
            }
        }));
        listener.onAdReady(view);
    }

    @Override
    protected void onFailed(VivoAdError error) {
        listener.onAdFailed(error);
    }
}
