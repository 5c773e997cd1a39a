/*
 * Shows a consent dialog that cannot be cancelled and reports the user's choices through
 * OnPravicyListenner. onCreate inflates the layout, turns the two bracketed titles in the body
 * into tappable spans, and wires the agree and exit buttons. Agreeing calls onAgree and closes the
 * dialog. Declining opens a second confirmation dialog, which either agrees in the same way or
 * finishes the activity passed in. Tapping a title calls onPrivacy or onUserAgreement and leaves
 * the dialog open.
 */
package com.zalrivan.gart.teacher.weigets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.zalrivan.gart.teacher.R;

public class AssementDialog extends AppCompatDialog {
    /**
     * Used for inflation and colour lookups. The separate activity field is used only to finish
     * that activity when the user declines in the confirmation dialog.
     */
    private Context mContext;
    /**
     * Set through setOnPravicyListenner. Every place that calls it checks for null first, so
     * without a listener the buttons still close the dialog or exit.
     */
    private OnPravicyListenner onPravicyListenner;
    /**
     * The body must contain keyOne and keyTwo exactly; otherwise spanableText leaves that title as
     * plain text.
     */
    private String pravicy = "为了更好地提供课程推荐、课程学习、内容浏览、商品购买等服务，“云端美育”会根据具体功能需要，收集必要的用户信息(可能涉及账号、设备权限、交易记录等相关信息);\n" +
            "\n" +
            "未经你同意，“云端美育助手”不会从第三方获取、共享或对外提供你的个人信息;\n" +
            "\n" +
            "你可以随时查看、更正或删除你的个人信息，“云端美育”将提供注销和投诉的方式。\n" +
            "\n" +
            "请务必审慎查阅《用户协议》和《隐私政策》!";
    /**
     * Only the first occurrence of each key becomes a link.
     */
    private String keyOne = "《隐私政策》";
    private String keyTwo = "《用户协议》";

    private AppCompatActivity activity;

    public AssementDialog(Context context, AppCompatActivity activity) {
        super(context, R.style.Dialog_CustomDialog);
        mContext = context;
        this.activity = activity;
        // Both back presses and outside taps are blocked, so the two buttons are the only way to
        // close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        if (window != null) {
            window.setDimAmount(0.5f);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_pravicy, null);
        AppCompatTextView confirmTextView = view.findViewById(R.id.tv_agree);
        AppCompatTextView cancleTextView = view.findViewById(R.id.tv_exit);
        AppCompatTextView contentTextView = view.findViewById(R.id.tv_pravicy);
        // A transparent highlight stops a tapped link from flashing a coloured background.
        clearBacground(contentTextView);
        contentTextView.setText(spanableText(keyOne, keyTwo, pravicy));
        // LinkMovementMethod routes taps to the ClickableSpan objects; without it the links are
        // drawn but do not respond.
        contentTextView.setMovementMethod(LinkMovementMethod.getInstance());

        confirmTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPravicyListenner != null) {
                    onPravicyListenner.onAgree();
                }
                dismiss();
            }
        });
        cancleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg = "若不同意用户协议与隐私政策， 很遗憾我们将无法给您提供服务";
                // The confirmation reuses the agree path: confirm calls onAgree and closes this
                // dialog. Otherwise the activity is finished and no listener method is called.
                CommonDialog commonDialog = new CommonDialog(mContext, msg, new CommonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {

                            if (onPravicyListenner != null) {
                                onPravicyListenner.onAgree();
                            }
                            dismiss();
                        } else {
                            activity.finish();
                        }
                    }
                }).setPositiveButton("同意并使用").setNegativeButton("不同意并退出");
                commonDialog.show();
            }
        });


        setContentView(view);
    }


    /**
     * Finds each key with indexOf and spans it from its start to start plus its length. Because
     * the span is SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at the edges does not join the link. A
     * key that is not found (index −1) is skipped. For example, a 6-character key found at 120
     * covers 120 to 126.
     */
    private SpannableStringBuilder spanableText(String keyOne, String keyTwo, String content) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
        int startIndex = content.indexOf(keyOne);
        if (startIndex != -1) {
            spannableString.setSpan(new AssementDialog.TextViewSpanPravicyAssement(), startIndex, startIndex + keyOne.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        startIndex = content.indexOf(keyTwo);
        if (startIndex != -1) {
            spannableString.setSpan(new AssementDialog.TextViewSpanUserAssement(), startIndex, startIndex + keyTwo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Only TextView instances are changed; any other view is left alone.
     */
    private void clearBacground(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setHighlightColor(ContextCompat.getColor(mContext, android.R.color.transparent));
        }
    }

    /**
     * Can be called before or after show, because the listener is read when a click happens, not
     * when the dialog is created.
     */
    public void setOnPravicyListenner(OnPravicyListenner pravicyListenner) {
        onPravicyListenner = pravicyListenner;
    }

    /**
     * Callbacks for the dialog's three user actions; an implementer must supply all three.
     */
    public interface OnPravicyListenner {
        /**
         * 同意
         */
        void onAgree();

        /**
         * 隐私政策
         */
        void onPrivacy();

        /**
         * 用户协议
         */
        void onUserAgreement();
    }

    //自定义span
    private class TextViewSpanPravicyAssement extends ClickableSpan {
        /**
         * Runs for taps on the privacy title and calls onPrivacy; the dialog stays open.
         */
        @Override
        public void onClick(@NonNull View widget) {
            if (onPravicyListenner != null) {
                onPravicyListenner.onPrivacy();
            }

        }

        /**
         * Replaces the default link style with the theme red colour and an underline. setFlags
         * overwrites every paint flag, which is why anti-aliasing is switched on again after it.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ContextCompat.getColor(mContext, R.color.theme_red));
            ds.setFlags(Paint.UNDERLINE_TEXT_FLAG);
            ds.setAntiAlias(true);
        }
    }

    /**
     * Same as the privacy span, but for the user agreement title, and it calls onUserAgreement.
     */
    private class TextViewSpanUserAssement extends ClickableSpan {
        @Override
        public void onClick(@NonNull View widget) {
            if (onPravicyListenner != null) {
                onPravicyListenner.onUserAgreement();
            }
        }

        /**
         * Uses the same styling as the privacy link, so both titles look alike.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ContextCompat.getColor(mContext, R.color.theme_red));
            ds.setFlags(Paint.UNDERLINE_TEXT_FLAG);
            ds.setAntiAlias(true);
        }
    }
}
