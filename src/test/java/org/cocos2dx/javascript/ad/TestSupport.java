/*
 * Shared test helpers: reset puts the static ad state back to empty, launchAgreed gives a started
 * activity past the consent dialog, idle runs the main looper, and logs reads one tag's messages.
 */
package org.cocos2dx.javascript.ad;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.xxhd.jtmtc.vivo.R;

import org.cocos2dx.javascript.AppActivity;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The ad singletons and AdConfig outlive a test in Robolectric's sandbox: each test starts them anew. */
public class TestSupport {

    public static void reset() throws Exception {
        for (Class<?> c : new Class<?>[]{BannerAd.class, NativeAd.class, SplashAd.class, ViedoAd.class}) {
            // Each singleton keeps itself in a private static field named instance; a rename makes
            // getDeclaredField throw NoSuchFieldException and fails every test at setUp.
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        AdConfig.mActicity = null;
        AdConfig.mCocosActicity = null;
        // Starting from 0 makes GetNativeId's alternation begin the same way in every test.
        AdConfig.lastIDIndex = 0;
        ViedoAd.isShow = false;
    }

    /** Launches the app as a new user and agrees in the consent dialog. */
    public static AppActivity launchAgreed() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Relies on the consent dialog being the latest dialog, which holds only when no agreement
        // is stored, as in a fresh test.
        ShadowDialog.getLatestDialog().findViewById(R.id.protocol_ok).performClick();
        idle();
        return activity;
    }

    public static void idle() {
        // Runs the tasks due by the current clock; delayed posts such as the splash time-over need
        // idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        // Messages come in the order they were logged, across the whole test.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
