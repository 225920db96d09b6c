/*
 * Part of the stand-in for the vivo ad SDK (not the SDK; no ad service runs here): what its ads
 * share. loadAd answers on the main looper: an empty position id fails, any other is ready.
 * destroy() stops any further callback.
 */
package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public abstract class BaseAd {
    protected final Activity activity;
    private final AdParams adParams;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    protected BaseAd(Activity activity, AdParams adParams) {
        this.activity = activity;
        this.adParams = adParams;
    }

    public void loadAd() {
        post(new Runnable() {
            @Override
            public void run() {
                String id = adParams.getPositionId();
                if (id == null || id.isEmpty()) {
                    onFailed(new VivoAdError(VivoAdError.NO_ID, "empty position id"));
                } else {
                    onReady();
                }
            }
        }, 0);
    }

    public void destroy() {
        destroyed = true;
    }

    protected void post(final Runnable callback, long delayMillis) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    callback.run();
                }
            }
        }, delayMillis);
    }

    /**
     * The placeholder ad: the word "AD" on one solid colour. A click on it runs onClick.
     */
    protected TextView placeholder(int color, final Runnable onClick) {
        TextView view = new TextView(activity);
        view.setText("AD");
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(150);
        view.setBackgroundColor(color);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                post(onClick, 0);
            }
        });
        return view;
    }

    protected abstract void onReady();

    protected abstract void onFailed(VivoAdError error);
}
