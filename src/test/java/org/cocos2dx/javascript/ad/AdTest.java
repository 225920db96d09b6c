/*
 * Robolectric tests of the ad wrappers against the vivo SDK stubs: banner, native, rewarded video,
 * login and the custom controller's answers. Every test starts from a reset and an agreed launch,
 * so the SDKs have been started. Results are read from the views the wrappers show and from log
 * lines under the tags banner, evalString and VivoAdManager; the evalString lines are the script
 * calls sent back to the game.
 */
package org.cocos2dx.javascript.ad;

import static org.cocos2dx.javascript.ad.TestSupport.idle;
import static org.cocos2dx.javascript.ad.TestSupport.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xxhd.jtmtc.vivo.R;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdTest {

    private AppActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        activity = TestSupport.launchAgreed();
    }

    @Test
    public void bannerShowsDockedAtTheBottomHidesAndLoadsAGivenId() {
        // The text "null" stands for no id: the log shows the wrapper falling back to the
        // configured banner id.
        BannerAd.showAd("null");
        idle();
        ViewGroup banner = activity.findViewById(R.id.banner_view);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner is docked at the bottom through FrameLayout gravity and holds the one
        // placeholder.
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals(1, banner.getChildCount());

        BannerAd.hideAd();
        idle();
        // hideAd leaves the container in place but INVISIBLE.
        assertEquals(View.INVISIBLE, banner.getVisibility());

        BannerAd.showAd("YOUR_BANNER_ID_1");
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Each showAd logs the id it was given and then the banner id it loads; a given id is
        // loaded unchanged.
        assertEquals(Arrays.asList("id:null", "bannerId:" + AdConfig.GetId(AdConfig.bannerId), "bannerId:YOUR_BANNER_ID_1"), logs("banner"));
    }

    @Test
    public void nativeAdShowsWithItsCloseButtonAndEveryCloseTellsTheScript() {
        // closeSwitch shows the close button, and closeSize becomes its scale.
        NativeAd.showAd("{\"closeSwitch\":true,\"closeSize\":0.5}");
        idle();
        // The overlay is native_view's parent; it, not native_view, is what shows and hides.
        View overlay = (View) activity.findViewById(R.id.native_view).getParent();
        View close = activity.findViewById(R.id.native_Close);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(View.VISIBLE, close.getVisibility());
        assertEquals(0.5f, close.getScaleX(), 0f);
        assertEquals(Arrays.asList("window.showNativeAd()"), logs("evalString"));

        // Closing tells the script with window.closeNativeAd().
        close.performClick();
        idle();
        assertEquals(View.INVISIBLE, overlay.getVisibility());
        assertEquals("window.closeNativeAd()", logs("evalString").get(1));

        NativeAd.showAd("{\"closeSwitch\":false,\"closeSize\":0.8}");
        idle();
        assertEquals(View.INVISIBLE, close.getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.nativeText).getVisibility());
        // The ad's own placeholder, clicked.
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.native_view)).getChildAt(0)).getChildAt(0).performClick();
        // In the stub the placeholder sits inside a VivoNativeExpressView, the first child of
        // native_view, and its click reaches onAdClick, which is expected to close the ad as the
        // close button does. Log entry 2 is the second show's window.showNativeAd().
        idle();
        assertEquals(View.INVISIBLE, overlay.getVisibility());
        assertEquals("window.closeNativeAd()", logs("evalString").get(3));

        // A config that is not JSON still shows the ad, and the close button keeps its last state:
        // hidden, at scale 0.8.
        NativeAd.showAd("not json");
        idle();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(View.INVISIBLE, close.getVisibility());
        assertEquals(0.8f, close.getScaleX(), 0f);

        NativeAd.hideAd();
        idle();
        assertEquals(View.INVISIBLE, overlay.getVisibility());
    }

    @Test
    public void nativeAdAlternatesItsTwoIds() {
        // After reset sets lastIDIndex to 0 and setUp's launch has run, the first call is expected
        // to return the second id; after that the ids alternate.
        assertEquals("YOUR_NATIVE_ID_2", AdConfig.GetNativeId(AdConfig.NativeId));
        assertEquals("YOUR_NATIVE_ID_1", AdConfig.GetNativeId(AdConfig.NativeId));
        assertEquals("YOUR_NATIVE_ID_2", AdConfig.GetNativeId(AdConfig.NativeId));
    }

    @Test
    public void rewardedVideoRewardsThenClosesAndAFailedLoadTellsTheScript() {
        ViedoAd.showAd();
        idle();
        // One watched video is expected to send the reward call and then the failed call, in that
        // order.
        assertEquals(Arrays.asList("window.VideoReward()", "window.VideoFailed()"), logs("evalString"));

        String[] ids = AdConfig.viedoId;
        // Empty ids make the stub's load fail. reset does not restore viedoId, so the finally puts
        // the array back for later tests.
        AdConfig.viedoId = new String[]{"", ""};
        try {
            ViedoAd.showAd();
            idle();
        } finally {
            AdConfig.viedoId = ids;
        }
        // The failed load adds exactly one more window.VideoFailed().
        assertEquals(Arrays.asList("window.VideoReward()", "window.VideoFailed()", "window.VideoFailed()"), logs("evalString"));
    }

    @Test
    public void checkLoginLogsInWithTheCurrentActivity() {
        int before = logs("VivoUnionSDK").size();
        AdConfig.checkLogin();
        // The login line holds the activity's toString, which shows which activity was passed.
        assertEquals("login " + activity, logs("VivoUnionSDK").get(before));
    }

    @Test
    public void customControllerAnswersFixedWithLimitDataElseByRuntimePermissions() {
        // Entry 0 is the init done by setUp's launch, before any runtime permission is granted.
        String launched = logs("VivoAdManager").get(0);
        assertTrue(launched, launched.contains("phoneState=false, wifiState=true, imei=null, writeExternal=false, location=false, personalRecommend=true"));

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The same call with the first argument false now reads the granted permissions.
        VIVOPlatform.getInstance().initADSdk(false, false);
        String granted = logs("VivoAdManager").get(1);
        assertTrue(granted, granted.contains("phoneState=true, wifiState=true, imei=null, writeExternal=true, location=true"));

        // With the first argument true the answers are fixed: phone state and location stay false
        // though granted, and a fixed imei string is given.
        VIVOPlatform.getInstance().initADSdk(true, false);
        String limited = logs("VivoAdManager").get(2);
        assertTrue(limited, limited.contains("phoneState=false, wifiState=true, imei=869156044627131, writeExternal=true, location=false"));
    }
}
