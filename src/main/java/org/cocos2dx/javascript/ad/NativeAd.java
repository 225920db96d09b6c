/*
 * Shows a vivo native express ad in a full-height overlay on the Cocos activity, configured by a
 * JSON string from the game. showAd parses closeSwitch and closeSize, then reloads the existing ad
 * object or creates a new one. onAdReady stores the view, and onShowNativeAd puts it in the
 * vivo_native container, sets up the close button and calls window.showNativeAd() in script. A
 * close from the SDK, the close button or a click clears the ad object, hides the container and
 * calls window.closeNativeAd(). The next showAd then builds a fresh ad with the next id from
 * GetNativeId.
 */
package org.cocos2dx.javascript.ad;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.xxhd.jtmtc.vivo.R;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeAd implements UnifiedVivoNativeExpressAdListener {

    private UnifiedVivoNativeExpressAd mNativeAd;

    private View adView;

    private View mContainerView;

    private static volatile NativeAd instance;

    /**
     * Set by showAd and read when the ad is shown. Each keeps its value from the last time it was
     * parsed, and stays null until its key is first parsed.
     */
    Double closeSize;
    Boolean closeSwitch;
    public static NativeAd ins() {
        if( instance == null ) {
            synchronized ( NativeAd.class ) {
                if( instance == null ) {
                    instance = new NativeAd();
                }
            }
        }
        return instance;
    }

    public static void hideAd() {
        AdConfig.mCocosActicity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(NativeAd.ins().mContainerView != null){
                    NativeAd.ins().mContainerView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Example info: {"closeSwitch":true,"closeSize":1.2} shows the close button and its label at
     * 1.2 times their size. Parse errors are only printed, and loading goes ahead either way.
     */
    public static void showAd(String info) {
        try {
            JSONObject jsonObject = new JSONObject(info);
            ins().closeSwitch = jsonObject.getBoolean("closeSwitch");
            ins().closeSize = jsonObject.getDouble("closeSize");
            Log.e("showAd", "---------------------Native" + ins().closeSwitch + ins().closeSize + jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // mNativeAd is cleared on failure, close and click. After any of those a new ad object is
        // built; otherwise the same one is asked to load again.
        if (ins().mNativeAd != null) {
            ins().mNativeAd.loadAd();
        }else{
            ins().createNativeAd();
        }
    }
    public void createNativeAd() {

        System.out.println("创建Native广告");
        // GetNativeId alternates between the two ids, so each new ad object uses the other
        // placement.
        String nativeId = AdConfig.GetNativeId(AdConfig.NativeId);
        AdParams.Builder builder = new AdParams.Builder(nativeId);
        //设置视频播放网络模式
        builder.setVideoPolicy(0);

        mNativeAd = new UnifiedVivoNativeExpressAd(AdConfig.mCocosActicity, builder.build(), this);
        mNativeAd.loadAd();
    }

    @Override
    public void onAdReady(VivoNativeExpressView adView) {
        System.out.println("========Java Native广告加载、渲染成功=======");
        this.adView = adView;
        onShowNativeAd();
    }

    @Override
    public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {
        System.out.println("========Java Native广告显示=======");
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        // Only the reference is cleared. The script side is not told, and the container keeps its
        // visibility.
        mNativeAd = null;
        System.out.println("========Java Native广告加载、渲染失败=======" + vivoAdError);


    }

    @Override
    public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {
        mNativeAd = null;
        if(mContainerView != null){
            mContainerView.setVisibility(View.INVISIBLE);
        }
        // The script callback is queued with runOnGLThread, the thread Cocos runs its JavaScript
        // on, instead of being run on this callback's thread.
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.closeNativeAd()");
            }
        });
        System.out.println("========Java Native广告关闭=======");
    }

    @Override
    public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {
        System.out.println("========Java Native广告被点击=======");
        // A click is handled like a close: the overlay is hidden and the script is told the ad
        // closed.
        mNativeAd = null;
        if(mContainerView != null){
            mContainerView.setVisibility(View.INVISIBLE);
        }
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.closeNativeAd()");
            }
        });
    }

    void onShowNativeAd(){
        AdConfig.mCocosActicity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View adView = ins().adView;
                Log.d("showAd", "Native adView  " + adView + " parent " + adView.getParent());
                // Placement only happens when the ad view has no parent. The window.showNativeAd()
                // call below runs in both cases.
                if (adView.getParent() == null) {
                    if (mContainerView == null) {

                        mContainerView = AdConfig.mCocosActicity.getLayoutInflater().inflate(R.layout.vivo_native, null);
                    }

                    Button mCloseBtn = mContainerView.findViewById(R.id.native_Close);

                    if (mCloseBtn != null) {
                        int visible = View.VISIBLE;
                        // When closeSwitch is false, the button and the nativeText label become
                        // INVISIBLE but still take up their space.
                        if (!closeSwitch) {
                            visible = View.INVISIBLE;
                        }
                        mCloseBtn.setScaleX(closeSize.floatValue());
                        mCloseBtn.setScaleY(closeSize.floatValue());
                        mCloseBtn.setVisibility(visible);
                        mContainerView.findViewById(R.id.nativeText).setVisibility(visible);
                        // The listener is only attached when closeSize is above 0. It calls
                        // onAdClose directly with the stored view, so a button press runs the same
                        // steps as an SDK close.
                        if (closeSize > 0) {
                            mCloseBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onAdClose((VivoNativeExpressView) adView);
                                }
                            });
                        }
                    }
                    // Width matches the parent and gravity is bottom, but height is then set to
                    // FILL_PARENT, so the container covers the full height. It is added on the
                    // first show; on later shows only these params are applied again.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.BOTTOM;
                    params.height = ViewGroup.LayoutParams.FILL_PARENT;
                    if (mContainerView.getParent() == null) {
                        AdConfig.mCocosActicity.addContentView(ins().mContainerView, params);
                    } else {
                        mContainerView.setLayoutParams(params);
                    }

                    FrameLayout adContainer = null;
                    if (ins().mContainerView != null) {
                        adContainer = ins().mContainerView.findViewById(R.id.native_view);
                        mContainerView.setVisibility(View.VISIBLE);
                    }
                    if (adContainer != null) {
                        Log.d("showAd", "Native " + adContainer);
                        // Removing the old views leaves only the newly loaded ad in native_view.
                        adContainer.removeAllViews();
                        adContainer.addView(adView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                }
                // window.showNativeAd() is sent after every ready callback, even when the view
                // already had a parent and nothing was placed.
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("window.showNativeAd()");
                    }
                });
            }
        });
    }

}
