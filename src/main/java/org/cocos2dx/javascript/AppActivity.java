package org.cocos2dx.javascript;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import org.cocos2dx.javascript.ad.AdConfig;
import org.cocos2dx.javascript.ad.VIVOPlatform;
import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher activity. On a first launch it asks for consent; once agreed, now or on an earlier
 * launch, it starts the union SDK and the ad SDK, whose success shows the splash ad.
 */
public class AppActivity extends Cocos2dxActivity {

    private static final String AGREED = "user_agreed";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdConfig.mCocosActicity = this;
        if (getPreferences(MODE_PRIVATE).getBoolean(AGREED, false)) {
            initSdk();
        } else {
            showUserAgreedDialog(UserAgreedDialogStyle.PrivacyStyle);
        }
    }

    /**
     * The first dialog's cancel brings the PermissionStyle dialog, which has no cancel button:
     * its close button ends the activity.
     */
    private void showUserAgreedDialog(final UserAgreedDialogStyle style) {
        final boolean isFirst = style == UserAgreedDialogStyle.PrivacyStyle;
        final UserAgreedDialog dialog = new UserAgreedDialog(this, style, isFirst);
        dialog.setCancelable(false);
        dialog.setOKBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getPreferences(MODE_PRIVATE).edit().putBoolean(AGREED, true).apply();
                initSdk();
            }
        });
        dialog.setCancelBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (isFirst) {
                    showUserAgreedDialog(UserAgreedDialogStyle.PermissionStyle);
                } else {
                    finish();
                }
            }
        });
        dialog.show();
    }

    private void initSdk() {
        VIVOPlatform.getInstance().initPlatform(getApplication());
        VIVOPlatform.getInstance().OnPrivacyAgreed(this);
        VIVOPlatform.getInstance().initADSdk(false, AppConfig.ADLog);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            VIVOPlatform.getInstance().exitGame(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
