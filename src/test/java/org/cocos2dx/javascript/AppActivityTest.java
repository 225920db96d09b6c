/*
 * Robolectric tests of the launch flow: the consent dialog on first launch, starting the SDKs once
 * agreed, the splash ad and its time-out, the decline path, the agreement links and the back-key
 * exit dialog. Each test calls TestSupport.reset first so the static ad singletons and AdConfig
 * fields start empty. SDK calls are checked through log lines under the tag VivoUnionSDK, and ads
 * through the views that get added.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.ad.TestSupport.idle;
import static org.cocos2dx.javascript.ad.TestSupport.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.xxhd.jtmtc.vivo.R;

import org.cocos2dx.javascript.ad.TestSupport;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void firstLaunchAsksThenAgreeShowsSplashAndLaterLaunchAsksNoMore() throws Exception {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UserAgreedDialog && dialog.isShowing());
        // Nothing is logged under VivoUnionSDK before agreeing, so no SDK may start while the
        // dialog waits.
        assertTrue(logs("VivoUnionSDK").isEmpty());

        dialog.findViewById(R.id.protocol_ok).performClick();
        // The splash ad loads through a post on the main looper, so the queue is run before the
        // checks.
        idle();
        assertFalse(dialog.isShowing());
        // Expected order: init with the app id, then login, then the privacy-agreed call.
        assertEquals(3, logs("VivoUnionSDK").size());
        assertTrue(logs("VivoUnionSDK").get(0).startsWith("initSdk appId=" + AppConfig.AppID));
        assertTrue(logs("VivoUnionSDK").get(1).startsWith("login "));
        assertTrue(logs("VivoUnionSDK").get(2).startsWith("onPrivacyAgreed "));
        // A loaded splash leaves the splash container visible, holding the one placeholder view.
        View splash = activity.findViewById(R.id.splash_view);
        assertEquals(View.VISIBLE, splash.getVisibility());
        assertEquals(1, ((ViewGroup) splash).getChildCount());

        // The splash stub reports its time over SHOW_MILLIS after it is ready; idle alone would
        // not run that delayed post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(UnifiedVivoSplashAd.SHOW_MILLIS));
        assertEquals(View.INVISIBLE, splash.getVisibility());

        // reset clears the statics but not the stored agreement or the log, so the second launch
        // finds the agreement and asks nothing.
        TestSupport.reset();
        Robolectric.buildActivity(AppActivity.class).setup();
        idle();
        // No new dialog was created, so the latest is still the first one.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        // The second launch starts the SDKs at once, adding three lines to the earlier three.
        assertEquals(6, logs("VivoUnionSDK").size());
    }

    @Test
    public void declineBringsSecondDialogWhoseCloseEndsTheActivity() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        Dialog first = ShadowDialog.getLatestDialog();
        // Declining in the first dialog.
        first.findViewById(R.id.protocol_cannel).performClick();

        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        assertFalse(first.isShowing());
        assertTrue(second.isShowing());
        // The follow-up dialog offers no cancel button, and its extra text block
        // protocol_content_3 exists.
        assertEquals(View.GONE, second.findViewById(R.id.protocol_cannel).getVisibility());
        assertTrue(second.findViewById(R.id.protocol_content_3) != null);

        // Closing the follow-up ends the activity without starting any SDK.
        second.findViewById(R.id.dialog_close).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(logs("VivoUnionSDK").isEmpty());
    }

    @Test
    public void linksOpenTheAgreementPages() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.protocol_content_1);
        // The consent text is a Spanned with a clickable range for each agreement link.
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // Per link, in span order: the text the span covers, the title the agreement page shows,
        // and the URL its WebView loads.
        String[][] expected = {{"《隐私政策》", "隐私政策", AppConfig.USERPrivateURL}, {"《用户协议》", "用户协议", AppConfig.USERGreenURL}};
        for (int i = 0; i < links.length; i++) {
            String linkText = spanned.subSequence(spanned.getSpanStart(links[i]), spanned.getSpanEnd(links[i])).toString();
            assertEquals(expected[i][0], linkText);
            links[i].onClick(text);
            // Robolectric records the started intent instead of launching it, so the test builds
            // AgreementActivity itself from that intent.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(AgreementActivity.class.getName(), intent.getComponent().getClassName());

            AgreementActivity page = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
            assertEquals(expected[i][1], ((TextView) page.findViewById(R.id.agreenment_content_view)).getText().toString());
            assertEquals(expected[i][2], shadowOf((WebView) page.findViewById(R.id.agreement_web_view)).getLastLoadedUrl());
            // The page's back button is expected to finish it.
            page.findViewById(R.id.agreenment_back_btn).performClick();
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void listenersSetBeforeAndAfterShowReachTheButtons() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        final int[] clicks = new int[2];
        // Built directly, not through AppActivity, so only the listeners set below react to the
        // buttons.
        UserAgreedDialog dialog = new UserAgreedDialog(activity, UserAgreedDialogStyle.PermissionStyle, true);
        dialog.setOKBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicks[0]++;
            }
        });
        dialog.show();
        // Set after show: a listener must reach its button whether it arrives before or after
        // show.
        dialog.setCancelBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicks[1]++;
            }
        });
        dialog.findViewById(R.id.protocol_ok).performClick();
        dialog.findViewById(R.id.protocol_cannel).performClick();
        dialog.findViewById(R.id.dialog_close).performClick();
        assertEquals(1, clicks[0]);
        // Both the cancel button and the close button run the cancel listener, so it counts two.
        assertEquals(2, clicks[1]);
    }

    @Test
    public void backBringsTheExitDialogWhereCancelKeepsAndConfirmEndsTheGame() {
        // Starts from an agreed launch, so the SDKs are running as in normal play.
        AppActivity activity = TestSupport.launchAgreed();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(exit.isShowing());
        // The negative button is expected to dismiss the dialog and keep the game running.
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        final int[] exitStatus = {-1};
        // The confirm button calls System.exit(0). A security manager whose checkExit throws
        // records the status and keeps the JVM alive; the empty checkPermission lets every other
        // check pass, including restoring the old manager in finally.
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit");
            }
        });
        try {
            // The SecurityException may come from the click itself or from a queued task, so both
            // sit inside the try.
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
        } catch (SecurityException expected) {
            // System.exit was reached.
        } finally {
            System.setSecurityManager(old);
        }
        assertEquals(0, exitStatus[0]);
        // The exception cuts the handler off at System.exit, so this holds only if finish was
        // called before that call.
        assertTrue(activity.isFinishing());
    }
}
