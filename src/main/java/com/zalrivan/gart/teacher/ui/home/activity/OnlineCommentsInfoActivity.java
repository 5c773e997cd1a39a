/*
 * Shows one teacher-side order, either a work review or a video call, together with the order's IM
 * group chat. The presenter loads the order into onHomeOnlineInfo, which fills the header card,
 * the status bar and the bottom buttons. On the first load it also joins the order's group,
 * logging in through userSign first when needed, and a successful join pages history into a
 * reversed list where index 0 is the newest message. Sends of every kind go to the same groupId
 * and are inserted at index 0 on success, and C2cAdvancedMsgListenner inserts incoming messages.
 * Order actions reload the order and post MarkMineEvent.
 */
package com.zalrivan.gart.teacher.ui.home.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.appmanager.AppDataManager;
import com.zalrivan.gart.teacher.base.activity.BaseActivity;
import com.zalrivan.gart.teacher.bean.CommonBean;
import com.zalrivan.gart.teacher.bean.GetDateBean;
import com.zalrivan.gart.teacher.bean.LiveC2CBean;
import com.zalrivan.gart.teacher.bean.LiveC2CMuiltpleBean;
import com.zalrivan.gart.teacher.bean.MarkMineBean;
import com.zalrivan.gart.teacher.bean.MarkMineInfoBean;
import com.zalrivan.gart.teacher.bean.MarkMineInfoPayBean;
import com.zalrivan.gart.teacher.bean.ModifyDateBean;
import com.zalrivan.gart.teacher.bean.RefundBean;
import com.zalrivan.gart.teacher.chat.CustomGroupMessage;
import com.zalrivan.gart.teacher.chat.CustomHelloMessage;
import com.zalrivan.gart.teacher.event.MarkMineEvent;
import com.zalrivan.gart.teacher.event.RefreshTexteEvent;
import com.zalrivan.gart.teacher.event.RefreshVideoEvent;
import com.zalrivan.gart.teacher.event.SelectTimeEventBean;
import com.zalrivan.gart.teacher.net.observer.NetObserver;
import com.zalrivan.gart.teacher.net.progress.LatteLoader;
import com.zalrivan.gart.teacher.ui.home.adapter.LiveMarkAdapter;
import com.zalrivan.gart.teacher.ui.home.contract.HomeOnlineContract;
import com.zalrivan.gart.teacher.ui.home.fragment.TimeSelectDialogFragment;
import com.zalrivan.gart.teacher.ui.home.presenter.HomeOnlinePresenter;
import com.zalrivan.gart.teacher.utils.CheckUtil;
import com.zalrivan.gart.teacher.utils.DateUtils;
import com.zalrivan.gart.teacher.utils.GlideUtil;
import com.zalrivan.gart.teacher.utils.ImageSizeUtils;
import com.zalrivan.gart.teacher.utils.InputUtil;
import com.zalrivan.gart.teacher.utils.JumpHelper;
import com.zalrivan.gart.teacher.utils.LogUtil;
import com.zalrivan.gart.teacher.utils.MediaTypeUtils;
import com.zalrivan.gart.teacher.utils.NumberUtils;
import com.zalrivan.gart.teacher.utils.PectureSelectUtil;
import com.zalrivan.gart.teacher.utils.SafeClickListener;
import com.zalrivan.gart.teacher.utils.TencentImUtils;
import com.zalrivan.gart.teacher.weigets.CircleImageView;
import com.zalrivan.gart.teacher.weigets.CirclePercentBar;
import com.zalrivan.gart.teacher.weigets.SnapUpCountDownTimerView;
import com.zalrivan.gart.teacher.weigets.decoretion.GridItemDecoration;
import com.zalrivan.gart.teacher.weigets.decoretion.HomeHotCursorDecoration;
import com.zalrivan.gart.teacher.weigets.dialog.BaseDialog;
import com.zalrivan.gart.teacher.weigets.dialog.CommonDialog;
import com.zalrivan.gart.teacher.weigets.pop.PhotoViewPop;
import com.zalrivan.gart.teacher.weigets.pop.ProgressPop;
import com.zalrivan.gart.teacher.weigets.pop.SmartPopupWindow;
import com.zalrivan.gart.teacher.weigets.video.NewArtCourseVideoPlay;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMSoundElem;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.imsdk.v2.V2TIMVideoElem;
import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.trtcvideocalldemo.ui.TRTCVideoCallActivity;
import com.tencent.qcloud.tim.uikit.TUIKitImpl;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.face.Emoji;
import com.tencent.qcloud.tim.uikit.component.face.FaceFragment;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.component.video.CameraActivity;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.FileUtil;
import com.tencent.qcloud.tim.uikit.utils.PermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.kareluo.imaging.TRSPictureEditor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OnlineCommentsInfoActivity extends BaseActivity<HomeOnlinePresenter> implements HomeOnlineContract.View {

    /**
     * Request code used by both the camera request and the microphone request.
     * onRequestPermissionsResult only continues, to gotoCamera, when the first permission in the
     * result is CAMERA and it was granted.
     */
    private static final int CAMERA_PERMISSIONS_REQUEST_FOUR = 4;
    private static final int LOADMSG_COUNT = 30;
    /**
     * Request code passed to the refuse dialog. When that dialog returns RESULT_OK with this code,
     * onActivityResult reloads the order through getDate and posts MarkMineEvent so the refusal
     * shows here and on other screens.
     */
    public static final int SHUA_DATE = 294;

    /**
     * Countdown shown while the order is in status 2001. setTime1 loads it from the order's hour,
     * minute and second fields, and reaching zero posts MarkMineEvent.
     */
    @BindView(R.id.mark_info_time)
    SnapUpCountDownTimerView mTime1;
    @BindView(R.id.tv_type)
    AppCompatTextView tvStatus;
    @BindView(R.id.tv_status_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.mark_title_1)
    AppCompatTextView tvTitle1;
    @BindView(R.id.mark_title_2)
    AppCompatTextView tvTitle2;
    @BindView(R.id.mark_title_3)
    AppCompatTextView tvTitle3;
    @BindView(R.id.mark_title_4)
    AppCompatTextView tvTitle4;
    /**
     * Chat list for the group. setMsgAdapter gives it a reversed layout, so adapter position 0 is
     * drawn at the bottom and holds the newest message.
     */
    @BindView(R.id.mark_msg_rv)
    RecyclerView rvImcgat;
    @BindView(R.id.send_msg)
    AppCompatTextView tvSendMsg;
    @BindView(R.id.tv_send_news)
    AppCompatEditText etCommend;
    @BindView(R.id.face_btn_news)
    ImageView ivFace;
    @BindView(R.id.chat_face)
    RelativeLayout mInputMoreView;
    /**
     * Builder for the withdraw popup. setWithdraw creates it once, and the long-click handler
     * reuses it to show the popup next to the pressed text bubble.
     */
    SmartPopupWindow.Builder builder;
    private FaceFragment mFaceFragment;
    private FragmentManager mFragmentManager;
    private MessageHandler mMessageHandler;
    private LiveMarkAdapter liveMarkAdapter;


    @BindView(R.id.ll_below_1)
    LinearLayoutCompat llBelow_1;
    @BindView(R.id.tv_below_status)
    AppCompatTextView tvBelowStatus;
    @BindView(R.id.ll_below_2)
    LinearLayoutCompat llBelow_2;

    @BindView(R.id.tv_reason)
    AppCompatTextView tvReason;
    /**
     * Not bound by annotation: setMsgAdapter looks it up in the inflated order card, so it stays
     * null until setMsgAdapter has run.
     */
    AppCompatTextView tvContent;
    @BindView(R.id.ll_msg_more)
    LinearLayoutCompat llMsgMore;
    @BindView(R.id.msg_more_iv)
    AppCompatImageView ivMoreImage;
    @BindView(R.id.msg_more_tv)
    AppCompatTextView tvMoreText;
    @BindView(R.id.ll_voice)
    LinearLayoutCompat llVoice;
    @BindView(R.id.input_liner_news)
    LinearLayout llInput;
    private AppCompatTextView tvTimeVoice;
    AppCompatImageView ivImage;
    private CirclePercentBar circlePercentBar;
    AppCompatTextView tvContentTitle;
    AppCompatTextView tvContentNew;
    AppCompatTextView tvVideoTime;
    LinearLayoutCompat llText;
    AppCompatTextView tvModifyTime;
    LinearLayoutCompat llVideo;
    NewArtCourseVideoPlay artJzvd;

    @BindView(R.id.tv_name)
    AppCompatTextView tvName;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    LinearLayoutCompat llSend;
    RecyclerView mRv;
    private TimeSelectDialogFragment selectFragment;
    ImageView ivVoice;
    /**
     * Animation of the voice bubble currently playing. The click handlers and the playback
     * completion callbacks share it, so it always refers to the most recently started bubble.
     */
    AnimationDrawable animationDrawable = null;
    /**
     * Latest order returned by the presenter, null until the first onHomeOnlineInfo. Most click
     * handlers and setStatus read it without a null check; only the mark_info_more click tests it
     * first.
     */
    MarkMineInfoBean markMineInfoBean;
    //点评的群id
    private String groupId = " ";
    //点评的房间id
    private String roomId = " ";
    LinearLayoutCompat llFooterMsg;
    //是否刷新群界面
    private boolean chatBoo = true;
    private int isGoHome = 0;
    //用来判断是否刷新了
    private boolean msgStatus1 = false;
    //用来判断是否刷新了
    private boolean msgStatus0 = false;
    /**
     * 点评id
     */
    private String customerworkid;

    //自己的id
    private String userId;
    /**
     * Set when the More dialog asks for payment details before they have loaded.
     * onHomeOnlinePayInfo then opens the payment dialog once and clears the flag, so a later
     * background refresh does not pop the dialog again.
     */
    private boolean PayInfo = false;
    //上拉刷新用
    private boolean firstHistoryMsgEmpty;
    /**
     * True only for a video-call order in status 2002. The reschedule label click opens the time
     * picker only while this is set.
     */
    private boolean isModifyTime = false;
    /**
     * Cleared once a history page comes back with fewer than 30 messages. From then on the scroll
     * listener requests no more pages.
     */
    private boolean isMsgAdd = true;
    /**
     * True while the list rests at its newest message. The scroll listener clears it on every
     * scroll and sets it again when the list cannot scroll further down. Incoming messages only
     * jump the list to index 0 while it is set.
     */
    private boolean isScrollBottom = true;
    /**
     * Paging cursor for group history: the last entry of the most recent page. It is null for the
     * first request, which then starts from the newest message.
     */
    private V2TIMMessage lastMsg = null;
    private boolean addMsgCustom = false;
    private long systemTime;
    //第一次点击播放时间的下标
    int potVoice = -1;
    //判断是否播放
    boolean voiceBoo = false;
    //点击消息的下标
    private int selPost = -1;

    /**
     * Toggle flags for the three input panels (emoji here, plus isMore and isVoice): true means
     * the panel is hidden. Each toggle hides the other two panels and resets their flags, so at
     * most one panel is open at a time.
     */
    private boolean faceBoo = true;
    /**
     * Chooses what the third button in the More panel does. It is true for video-call orders,
     * where the button invites the student to the call, and false for review orders, where it
     * opens the material library.
     */
    private boolean isVideo = false;

    /**
     * Reloads the order by its customerworkid; the result arrives in onHomeOnlineInfo. Every order
     * action (accept, end, reschedule result, refuse result, some incoming custom messages) calls
     * this to redraw the screen.
     */
    private void getDate() {
        Map<String, Object> map = new HashMap<>();
        map.put("customerworkid", customerworkid);
        mPresenter.getHomeOnlineInfo(map);
    }

    @Override
    protected int setLayout() {
        return R.layout.act_online_comments_info;
    }

    /**
     * Entry point for other screens. The id travels as the "customerworkid" extra, which initView
     * reads back through getIntentString.
     */
    public static void startActivity(Context context, String customerworkid) {
        Intent intent = new Intent(context, OnlineCommentsInfoActivity.class);
        intent.putExtra("customerworkid", customerworkid);
        ActivityUtils.startActivity(intent);
    }

    /**
     * The order of steps matters here. The presenter must exist before getDate uses it.
     * setMsgAdapter must run before setListenner, because setListenner attaches click and scroll
     * handlers to liveMarkAdapter and rvImcgat. setWithdraw must run before any long click,
     * because the long click shows the popup from builder.
     */
    @Override
    protected void initView() {
        setToolbar("点评服务");
        EventBus.getDefault().register(this);

        mPresenter = new HomeOnlinePresenter(this, this);
        customerworkid = getIntentString("customerworkid");
        photoViewPop = new PhotoViewPop(this);
        progressPop = new ProgressPop(this);
        setMsgAdapter();
        getDate();
        setTvSendMsg();

        setWithdraw();

        getCameraPermissions();

        setListenner();

        showFaceViewGroup();
    }

    private boolean isMore = true;
    private boolean isVoice = true;

    @OnClick({R.id.tv_below_status, R.id.mark_info_more, R.id.tv_btn_2, R.id.tv_btn_1, R.id.msg_more, R.id.msg_more_btn_1, R.id.msg_more_btn_2, R.id.msg_more_btn_3, R.id.msg_more_btn_4, R.id.msg_voice, R.id.iv_voice_btn})
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.mark_info_more:
                if (markMineInfoBean != null) {
                    setMoreDialog();
                }
                break;
            case R.id.tv_below_status:
                // Reads markMineInfoBean without a null check. The label is only made visible by
                // setStatus, so a loaded order exists by then. For 2007/2008 it opens the refund
                // history that setStatus built into mRefund; for 2004 it opens the student's
                // evaluation.
                if (markMineInfoBean.getStatus() == 2007 || markMineInfoBean.getStatus() == 2008) {
                    //退款
                    RefundDialogActivity.startActivity(mContext, mRefund);
                } else if (markMineInfoBean.getStatus() == 2004) {
                    //评价
                    MarkEvaluateSeeDialogActivity.startActivity(mContext, markMineInfoBean.getCustomercomment());
                }
                break;
            case R.id.iv_voice_btn:
                // Resets the recorder state before a new recording. isDialogVoice 0 makes the
                // dialog's big button act as "stop recording", and mTimeVoice restarts the
                // per-second count from 0.
                isDialogVoice = 0;
                mTimeVoice = 0;
                autoObtainCameraPermissionNews();
                break;
            case R.id.msg_voice:
                // The voice button closes the emoji and More panels first, then toggles its own
                // panel. Opening voice therefore leaves only the voice panel shown.
                if (!faceBoo) {
                    mInputMoreView.setVisibility(View.GONE);
                    ivFace.setImageResource(R.drawable.icon_emoji_news);
                    faceBoo = !faceBoo;
                }
                if (!isMore) {
                    llMsgMore.setVisibility(View.GONE);
                    isMore = !isMore;
                }
                if (isVoice) {
                    llVoice.setVisibility(View.VISIBLE);
                } else {
                    llVoice.setVisibility(View.GONE);
                }
                isVoice = !isVoice;
                break;
            case R.id.msg_more:
                if (!faceBoo) {
                    mInputMoreView.setVisibility(View.GONE);
                    ivFace.setImageResource(R.drawable.icon_emoji_news);
                    faceBoo = !faceBoo;
                }
                if (!isVoice) {
                    llVoice.setVisibility(View.GONE);
                    isVoice = !isVoice;
                }
                if (isMore) {
                    llMsgMore.setVisibility(View.VISIBLE);
                } else {
                    llMsgMore.setVisibility(View.GONE);
                }
                isMore = !isMore;

                break;
            case R.id.msg_more_btn_1:
                //相册
                PectureSelectUtil.openGalleryOnline(this, PictureMimeType.ofAll(), 1);
                break;
            case R.id.msg_more_btn_2:
                //相机
                autoObtainCameraPermission();
                break;
            case R.id.msg_more_btn_3:
                // isVideo is set in onHomeOnlineInfo from the work type, so this button changes
                // meaning once the order has loaded.
                if (isVideo) {
                    //添加人到视频
                    sendCallSomePeople();
                } else {
                    //素材库
                    gotoActivity(CommentMaterialActivity.class);
                }
                break;
            case R.id.msg_more_btn_4:
                //结束
                new CommonDialog(mContext, "结束服务后不可重新开始，确定要结束本次点评？", new CommonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            // The end request goes out only after the user confirms the dialog. On
                            // success, onHomeOnlineEnd posts the closing custom message and
                            // reloads the order.
                            Map<String, Object> map = new HashMap<>();
                            map.put("customerworkid", customerworkid);
                            mPresenter.getHomeOnlineEnd(map);
                        }
                    }
                }).show();
                break;
            case R.id.tv_btn_1:
                //拒绝
                Bundle bundle = new Bundle();
                bundle.putString("customerworkid", customerworkid);
                bundle.putInt("orderType", -1);
                gotoActivity(RefuseOrderDialogActivity.class, bundle, SHUA_DATE);
                break;
            case R.id.tv_btn_2:
                //接收
                new CommonDialog(mContext, "确认接收该学员的预约服务吗？", new CommonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            // Accepting goes through the presenter. On success, onHomeOnlineTaking
                            // notifies the group with a custom message and reloads the order.
                            mPresenter.getHomeOnlineTaking(customerworkid);
                        }
                    }
                }).show();
                break;
        }
    }

    /**
     * 录音权限
     */
    private void autoObtainCameraPermissionNews() {

        // Opens the recording dialog straight away when microphone access is already granted;
        // otherwise it asks for RECORD_AUDIO under the shared request code. The rationale check's
        // return value is ignored, so the request is always made.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat
                    .shouldShowRequestPermissionRationale(this,
                            Manifest.permission.RECORD_AUDIO);

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.RECORD_AUDIO},
                    CAMERA_PERMISSIONS_REQUEST_FOUR);
        } else {
            setVoiceDialog();
        }
    }

    /**
     * Subscribed on the main thread because sendTxtMsg clears the input field and its success path
     * edits the chat list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshText(RefreshTexteEvent bean) {
        //发送文本
        sendTxtMsg(bean.getText());
    }

    /**
     * Sends a custom group message built from the event's video through JumpHelper.getCustomText.
     * It appears in the list as item type 9 once the send succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshVideo(RefreshVideoEvent bean) {
        //发送自定义
        setCoumsText(JumpHelper.getCustomText(bean.getVideo(), 1000018), 9);
    }

    private List<LiveC2CMuiltpleBean> liveCommentMuiltpleBeans;

    /**
     * Reverse layout together with stack-from-end keeps position 0 (the newest message) pinned to
     * the bottom. Older history appended at the end of the list grows upward.
     */
    private void setMsgAdapter() {
        liveCommentMuiltpleBeans = new ArrayList<>();
        liveMarkAdapter = new LiveMarkAdapter(liveCommentMuiltpleBeans);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        rvImcgat.setFocusableInTouchMode(false);
        rvImcgat.setFocusable(false);
        rvImcgat.setHasFixedSize(true);
        rvImcgat.setLayoutManager(layoutManager);
        rvImcgat.addItemDecoration(new HomeHotCursorDecoration(0, 0, 0, 0));
        rvImcgat.setAdapter(liveMarkAdapter);

        // The order card is added as the adapter footer. In the reversed list the footer sits
        // above the oldest loaded message, so it only comes into view once the user has scrolled
        // through all the history.
        View headerView1 = LayoutInflater.from(mContext).
                inflate(R.layout.head_mark_mine_info, null);
        llFooterMsg = headerView1.findViewById(R.id.footer_mark_msg_ll);
        liveMarkAdapter.addFooterView(headerView1);
        // Hidden until getHistoryMsg finds the history exhausted (an empty page or one shorter
        // than 30), so the footer message only appears when nothing older remains.
        llFooterMsg.setVisibility(View.GONE);
        tvContentTitle = headerView1.findViewById(R.id.mark_info_content_name);
        tvContent = headerView1.findViewById(R.id.mark_info_content);
        tvModifyTime = headerView1.findViewById(R.id.tv_modify_time);
        tvContentNew = headerView1.findViewById(R.id.mark_info_content_new);
        artJzvd = headerView1.findViewById(R.id.jzvd);
        artJzvd.setMsgInfo(true);
        llVideo = headerView1.findViewById(R.id.mark_info_video);
        mRv = headerView1.findViewById(R.id.mark_info_re);
        // Added once here: the grid is rebuilt on every reload of the order.
        mRv.addItemDecoration(new GridItemDecoration(mContext, 0,
                R.color.mark_bg_f5f6f7));
        llText = headerView1.findViewById(R.id.mark_info_text_liner);
        tvVideoTime = headerView1.findViewById(R.id.tv_video_time);

        // The label is always clickable, but it opens the picker only while isModifyTime is true,
        // which requires a video-call order in status 2002.
        tvModifyTime.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if (isModifyTime) {
                    setDialog();
                }
            }
        });
        // When the order video starts (type 0), any voice message that is playing is stopped so
        // the two do not sound together. The player state is then set to 5 for type 0 and 6 for
        // anything else.
        artJzvd.setOnPalyListener(new NewArtCourseVideoPlay.OnPlayListener() {
            @Override
            public void onPaly(int type) {
                if (type == 0) {
                    AudioPlayer.getInstance().stopPlay();
                    artJzvd.state = 5;
                } else {
                    artJzvd.state = 6;
                }
                LogUtil.e("播放的状态：" + type);
            }
        });

    }

    /**
     * Loads the first history page. getHistoryMsg(true) records whether the group has no history
     * at all and scrolls to the newest message afterwards.
     */
    private void setMsgInfo() {
        getHistoryMsg(true);
    }

    /**
     * 监听聊天房间
     */
    private C2cAdvancedMsgListenner c2cAdvancedMsgListenner;

    /**
     * Registers the IM listener with TencentImUtils, which outlives this screen. onDestroy removes
     * it again with the same instance, which is why the listener is kept in a field.
     */
    private void setListenner() {
        c2cAdvancedMsgListenner = new C2cAdvancedMsgListenner();
        TencentImUtils.getInstance().addAdvancedMsgListener(c2cAdvancedMsgListenner);
        //上拉刷新
        rvImcgat.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                isScrollBottom = false;
                if (!rvImcgat.canScrollVertically(-1)) {
                    if (!firstHistoryMsgEmpty && isMsgAdd) {
                        getHistoryMsg(false);
                    }
                }
                if (!rvImcgat.canScrollVertically(1)) {
                    isScrollBottom = true;
                }
            }
        });
        liveMarkAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                Date date = new Date();
                // Message timestamps are in seconds, so they are multiplied by 1000 before being
                // compared with the current time in milliseconds. The popup is offered only when
                // DateUtils.getTimeMinute returns true for that pair.
                boolean timeMinute = DateUtils.getTimeMinute(liveMarkAdapter.getItem(position).getLiveCommentBean().getTime() * 1000L, date.getTime());
                if (timeMinute) {
                    AppCompatTextView tvAppend = (AppCompatTextView) liveMarkAdapter.getViewByPosition(rvImcgat, position,
                            R.id.tv_msg);
                    // selPost records which item the popup refers to, because the withdraw
                    // button's click handler has no position of its own.
                    selPost = position;
                    builder.createPopupWindow().showAtAnchorView(tvAppend, 1, 0);
                }
                return false;
            }
        });
        liveMarkAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                // Voice playback keeps three pieces of state: potVoice is the last clicked voice
                // position, voiceBoo says whether it is playing, and ivVoice/animationDrawable
                // point at its bubble. Clicking the same bubble again toggles play and stop.
                // Clicking a different bubble stops the previous one and starts the new one.
                LiveC2CMuiltpleBean item = liveMarkAdapter.getItem(position);
                if (view.getId() == R.id.ll_voice) {
                    if (potVoice == position) {
                        ivVoice = (ImageView) liveMarkAdapter.getViewByPosition(rvImcgat, position,
                                R.id.iv_voice);
                        ivVoice.setImageResource(R.drawable.play_voice_message_news);
                        animationDrawable = (AnimationDrawable) ivVoice.getDrawable();

                        LogUtil.e("走的是第二次:" + voiceBoo);

                        // Second click on the playing bubble: stop the animation and playback and
                        // reset the icon. Otherwise restart playback, fetching the URL through the
                        // sound element.
                        if (voiceBoo) {
                            animationDrawable.stop();
                            AudioPlayer.getInstance().stopPlay();
                            ivVoice.setImageResource(R.drawable.voice_msg_playing_news_3_r);
                            voiceBoo = false;
                        } else {
                            animationDrawable.start();
                            voiceBoo = true;
                            //开始播放录音
                            item.getLiveCommentBean().getSoundElem().getUrl(new V2TIMValueCallback<String>() {
                                @Override
                                public void onSuccess(String url) {
                                    AudioPlayer.getInstance().startPlay(url, new AudioPlayer.Callback() {
                                        @Override
                                        public void onCompletion(Boolean success) {
                                            if (rvImcgat != null) {
                                                // The completion callback may arrive off the main
                                                // thread, so the UI reset is posted to the list's
                                                // handler. The null check skips it if the view is
                                                // gone.
                                                rvImcgat.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        animationDrawable.stop();
                                                        voiceBoo = false;
                                                        ivVoice.setImageResource(R.drawable.voice_msg_playing_news_3_r);
                                                    }
                                                });
                                            }
                                        }
                                    });

                                }

                                @Override
                                public void onError(int i, String s) {
                                }
                            });

                        }
                    } else {
                        // Switching bubbles: reset the previous bubble's icon, stop its audio, and
                        // make this position the current one. voiceBoo is set to true before
                        // playback actually starts, so a quick second click is treated as a stop.
                        if (ivVoice != null) {
                            ivVoice.setImageResource(R.drawable.voice_msg_playing_news_3_r);
                        }
                        AudioPlayer.getInstance().stopPlay();
                        voiceBoo = true;
                        LogUtil.e("走的是第一次:" + voiceBoo);
                        potVoice = position;

                        ivVoice = (ImageView) liveMarkAdapter.getViewByPosition(rvImcgat, position,
                                R.id.iv_voice);
                        // The animation starts after 300 ms rather than immediately. The icon swap
                        // and the AnimationDrawable lookup happen inside the delayed runnable,
                        // against whatever view ivVoice refers to when it runs.
                        rvImcgat.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ivVoice.setImageResource(R.drawable.play_voice_message_news);
                                animationDrawable = (AnimationDrawable) ivVoice.getDrawable();
                                animationDrawable.start();
                            }
                        }, 300);

                        item.getLiveCommentBean().getSoundElem().getUrl(new V2TIMValueCallback<String>() {
                            @Override
                            public void onSuccess(String url) {
                                AudioPlayer.getInstance().startPlay(url, new AudioPlayer.Callback() {
                                    @Override
                                    public void onCompletion(Boolean success) {
                                        if (rvImcgat != null) {
                                            rvImcgat.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    voiceBoo = false;
                                                    animationDrawable.stop();
                                                    ivVoice.setImageResource(R.drawable.voice_msg_playing_news_3_r);
                                                }
                                            });
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(int i, String s) {

                            }
                        });
                    }

                    // Only a work-review order with resource type 1001 has the order video in the
                    // card, so only that case pauses the video while a voice message plays.
                    if (markMineInfoBean.getWorktype() == 2000 && markMineInfoBean.getResourcetype() == 1001) {
                        if (artJzvd != null) {
                            //播放语音时暂停视频
                            JzvdStd.goOnPlayOnPause();
                        }
                    }
                }
                // An image bubble opens the full-screen viewer with that single image at index 0.
                if (view.getId() == R.id.iv_img) {
                    String contentImgUrl = item.getLiveCommentBean().getContentImgUrl();
                    List<String> pictrue = new ArrayList<>();
                    pictrue.add(contentImgUrl);
                    photoViewPop.setNewPotoDataAndshow(getWindow().getDecorView(),
                            pictrue, 0);
                }
            }
        });

        rvImcgat.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // A list item carrying its own video player releases all players when it scrolls
                // off screen while in state 5 or 7, so playback does not continue unseen.
                JzvdStd videoView = view.findViewById(R.id.videoplayer);
                if (videoView != null) {
                    if (videoView.state == 5 || videoView.state == 7) {
                        JzvdStd.releaseAllVideos();
                    }
                }
            }
        });

        //监听软键盘显示与隐藏
        immersionBar = ImmersionBar.with(this);
        // Whenever the soft keyboard appears, all three input panels are hidden and their flags
        // reset to true, which keeps the flags in step with what is actually shown.
        immersionBar.keyboardEnable(true).setOnKeyboardListener(new OnKeyboardListener() {
            @Override
            public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                if (isPopup) {
                    mInputMoreView.setVisibility(View.GONE);
                    llMsgMore.setVisibility(View.GONE);
                    llVoice.setVisibility(View.GONE);
                    ivFace.setImageResource(R.drawable.icon_emoji_news);
                    isMore = true;
                    faceBoo = true;
                    isVoice = true;
                }

            }
        }).init();

        ivFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the More and voice panels first. Then it either shows the emoji panel and
                // hides the keyboard, or hides the panel and brings the keyboard back, before
                // flipping faceBoo.
                if (!isMore) {
                    llMsgMore.setVisibility(View.GONE);
                    isMore = !isMore;
                }
                if (!isVoice) {
                    llVoice.setVisibility(View.GONE);
                    isVoice = !isVoice;
                }
                if (faceBoo) {
                    mInputMoreView.setVisibility(View.VISIBLE);
                    ivFace.setImageResource(R.drawable.icon_emoji_sel_news);
                    InputUtil.hideKeyboard(etCommend);
                } else {
                    InputUtil.showKeyboard(etCommend);
                    mInputMoreView.setVisibility(View.GONE);
                    ivFace.setImageResource(R.drawable.icon_emoji_news);
                }


                faceBoo = !faceBoo;


            }
        });


    }

    /**
     * selectFragment is created in onDate, which only runs after onHomeOnlineInfo requests dates
     * for a video-call order in status 2002. That is the same condition that sets isModifyTime.
     */
    private void setDialog() {
        selectFragment.show(getSupportFragmentManager(), "android");

    }

    /**
     * Bridges the time picker to the presenter. The picked fragment code is a timestamp, converted
     * to a yyyy-MM-dd date, and the picked time is sent as is. onModifyDate redraws the label on
     * success.
     */
    TimeSelectDialogFragment.OnDialogListener listener = new TimeSelectDialogFragment.OnDialogListener() {
        @Override
        public void onDialogClick(SelectTimeEventBean bean) {
            String fragmentCode = bean.getFragmentCode();
            Map<String, Object> map = new HashMap<>();
            map.put("customerworkid", customerworkid);
            map.put("appointmentdate", DateUtils.timeStamp2Date(fragmentCode, "yyyy-MM-dd"));
            map.put("appointmenttime", bean.getTime());
            mPresenter.getModifyDate(map);
        }
    };

    @Override
    public void onHomeOnlineDate(MarkMineBean bean) {

    }

    /**
     * Deleting the order closes this screen after notifying other screens through MarkMineEvent.
     */
    @Override
    public void onHomeOnlineDelete(CommonBean bean) {
        showToast("删除成功");
        refInfo();
        finish();
    }

    private ImmersionBar immersionBar;

    /**
     * Runs on every order reload, not just the first. The group id and room id are refreshed each
     * time, and they are what every send, the join, the call invite and the room-key request use.
     */
    @Override
    public void onHomeOnlineInfo(MarkMineInfoBean bean) {
        markMineInfoBean = bean;
        groupId = bean.getGroupid();//群id
        roomId = bean.getLiveroomid();//房间id
        // The join happens only once, on the first load that has a non-empty group id. When the IM
        // SDK is not logged in, the presenter fetches a signature, and userSign then logs in and
        // joins.
        if (chatBoo && CheckUtil.isNotEmpty(bean.getGroupid())) {//判断群id是否为空
            LogUtil.e("群id是：" + bean.getGroupid());
            if (TencentImUtils.getInstance().isLogin()) {
                joinGroup(groupId);
            } else {
                mPresenter.userSign(AppDataManager.getUserInfo().getCustomerid());
            }
            chatBoo = false;
        }

        GlideUtil.loadImgDef(mContext, bean.getSubheading(), R.drawable.ic_icon_userlogo_defaulte, ivHead);
        JumpHelper.setTitleName(tvName, bean.getCustomername());
        tvContent.setText(CheckUtil.isTextview(bean.getDescription()));
        tvContentNew.setText(CheckUtil.isTextview(bean.getDescription()));
        // Work type 2000 is laid out as a work review: either the order video (resource type 1001)
        // or an image grid. Every other work type is laid out as a video call with an appointment
        // line and a reschedule label.
        if (bean.getWorktype() == 2000) {
            tvTitle.setText("作品点评");
            common_toolbar_title.setText("作品点评");
            if (bean.getResourcetype() == 1001) {
                ImageView imgDemo = artJzvd.posterImageView;
                GlideUtil.loadImg(mContext, bean.getVideo().getImgsrc(), imgDemo);
                artJzvd.setUp(bean.getVideo().getVideomid(), "");
                llVideo.setVisibility(View.VISIBLE);
            } else {
                // The grid is rebuilt on each reload. The per-image edit button is enabled only
                // while the order is in status 2002.
                if (CheckUtil.isListNotNull(bean.getSources())) {
                    boolean status = bean.getStatus() == 2002;
                    setQuickAdapter(bean.getSources(), status);
                }
                mRv.setVisibility(View.VISIBLE);
            }
            tvContentTitle.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.VISIBLE);
            isVideo = false;
        } else {
            tvTitle.setText("视频连线");
            common_toolbar_title.setText("视频连线");
            if (bean.getAppointmentdate() != null) {
                // Builds the appointment line from four parts: the month and day, a space, the
                // weekday from DateUtils.getWeek, a space, and the appointment time text. The line
                // is skipped when there is no appointment date.
                tvVideoTime.setText(String.format("%s%s%s%s%s",
                        DateUtils.timeStamp2Date(bean.getAppointmentdate(), "MM月dd日"),
                        " ",
                        DateUtils.getWeek(bean.getAppointmentdate()),
                        " ",
                        bean.getAppointmenttime()));
            }
            llText.setVisibility(View.VISIBLE);
            tvContentTitle.setVisibility(View.GONE);
            tvContent.setVisibility(View.GONE);
            ivMoreImage.setImageResource(R.drawable.ic_msg_more_5);
            tvMoreText.setText("视频连线");
            isVideo = true;
            //视频连线的时间可修改
            tvModifyTime.setVisibility(View.VISIBLE);
            // Only status 2002 fetches the selectable dates (they arrive in onDate), colours the
            // label with the theme red and enables rescheduling. Any other status greys the label
            // and disables it.
            if (bean.getStatus() == 2002) {
                //请求可以修改的时间
                mPresenter.getDate();
                tvModifyTime.setTextColor(ContextCompat.getColor(mContext, R.color.theme_red));
                isModifyTime = true;
            } else {
                tvModifyTime.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color_81));
                isModifyTime = false;
            }
        }
        // Payment details are requested on every load, so the More dialog usually finds
        // markMineInfoPayBean ready. setStatus runs last because it reads markMineInfoBean for
        // refund logs and the complaint.
        getPayInfo();
        setStatus(bean.getStatus(), bean.getWorktype());

    }

    @Override
    public void onHomeOnlineTaking(CommonBean bean) {
        //告诉客户可以和老师交流
        setCoumsText(JumpHelper.getCustomText("", Integer.parseInt("1000013")), 9);
        showToast("已接单");
        getDate();
        refInfo();
    }

    @Override
    public void onHomeOnlineTime(CommonBean bean) {
        showToast("修改成功");
    }

    @Override
    public void onHomeOnlineEnd(CommonBean bean) {
        // Posts the closing custom message to the group, reloads the order (which hides the input
        // bar once the status leaves 2002), and hides the More panel so its buttons cannot be
        // pressed again.
        setCoumsText(JumpHelper.getCustomText("本轮作品点评已结束，请对老师的服务进行评价", Integer.parseInt("1000019")), 9);
        getDate();
        refInfo();
        showToast("已结束");
        llMsgMore.setVisibility(View.GONE);
    }

    @Override
    public void onHomeOnlineRefuse(CommonBean bean) {
        showToast("已拒绝");
    }

    private MarkMineInfoPayBean markMineInfoPayBean;

    @Override
    public void onHomeOnlinePayInfo(MarkMineInfoPayBean bean) {
        markMineInfoPayBean = bean;
        // Opens the payment dialog only when the More dialog asked for it before the data arrived.
        // Otherwise the details are just stored for the next request.
        if (PayInfo) {
            setPayInfoDialog();
            PayInfo = false;
        }
    }

    @Override
    public void onModifyDate(ModifyDateBean bean) {
        showToast("修改成功");
        // Redraws the appointment line from the server's reply rather than from the picked values,
        // in the same format onHomeOnlineInfo uses.
        tvVideoTime.setText(String.format("%s%s%s%s%s",
                DateUtils.timeStamp2Date(bean.getAppointmentdate(), "MM月dd日"),
                " ",
                DateUtils.getWeek(bean.getAppointmentdate()),
                " ",
                bean.getAppointmenttime()));
        refInfo();
    }

    /** A time dialog the system rebuilt reports its pick here too. */
    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof TimeSelectDialogFragment) {
            ((TimeSelectDialogFragment) fragment).setOnDialogListener(listener);
        }
    }

    @Override
    public void onDate(List<GetDateBean> bean) {
        // Rebuilt each time dates arrive, keeping the order's teacher id. The listener is attached
        // here, and again in onAttachFragment for a dialog the system recreates.
        selectFragment = new TimeSelectDialogFragment(bean, markMineInfoBean.getTeacherid(), 0);
        selectFragment.setOnDialogListener(listener);
    }

    @Override
    public void onRoomLivekey(CommonBean bean) {

    }

    @Override
    public void userSign(String userId, String payload) {
        // Login succeeds into three steps: TUIKit is told about the session, the IM profile is
        // updated, and the group from the loaded order is joined. A failed login only shows the
        // error code.
        TencentImUtils.getInstance().login(userId, payload, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                toast("code : " + code);
            }

            @Override
            public void onSuccess() {
                TUIKitImpl.setLogin(userId, payload);
                TencentImUtils.getInstance().updateImProfile(payload);
                joinGroup(groupId);
            }
        });
    }


    /**
     * 获取支付详情
     */
    private void getPayInfo() {
        // The order's referencevalue is sent as the orderid. The same field is used when deleting
        // the order.
        Map<String, Object> map = new HashMap<>();
        map.put("orderid", markMineInfoBean.getReferencevalue());
        mPresenter.getHomeOnlinePayInfo(map);
    }

    /**
     * The input bar is shown only in status 2002, so messages can only be typed while the order is
     * in progress. Statuses outside 2001–2008 change only the input bar and leave the previous
     * labels as they were.
     */
    private void setStatus(int status, int workType) {
        if (2002 == status) {
            llInput.setVisibility(View.VISIBLE);
        } else {
            llInput.setVisibility(View.GONE);
        }
        switch (status) {
            case 2001:
                tvStatus.setText("待接单");
                llBelow_1.setVisibility(View.VISIBLE);
                setTime1();
                break;
            case 2002:
                if (workType == 2000) {
                    tvStatus.setText("待点评");
                } else {
                    tvStatus.setText("待连线");
                    tvTitle3.setText("连线");
                }
                // For 2002 and the other statuses below, JumpHelper.setMarkTitleTv is called with
                // a step title and tvTitle1. In 2002 the third title is renamed for video calls
                // first.
                JumpHelper.setMarkTitleTv(mContext, tvTitle3, tvTitle1);
                llBelow_1.setVisibility(View.GONE);
                tvBelowStatus.setVisibility(View.GONE);
                break;
            case 2003:
                tvStatus.setText("待评价");
                tvBelowStatus.setText("点评已结束，等待学员评价");
                tvBelowStatus.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color_81));
                tvBelowStatus.setVisibility(View.VISIBLE);
                JumpHelper.setMarkTitleTv(mContext, tvTitle4, tvTitle1);
                break;
            case 2004:
                tvStatus.setText("已完成");
                tvBelowStatus.setText("查看学员评价");
                tvBelowStatus.setTextColor(ContextCompat.getColor(mContext, R.color.theme_red));
                tvBelowStatus.setVisibility(View.VISIBLE);
                JumpHelper.setMarkTitleTv(mContext, tvTitle4, tvTitle1);
                break;
            case 2005:
                tvStatus.setText("已拒绝");
                llBelow_1.setVisibility(View.GONE);
                JumpHelper.setMarkTitleTv(mContext, tvTitle1, tvTitle1);
                // Status 2005 reads the complaint's description into the reason line, so the
                // loaded order is expected to carry a complaint in this status.
                tvReason.setText(CheckUtil.isTextview(markMineInfoBean.getComplaint().getDescription()));
                llBelow_2.setVisibility(View.VISIBLE);
                break;
            case 2006:
                tvStatus.setText("已取消");
                JumpHelper.setMarkTitleTv(mContext, tvTitle1, tvTitle1);
                break;
            case 2007:
                tvStatus.setText("退款中");
                JumpHelper.setMarkTitleTv(mContext, tvTitle3, tvTitle1);
                tvBelowStatus.setText("退款进度");
                tvBelowStatus.setVisibility(View.VISIBLE);
                // Refund statuses copy each refund log into a fresh RefundBean list (title,
                // description, time, refund status). The tv_below_status click passes this list to
                // the refund dialog.
                mRefund = new ArrayList<>();
                for (int i = 0; i < markMineInfoBean.getRefunddetailslogs().size(); i++) {
                    RefundBean refundBean = new RefundBean();
                    refundBean.setTitle(markMineInfoBean.getRefunddetailslogs().get(i).getTitle());
                    refundBean.setDescription(markMineInfoBean.getRefunddetailslogs().get(i).getDescription());
                    refundBean.setCreatedtimestamp(markMineInfoBean.getRefunddetailslogs().get(i).getCreatedtimestamp());
                    refundBean.setRefundstatus(markMineInfoBean.getRefunddetailslogs().get(i).getRefundstatus());
                    mRefund.add(refundBean);
                }
                break;
            case 2008:
                tvStatus.setText("已退款");
                JumpHelper.setMarkTitleTv(mContext, tvTitle1, tvTitle1);
                tvBelowStatus.setText("退款进度");
                tvBelowStatus.setVisibility(View.VISIBLE);
                mRefund = new ArrayList<>();
                for (int i = 0; i < markMineInfoBean.getRefunddetailslogs().size(); i++) {
                    RefundBean refundBean = new RefundBean();
                    refundBean.setTitle(markMineInfoBean.getRefunddetailslogs().get(i).getTitle());
                    refundBean.setDescription(markMineInfoBean.getRefunddetailslogs().get(i).getDescription());
                    refundBean.setCreatedtimestamp(markMineInfoBean.getRefunddetailslogs().get(i).getCreatedtimestamp());
                    refundBean.setRefundstatus(markMineInfoBean.getRefunddetailslogs().get(i).getRefundstatus());
                    mRefund.add(refundBean);
                }
                break;
        }
    }

    ArrayList<RefundBean> mRefund;
    private PhotoViewPop photoViewPop;

    private void setQuickAdapter(List<MarkMineInfoBean.SourcesBean> sources, boolean status) {
        // The cell size is computed once and applied to every cell's frame in convert, giving the
        // three-column grid equal squares.
        FrameLayout.LayoutParams parame = ImageSizeUtils.getMarkMineIvSizeNew(mContext);
        mRv.setLayoutManager(new GridLayoutManager(mContext, 3));
        BaseQuickAdapter<MarkMineInfoBean.SourcesBean, BaseViewHolder> quickAdapter = new BaseQuickAdapter<MarkMineInfoBean.SourcesBean, BaseViewHolder>(R.layout.item_grid_mark_mine_image) {
            @Override
            protected void convert(BaseViewHolder helper, MarkMineInfoBean.SourcesBean item) {
                // The edit button's visibility comes from the status flag captured when the grid
                // was built, and its click is routed to the child-click listener below.
                helper.setVisible(R.id.iv_modify, status)
                        .addOnClickListener(R.id.iv_modify);
                AppCompatImageView image = helper.getView(R.id.image);
                FrameLayout l = helper.getView(R.id.image_line);
                GlideUtil.loadImg(mContext, item.getResourceurl(), 3, image);
                l.setLayoutParams(parame);
            }
        };
        mRv.setAdapter(quickAdapter);
        quickAdapter.setNewData(sources);
        quickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                List<String> pictrue = new ArrayList<>();
                // Tapping an image opens the viewer over all images in the grid, starting at the
                // tapped position.
                for (int i = 0; i < quickAdapter.getItemCount(); i++) {
                    pictrue.add(quickAdapter.getItem(i).getResourceurl());
                }
                photoViewPop.setNewPotoDataAndshow(getWindow().getDecorView(),
                        pictrue, position);
            }
        });
        quickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The loader stays up while the original image downloads. setImageModify stops it
                // both when the editor opens and when loading fails.
                LatteLoader.startLoading(mContext);
                setImageModify(quickAdapter.getItem(position).getResourceurl());
            }
        });
    }

    /**
     * 编辑图片后发送
     */
    private void setImageModify(String imageUrl) {

        // Both caches are skipped, so the editor always gets a freshly downloaded bitmap of the
        // current URL.
        Glide.with(this)
                .asBitmap()
                .load(imageUrl)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The editor draws on the bitmap, so it receives a mutable ARGB_8888 copy
                        // instead of the bitmap Glide decoded.
                        Bitmap bitmap = resource.copy(Bitmap.Config.ARGB_8888, true);
                        TRSPictureEditor.setStyle(311);
                        LatteLoader.stopLoading();
                        TRSPictureEditor.edit(OnlineCommentsInfoActivity.this, bitmap, new TRSPictureEditor.EditAdapter() {
                            @Override
                            public void onComplete(Bitmap result) {
                                // The edited result is written to a file and sent as a regular
                                // image message, which shows up as item type 3.
                                String imagePath = FileUtil.saveBitmap("JCamera", result);
                                LogUtil.e("返回的地址：" + imagePath);
                                sendImgMsg(imagePath);
                            }
                        });
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        LatteLoader.stopLoading();
                    }
                });

    }

    /**
     * Starts from 311, the same style set in setImageModify, and clears the ENABLE_ARRAY bits of
     * each unchecked box. Box index i maps to ENABLE_ARRAY[i], so the children of layout_enable
     * must be CheckBoxes in that order.
     */
    private int buildStyle() {
        int style = 311;
        LinearLayout layout = (LinearLayout) findViewById(R.id.layout_enable);
        for (int index = 0; index < layout.getChildCount(); index++) {
            CheckBox button = (CheckBox) layout.getChildAt(index);
            if (!button.isChecked()) {
                style &= ~TRSPictureEditor.ENABLE_ARRAY[index];
            }
        }
        return style;
    }

    private void setTvSendMsg() {
        tvSendMsg.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Sending requires checkState2Login. Input is trimmed, so whitespace-only text
                // gets the empty-content toast instead of being sent.
                if (checkState2Login()) {
                    String text = etCommend.getText().toString().trim();
                    if (StringUtils.isEmpty(text)) {
                        toast("请输入聊天内容");
                    } else {
                        sendTxtMsg(text);
                    }
                }
            }
        });

        etCommend.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME send action is consumed only when the login check passes. In every other
                // case false is returned and the keyboard does its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (checkState2Login()) {
                        String text = etCommend.getText().toString().trim();
                        if (StringUtils.isEmpty(text)) {
                            toast("请输入聊天内容");
                        } else {
                            sendTxtMsg(text);
                        }
                        return true;
                    }
                }
                return false;
            }
        });
    }


    private TextView tvWithdraw;
    private View mPopupContentView;

    private void setWithdraw() {
        // The popup content is inflated once; the long-click handler reuses it for every message.
        mPopupContentView = getLayoutInflater().inflate(R.layout.popup_withdraw, null);
        tvWithdraw = mPopupContentView.findViewById(R.id.tv_withdraw);
        builder = SmartPopupWindow.Builder
                .build(this, mPopupContentView);
        tvWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks the message up by the position saved in selPost at long-click time.
                // Messages inserted at index 0 after that click shift positions, so that is the
                // item at that position now.
                final LiveC2CMuiltpleBean selBean = liveMarkAdapter.getItem(selPost);
                V2TIMManager.getMessageManager().revokeMessage(selBean.getLiveCommentBean().getV2TIMMessage(), new V2TIMCallback() {
                    @Override
                    public void onError(int i, String s) {
                        // Error 20016 gets its own string resource; every other failure shows a
                        // generic retry toast and the popup stays open.
                        if (i == 20016) {
                            showToast(R.string.send_two_mins);
                        } else {
                            showToast("撤回失败请重试!");
                        }

                    }

                    @Override
                    public void onSuccess() {
                        // Status 6 marks the item as withdrawn for the adapter. The row is found
                        // again with indexOf rather than selPost, because new messages may have
                        // shifted positions while the request was pending.
                        selBean.getLiveCommentBean().setStatus(6);
                        liveMarkAdapter.notifyItemChanged(liveCommentMuiltpleBeans.indexOf(selBean));
                        builder.getPopupWindow().dismiss();
                    }
                });
            }
        });

    }

    private void setMoreDialog() {
        BaseDialog dialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_mark_more;
            }
        };
        AppCompatTextView tv1 = dialog.findViewById(R.id.dialog_btn_1);
        AppCompatTextView tv2 = dialog.findViewById(R.id.dialog_btn_2);
        AppCompatTextView tv3 = dialog.findViewById(R.id.dialog_btn_3);
        View view = dialog.findViewById(R.id.dialog_view_1);
        // The delete button is hidden by default and shown only for statuses 2004, 2005 and 2006.
        // For 2006 the payment button is hidden instead.
        tv2.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        if (2005 == markMineInfoBean.getStatus()
                || 2004 == markMineInfoBean.getStatus()) {
            tv2.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
        } else if (2006 == markMineInfoBean.getStatus()) {
            tv1.setVisibility(View.GONE);
            tv2.setVisibility(View.VISIBLE);
        }

        tv1.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // If payment details have not arrived yet, they are requested and PayInfo makes
                // onHomeOnlinePayInfo open the dialog when they do.
                if (markMineInfoPayBean == null) {
                    getPayInfo();
                    PayInfo = true;
                } else {
                    setPayInfoDialog();
                }
            }
        });
        tv2.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                new CommonDialog(mContext, "确定删除该订单吗？", new CommonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("orderid", markMineInfoBean.getReferencevalue());
                            mPresenter.getHomeOnlineDelete(map);
                        }
                    }
                }).show();

            }
        });
        tv3.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                setUseDialog();
            }
        });
        dialog.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    private void setPayInfoDialog() {
        BaseDialog payInfoDialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_pay_info;
            }
        };

        //原价
        TextView tvPrice1 = payInfoDialog.findViewById(R.id.dialog_price_1);
        TextView tvPrice2 = payInfoDialog.findViewById(R.id.dialog_price_2);
        //优惠
        TextView tvPrice3 = payInfoDialog.findViewById(R.id.dialog_price_3);
        //合计
        TextView tvPrice4 = payInfoDialog.findViewById(R.id.dialog_price_4);

        // The amounts arrive as text and are parsed with Double.valueOf before NumberUtils formats
        // them. The discount line is shown with a leading minus sign. dialog_price_2 is looked up
        // but left as the layout sets it.
        tvPrice1.setText("¥" + NumberUtils.setMoney(Double.valueOf(markMineInfoPayBean.getTotalpromotionalamount())));
        tvPrice3.setText("-¥" + NumberUtils.setMoney(Double.valueOf(markMineInfoPayBean.getTotaldiscount())));
        tvPrice4.setText("¥" + NumberUtils.setMoney(Double.valueOf(markMineInfoPayBean.getTotalactualprice())));
        payInfoDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payInfoDialog.dismiss();
            }
        });
        TextView tvTitle = payInfoDialog.findViewById(R.id.dialog_title);
        tvTitle.setText("支付详情");
        payInfoDialog.show();
    }

    private void setUseDialog() {
        BaseDialog useDialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_use;
            }
        };
        useDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                useDialog.dismiss();
            }
        });
        TextView tvTitle = useDialog.findViewById(R.id.dialog_title);
        TextView tvTitle1 = useDialog.findViewById(R.id.tv_title1);
        TextView tvTitle2 = useDialog.findViewById(R.id.tv_title2);
        // The usage text is chosen by the same rule as the screen title: work type 2000 gets the
        // work-review text, everything else the video-call text.
        if (markMineInfoBean.getWorktype() == 2000) {
            tvTitle1.setText("关于作品点评");
            tvTitle2.setText("学员预约作品点评服务，完成订单支付后，老师需在48小时内确认并接单，老师接单后，学员与老师可进行问答互动，问答内容可使用文字、语音、图片形式，可回复任意多条。由于点评内容形态可交流的信息有限，不可能做太深入的沟通，所以建议交流一些较为明确或易于解答的问题。如较为复杂的专业问题，建议改用视频连线的方式更合适。");
        } else {
            tvTitle1.setText("关于视频连线");
            tvTitle2.setText("学员预约视频连线服务，完成订单支付后，老师需在48小时内确认并接单。老师接单后，学员可与老师私信再次协商修改视频连线时间，在视频连线前学员需充分描述本次所希望解决的问题。视频连线时秉承高效友好平等沟通，时长应尽量控制在约定的1小时内，超时老师可无责停止连线。连线视频画面将自动存储，连线结束后可供学员二次回看。");
        }
        useDialog.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                useDialog.dismiss();
            }
        });
        tvTitle.setText("使用说明");
        useDialog.show();
    }

    /**
     * 调用录音
     */
    private void setVoiceDialog() {
        // The recording dialog runs as a small state machine on isDialogVoice: 0 is recording, 1
        // is recorded or stopped, and 2 is playing back. Recording starts as soon as the dialog
        // shows, and the per-second runnable counts mTimeVoice up to a 60-second cap.
        BaseDialog mVoiceDialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_voice;
            }
        };
        // The dialog cannot be dismissed by back or outside touch. Cancel is the only way out that
        // stops recording and the counter; confirm either sends or refuses a too-short clip.
        mVoiceDialog.setCanCancel(false);
        ivImage = mVoiceDialog.findViewById(R.id.iv_image);
        tvTimeVoice = mVoiceDialog.findViewById(R.id.tv_no_5);
        circlePercentBar = mVoiceDialog.findViewById(R.id.circle_bar);
        llSend = mVoiceDialog.findViewById(R.id.ll_send);
        ivImage.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if (isDialogVoice == 0) {
                    /**
                     * 停止录音
                     */
                    setStopTime();
                    // Stopping from state 0 halts both the counter and the recorder, shows the
                    // play icon, reveals the send row, and moves to state 1.
                    AudioPlayer.getInstance().stopRecord();
                    ivImage.setImageDrawable(getResouceDrawable(R.drawable.ic_voice_4_bg));
                    isDialogVoice = 1;
                    llSend.setVisibility(View.VISIBLE);
                } else if (isDialogVoice == 1) {
                    /**
                     * 开始播放录音
                     */
                    myTitmer = new MyTitmer(mTimeVoice * 1000, 1000);
                    // The countdown covers the recorded length in one-second ticks, so the time
                    // label counts down during playback.
                    myTitmer.start();
                    ivImage.setImageDrawable(getResouceDrawable(R.drawable.ic_voice_3_bg));
                    circlePercentBar.setmArcColor(color_1, color_2);
                    // The ring animation is given extra time on top of the clip length. For
                    // example, 45 s gets 45000 + 5000 = 50000 ms, 35 s gets 37500 ms, and 12 s
                    // gets 13200 ms.
                    int intT = 0;
                    if (mTimeVoice >= 50) {
                        intT = 7000;
                    } else if (mTimeVoice >= 40) {
                        intT = 5000;
                    } else if (mTimeVoice >= 30) {
                        intT = 2500;
                    } else {
                        intT = 1200;
                    }
                    circlePercentBar.setPercentDataTime(
                            100, (mTimeVoice * 1000) + intT, "%", new DecelerateInterpolator()
                    );
                    AudioPlayer.getInstance().startPlay(AudioPlayer.getInstance().getPath(), new AudioPlayer.Callback() {
                        @Override
                        public void onCompletion(Boolean success) {
                            if (rvImcgat != null) {
                                rvImcgat.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // When playback finishes, the label is reset to the full
                                        // recorded length, the ring is cleared to 0, and the state
                                        // returns to 1 so it can be played again.
                                        setTvVideoTime(mTimeVoice);
                                        circlePercentBar.setStopAnimator();
                                        circlePercentBar.setPercentDataTime(
                                                0, -1, "%", new DecelerateInterpolator()
                                        );
                                        isDialogVoice = 1;
                                        ivImage.setImageDrawable(getResouceDrawable(R.drawable.ic_voice_4_bg));
                                    }
                                });
                            }
                        }
                    });
                    // State 2 is set right after playback starts, so the next tap goes to the
                    // pause branch below.
                    isDialogVoice = 2;

                } else if (isDialogVoice == 2) {
                    // Pausing cancels the countdown and playback, restores the full-length label
                    // and the ring, and returns to state 1.
                    myTitmer.cancel();
                    setTvVideoTime(mTimeVoice);
                    AudioPlayer.getInstance().stopPlay();
                    circlePercentBar.setStopAnimator();
                    circlePercentBar.setPercentDataTime(
                            0, -1, "%", new DecelerateInterpolator()
                    );
                    ivImage.setImageDrawable(getResouceDrawable(R.drawable.ic_voice_4_bg));
                    isDialogVoice = 1;
                    LogUtil.e("点击了暂停播放");
                }
            }
        });

        mVoiceDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback is always stopped, but the recorder is stopped only if still in state
                // 0. The counter runnable is removed in every case.
                AudioPlayer.getInstance().stopPlay();
                if (isDialogVoice == 0) {
                    AudioPlayer.getInstance().stopRecord();
                }
                setStopTime();
                mVoiceDialog.dismiss();
            }
        });
        mVoiceDialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AudioPlayer.getInstance().stopPlay();
                // Length is read from AudioPlayer in milliseconds. Anything under 1000 ms stays in
                // the dialog with a toast; otherwise the dialog closes and the clip is sent.
                int duration = AudioPlayer.getInstance().getDuration();
                if (duration < 1000) {
                    showToast("录音时间太短了");
                } else {
                    mVoiceDialog.dismiss();
                    //发送录音消息
                    sendVoiceMsg(AudioPlayer.getInstance().getPath(), duration);
                }
            }
        });
        mVoiceDialog.show();
        // The first tick runs one second after the dialog shows, while recording starts at once,
        // so the label tracks whole seconds of recording.
        handler.postDelayed(runnable, 1000);
        AudioPlayer.getInstance().startRecord(new AudioPlayer.Callback() {
            @Override
            public void onCompletion(Boolean success) {
                if (AudioPlayer.getInstance().getDuration() != 0) {
                    LogUtil.e("录音的结果:" + success + ":文件地址:" + AudioPlayer.getInstance().getPath() + ":时间:" + AudioPlayer.getInstance().getDuration());
                }
            }
        });

    }

    private void setStopTime() {
        handler.removeCallbacks(runnable);
    }

    /**
     * 设置录音控件
     *
     * @param mTimeVoice
     */
    private void setTvVideoTime(int mTimeVoice) {
        // Formats seconds as mm:ss for the first minute only: 7 gives "00:07", 42 gives "00:42",
        // and 60 or more is pinned to "01:00".
        if (mTimeVoice >= 60) {
            tvTimeVoice.setText("01:00");
        } else if (mTimeVoice < 10) {
            tvTimeVoice.setText(String.format("%s%s", "00:0", mTimeVoice));
        } else {
            tvTimeVoice.setText(String.format("%s%s", "00:", mTimeVoice));
        }
    }

    /**
     * 设置计时相关
     */
    private void setTime1() {
        // When the acceptance countdown reaches zero, only MarkMineEvent is posted; this screen
        // does not reload itself here.
        mTime1.setOnFinshListener(new SnapUpCountDownTimerView.OnFinshListener() {
            @Override
            public void onFinsh() {
                refInfo();
            }
        });

        mTime1.setTime(markMineInfoBean.getHour(), markMineInfoBean.getMinute(), markMineInfoBean.getSecond());
        mTime1.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The countdown is stopped whenever the screen leaves the foreground. setTime1 starts it
        // again only on the next order load in status 2001.
        if (mTime1 != null) {
            mTime1.stop();
        }
    }

    private void refInfo() {
        // Other screens subscribe to MarkMineEvent to refresh their order lists; this screen
        // reloads itself through getDate separately.
        EventBus.getDefault().post(new MarkMineEvent());
    }

    private boolean isLoadingHistory;

    private void getHistoryMsg(boolean isFirst) {
        // Scroll events fire many times while the list is at the top. This flag keeps one request
        // in flight and is cleared in both callbacks.
        if (isLoadingHistory) {
            return;
        }
        isLoadingHistory = true;
        // Pages of 30 start after lastMsg, so each call continues from where the previous page
        // ended.
        TencentImUtils.getInstance().getGroupHistoryMessageList(groupId, 30, lastMsg, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                isLoadingHistory = false;
                toast("getHistoryMsg code : " + code);
                LatteLoader.stopLoading();
            }

            @Override
            public void onSuccess(List<V2TIMMessage> msgs) {
                isLoadingHistory = false;
                if (isFirst) {
                    // Only the first page decides whether the group has no history at all, which
                    // then stops the scroll listener from paging.
                    firstHistoryMsgEmpty = msgs.isEmpty();
                }
                if (!msgs.isEmpty()) {
                    // A page shorter than 30 means no older messages remain, so paging is switched
                    // off and the order card's footer message is shown.
                    if (msgs.size() < 30) {
                        addMsgCustom = true;
                    }
                    //拿最后一个的就能获取更多历史消息。
                    lastMsg = msgs.get(msgs.size() - 1);
                    LogUtil.e("获取消息的下标：" + lastMsg);
                    addHistoryMsg(isFirst, msgs);
                    if (msgs.size() < 30) {
                        isMsgAdd = false;
                        llFooterMsg.setVisibility(View.VISIBLE);
                    }
                } else {
                    llFooterMsg.setVisibility(View.VISIBLE);
                    LatteLoader.stopLoading();
                }
            }
        });
    }

    /**
     * Appends each page to the end of the list, which the reversed layout draws above the messages
     * already shown. Item types are 1/2 for text, 3/4 image, 5/6 sound, 7/8 video, 9/16 order
     * custom messages and 17/18 group invites. The odd value of each pair is used for the user's
     * own messages.
     */
    private void addHistoryMsg(boolean isFirst, List<V2TIMMessage> msgs) {
        for (V2TIMMessage it : msgs) {
            if (it.getElemType() == 1) {
                LiveC2CBean liveC2CBean = new LiveC2CBean();
                liveC2CBean.setTime(it.getTimestamp());
                liveC2CBean.setImgUrl(it.getFaceUrl());
                liveC2CBean.setName(it.getNickName());
                liveC2CBean.setMsgId(it.getMsgID());
                liveC2CBean.setStatus(it.getStatus());
                liveC2CBean.setV2TIMMessage(it);

                liveC2CBean.setMsg(it.getTextElem().getText());
                LiveC2CMuiltpleBean muiltpleBean = new LiveC2CMuiltpleBean(it.isSelf() ? 1 : 2, liveC2CBean);
                liveCommentMuiltpleBeans.add(muiltpleBean);
            }
            if (it.getElemType() == 3) {
                LiveC2CBean liveC2CBean = new LiveC2CBean();
                liveC2CBean.setTime(it.getTimestamp());
                liveC2CBean.setImgUrl(it.getFaceUrl());
                liveC2CBean.setName(it.getNickName());
                liveC2CBean.setMsgId(it.getMsgID());
                liveC2CBean.setStatus(it.getStatus());
                liveC2CBean.setV2TIMMessage(it);
                // An image message uses the URL of the first entry in its image list; with no
                // entries the bubble gets no content URL.
                if (CheckUtil.isListNotEmpty(it.getImageElem().getImageList())) {
                    liveC2CBean.setContentImgUrl(it.getImageElem().getImageList().get(0).getUrl());
                }
                LiveC2CMuiltpleBean muiltpleBean = new LiveC2CMuiltpleBean(it.isSelf() ? 3 : 4, liveC2CBean);
                liveCommentMuiltpleBeans.add(muiltpleBean);
            }
            if (it.getElemType() == 4) {
                V2TIMSoundElem soundElem = it.getSoundElem();
                LiveC2CBean liveC2CBean = new LiveC2CBean();
                liveC2CBean.setTime(it.getTimestamp());
                liveC2CBean.setImgUrl(it.getFaceUrl());
                liveC2CBean.setName(it.getNickName());
                liveC2CBean.setMsgId(it.getMsgID());
                liveC2CBean.setStatus(it.getStatus());
                liveC2CBean.setV2TIMMessage(it);
                liveC2CBean.setSoundElem(soundElem);
                LiveC2CMuiltpleBean muiltpleBean = new LiveC2CMuiltpleBean(it.isSelf() ? 5 : 6, liveC2CBean);
                liveCommentMuiltpleBeans.add(muiltpleBean);
            }
            if (it.getElemType() == 5) {
                V2TIMVideoElem videoElem = it.getVideoElem();
                LiveC2CBean liveC2CBean = new LiveC2CBean();
                liveC2CBean.setTime(it.getTimestamp());
                liveC2CBean.setImgUrl(it.getFaceUrl());
                liveC2CBean.setName(it.getNickName());
                liveC2CBean.setMsgId(it.getMsgID());
                liveC2CBean.setStatus(it.getStatus());
                liveC2CBean.setV2TIMMessage(it);
                liveC2CBean.setVideoElem(videoElem);
                LiveC2CMuiltpleBean muiltpleBean = new LiveC2CMuiltpleBean(it.isSelf() ? 7 : 8, liveC2CBean);
                liveCommentMuiltpleBeans.add(muiltpleBean);
            }
            // Custom data is read as a CustomHelloMessage first. A businessID of "text_link_Order"
            // makes it an order message, which also sets msgStatus0 or msgStatus1 when its state
            // matches. Otherwise the data is re-read as a CustomGroupMessage and kept only when it
            // names an inviter.
            if (it.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                //IM自定义消息判定
                //判定是否是C2C消息
                CustomHelloMessage c2CHelloMsg = null;
                try {

                    c2CHelloMsg = new Gson().fromJson(new String(it.getCustomElem().getData()), CustomHelloMessage.class);
                    LogUtil.e("IM自定义消息适配器da：" + c2CHelloMsg.toString());
                    LogUtil.e("IM走了自定义消息1" + c2CHelloMsg.toString());
                } catch (Exception e) {
                    LogUtil.e("invalid json: " + new String(it.getCustomElem().getData()) + " " + e.getMessage());
                }
                if (c2CHelloMsg.getBusinessID().equals("text_link_Order")) {//判定状态
                    if (c2CHelloMsg.getStatue().equals(2001)) {
                        msgStatus0 = true;
                    }
                    if (c2CHelloMsg.getStatue().equals(2002)) {
                        msgStatus1 = true;
                    }
                    LiveC2CBean liveC2CBean = new LiveC2CBean();
                    liveC2CBean.setTime(it.getTimestamp());
                    liveC2CBean.setImgUrl(it.getFaceUrl());
                    liveC2CBean.setName(it.getNickName());
                    liveC2CBean.setMsgId(it.getMsgID());
                    liveC2CBean.setStatus(it.getStatus());
                    liveC2CBean.setV2TIMMessage(it);
                    liveC2CBean.setCustomElem(c2CHelloMsg);
                    LiveC2CMuiltpleBean muiltpleBean = new LiveC2CMuiltpleBean(it.isSelf() ? 9 : 16, liveC2CBean);
                    liveCommentMuiltpleBeans.add(muiltpleBean);
                } else {
                    //判定是否是群聊邀请
                    CustomGroupMessage c2CgroupMsg = null;
                    try {
                        c2CgroupMsg = new Gson().fromJson(new String(it.getCustomElem().getData()), CustomGroupMessage.class);
                        LogUtil.e("IM自定义消息适配器da：" + c2CgroupMsg.toString());
                        LogUtil.e("IM走了自定义消息2" + c2CgroupMsg.toString());
                    } catch (Exception e) {
                        LogUtil.e("invalid json: " + new String(it.getCustomElem().getData()) + " " + e.getMessage());
                    }
                    if (CheckUtil.isNotEmpty(c2CgroupMsg.getInviter())) {
                        LiveC2CBean liveC2CBean = new LiveC2CBean();
                        liveC2CBean.setTime(it.getTimestamp());
                        liveC2CBean.setImgUrl(it.getFaceUrl());
                        liveC2CBean.setName(it.getNickName());
                        liveC2CBean.setMsgId(it.getMsgID());
                        liveC2CBean.setStatus(it.getStatus());
                        liveC2CBean.setV2TIMMessage(it);

                        liveC2CBean.setGroupmElem(c2CgroupMsg);
                        LiveC2CMuiltpleBean muiltpleBean = new LiveC2CMuiltpleBean(it.isSelf() ? 17 : 18, liveC2CBean);
                        liveCommentMuiltpleBeans.add(muiltpleBean);
                    }
                }
            }
        }
        liveMarkAdapter.notifyDataSetChanged();
        if (rvImcgat != null) {
            if (!isFirst) {
                // On older pages the list is nudged by 260 px so the newly loaded messages become
                // visible without jumping away from the current position.
                rvImcgat.smoothScrollBy(0, -260);
            } else {
                // The first page waits 500 ms before jumping to position 0, the newest message, so
                // the jump happens after the list has laid out.
                rvImcgat.postDelayed(new Runnable() {
                                         @Override
                                         public void run() {
                                             if (rvImcgat != null) {
                                                 rvImcgat.scrollToPosition(0);
                                             }
                                         }
                                     }
                        , 500);

            }
            LatteLoader.stopLoading();
        }
    }

    private void sendCoumsMsg() {
        // Posts the waiting or accepted notice only when history held the matching order message
        // and the current order status agrees: 2001 for the waiting notice and 2002 for the
        // accepted one.
        if (msgStatus0 && markMineInfoBean.getStatus() == 2001) {
            setCoumsText(JumpHelper.getCustomText("请耐心等待老师确认并接单", 1000011), 9);
        }
        if (msgStatus1 && markMineInfoBean.getStatus() == 2002) {
            setCoumsText(JumpHelper.getCustomText("老师已接单，现在可与老师沟通了", 1000013), 9);
        }
    }

    private void setCoumsText(String msg, int leftRight) {

        LogUtil.e("发送自定义消息准备");
        // The string from JumpHelper.getCustomText is sent as raw bytes in a group custom message.
        // The sent data is parsed back into a CustomHelloMessage for display.
        byte[] customGroup = msg.getBytes();
        TencentImUtils.getInstance().sendGroupCustomMessage(customGroup, groupId, V2TIMMessage.V2TIM_PRIORITY_NORMAL, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                LogUtil.e("发送自定义消息准备:" + i + ":" + s);
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                LogUtil.e("发送自定义消息成功：");
                CustomHelloMessage c2CHelloMsg = null;
                try {
                    c2CHelloMsg = new Gson().fromJson(new String(v2TIMMessage.getCustomElem().getData()), CustomHelloMessage.class);
                    LogUtil.e("IM自定义消息适配器da22：" + c2CHelloMsg.toString());
                } catch (Exception e) {
                    LogUtil.e("invalid json: " + new String(v2TIMMessage.getCustomElem().getData()) + " " + e.getMessage());
                }

                LiveC2CBean liveC2CBean = new LiveC2CBean();
                liveC2CBean.setAdministrator(false);
                liveC2CBean.setTime(v2TIMMessage.getTimestamp());
                liveC2CBean.setImgUrl(v2TIMMessage.getFaceUrl());
                liveC2CBean.setName(v2TIMMessage.getNickName());
                liveC2CBean.setV2TIMMessage(v2TIMMessage);
                liveC2CBean.setMsgId(v2TIMMessage.getMsgID());
                // Locally inserted custom messages get status 2 instead of the message's own
                // status. The row is added at index 0 with the caller's item type (9 in every
                // caller).
                liveC2CBean.setStatus(2);
                liveC2CBean.setCustomElem(c2CHelloMsg);
                LiveC2CMuiltpleBean muiltpleBean = new LiveC2CMuiltpleBean(leftRight, liveC2CBean);
                liveCommentMuiltpleBeans.add(0, muiltpleBean);
                liveMarkAdapter.notifyDataSetChanged();
                if (rvImcgat != null) {
                    rvImcgat.scrollToPosition(0);
                }
            }
        });
    }

    private void refreshCommentList(boolean isNews, boolean isAdministrator, long time, String imgUrl, String name, String msg, String contentImgUrl, int leftRight, V2TIMMessage message) {
        LiveC2CBean liveC2CBean = new LiveC2CBean();
        liveC2CBean.setAdministrator(isAdministrator);
        liveC2CBean.setTime(time);
        liveC2CBean.setImgUrl(imgUrl);
        liveC2CBean.setName(name);
        liveC2CBean.setMsg(msg);
        liveC2CBean.setContentImgUrl(contentImgUrl);
        liveC2CBean.setStatus(message.getStatus());
        liveC2CBean.setMsgId(message.getMsgID());
        liveC2CBean.setV2TIMMessage(message);

        LiveC2CMuiltpleBean liveC2CMuiltpleBean = new LiveC2CMuiltpleBean(leftRight, liveC2CBean);
        // Inserts at index 0, the bottom of the reversed list, then scrolls there when the user
        // sent it or was already reading the newest message.
        liveCommentMuiltpleBeans.add(0, liveC2CMuiltpleBean);
        liveMarkAdapter.notifyDataSetChanged();
        if (isNews || isScrollBottom) {
            if (rvImcgat != null) {
                rvImcgat.scrollToPosition(0);
            }
        }
    }

    /**
     * Same as refreshCommentList, but it also stores the image size and content URL for image
     * bubbles, type 3 for the user's own and 4 for others.
     */
    private void refreshCommentImaeList(boolean isNews, boolean isAdministrator, long time, String imgUrl, String name, String msg, String contentImgUrl, int width, int height, int leftRight, V2TIMMessage message) {
        LiveC2CBean liveC2CBean = new LiveC2CBean();
        liveC2CBean.setAdministrator(isAdministrator);
        liveC2CBean.setTime(time);
        liveC2CBean.setImgUrl(imgUrl);
        liveC2CBean.setName(name);
        liveC2CBean.setMsg(msg);
        liveC2CBean.setWidth(width);
        liveC2CBean.setHeight(height);
        liveC2CBean.setV2TIMMessage(message);
        liveC2CBean.setStatus(message.getStatus());
        liveC2CBean.setMsgId(message.getMsgID());
        liveC2CBean.setContentImgUrl(contentImgUrl);

        LiveC2CMuiltpleBean liveC2CMuiltpleBean = new LiveC2CMuiltpleBean(leftRight, liveC2CBean);
        liveCommentMuiltpleBeans.add(0, liveC2CMuiltpleBean);
        liveMarkAdapter.notifyDataSetChanged();
        if (isNews || isScrollBottom) {
            if (rvImcgat != null) {
                rvImcgat.scrollToPosition(0);
            }
        }
    }

    //收到消息刷新
    private void refreshCommentListNews(boolean isNews, boolean isAdministrator, V2TIMMessage message, CustomHelloMessage c2CHelloMsg, CustomGroupMessage c2CgroupMsg, int leftRight, V2TIMMessage message2) {
        LiveC2CBean liveC2CBean = new LiveC2CBean();
        liveC2CBean.setAdministrator(isAdministrator);
        liveC2CBean.setTime(message.getTimestamp());
        liveC2CBean.setImgUrl(message.getFaceUrl());
        liveC2CBean.setName(message.getNickName());
        liveC2CBean.setV2TIMMessage(message2);
        liveC2CBean.setStatus(message2.getStatus());
        liveC2CBean.setMsgId(message2.getMsgID());
        // The item type chooses which element is copied: the custom object for 9/16, the sound for
        // 5/6, the video for 7/8, and otherwise text for text messages or the invite for 17/18.
        // Timestamp, avatar and name come from the first message, and status and id from the
        // second.
        if (leftRight == 16 || leftRight == 9) {
            //自定义消息
            if (c2CHelloMsg != null) {
                liveC2CBean.setCustomElem(c2CHelloMsg);
            }

        } else if (leftRight == 6 || leftRight == 5) {
            //语音消息
            liveC2CBean.setSoundElem(message.getSoundElem());
        } else if (leftRight == 8 || leftRight == 7) {
            //视频消息
            liveC2CBean.setVideoElem(message.getVideoElem());
        } else {
            if (message.getElemType() == 1) {
                liveC2CBean.setMsg(message.getTextElem().getText());
            } else if (leftRight == 18 || leftRight == 17) {
                //群聊邀请
                if (c2CgroupMsg != null) {
                    liveC2CBean.setGroupmElem(c2CgroupMsg);
                }

            }
        }

        LiveC2CMuiltpleBean liveC2CMuiltpleBean = new LiveC2CMuiltpleBean(leftRight, liveC2CBean);
        liveCommentMuiltpleBeans.add(0, liveC2CMuiltpleBean);
        liveMarkAdapter.notifyDataSetChanged();
        if (isNews || isScrollBottom) {
            if (rvImcgat != null) {
                rvImcgat.scrollToPosition(0);
            }
        }
    }


    /**
     * The input is cleared before the send result is known. On success the message is added as
     * type 1; on failure only codes 10017 and 80001 show a toast.
     */
    private void sendTxtMsg(String text) {
        etCommend.setText("");
        TencentImUtils.getInstance().sendGroupTextMessage(text, groupId, V2TIMMessage.V2TIM_PRIORITY_NORMAL, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                switch (code) {
                    case 10017:
                        toast("您已被禁言");
                        break;

                    case 80001:
                        toast("发送内容包含敏感词");
                        break;
                }
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                LogUtil.e("刷新了文本消息:1size:" + liveMarkAdapter.getItemCount());
                refreshCommentList(true, false, v2TIMMessage.getTimestamp(), v2TIMMessage.getFaceUrl(), v2TIMMessage.getNickName(), v2TIMMessage.getTextElem().getText(), null, 1, v2TIMMessage);
            }
        });
    }

    /**
     * Custom face clicks from the emoji panel are forwarded through this only when mMessageHandler
     * is set; otherwise they do nothing.
     */
    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }

    /**
     * Receives IM events for every conversation. New messages are filtered to the current groupId
     * before anything is added to the list.
     */
    public class C2cAdvancedMsgListenner extends V2TIMAdvancedMsgListener {

        @Override
        public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {
        }

        @Override
        public void onRecvMessageRevoked(String msgID) {

            // Compares every loaded item with the revoked id and marks each match with status 6,
            // so a message held more than once is marked in every row.
            for (int i = 0; i < liveCommentMuiltpleBeans.size(); i++) {
                if (liveCommentMuiltpleBeans.get(i).getLiveCommentBean().getMsgId().equals(msgID)) {
                    liveMarkAdapter.getItem(i).getLiveCommentBean().setStatus(6);
                    liveMarkAdapter.notifyItemChanged(i);
                }
            }
        }

        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            // Messages from other groups or from one-to-one chats are ignored here.
            if (msg.getGroupID() != null) {
                if (msg.getGroupID().equals(groupId)) {
                    if (msg.getElemType() == 1) {
                        refreshCommentList(false, false, msg.getTimestamp(), msg.getFaceUrl(), msg.getNickName(), msg.getTextElem().getText(), null, 2, msg);
                    } else if (msg.getElemType() == 3) {
                        // The incoming image bubble takes the URL, width and height of the first
                        // image in the list.
                        refreshCommentImaeList(false, false, msg.getTimestamp(), msg.getFaceUrl(), msg.getNickName(), null,
                                msg.getImageElem().getImageList().get(0).getUrl(), msg.getImageElem().getImageList().get(0).getWidth(), msg.getImageElem().getImageList().get(0).getHeight(), 4, msg);
                    } else if (msg.getElemType() == 4) {
                        //语音消息
                        refreshCommentListNews(false, false, msg, null, null, 6, msg);

                    } else if (msg.getElemType() == 5) {
                        //视频消息
                        refreshCommentListNews(false, false, msg, null, null, 8, msg);

                    } else if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                        //IM自定义消息判定
                        //判定是否是C2C消息
                        CustomHelloMessage c2CHelloMsg = null;
                        try {

                            c2CHelloMsg = new Gson().fromJson(new String(msg.getCustomElem().getData()), CustomHelloMessage.class);
                            LogUtil.e("IM自定义消息适配器da22：" + c2CHelloMsg.toString());
                        } catch (Exception e) {
                            LogUtil.e("invalid json: " + new String(msg.getCustomElem().getData()) + " " + e.getMessage());
                        }
                        // Custom data that does not parse as a CustomHelloMessage is dropped
                        // before the businessID check.
                        if (c2CHelloMsg == null) {
                            return;
                        }
                        if (c2CHelloMsg.getBusinessID().equals("text_link_Order")) {
                            // Order messages with state "1000016" or "1000020" also trigger a
                            // reload, so the status bar and buttons follow changes made by the
                            // other side. Every order message is then shown as type 16.
                            if ("1000016".equals(c2CHelloMsg.getStatue()) || "1000020".equals(c2CHelloMsg.getStatue())) {
                                refInfo();
                                getDate();
                            }
                            refreshCommentListNews(false, false, msg, c2CHelloMsg, null, 16, msg);
                        } else {
                            CustomGroupMessage customGroupMessage = null;
                            try {
                                customGroupMessage = new Gson().fromJson(new String(msg.getCustomElem().getData()), CustomGroupMessage.class);
                                LogUtil.e("IM自定义消息适配器da33：" + customGroupMessage.toString());
                            } catch (Exception e) {
                                LogUtil.e("invalid json: " + new String(msg.getCustomElem().getData()) + " " + e.getMessage());
                            }
                            // Action type "3" asks the presenter for the room live key using
                            // roomId; onRoomLivekey does nothing with the reply.
                            if ("3".equals(customGroupMessage.getActionType())) {
                                mPresenter.getRoomLivekey(roomId);
                            }

                            // An invite is shown only when its group id equals the current group.
                            // It gets type 17 for the user's own messages and 18 for others,
                            // stored in the shared type field.
                            if ((CheckUtil.isNotEmpty(customGroupMessage.getInviter()) || CheckUtil.isNotEmpty(customGroupMessage.getGroupID())) && customGroupMessage.getGroupID().equals(groupId)) {
                                if (msg.isSelf()) {
                                    type = 17;
                                } else {
                                    type = 18;
                                }
                                refreshCommentListNews(false, false, msg, null, customGroupMessage, type, msg);
                            }
                        }
                    }

                }
            }

        }
    }


    private int type;


    /**
     * Recorder dialog state: 0 recording, 1 recorded or stopped, 2 playing back. The dialog's big
     * button, cancel, and the 60-second cap all read or write it.
     */
    private int isDialogVoice = 0;
    private MyTitmer myTitmer;
    /**
     * Whole seconds recorded in the current dialog, counted up by runnable and reset by the voice
     * button before each recording.
     */
    private int mTimeVoice = 0;

    /**
     * Counts down playback of the recorded clip and writes the remaining seconds into the dialog
     * label on each tick.
     */
    private class MyTitmer extends CountDownTimer {
        private long countDownInterval;

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyTitmer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.countDownInterval = countDownInterval;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 4300 ms left with a 1000 ms interval shows 4 seconds.
            int i = (int) (millisUntilFinished / countDownInterval);
            setTvVideoTime(i);

        }

        @Override
        public void onFinish() {
            setTvVideoTime(0);
        }
    }

    /**
     * Created on the main thread, so runnable's label updates run on the UI thread.
     */
    private Handler handler = new Handler();
    private int isAddNum = 0;

    /**
     * Counts one second per run and reschedules itself until 60 seconds. At 60 it stops the
     * recorder and moves the dialog to state 1 with the send row shown, matching a manual stop.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // handler自带方法实现定时器
            mTimeVoice++;
            LogUtil.e("现在的时间：" + mTimeVoice);
            setTvVideoTime(mTimeVoice);
            if (mTimeVoice == 60) {
                AudioPlayer.getInstance().stopRecord();
                ivImage.setImageDrawable(getResouceDrawable(R.drawable.ic_voice_4_bg));
                isDialogVoice = 1;
                llSend.setVisibility(View.VISIBLE);
                setStopTime();
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };
    /**
     * Both arc colours are the same grey, so the playback ring is drawn in a single colour.
     */
    private int color_1 = 0xff818181;
    private int color_2 = 0xff818181;


    private void showFaceViewGroup() {
        // The fragment manager and the face fragment are created only once; later calls reuse them
        // and only replace the listener.
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        if (mFaceFragment == null) {
            mFaceFragment = new FaceFragment();
        }
        mFaceFragment.setListener(new FaceFragment.OnEmojiClickListener() {
            @Override
            public void onEmojiDelete() {
                // Deletes a whole emoji code when the cursor sits right after ']'. For example,
                // with "ab[name]" and the cursor at 8, it scans back to the '[' at 2 and removes 2
                // to 8 if FaceManager knows "[name]". If the text is not a known face, or there is
                // no '[', only the single character before the cursor is deleted.
                int index = etCommend.getSelectionStart();
                Editable editable = etCommend.getText();
                if (index <= 0) return;
                int tag = index - 1;
                boolean isDeleted = false;
                if (editable.charAt(tag) == ']') {
                    for (int i = tag - 1; i >= 0; i--) {
                        if (editable.charAt(i) == '[') {
                            CharSequence faceChar = editable.subSequence(i, tag + 1);
                            if (FaceManager.isFaceChar(faceChar.toString())) {
                                editable.delete(i, tag + 1);
                                isDeleted = true;
                                break;
                            } else {
                                isDeleted = false;
                                break;
                            }
                        }
                    }
                }
                if (!isDeleted) {
                    editable.delete(tag, index);
                }
            }

            @Override
            public void onEmojiClick(Emoji emoji) {
                int index = etCommend.getSelectionStart();
                Editable editable = etCommend.getText();
                // Inserts the emoji's filter text at the cursor, then re-renders the whole field
                // so codes show as images.
                editable.insert(index, emoji.getFilter());
                FaceManager.handlerEmojiText(etCommend, editable.toString(), true);
            }

            @Override
            public void onCustomFaceClick(int resId, Emoji emoji) {
                if (mMessageHandler != null) {
                    mMessageHandler.sendMessage(MessageInfoUtil.buildCustomFaceMessage(resId, emoji.getFilter()));
                }
            }
        });
        // The state-loss-tolerant commit lets this run from initView without failing if the
        // activity state has already been saved.
        mFragmentManager.beginTransaction().replace(R.id.chat_face, mFaceFragment).commitAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results end here for every request code, including SHUA_DATE.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // Only the first selected item is used, since the gallery is opened with a limit
                // of one.
                LocalMedia media = PictureSelector.obtainMultipleResult(data).get(0);
                if (media != null) {
                    String originPath = media.getRealPath();
                    if (MediaTypeUtils.isPictrue(originPath)) {
                        // 地址
                        String imagePath;
                        // 是否压缩
                        boolean isCompressed = media.isCompressed();
                        // 是否裁剪
                        boolean isCut = media.isCut();

                        // Picks the most processed file: the cut path when only cropped, the
                        // compressed path whenever compressed, and otherwise the real path.
                        if (isCut && !isCompressed) {
                            //  裁剪过
                            imagePath = media.getCutPath();
                        } else if (isCompressed || (isCut && isCompressed)) {
                            //  压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                            imagePath = media.getCompressPath();
                        } else {
                            //  原图
                            imagePath = media.getRealPath();
                        }
                        sendImgMsg(imagePath);
                    } else if (MediaTypeUtils.isVideo(originPath)) {
                        // 视频
                        int duration = (int) media.getDuration();
                        // The video's first frame is saved to a file and used as the thumbnail for
                        // the video message; the duration is taken from the picker.
                        Bitmap vodeo = getVideoThumb(originPath);
                        String bitmap = FileUtil.saveBitmap("JCamera", vodeo);
                        sendVideoMsg(originPath, duration, bitmap);
                        LogUtil.e("视频长度：" + duration);
                    } else {
                        showToast("暂不支持本地语音发送！");
                    }

                }
                break;
            case SHUA_DATE:
                getDate();
                refInfo();
                LogUtil.e("该刷新数据了");
                break;
        }

    }

    private void sendImgMsg(String imagePath) {

        // The progress popup shows upload progress and is dismissed by both the success and
        // failure callbacks.
        progressPop.showLocation(getWindow().getDecorView());
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createImageMessage(imagePath);
        // A null receiver with groupId as the group target makes this a group message. The
        // last-but-one argument passes false and no offline push info.
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, null, groupId, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                toast("发送失败");
                LogUtil.e("发送失败" + i + ":原因:" + s);
                progressPop.dismiss();
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                refreshCommentImaeList(true, false, v2TIMMessage.getTimestamp(), v2TIMMessage.getFaceUrl(), v2TIMMessage.getNickName(), null,
                        v2TIMMessage.getImageElem().getImageList().get(0).getUrl(), v2TIMMessage.getImageElem().getImageList().get(0).getWidth(), v2TIMMessage.getImageElem().getImageList().get(0).getHeight(), 3, v2TIMMessage);
                progressPop.dismiss();
            }

            @Override
            public void onProgress(int i) {
                progressPop.setProgress(i);
            }
        });
    }

    /**
     * 发送视频消息
     *
     * @param videoPath
     * @param duration
     * @param imagePath
     */
    private void sendVideoMsg(String videoPath, int duration, String imagePath) {

        progressPop.showLocation(getWindow().getDecorView());
        // Created as "mp4" with the given duration and snapshot path. On success the message is
        // added as type 7.
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createVideoMessage(videoPath, "mp4", duration, imagePath);
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, null, groupId, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                toast("发送失败");
                LogUtil.e("发送失败" + i + ":原因:" + s);
                progressPop.dismiss();
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                LogUtil.e("消息发送成功：" + v2TIMMessage.getVideoElem().toString());
                refreshCommentListNews(true, false, v2TIMMessage, null, null, 7, v2TIMMessage);
                progressPop.dismiss();
            }

            @Override
            public void onProgress(int i) {
                progressPop.setProgress(i);
            }
        });

    }

    /**
     * 发送录音消息
     *
     * @param path
     * @param duration
     */
    private void sendVoiceMsg(String path, int duration) {
        progressPop.showLocation(getWindow().getDecorView());
        // The recorder reports milliseconds and the sound message takes seconds, so 2500 ms is
        // sent as 2.
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createSoundMessage(path, duration / 1000);
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, null, groupId, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                toast("发送失败");
                LogUtil.e("发送失败" + i + ":原因:" + s);
                progressPop.dismiss();
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {

                refreshCommentListNews(true, false, v2TIMMessage, null, null, 5, v2TIMMessage);
                progressPop.dismiss();
            }

            @Override
            public void onProgress(int i) {
                progressPop.setProgress(i);
            }
        });
    }

    private void sendCallSomePeople() {
        // The student is invited only when camera and microphone are granted and a user signature
        // exists; otherwise the click does nothing.
        if (PermissionUtils.checkPermission(OnlineCommentsInfoActivity.this, Manifest.permission.CAMERA)
                && PermissionUtils.checkPermission(OnlineCommentsInfoActivity.this, Manifest.permission.RECORD_AUDIO)
                && CheckUtil.isNotEmpty(TUIKitConfigs.getConfigs().getGeneralConfig().getUserSig())) {
            List<UserModel> userModels = new ArrayList<>();
            UserModel userModel = new UserModel();
            userModel.userId = markMineInfoBean.getCustomerid();
            userModel.userName = markMineInfoBean.getCustomername();
            userModel.userSig = TUIKitConfigs.getConfigs().getGeneralConfig().getUserSig();
            userModels.add(userModel);
            // Starts the call with the student as the only invitee, passing the order's group and
            // room ids.
            TRTCVideoCallActivity.startCallSomePeople(getApplicationContext(), userModels, groupId, roomId);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a granted CAMERA entry in first place continues to the camera; other results under
        // this code are ignored here.
        if (requestCode == CAMERA_PERMISSIONS_REQUEST_FOUR && grantResults.length > 0
                && Manifest.permission.CAMERA.equals(permissions[0])
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            gotoCamera();
        }
    }

    /**
     * 相机权限
     */
    private void autoObtainCameraPermission() {

        // Opens the camera directly when access is already granted; otherwise it requests access,
        // and the result handler continues to gotoCamera.
        if (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat
                    .shouldShowRequestPermissionRationale(this,
                            Manifest.permission.CAMERA);

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    CAMERA_PERMISSIONS_REQUEST_FOUR);
        } else {
            gotoCamera();
        }
    }

    private void gotoCamera() {
        Intent intent = new Intent(mContext, CameraActivity.class);
        intent.putExtra("camera_type", 259);
        // The result arrives through a static callback on CameraActivity, which must be set before
        // the activity starts.
        CameraActivity.mCallBack = new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                String imagePath;
                String videoPath;
                int imageWidth;
                int imageHeight;
                long duration;
                // A photo comes back as a file path string containing ".jpg" and is sent as an
                // image. Anything else is treated as an Intent carrying video, thumbnail, size and
                // duration extras, and is sent as a video.
                if (data.toString().contains(".jpg")) {
                    Uri uri = Uri.fromFile(new File(data.toString()));
                    imagePath = FileUtil.getPathFromUri(uri);
                    LogUtil.e("返回的图片地址：" + uri);
                    sendImgMsg(imagePath);

                } else {
                    Intent dataIntent = (Intent) data;
                    imagePath = dataIntent.getStringExtra("camera_image_path");
                    videoPath = dataIntent.getStringExtra("camera_video_path");
                    imageWidth = dataIntent.getIntExtra("image_width", 0);
                    imageHeight = dataIntent.getIntExtra("image_height", 0);
                    duration = dataIntent.getLongExtra("video_time", 0);
                    MessageInfoUtil.buildVideoMessage(imagePath, videoPath, imageWidth, imageHeight, duration);
                    LogUtil.e("返回的图片地址：" + imagePath);
                    sendVideoMsg(videoPath, (int) duration, imagePath);
                }


            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        };
        startActivity(intent);
    }

    /**
     * 获取视频第一帧
     *
     * @param path
     * @return
     */
    public static Bitmap getVideoThumb(String path) {
        // Returns the frame the retriever picks when no time is given. The retriever is released
        // in finally even if reading fails, and release errors are only logged.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(path);
            return media.getFrameAtTime();
        } finally {
            try {
                media.release();
            } catch (Exception e) {
                LogUtil.e("release: " + e.getMessage());
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Teardown: cancels any playback countdown, releases video players, stops audio, and
        // unregisters from EventBus. It also removes the IM listener from the singleton so it no
        // longer receives events for this screen.
        super.onDestroy();
        if (myTitmer != null) {
            myTitmer.cancel();
        }
        JzvdStd.releaseAllVideos();
        AudioPlayer.getInstance().stopPlay();
        EventBus.getDefault().unregister(this);
        TencentImUtils.getInstance().removeAdvancedMsgListener(c2cAdvancedMsgListenner);
    }

    /**
     * The message history is loaded both on a successful join and on error 10013. Any other error
     * leaves the chat empty, except a first error 6014 (not logged in), which logs in through
     * userSign and joins again.
     */
    private void joinGroup(String groupId) {
        LogUtil.e("加入群聊：" + groupId);
        // An empty group id skips the join entirely.
        if (CheckUtil.isNotEmpty(groupId)) {
            TencentImUtils.getInstance().joinGroup(groupId, "", new V2TIMCallback() {
                @Override
                public void onError(int code, String desc) {
                    if (code == 10013) {
                        setMsgInfo();
                    } else if (code == 6014) {
                        // Counts not-logged-in join failures so the re-login through userSign is
                        // tried only on the first one.
                        isAddNum++;
                        if (isAddNum <= 1) {
                            mPresenter.userSign(AppDataManager.getUserInfo().getCustomerid());
                        }

                    }

                    LogUtil.e("加入群聊失败的原因：" + desc + ":错误码：" + code);
                }

                @Override
                public void onSuccess() {
                    LogUtil.e("加入群聊成功的原因");
                    // The list is cleared before loading history on a successful join, so a join
                    // repeated after re-login does not show messages twice.
                    liveCommentMuiltpleBeans.clear();
                    setMsgInfo();
                }
            });
        }

    }

    private void getCameraPermissions() {
        // Asks for camera and storage together, then for audio permissions, unless the user chose
        // never to be asked again, in which case only a toast tells them to use settings.
        new RxPermissions(this).requestEachCombined(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe(new NetObserver<Permission>(this) {
            @Override
            public void onNext(Permission permission) {
                if (permission.granted) {
                    getRecordingPermissions();
                } else if (permission.shouldShowRequestPermissionRationale) {
                    // Denied permission without ask never again
                    toast("获取权限失败");
                    getRecordingPermissions();
                } else {
                    // Denied permission with ask never again
                    // Need to go to the settings
                    toast("权限获取失败，请前往设置页面授权");
                }
            }
        });
    }

    /**
     * 获取录音权限
     */
    private void getRecordingPermissions() {
        // The result only decides which toast to show; none of the branches starts recording.
        new RxPermissions(this).requestEachCombined(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS
        ).subscribe(new NetObserver<Permission>(this) {
            @Override
            public void onNext(Permission permission) {
                if (permission.granted) {

                } else if (permission.shouldShowRequestPermissionRationale) {
                    // Denied permission without ask never again
                    toast("获取权限失败");

                } else {
                    // Denied permission with ask never again
                    // Need to go to the settings
                    toast("权限获取失败，请前往设置页面授权");
                }
            }
        });
    }

    /**
     * Upload progress popup shared by the image, video and voice sends; created in initView before
     * any send can happen.
     */
    private ProgressPop progressPop;

}
