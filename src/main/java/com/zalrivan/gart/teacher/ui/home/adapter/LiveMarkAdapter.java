/*
 * Binds chat-history rows that mix text, image, voice, video, custom-order and group-call
 * messages, picking each row's layout from the item type registered in the constructor. convert
 * first fills the parts every layout shares, the avatar and the time label. It then runs one
 * switch for the voice, video, custom and group types and a second for the image and text types.
 * Click and long-click targets are only registered on the holder, so the owning screen handles
 * them through the adapter's child click listeners. Video URLs arrive asynchronously, and a tag on
 * the player ties each callback to the message it was requested for.
 */
package com.zalrivan.gart.teacher.ui.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.bean.LiveC2CBean;
import com.zalrivan.gart.teacher.bean.LiveC2CMuiltpleBean;
import com.zalrivan.gart.teacher.chat.CustomGroupMessage;
import com.zalrivan.gart.teacher.utils.CheckUtil;
import com.zalrivan.gart.teacher.utils.DateUtils;
import com.zalrivan.gart.teacher.utils.JumpHelper;
import com.zalrivan.gart.teacher.utils.LogUtil;
import com.zalrivan.gart.teacher.weigets.CircleImageView;
import com.zalrivan.gart.teacher.weigets.RoundImageView;
import com.zalrivan.gart.teacher.weigets.video.JzViewOutLineProvider;
import com.zalrivan.gart.teacher.weigets.video.NewArtCourseVideoPlay;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;

