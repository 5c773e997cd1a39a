/*
 * Shows a one-to-one chat with a single peer, whose title, user id and system time come in as
 * intent extras, and keeps every shown message in one list where index 0 is the newest. The list
 * is displayed with a reversed layout, so index 0 sits at the bottom. History pages are appended
 * at the end of the list, while sent and received messages are inserted at index 0. The peer's
 * messages arrive through a listener registered during setup and removed in onDestroy. A long
 * press opens a popup that revokes the chosen message, and an emoji fragment edits the input
 * field. initView must create the adapter before setListenner, which attaches its click listeners
 * to it.
 */
package com.zalrivan.gart.teacher.ui.home.news.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.base.activity.BaseActivity;
import com.zalrivan.gart.teacher.bean.LiveC2CBean;
import com.zalrivan.gart.teacher.bean.LiveC2CMuiltpleBean;
import com.zalrivan.gart.teacher.ui.home.news.adapter.LiveC2CAdapter;
import com.zalrivan.gart.teacher.utils.DateUtils;
import com.zalrivan.gart.teacher.utils.InputUtil;
import com.zalrivan.gart.teacher.utils.PectureSelectUtil;
import com.zalrivan.gart.teacher.utils.SafeClickListener;
import com.zalrivan.gart.teacher.utils.TencentImUtils;
import com.zalrivan.gart.teacher.weigets.pop.PhotoViewPop;
import com.zalrivan.gart.teacher.weigets.pop.SmartPopupWindow;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.component.face.Emoji;
import com.tencent.qcloud.tim.uikit.component.face.FaceFragment;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * IM聊天页面
 */
public class ImChatActivity extends BaseActivity {

    /**
     * Number of messages asked for in each history page request.
     */
    private static final int LOADMSG_COUNT = 20;

    @Override
    protected int setLayout() {
        return R.layout.activity_imchat;
    }

    @BindView(R.id.rv_imcgat)
    RecyclerView rvImcgat;
    @BindView(R.id.tv_send)
    AppCompatTextView tvSend;
    private String userId;

    private LiveC2CAdapter liveC2CAdapter;

    private List<LiveC2CMuiltpleBean> liveCommentMuiltpleBeans;

    /**
     * Read from the intent and handed to the adapter at construction; it is not used anywhere else
     * in this activity.
     */
    private long systemTime;
    private C2cAdvancedMsgListenner c2cAdvancedMsgListenner;

    /**
     * True while the list shows its newest end, so incoming messages only auto-scroll when the
     * user is not reading older ones.
     */
    private boolean isScrollBottom = true;


    /**
     * Set only from the first history page; when that page is empty, reaching the top never asks
     * for more history.
     */
    private boolean firstHistoryMsgEmpty;


    /***************************图片放大*****************************/
    private PhotoViewPop photoViewPop;

