/*
 * Builds a consent dialog whose layout and HTML prompt depend on the style. PermissionStyle uses
 * protocol_dialog with a short prompt, and any other style uses protocol_dialog2 with a longer
 * one. Each anchor in the prompt is replaced by a LinkSpan that opens AgreementActivity for the
 * matching document on the activity from AdConfig.GetActivity(). Button listeners may be set
 * before or after onCreate: setOKBtn and setCancelBtn park them in fields until the buttons exist.
 * The cancel listener serves both the cancel and close buttons.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.xxhd.jtmtc.vivo.R;

import org.cocos2dx.javascript.ad.AdConfig;

public class UserAgreedDialog extends Dialog {

    private UserAgreedDialogStyle dialogStyle;
    private View.OnClickListener tempOkListener;
    private View.OnClickListener tempCancelListener;
    private Context mContext;
    private Button mOKBtn;
    private Button mCancelBtn;
    private Button mCloseBtn;
    private TextView mTextView;
    /**
     * When false, the cancel button is hidden, leaving only OK and close.
     */
    private boolean isFirst;

    public UserAgreedDialog(Context context, UserAgreedDialogStyle style, boolean isFirst) {
        super(context, R.style.Splash);
        dialogStyle = style;
        mContext = context;
        this.isFirst = isFirst;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String protocolText = "";
        if (dialogStyle == UserAgreedDialogStyle.PermissionStyle) {
            protocolText = "请您阅读并同意<a href=\"https://test.com\" target=\"_blank\">《用户协议》</a>和<a href=\"https://test.com\" target=\"_blank\">《隐私政策》</a>";

            setContentView(R.layout.protocol_dialog);
            mOKBtn = findViewById(R.id.protocol_ok);
            mCancelBtn = findViewById(R.id.protocol_cannel);
            mCloseBtn = findViewById(R.id.dialog_close);
            mTextView = findViewById(R.id.protocol_content_3);

        }else {
            protocolText = "感谢您对本公司的支持！本公司非常重视您的个人信息与隐私信息。为了更好的保障您的个人权益，在您使用我们的产品前，请您认真阅读并了解<a href=\"https://test.com\" target=\"_blank\">《隐私政策》</a>和<a href=\"https://test.com\" target=\"_blank\">《用户协议》</a>内的所有条款。";

            setContentView(R.layout.protocol_dialog2);
            mOKBtn = findViewById(R.id.protocol_ok);
            mCancelBtn = findViewById(R.id.protocol_cannel);
            mCloseBtn = findViewById(R.id.dialog_close);
            mTextView = findViewById(R.id.protocol_content_1);

        }

        // GONE removes the cancel button from the layout entirely, so it takes no space beside OK.
        if (!isFirst) {
            mCancelBtn.setVisibility(View.GONE);
        }
        mTextView.setText(Html.fromHtml(protocolText));
        //给<a>标签链接设置上处理器，这样点击事件才会作用于span
        mTextView.setMovementMethod(LinkMovementMethod.getInstance());

        // Html.fromHtml turns each <a> into a URLSpan that would open its href. The block below
        // rebuilds the text with LinkSpans over the same ranges instead.
        CharSequence text = mTextView.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable spanAble = (Spannable) mTextView.getText();
            URLSpan[] urlSpans = spanAble.getSpans(0, end, URLSpan.class);
            // 将原text的所有属性赋值给要用的SpanableStringBuilder
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            // clearSpans strips the URLSpans from the copy, so the LinkSpans added next are the
            // only clickable spans. For example, the PermissionStyle anchor "《用户协议》" keeps its
            // characters but gets a LinkSpan in place of its URLSpan.
            style.clearSpans();

            for (URLSpan span : urlSpans) {
                // 用自定义的LinkSpan替换原链接，点击时打开协议页面
                LinkSpan linkSpan = new LinkSpan();
                int start = spanAble.getSpanStart(span);
                int end1 = spanAble.getSpanEnd(span);
                // The visible link text, not its href, is what LinkSpan.onClick later matches to
                // pick the page.
                linkSpan.linkText = mTextView.getText().toString().substring(start, end1);
                style.setSpan(linkSpan, start, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mTextView.setText(style);
        }
        // Listeners stored before onCreate found the buttons are installed now, and the pending
        // fields are cleared.
        if (tempOkListener != null) {
            mOKBtn.setOnClickListener(tempOkListener);
            tempOkListener = null;
        }

        if (tempCancelListener != null) {
            mCancelBtn.setOnClickListener(tempCancelListener);
            mCloseBtn.setOnClickListener(tempCancelListener);
            tempCancelListener = null;
        }
    }

    /**
     * Before onCreate, mCancelBtn is still null, so the listener is only stored. After that it
     * goes straight onto both the close and cancel buttons.
     */
    public void setCancelBtn(View.OnClickListener listener) {
        if (mCancelBtn == null) {
            tempCancelListener = listener;
            return;
        }
        mCloseBtn.setOnClickListener(listener);
        mCancelBtn.setOnClickListener(listener);
    }
    /**
     * Like setCancelBtn, this stores the listener until onCreate if the OK button has not been
     * looked up yet.
     */
    public void setOKBtn(View.OnClickListener listener) {
        if (mOKBtn == null) {
            tempOkListener = listener;
            return;
        }
        mOKBtn.setOnClickListener(listener);
    }

    /**
     * Clickable replacement for each anchor. It holds the anchor's text, set in onCreate, to
     * decide which document to open.
     */
    private class LinkSpan extends ClickableSpan {
        private String linkText;
        @Override
        public void onClick(View widget) {
            Log.i("UserAgreedDialog", "clickLink " + linkText);
            // Nothing opens when neither host activity in AdConfig is set.
            Activity activity = AdConfig.GetActivity();
            if (activity == null) {
                return;
            }
            // Text containing "《用户协议》" opens type 0 (the agreement). Otherwise, text containing
            // "隐私政策" opens type 1 (privacy). Any other link text does nothing.
            if (linkText.indexOf("《用户协议》") != -1) {
                Intent intent = new Intent(activity,AgreementActivity.class);
                intent.putExtra("type",0);
                activity.startActivity(intent);
            }else if (linkText.indexOf("隐私政策") != -1) {
                Intent intent = new Intent(activity,AgreementActivity.class);
                intent.putExtra("type",1);
                activity.startActivity(intent);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);//去掉下划线
            super.updateDrawState(ds);
        }
    }
}
