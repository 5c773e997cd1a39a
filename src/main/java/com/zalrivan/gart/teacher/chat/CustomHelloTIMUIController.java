/*
 * Builds the content view of a custom chat message. It inflates a layout and adds it to the
 * message's view group. It then picks one of three child areas to show from the message's statue
 * string. A null message is handled like an unknown status, and the text view then gets a fallback
 * string.
 */
package com.zalrivan.gart.teacher.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrivan.gart.teacher.ZalriVanApp;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.utils.LogUtil;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

public class CustomHelloTIMUIController {
    private static final String TAG = CustomHelloTIMUIController.class.getSimpleName();

    /**
     * 自定义消息的示例
     *
     * @param parent      内容区域布局，在做自定义消息的时候，需要将自己的布局添加到此布局容器中
     * @param customMessage 消息数据实体类
     */
    public static void onDraw(Context context, ICustomMessageViewGroup parent, CustomHelloMessage customMessage) {
        // Inflated with no parent and attachToRoot false, then attached through
        // addMessageContentView, so the parent group decides where the view sits.
        View rootView = LayoutInflater.from(ZalriVanApp.getInstance()).inflate(R.layout.test_custom_message_layout1, null, false);
        parent.addMessageContentView(rootView);
        TextView textView = rootView.findViewById(R.id.test_custom_message_tv);
        ImageView iv_video = rootView.findViewById(R.id.iv_video);
        LinearLayout ll_chat_custom_line = rootView.findViewById(R.id.chat_custom_line);
        LinearLayout ll_video = rootView.findViewById(R.id.ll_video);
        // A null message gives a null statue; equals is called on the literals, so null falls
        // through to the text branch without an exception.
        String statue = customMessage == null ? null : customMessage.getStatue();
        if ("1000013".equals(statue)){
            ll_chat_custom_line.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
            ll_video.setVisibility(View.GONE);

        }else {

            ll_chat_custom_line.setVisibility(View.GONE);
            if ("1000018".equals(statue)){
                //视频
                textView.setVisibility(View.GONE);
                ll_video.setVisibility(View.VISIBLE);


            }else {


                textView.setVisibility(View.VISIBLE);
                ll_video.setVisibility(View.GONE);


            }
        }
        LogUtil.e("IM自定义消息里面："+statue);
        // The text is set in every case, including the two branches above where textView is
        // hidden.
        if (customMessage == null) {
            textView.setText("不支持的自定义消息测试");
        } else {
            textView.setText(customMessage.text);
        }
    }
}