    /**
     * The extra keys "title", "userid" and "systemtime" must match the keys read back in initView.
     */
    public static void startActivity(Context context, String title, String userId, long systemTime) {
        Intent intent = new Intent(context, ImChatActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("userid", userId);
        intent.putExtra("systemtime", systemTime);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected void initView() {

        setToolbar(getIntentString("title"));

        userId = getIntentString("userid");

        systemTime = getIntentLong("systemtime");

        photoViewPop = new PhotoViewPop(this);

        liveCommentMuiltpleBeans = new ArrayList<>();
        // The adapter and this activity share the same list object, so adding to
        // liveCommentMuiltpleBeans followed by a notify call is how rows change on screen.
        liveC2CAdapter = new LiveC2CAdapter(liveCommentMuiltpleBeans, systemTime);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // With a reversed layout, position 0 is drawn at the bottom, so newest-at-index-0 reads
        // top-down as oldest to newest.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);

        rvImcgat.setFocusableInTouchMode(false);
        rvImcgat.setFocusable(false);
        rvImcgat.setHasFixedSize(true);
        rvImcgat.setLayoutManager(layoutManager);
        rvImcgat.setAdapter(liveC2CAdapter);

        setListenner();

        // Marks the peer's conversation read on entry; errors are ignored because both callbacks
        // are empty.
        markC2CRead(userId);
        // The first page is requested with lastMsg still null, so it starts from the newest
        // message.
        getHistoryMsg(true);

        showFaceViewGroup();
        setWithdraw();
    }


    SmartPopupWindow.Builder builder;
    private View mPopupContentView;
    private TextView tvWithdraw;

    /**
     * Inflates the revoke popup content once; each long press builds a new window from the same
     * builder, and a successful revoke dismisses it through builder.getPopupWindow().
     */
    private void setWithdraw() {
        mPopupContentView = getLayoutInflater().inflate(R.layout.popup_withdraw, null);
        tvWithdraw = mPopupContentView.findViewById(R.id.tv_withdraw);
        builder = SmartPopupWindow.Builder.build(this, mPopupContentView);

        tvWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // selPost was stored by the long-press handler just before the popup opened, so
                // the popup always acts on the last long-pressed row.
                final LiveC2CMuiltpleBean selBean = liveC2CAdapter.getItem(selPost);
                V2TIMManager.getMessageManager().revokeMessage(selBean.getLiveCommentBean().getV2TIMMessage(), new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        if (code == 20016) {  // 发送和当前时间差大于2min的消息
                            showToast(R.string.send_two_mins);
                        } else {
                            showToast("撤回失败请重试!");
                        }

                    }

                    @Override
                    public void onSuccess() {


                        // Status 6 is the same value onRecvMessageRevoked writes, so a message
                        // revoked from either side is marked the same way in the adapter.
                        selBean.getLiveCommentBean().setStatus(6);
                        // The row index is looked up again with indexOf because new messages
                        // inserted at index 0 can shift the row after the long press.
                        liveC2CAdapter.notifyItemChanged(liveCommentMuiltpleBeans.indexOf(selBean));
                        builder.getPopupWindow().dismiss();

                    }
                });

            }
        });

    }


    private void markC2CRead(String userID) {
        TencentImUtils.getInstance().markC2CMessageAsRead(userID, new V2TIMCallback() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }

    /**
     * 设置监听
     */
    private void setListenner() {

        /**
         * 1.设置消息监听
         *
         */
        c2cAdvancedMsgListenner = new C2cAdvancedMsgListenner();
        // Registered here and removed in onDestroy, which keeps the pair balanced for each
        // activity instance.
        TencentImUtils.getInstance().addAdvancedMsgListener(c2cAdvancedMsgListenner);
        //监听滑动
        rvImcgat.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any scroll clears the flag first; it is set back below only when the list cannot
                // scroll further toward the newest end.
                isScrollBottom = false;

                //开始加载历史
                if (!rvImcgat.canScrollVertically(-1) && !firstHistoryMsgEmpty) {
                    getHistoryMsg(false);
                }

                if (!rvImcgat.canScrollVertically(1)) {
                    isScrollBottom = true;
                }
            }
        });

        liveC2CAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Tapping a child view previews that row's content image as a one-item gallery
                // starting at index 0.
                String contentImgUrl = ((LiveC2CMuiltpleBean) adapter.getItem(position)).getLiveCommentBean().getContentImgUrl();
                List<String> imgs = new ArrayList<String>();
                imgs.add(contentImgUrl);
                photoViewPop.setNewPotoDataAndshow(getWindow().getDecorView(), imgs, 0);
            }
        });

        liveC2CAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                Date currentTime = new Date();

                // The message time is in seconds and is multiplied by 1000 to compare in
                // milliseconds, for example 90 s becomes 90000 ms. The popup only opens when
                // DateUtils.getTimeMinute returns true for that time and now.
                if (DateUtils.getTimeMinute(liveC2CAdapter.getItem(position).getLiveCommentBean().getTime() * 1000L, currentTime.getTime())) {
                    AppCompatTextView contentView = (AppCompatTextView) liveC2CAdapter.getViewByPosition(rvImcgat, position, R.id.tv_msg);
                    selPost = position;
                    SmartPopupWindow popupWindow = builder.createPopupWindow();
                    popupWindow.showAtAnchorView(contentView, 1, 0);
                }


                // Returns false, so the long press is reported as not consumed.
                return false;
            }
        });


        //发表评论
        tvSend.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Input is trimmed, so text made only of spaces counts as empty and is rejected
                // with a toast.
                String content = etCommend.getText().toString().trim();
                if (StringUtils.isEmpty(content)) {
                    toast("请输入聊天内容");
                    return;
                }
                sendTxtMsg(content);
            }
        });


        /**
         * 设置键盘活动监听
         */
        immersionBar = ImmersionBar.with(this);
        immersionBar
                .keyboardEnable(true)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        // When the keyboard opens, the emoji panel is hidden and its icon reset,
                        // so the panel and the keyboard are not shown together.
                        if (isPopup) {
                            mInputMoreView.setVisibility(View.GONE);
                            ivFace.setImageResource(R.drawable.icon_emoji_news);
                        }
                    }
                })
                .init();

        ivFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // faceBoo true means the next tap opens the panel and hides the keyboard, and
                // false means the reverse; the flag flips after each tap.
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
     * 加载历史消息
     */
    private V2TIMMessage lastMsg = null;

    /**
     * Guards against overlapping requests, since onScrolled keeps firing while the list rests at
     * its top.
     */
    private boolean isLoadingHistory;

    private void getHistoryMsg(boolean isFirstInit) {
        if (isLoadingHistory) {
            return;
        }
        isLoadingHistory = true;

        TencentImUtils.getInstance().getC2CHistoryMessageList(userId, LOADMSG_COUNT, lastMsg, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> msgList) {
                isLoadingHistory = false;
                // Only the first page decides firstHistoryMsgEmpty, and an empty page returns
                // before lastMsg or the list is touched.
                if (isFirstInit) {
                    firstHistoryMsgEmpty = msgList.isEmpty();
                }
                if (msgList.isEmpty()) {
                    return;
                }
                // The last message of each page becomes the starting point passed with the next
                // request for older messages.
                lastMsg = msgList.get(msgList.size() - 1);

                addHistoryMsg(isFirstInit, msgList);
            }

            @Override
            public void onError(int code, String desc) {
                isLoadingHistory = false;
                // A failed load clears the guard, so the next scroll to the top retries it.
                toast("getHistoryMsg code : " + code);
            }
        });
    }

    /**
     * 添加历史消息
     *
     * @param msgList
     */
    private void addHistoryMsg(boolean isFirstInit, List<V2TIMMessage> msgList) {


        for (V2TIMMessage m : msgList
        ) {

            // Only text and image messages become rows, and other element types are skipped. The
            // view types are 1 for own text, 2 for peer text, 3 for own image and 4 for peer
            // image.
            if (m.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                LiveC2CBean liveC2CBean = new LiveC2CBean();
                liveC2CBean.setTime(m.getTimestamp());
                liveC2CBean.setImgUrl(m.getFaceUrl());
                liveC2CBean.setName(m.getNickName());
                liveC2CBean.setMsg(m.getTextElem().getText());
                liveC2CBean.setMsgId(m.getMsgID());
                liveC2CBean.setStatus(m.getStatus());
                liveC2CBean.setV2TIMMessage(m);

                LiveC2CMuiltpleBean c2CMuiltpleBean = new LiveC2CMuiltpleBean(m.isSelf() ? 1 : 2, liveC2CBean);
                liveCommentMuiltpleBeans.add(c2CMuiltpleBean);
            }

            if (m.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {

                LiveC2CBean liveC2CBean = new LiveC2CBean();
                liveC2CBean.setTime(m.getTimestamp());
                liveC2CBean.setImgUrl(m.getFaceUrl());
                liveC2CBean.setName(m.getNickName());
                liveC2CBean.setMsgId(m.getMsgID());
                liveC2CBean.setStatus(m.getStatus());
                liveC2CBean.setV2TIMMessage(m);


                // Only the first image entry's URL is kept as the row's content image.
                liveC2CBean.setContentImgUrl(m.getImageElem().getImageList().get(0).getUrl());

                LiveC2CMuiltpleBean c2CMuiltpleBean = new LiveC2CMuiltpleBean(m.isSelf() ? 3 : 4, liveC2CBean);
                liveCommentMuiltpleBeans.add(c2CMuiltpleBean);
            }


        }

        liveC2CAdapter.notifyDataSetChanged();

        // A later page is appended above what the user sees, so the list nudges up by 200 pixels
        // to reveal it. The first page instead jumps to position 0, the newest message at the
        // bottom.
        if (!isFirstInit) {
            rvImcgat.smoothScrollBy(0, -200);
        } else {
            rvImcgat.scrollToPosition(0);
        }
    }

    @OnClick({R.id.iv_toolbarback, R.id.iv_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbarback:
                finish();
                break;
            // Opens the picker for images only; the chosen file comes back through
            // onActivityResult.
            case R.id.iv_img:
                PectureSelectUtil.openGallery(this, PictureMimeType.ofImage(), 1);
                break;
        }
    }


    /**
     * 评论刷新
     */
    private void refreshCommentList(boolean isSelect, boolean isAdministrator, long time, String imgUrl, String name, String msg, String contentImgUrl, String msgid, int status, V2TIMMessage v2TIMMessage) {
        // Builds one row for a sent or received message and inserts it at index 0, the bottom of
        // the reversed list.
        LiveC2CBean liveCommentBean = new LiveC2CBean();
        liveCommentBean.setAdministrator(isAdministrator);
        liveCommentBean.setTime(time);
        liveCommentBean.setImgUrl(imgUrl);
        liveCommentBean.setName(name);
        liveCommentBean.setMsg(msg);
        liveCommentBean.setStatus(status);
        liveCommentBean.setMsgId(msgid);
        liveCommentBean.setContentImgUrl(contentImgUrl);
        liveCommentBean.setV2TIMMessage(v2TIMMessage);

        LiveC2CMuiltpleBean c2CMuiltpleBean;
        // An empty or null content image URL makes a text row; otherwise it is an image row. For
        // example, a received image has isSelect false and a URL, which gives view type 4.
        if (StringUtils.isEmpty(contentImgUrl)) {
            c2CMuiltpleBean = new LiveC2CMuiltpleBean(isSelect ? 1 : 2, liveCommentBean);
        } else {
            c2CMuiltpleBean = new LiveC2CMuiltpleBean(isSelect ? 3 : 4, liveCommentBean);
        }
        liveCommentMuiltpleBeans.add(0, c2CMuiltpleBean);
        liveC2CAdapter.notifyItemInserted(0);

        // The view jumps to the newest row when the user sent the message or was already at the
        // bottom, and otherwise stays where the user is reading.
        if (isSelect || isScrollBottom) {
            if (rvImcgat != null) {
                rvImcgat.scrollToPosition(0);
            }
        }
    }


    /**
     * 2.发送文本
     *
     * @param text 聊天内容
     */
    private void sendTxtMsg(String text) {
        TencentImUtils.getInstance().sendC2CTextMessage(text, userId, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                // Only the listed codes show a toast; any other error code gives no feedback and
                // leaves the typed text in place.
                switch (code) {
                    case 6014:
                        toast("您未登录，请登录!");
                        break;
                    case 6206:
                        toast("您登录已过期，请重新登录!");
                        break;
                    case 6208:
                        toast("您账号在别处登录，请重新登录!");
                        break;
                    case 10017:
                        toast("您已被禁言");
                        break;
                    case 80001:
                        //发送内容包含敏感词
                        toast("发送内容包含敏感词");
                        break;

                }

            }

            @Override
            public void onSuccess(V2TIMMessage message) {

                if (etCommend != null) {
                    // The input is cleared only after the SDK reports success, so a failed send
                    // keeps the text for another try.
                    etCommend.setText("");
                }

                // Own text rows are added with an empty message id and status 2. Because of the
                // empty id, the revoke-by-id scan in onRecvMessageRevoked cannot match them.
                refreshCommentList(true, false, message.getTimestamp(), message.getFaceUrl(), message.getNickName(), message.getTextElem().getText(), null, "", 2, message);
            }
        });
    }

    /**
     * 发送图片信息
     */
    private void sendImgMsg(String path) {

        // Creates the image message from the picked local file path and sends it to the peer with
        // no extra options and no progress handling.
        V2TIMMessage img = V2TIMManager.getMessageManager().createImageMessage(path);

        V2TIMManager.getMessageManager().sendMessage(img, userId, null, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                toast("发送失败");
            }

            @Override
            public void onSuccess(V2TIMMessage message) {
                // The row shows the URL of the first image entry returned on success, matching how
                // history and received images are shown.
                refreshCommentList(true, false, message.getTimestamp(), message.getFaceUrl(), message.getNickName(), null, message.getImageElem().getImageList().get(0).getUrl(), "", 2, message);
            }

            @Override
            public void onProgress(int i) {
            }
        });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored; only request code 188 is handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case 188:
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is sent. For example, an image both cut and
                    // compressed fails the first test and takes the compressed path.
                    LocalMedia media = list.get(0);
                    if (media != null) {
                        String path;
                        if (media.isCut() && !media.isCompressed()) {
                            // 裁剪过
                            path = media.getCutPath();
                        } else if (media.isCompressed() || media.isCut() && media.isCompressed()) {
                            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                            path = media.getCompressPath();
                        } else {
                            // 原图
                            path = media.getRealPath();
                        }
                        sendImgMsg(path);
                    }
                    break;
            }
        }
    }

    public interface MessageHandler {
        void sendMessage(MessageInfo message);
    }

    /*****************************四、表情 UI********************************/
    private FragmentManager mFragmentManager;
    private FaceFragment mFaceFragment;
    private MessageHandler mMessageHandler;
    @BindView(R.id.chat_face)
    RelativeLayout mInputMoreView;
    @BindView(R.id.face_btn_news)
    ImageView ivFace;
    @BindView(R.id.et_commend)
    AppCompatEditText etCommend;
    private ImmersionBar immersionBar;

    /**
     * Starts true, so the first tap on the emoji button opens the panel.
     */
    private boolean faceBoo = true;

    /**
     * Creates the manager and fragment only if they are not yet set, then places the fragment in
     * the chat_face container. commitAllowingStateLoss lets the commit go ahead even after the
     * activity state has been saved.
     */
    private void showFaceViewGroup() {
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        if (mFaceFragment == null) {
            mFaceFragment = new FaceFragment();
        }

        mFaceFragment.setListener(new FaceFragment.OnEmojiClickListener() {
            @Override
            public void onEmojiDelete() {
                int index = etCommend.getSelectionStart();
                Editable editable = etCommend.getText();
                // Nothing is deleted when the cursor is at the start of the text.
                if (index <= 0) {
                    return;
                }
                boolean isDeleted = false;
                // A closing bracket before the cursor triggers a backward scan to the nearest
                // opening bracket. For "hi[ab]" with the cursor at 6, it finds '[' at 2 and
                // removes "[ab]" whole if FaceManager knows it as a face code. Otherwise only the
                // single character before the cursor is removed.
                if (editable.charAt(index - 1) == ']') {
                    for (int i = index - 2; i >= 0; i--) {
                        if (editable.charAt(i) == '[') {
                            String faceChar = editable.subSequence(i, index).toString();
                            if (FaceManager.isFaceChar(faceChar)) {
                                editable.delete(i, index);
                                isDeleted = true;
                            }
                            break;
                        }
                    }
                }
                if (!isDeleted) {
                    editable.delete(index - 1, index);
                }
            }

            @Override
            public void onEmojiClick(Emoji emoji) {
                int index = etCommend.getSelectionStart();
                Editable editable = etCommend.getText();
                // The emoji's filter text is inserted at the cursor, and then the whole updated
                // text is passed to FaceManager.handlerEmojiText with the edit field.
                editable.insert(index, emoji.getFilter());
                FaceManager.handlerEmojiText(etCommend, editable.toString(), true);
            }

            @Override
            public void onCustomFaceClick(int groupIndex, Emoji emoji) {
                // Custom faces do nothing unless mMessageHandler has been set.
                if (mMessageHandler != null) {
                    mMessageHandler.sendMessage(MessageInfoUtil.buildCustomFaceMessage(groupIndex, emoji.getFilter()));
                }
            }
        });

        mFragmentManager.beginTransaction().replace(R.id.chat_face, mFaceFragment).commitAllowingStateLoss();
    }


    @Override
    protected void onDestroy() {

        // Unregisters the inner listener so the SDK stops calling into this activity once it is
        // destroyed.
        TencentImUtils.getInstance().removeAdvancedMsgListener(c2cAdvancedMsgListenner);

        super.onDestroy();
    }

    public class C2cAdvancedMsgListenner extends V2TIMAdvancedMsgListener {


        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {

            // Messages from any user other than this chat's peer are dropped before any list
            // change.
            if (!StringUtils.equals(msg.getUserID(), userId)) {
                return;
            }
            if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                refreshCommentList(false, false, msg.getTimestamp(), msg.getFaceUrl(), msg.getNickName(), msg.getTextElem().getText(), null, msg.getMsgID(), msg.getStatus(), msg);
            } else if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {

                // Received images are shown from the URL of the first image, as history and sent
                // images are.
                refreshCommentList(false, false, msg.getTimestamp(), msg.getFaceUrl(), msg.getNickName(), null, msg.getImageElem().getImageList().get(0).getUrl(), msg.getMsgID(), msg.getStatus(), msg);
            }

            // Each accepted message is marked read right away, since the user is viewing this
            // conversation.
            markC2CRead(userId);
        }

        @Override
        public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {

        }

        @Override
        public void onRecvMessageRevoked(String msgID) {


            // Every row whose id matches is marked, not just the first, and each changed row is
            // redrawn on its own.
            for (int i = 0; i < liveCommentMuiltpleBeans.size(); i++) {
                if (liveCommentMuiltpleBeans.get(i).getLiveCommentBean().getMsgId().equals(msgID)) {
                    liveC2CAdapter.getItem(i).getLiveCommentBean().setStatus(6);
                    liveC2CAdapter.notifyItemChanged(i);
                }
            }


        }
    }


    /**
     * Index of the last long-pressed row, written by the long-click handler and read by the revoke
     * popup.
     */
    private int selPost = -1;


}