import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveMarkAdapter extends BaseMultiItemQuickAdapter<LiveC2CMuiltpleBean, BaseViewHolder> {
    private static final int DEFAULT_RADIUS = 10;


    public static final String KEY_ACTION = "call_type";

    /**
     * Registers twelve item types, each mapped to its own layout. The types come in pairs (1–2,
     * 3–4, 5–6, 7–8, 9 and 16, 17–18) that share binding code in convert and differ only in
     * layout.
     */
    public LiveMarkAdapter(List<LiveC2CMuiltpleBean> data) {
        super(data);

        addItemType(1, R.layout.adapter_livec2cself_mark);
        addItemType(2, R.layout.adapter_livec2cother_mark);
        addItemType(3, R.layout.adapter_livec2cselfimg_mark);
        addItemType(4, R.layout.adapter_livec2cotherimg_mark);
        addItemType(5, R.layout.adapter_livec2cselfvoice_mark);
        addItemType(6, R.layout.adapter_livec2cothervoice_mark);
        addItemType(7, R.layout.adapter_livec2cselfvideo_mark);
        addItemType(8, R.layout.adapter_livec2cothervideo_mark);
        addItemType(9, R.layout.adapter_livec2cselfcustom_mark);
        addItemType(16, R.layout.adapter_livec2cothercustom_mark);
        addItemType(17, R.layout.adapter_livec2cothergroup_self_mark);
        addItemType(18, R.layout.adapter_livec2cothergroup_mark);
    }


    @Override
    protected void convert(BaseViewHolder helper, LiveC2CMuiltpleBean item) {

        LiveC2CBean liveCommentBean = item.getLiveCommentBean();

        // Every registered layout must contain iv_headimg and tv_time, because both are looked up
        // and written before any type-specific branch runs.
        CircleImageView imageView = helper.getView(R.id.iv_headimg);
        Glide.with(mContext)
                .load(liveCommentBean.getImgUrl())
                .into(imageView);

        AppCompatTextView time_tv = helper.getView(R.id.tv_time);
        Date date = new Date();
        // Message times are in seconds. Multiplying by the long literal 1000L keeps the product in
        // long arithmetic, so a seconds value above 2,147,483 cannot overflow int. The current
        // time is passed so handleDate can format the time relative to now.
        time_tv.setText(DateUtils.handleDate(liveCommentBean.getTime() * 1000L, date.getTime()));


        // hide the time label when the next message is within 3 minutes
        int nextPos = helper.getAdapterPosition() + 1;
        // The comparison is against the following row. The last row has no neighbour and always
        // shows its label, because setGone with true makes the view visible.
        if (nextPos < getData().size()) {
            LiveC2CMuiltpleBean liveC2CMuiltpleBean = getData().get(nextPos);
            helper.setGone(R.id.tv_time, DateUtils.compareTimeByMin(
                    liveC2CMuiltpleBean.getLiveCommentBean().getTime() * 1000L,
                    liveCommentBean.getTime() * 1000L, 3));
        } else {
            helper.setGone(R.id.tv_time, true);
        }

        switch (item.getItemType()) {
            case 5:
            case 6:

                TextView timeTv = helper.getView(R.id.tv_voice);
                timeTv.setText(liveCommentBean.getSoundElem().getDuration() + "''");
                // The ll_voice tap is only registered here; what happens on a tap is left to the
                // adapter's child click listener.
                helper.addOnClickListener(R.id.ll_voice);
                break;
            case 7:
            case 8:

                NewArtCourseVideoPlay jzvdStd_v = helper.getView(R.id.videoplayer);
                jzvdStd_v.setOutlineProvider(new JzViewOutLineProvider(SizeUtils.dp2px(5)));
                jzvdStd_v.setClipToOutline(true);
                jzvdStd_v.setMsgInfo(true);
                // The message is stored as a tag so the asynchronous callback can tell whether
                // this recycled player has since been bound to another message.
                jzvdStd_v.setTag(R.id.videoplayer, liveCommentBean);
                liveCommentBean.getVideoElem().getVideoUrl(new V2TIMValueCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // If the row was rebound while the URL was being fetched, the tag no
                        // longer matches and the late URL is dropped instead of loading into the
                        // wrong row.
                        if (jzvdStd_v.getTag(R.id.videoplayer) != liveCommentBean) {
                            return;
                        }
                        jzvdStd_v.setUp(s, "");
                        LogUtil.e("这是视频消息：" + s);
                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });


                break;
            case 16:
            case 9:
                TextView content = helper.getView(R.id.test_custom_message_tv);
                if (liveCommentBean.getCustomElem() == null) {

                } else {
                    LinearLayout ll = helper.getView(R.id.chat_custom_line);
                    String statue = liveCommentBean.getCustomElem().getStatue();
                    String showStatue = "";
                    // The status code chooses the caption. Codes without a case, including
                    // 1000018, fall to default and use the custom element's own text.
                    switch (statue) {
                        case "1000011":
                            showStatue = "请及时确认并接单，避免等待取消";
                            break;
                        case "1000013":
                            showStatue = "";
                            break;
                        case "1000016":
                            showStatue = "学员已申请退款";
                            break;
                        case "1000019":
                            showStatue = "等待学员评价";
                            break;
                        case "1000020":
                            showStatue = "学员已评价";
                            break;
                        default:
                            showStatue = liveCommentBean.getCustomElem().getText();
                            break;
                    }
                    // Code 1000013 shows the custom layout and the caption, which is an empty
                    // string for that code, and hides the video block. Every branch below sets
                    // content and ll_video, and chat_custom_line when it exists, so a recycled row
                    // keeps none of another message's state.
                    if (liveCommentBean.getCustomElem().getStatue().equals("1000013")) {
                        // getView yields null when the bound layout has no chat_custom_line, so
                        // each use of it is guarded.
                        if (ll != null) {
                            ll.setVisibility(View.VISIBLE);
                        }
                        content.setVisibility(View.VISIBLE);
                        helper.setGone(R.id.ll_video,false);
                        content.setText(showStatue);
                    } else {
                        if (ll != null) {
                            ll.setVisibility(View.GONE);
                        }
                        // For 1000018 the custom element's text is handed to the player as its
                        // video URL instead of being shown. For example, a text holding a video
                        // address hides the caption, shows ll_video and sets that address on the
                        // player.
                        if (liveCommentBean.getCustomElem().getStatue().equals("1000018")) {
                            content.setVisibility(View.GONE);

                            NewArtCourseVideoPlay jzvdStd = helper.getView(R.id.videoplayer);
                            jzvdStd.setOutlineProvider(new JzViewOutLineProvider(SizeUtils.dp2px(5)));
                            jzvdStd.setClipToOutline(true);
                            jzvdStd.setUp(liveCommentBean.getCustomElem().getText(), "");
                            jzvdStd.setMsgInfo(true);

                            helper.setGone(R.id.ll_video,true);
                        } else {
                            content.setVisibility(View.VISIBLE);
                            content.setText(showStatue);
                            helper.setGone(R.id.ll_video,false);
                        }
                    }
                }
                break;
            case 17:
            case 18:
                TextView group = helper.getView(R.id.tv_group);
                CustomGroupMessage groupmElem = liveCommentBean.getGroupmElem();
                String actionType = "";
                if (groupmElem != null) {
                    if (groupmElem.getActionType() != null) {
                        // Action code 1 reads call_end from the JSON payload. A missing key or an
                        // unparsable payload throws JSONException and leaves callEnd null, which
                        // selects the first label; any non-empty call_end selects the second.
                        if (groupmElem.getActionType().equals("1")) {
                            String callEnd = null;
                            try {
                                callEnd = new JSONObject(groupmElem.getData()).getString("call_end");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            actionType = CheckUtil.isEmpty(callEnd) ? "发起通话" : "已结束";
                        } else if (groupmElem.getActionType().equals("2")) {
                            actionType = "取消通话";
                        } else if (groupmElem.getActionType().equals("3")) {
                            actionType = "已接听";
                        } else if (groupmElem.getActionType().equals("4")) {
                            actionType = "已拒绝";
                        } else if (groupmElem.getActionType().equals("5")) {
                            actionType = "无人接听";
                        }
                    }
                }
                // A null group element, a null action code or a code outside 1–5 leaves actionType
                // empty, so the label is cleared rather than keeping a recycled row's text.
                group.setText(actionType);
        }
        // This switch covers only the types the first one skips; no type is handled by both.
        switch (item.getItemType()) {
            case 4:
            case 3:

                helper.addOnClickListener(R.id.iv_img);
                RoundImageView imgCont = helper.getView(R.id.iv_img);
                ProgressBar progressBar = helper.getView(R.id.iv_pro);
                // setImgZoom receives the progress bar together with the image view. The iv_img
                // tap registered above goes to the adapter's child click listener.
                JumpHelper.setImgZoom(mContext, liveCommentBean.getContentImgUrl(), imgCont, progressBar);

                break;
            case 2:
            case 1:
                AppCompatTextView message_tv = helper.getView(R.id.text_msg);
                RelativeLayout chatLayout = helper.getView(R.id.ll_msg);
                // Long presses on tv_msg go to the adapter's child long-click listener.
                helper.addOnLongClickListener(R.id.tv_msg);

                // status 6: the message was recalled
                if (liveCommentBean.getStatus() == 6) {
                    // Both views are set in each branch, so a recycled row switches cleanly
                    // between the recalled form and the normal form.
                    message_tv.setVisibility(View.VISIBLE);
                    chatLayout.setVisibility(View.GONE);
                } else {
                    FaceManager.handlerEmojiText(helper.getView(R.id.tv_msg), liveCommentBean.getMsg(), false);
                    chatLayout.setVisibility(View.VISIBLE);
                    message_tv.setVisibility(View.GONE);
                }
                LogUtil.e("刷新了文本消息11:"+liveCommentBean.getStatus());
                break;
        }

    }


}
