/*
 * Shows either the user agreement or the privacy policy in a full-screen web page, chosen by the
 * integer "type" extra. onStart reads that extra each time the activity starts: 0 or a missing
 * extra gives the agreement, and any other value gives the privacy policy. The back button only
 * finishes the activity.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.xxhd.jtmtc.vivo.R;

public class AgreementActivity extends Activity {

    private WebView mWebView;
    private TextView mTitleTextView;
    private ImageView mBackBtn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_agreement);
        mWebView = findViewById(R.id.agreement_web_view);
        // A plain WebViewClient makes links load inside this WebView instead of being handed to an
        // outside browser.
        mWebView.setWebViewClient(new WebViewClient());
        mTitleTextView = findViewById(R.id.agreenment_content_view);
        mBackBtn = findViewById(R.id.agreenment_back_btn);
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The system UI flags are only applied on JELLY_BEAN or later, so older devices keep their
        // default bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // 隐藏的内容包括：导航栏、状态栏、底部虚拟按键
            int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            getWindow().getDecorView().setSystemUiVisibility(uiFlags);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Running this in onStart rather than onCreate means the title and page are set again each
        // time the activity becomes visible, such as after returning from another app.
        Intent intent = getIntent();
        int type = intent.getIntExtra("type",0);
        if (type == 0) {
            mTitleTextView.setText("用户协议");
            mWebView.loadUrl(AppConfig.USERGreenURL);
        }else {
            mTitleTextView.setText("隐私政策");
            mWebView.loadUrl(AppConfig.USERPrivateURL);
        }
    }

}
