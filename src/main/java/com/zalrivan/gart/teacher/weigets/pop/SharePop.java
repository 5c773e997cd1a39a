/*
 * Bottom share sheet whose buttons all go to one onClick. The two share buttons pass a ShareUtils
 * type to the listener, the copy button calls copyLink, and each button, cancel included, closes
 * the popup.
 */
package com.zalrivan.gart.teacher.weigets.pop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.utils.ShareUtils;
import com.zalrivan.gart.teacher.weigets.pop.base.BasePopup;

/**
 * 底部分享面板：微信好友、朋友圈、复制链接。
 * share 的 type 直接交给 ShareUtils.shareWechatShare。
 */
public class SharePop extends BasePopup<SharePop> implements View.OnClickListener {
    /**
     * Read at click time; when null, each button only closes the popup.
     */
    private OnShareListenner onShareListenner;

    public SharePop(Context context) {
        setContext(context);
    }

    @Override
    protected void initAttributes() {
        // Full width and content height; the base class default lets outside taps close it.
        setContentView(R.layout.pop_share, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.PopAnimation);
    }

    @Override
    protected void initViews(View view, SharePop popup) {
        // This popup is the click listener for all four buttons.
        view.findViewById(R.id.tv_share_wechat).setOnClickListener(this);
        view.findViewById(R.id.tv_share_moments).setOnClickListener(this);
        view.findViewById(R.id.tv_share_copy).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // 无论是否设置了监听都关闭
        if (onShareListenner != null) {
            // Cancel has no case here, so it reaches the dismiss below without calling the
            // listener.
            switch (v.getId()) {
                case R.id.tv_share_wechat:
                    onShareListenner.share(ShareUtils.WECHAT);
                    break;
                case R.id.tv_share_moments:
                    onShareListenner.share(ShareUtils.WECHAT_MOMENTS);
                    break;
                case R.id.tv_share_copy:
                    onShareListenner.copyLink();
                    break;
            }
        }
        dismiss();
    }

    public void setOnShareListenner(OnShareListenner onShareListenner) {
        this.onShareListenner = onShareListenner;
    }

    public interface OnShareListenner {
        /**
         * @param type ShareUtils.WECHAT 或 ShareUtils.WECHAT_MOMENTS
         */
        void share(String type);

        void copyLink();
    }
}
