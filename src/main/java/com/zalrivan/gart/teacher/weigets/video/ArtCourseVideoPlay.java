/*
 * Builds a course video player on top of JzvdStd that adds a speed popup, a three-level clarity
 * picker, a touch lock overlay, course purchase prompts and screen casting. Local playback runs
 * through setUp and startVideo with JZMediaExo, and most button taps either go through
 * changePlayStatus or are forwarded to an OnControlListenner. Casting works in stages: LelinkUtils
 * browses for devices and fills castScreenAdapter, and a tapped row is connected. On connect,
 * lelinkUrl is pushed to that device and local video is released. If that same device disconnects
 * while casting, playback restarts locally from the stored currentTitle and currentUrl. Because
 * currentLelinkServiceInfo is shared state, setUpAndStartVideo sends a new lesson to the cast
 * device while one is selected and plays it locally otherwise. Touch gestures on the surface seek,
 * change brightness or change volume, and the lock suppresses them.
 */
package com.zalrivan.gart.teacher.weigets.video;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaExo;
import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.ui.other.adapter.CastScreenAdapter;
import com.zalrivan.gart.teacher.utils.AynThreadUtils;
import com.zalrivan.gart.teacher.utils.LelinkUtils;
import com.zalrivan.gart.teacher.utils.LogUtil;
import com.zalrivan.gart.teacher.weigets.InterceptRelativeLayout;
import com.zalrivan.gart.teacher.weigets.pop.MarkVideoSpeedPop;

import java.util.List;

/**
 * Relies on fields and helpers inherited from JzvdStd, such as state, screen, mediaInterface,
 * jzDataSource, backButton and startButton, and on the static Jzvd.CONTAINER_LIST and CURRENT_JZVD
 * that decide how back navigation behaves.
 */
public class ArtCourseVideoPlay extends JzvdStd {
    /**
     * Holds the devices reported by the latest browse callback. Each callback replaces the whole
     * list, and tapping a row connects to that device.
     */
    private CastScreenAdapter castScreenAdapter;
    private AppCompatTextView tvSpeed, tvClarity, tvLow, tvMid, tvSrchd;
    private RelativeLayout rlNormal, rlTop;
    private LinearLayoutCompat llTime, llClarity;
    private AppCompatTextView tvCourseClarity, tvBuyName;
    /**
     * Clarity levels that changeClarity switches on and passes unchanged to onClarity: LOW is 0,
     * MID is 1 and SRCHD is 2.
     */
    public static final int SRCHD = 2;
    public static final int MID = 1;
    public static final int LOW = 0;
    /**
     * Message codes posted by the connect listener to handler: STATUS_CONNECTION on connect and
     * STATUS_CONNECTFAILE on disconnect.
     */
    public static final int STATUS_CONNECTION = 0x110;
    public static final int STATUS_CONNECTFAILE = 0x111;
    private RelativeLayout rlClarity, rlCastScreen, rlCasting, llCastScreen;
    private AppCompatTextView tvSeacherstatus;
    private AppCompatTextView tvStatus;
    private AppCompatTextView tvNetworkStatus;
    private AppCompatImageView ivCaseScreen, ivMore, ivStatus, ivLast, ivNext, ivPlay, ivLock, ivCastingBack, ivBuyCourseBack;
    private RecyclerView rvCastScreen;
    private MarkVideoSpeedPop markVideoSpeedPop;
    private NestedScrollView scrollCastScreen;
    /**
     * The device chosen for casting. It is set in connectDevice before the connection starts and
     * cleared in disconnectDevice. While it is non-null, setUpAndStartVideo pushes to the device
     * instead of playing locally.
     */
    private LelinkServiceInfo currentLelinkServiceInfo;
    private AppCompatTextView tvDisconect, tvChangeDevice;
    /**
     * On the first tap only, the speed popup is shown and dismissed once before being shown for
     * real. The second showAtLocation therefore reads getWidth and getHeight after the popup has
     * already been displayed.
     */
    private boolean isFirstInit = true;
    private Context mContext;
    private OnControlListenner onControlListenner;
    /**
     * Address pushed to the cast device. It holds whatever the last setUpAndStartVideo(String...)
     * call stored, so it can still be null if a device connects before that call.
     */
    private String lelinkUrl;
    /**
     * Kept so that disconnectDevice can restart local playback of the same lesson. changeShapness
     * also updates currentUrl, so a disconnect resumes at the last chosen clarity.
     */
    private String currentUrl, currentTitle;
    /**
     * Toggled by ivLock. It controls the intercepting overlay and blocks swipe gestures in
     * onTouch, and setScreenNormal always resets it to false.
     */
    private boolean isLock;
    private InterceptRelativeLayout interceptRelativeLayout;
    private RelativeLayout rlToBuyCourse;
    private AppCompatTextView tvCourseprice;
    private boolean isCourse;
    public OnPlayCourseListener onPlayCourseListener;
    /**
     * Bound to the main looper, so the view changes triggered by connect callbacks run on the UI
     * thread whichever thread sends the message.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case STATUS_CONNECTION:
                    // ivStatus and tvStatus are the row views captured in resetCaseScreenUi. They
                    // stay null until a device row has been tapped, for example when the cast icon
                    // reconnects an already connected device.
                    if (ivStatus != null && tvStatus != null) {
                        ivStatus.setVisibility(View.INVISIBLE);
                        tvStatus.setText("已连接");
                    }
                    // Stops all local playback once the device is connected, and the casting
                    // overlay is then shown over the player.
                    Jzvd.releaseAllVideos();
                    rlCasting.setVisibility(View.VISIBLE);
                    break;
                case STATUS_CONNECTFAILE:
                    //投屏失败
                    if (ivStatus == null || tvStatus == null) {
                        // Without the row views the message is dropped here, so the fall-back to
                        // local playback further down does not run either.
                        return;
                    }
                    ivStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_castscreen_linkfaild));
                    tvStatus.setText("连接失败");
                    // When the device in use drops, playback returns to this device.
                    if (msg.obj != null && msg.obj.equals(currentLelinkServiceInfo) && rlCasting.getVisibility() == VISIBLE) {
                        disconnectDevice();
                    }
                    break;
            }
        }
    };

    public void setIsCourse(boolean isCourse) {
        this.isCourse = isCourse;
    }

    @Override
    public int getLayoutId() {
        // JzvdStd inflates this layout, so every id looked up in init has to exist in it.
        return R.layout.artmarkvideoplay;
    }


    public ArtCourseVideoPlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArtCourseVideoPlay(Context context) {
        super(context);
    }

    @Override
    public void init(Context context) {
        // super.init runs first so the inherited views such as backButton and startButton exist
        // before setListenner attaches handlers to them.
        super.init(context);
        mContext = context;
        ivPlay = findViewById(R.id.iv_play);
        tvSpeed = findViewById(R.id.tv_speed);
        tvClarity = findViewById(R.id.tv_clarity);
        rlNormal = findViewById(R.id.rl_normalscreen);
        rlTop = findViewById(R.id.layout_top);
        ivBuyCourseBack = findViewById(R.id.iv_buycourseback);
        tvCourseClarity = findViewById(R.id.tv_courseclarity);
        rlClarity = findViewById(R.id.rl_clarity);
        llClarity = findViewById(R.id.ll_clarity);
        tvLow = findViewById(R.id.tv_low);
        tvMid = findViewById(R.id.tv_mid);
        tvSrchd = findViewById(R.id.tv_srchd);
        ivMore = findViewById(R.id.iv_control);
        ivLock = findViewById(R.id.iv_lock);
        interceptRelativeLayout = findViewById(R.id.rl_lock);
        ivLast = findViewById(R.id.iv_playlast);
        ivNext = findViewById(R.id.iv_playnext);
        llTime = findViewById(R.id.ll_times);
        rlToBuyCourse = findViewById(R.id.rl_tobuycourse);
        tvCourseprice = findViewById(R.id.tv_courseprice);
        ivCaseScreen = findViewById(R.id.iv_castscreen);
        scrollCastScreen = findViewById(R.id.scroll_castscreen);
        rlCastScreen = findViewById(R.id.rl_castscreen);
        rvCastScreen = findViewById(R.id.rv_castscreen);
        llCastScreen = findViewById(R.id.ll_castscreen);
        tvNetworkStatus = findViewById(R.id.tv_networkstatus);
        tvBuyName = findViewById(R.id.tv_buy_name);
        tvSeacherstatus = findViewById(R.id.tv_seacherstatus);
        // The list gets its layout manager and adapter here, before setListenner registers the
        // adapter's item click handler.
        rvCastScreen.setLayoutManager(new LinearLayoutManager(mContext));
        castScreenAdapter = new CastScreenAdapter();
        rvCastScreen.setAdapter(castScreenAdapter);
        rlCasting = findViewById(R.id.rl_casting);
        tvDisconect = findViewById(R.id.tv_disconect);
        tvChangeDevice = findViewById(R.id.tv_changedevice);
        ivCastingBack = findViewById(R.id.iv_castingback);
        markVideoSpeedPop = new MarkVideoSpeedPop(context);
        // Applies the current Wi-Fi state right away. When Wi-Fi is connected, this also starts
        // the first device search.
        changeNetworkType(NetworkUtils.isWifiConnected());
        // Must come last, because the listeners reference every view found above and also
        // markVideoSpeedPop.
        setListenner();

    }

    public void setCoursePrice(double coursePrice) {
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int thumbImg, int bottomPro, int retryLayout) {
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, thumbImg, bottomPro, retryLayout);
        // In fullscreen, the lock icon appears and disappears together with the bottom controls.
        // In normal screen its visibility is left unchanged here.
        if (screen == SCREEN_FULLSCREEN) {
            ivLock.setVisibility(bottomCon);
        }
    }

    @Override
    public void dissmissControlView() {
        super.dissmissControlView();
        // Hides the lock icon along with the other controls. The change goes through runOnUi so it
        // happens on the UI thread whichever thread calls this.
        AynThreadUtils.runOnUi(() -> ivLock.setVisibility(GONE));
    }

    /**
     * Without Wi-Fi, the device list is hidden and the network notice shown in its place, and no
     * search is started.
     */
    public void changeNetworkType(boolean isWifi) {
        if (isWifi) {
            tvNetworkStatus.setVisibility(INVISIBLE);
            scrollCastScreen.setVisibility(View.VISIBLE);
            //搜索设备
            initCaseScreenDevice();
        } else {
            tvNetworkStatus.setVisibility(View.VISIBLE);
            scrollCastScreen.setVisibility(INVISIBLE);
        }
    }

    private void initCaseScreenDevice() {
        tvSeacherstatus.setText("正在搜索设备…");
        // Each browse result replaces the whole adapter list on the UI thread. The status label
        // then reads "继续搜索", and tapping it starts a new search.
        LelinkUtils.getInstance().startBrowse(new IBrowseListener() {
            @Override
            public void onBrowse(int state, List<LelinkServiceInfo> list) {
                AynThreadUtils.runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        castScreenAdapter.setNewData(list);
                        tvSeacherstatus.setText("继续搜索");
                    }
                });

            }
        });
    }

    private void setListenner() {
        // If a container was pushed onto CONTAINER_LIST, for example by setTinyScreen or
        // gotoMyNormalScreen, back restores the player to it. Otherwise the host handles back
        // through onBack.
        backButton.setOnClickListener(v -> {
            if (Jzvd.CONTAINER_LIST.size() != 0 && Jzvd.CURRENT_JZVD != null) {
                //goback to the normal screen
                Jzvd.CURRENT_JZVD.gotoNormalScreen();
            } else if (onControlListenner != null) {
                onControlListenner.onBack();
            }
        });
        // While locked, this overlay receives taps on the player, and each tap only shows or hides
        // the lock icon so the user can unlock.
        interceptRelativeLayout.setOnClickListener(v -> {
            ivLock.setVisibility(ivLock.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        });
        ivLock.setOnClickListener(v -> {
            isLock = !isLock;
            changeVideoLock(isLock);

        });
        tvCourseClarity.setOnClickListener(v -> {
            rlClarity.setVisibility(View.VISIBLE);
        });
        // If LelinkUtils still reports a connected device, the first one is reconnected directly.
        // Otherwise the device picker opens.
        ivCaseScreen.setOnClickListener(v -> {
            //投屏功能
            if (!LelinkUtils.getInstance().getConnectInfos().isEmpty()) {
                //有已连接设备，重连
                connectDevice((LelinkServiceInfo) LelinkUtils.getInstance().getConnectInfos().get(0));
            } else {
                //没有已连接设备
                rlCastScreen.setVisibility(View.VISIBLE);

            }
        });
        // Any touch that reaches the dimmed picker background closes it and is consumed.
        rlCastScreen.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                rlCastScreen.setVisibility(View.GONE);
                return true;
            }
        });
        // The empty click handlers make the panel and the casting overlay clickable, so touches on
        // them are consumed there. They do not reach the background's close handler or the player
        // underneath.
        llCastScreen.setOnClickListener(v -> {

        });
        rlCasting.setOnClickListener(v -> {

        });
        tvDisconect.setOnClickListener(v -> {
            disconnectDevice();

        });
        tvChangeDevice.setOnClickListener(v -> {
            rlCastScreen.setVisibility(View.VISIBLE);

        });
        ivCastingBack.setOnClickListener(v -> {
            Jzvd.backPress();
        });
        tvSeacherstatus.setOnClickListener(v -> {
            //搜索设备
            initCaseScreenDevice();
        });
        // Tapping a row whose device is already in the connected list does nothing. Any other row
        // is marked as connecting and then connected.
        castScreenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LelinkServiceInfo lelinkServiceInfo = (LelinkServiceInfo) adapter.getItem(position);
                if (!LelinkUtils.getInstance().getConnectInfos().contains(lelinkServiceInfo)) {
                    //修改ui
                    resetCaseScreenUi((CastScreenAdapter) adapter, rvCastScreen, position);
                    //连接设备
                    connectDevice(lelinkServiceInfo);
                }
            }
        });
        ivMore.setOnClickListener(v -> {
            if (onControlListenner != null) {
                onControlListenner.onShare();
            }
        });
        ivBuyCourseBack.setOnClickListener(v -> {
            if (Jzvd.CONTAINER_LIST.size() != 0 && Jzvd.CURRENT_JZVD != null) {
                //goback to the normal screen
                Jzvd.CURRENT_JZVD.gotoNormalScreen();
            } else if (onControlListenner != null) {
                onControlListenner.onBack();
            }
        });
        rlToBuyCourse.setOnClickListener(v -> {
            if (onControlListenner != null) {
                onControlListenner.buyCourse();
            }
        });
        // Both play buttons toggle through changePlayStatus using the inherited state. This
        // replaces JzvdStd's own handler on startButton.
        ivPlay.setOnClickListener(v -> {
            changePlayStatus(state);
        });
        startButton.setOnClickListener(v -> {
            changePlayStatus(state);
        });
        ivLast.setOnClickListener(v -> {
            if (onControlListenner != null) {
                onControlListenner.onLast();
            }
        });
        ivNext.setOnClickListener(v -> {
            if (onControlListenner != null) {
                onControlListenner.onNext();
            }
        });
        tvClarity.setOnClickListener(v -> {
            if (onControlListenner != null) {
                onControlListenner.onCourseList();
            }
        });
        rlClarity.setOnClickListener(v -> {
            rlClarity.setVisibility(GONE);
        });
        tvLow.setOnClickListener(v -> {
            changeClarity(LOW, tvLow);
        });
        tvMid.setOnClickListener(v -> {
            changeClarity(MID, tvMid);
        });
        tvSrchd.setOnClickListener(v -> {
            changeClarity(SRCHD, tvSrchd);
        });
        markVideoSpeedPop.setOnSpeedListener(new MarkVideoSpeedPop.OnSpeedListener() {
            @Override
            public void onSpeed(float speed) {
                setSpeed(speed);
            }
        });
        // The popup's left edge is placed half its width to the left of tvSpeed's left edge, and
        // its top is its own height above tvSpeed. For example, with tvSpeed at (600, 900) and a
        // 200x300 popup, it opens at (500, 600).
        tvSpeed.setOnClickListener(v -> {
            int[] location = new int[2];
            tvSpeed.getLocationOnScreen(location);
            if (isFirstInit) {
                markVideoSpeedPop.showAtLocation(tvSpeed, Gravity.NO_GRAVITY, location[0] - (markVideoSpeedPop.getWidth() >> 1), location[1] - markVideoSpeedPop.getHeight());
                isFirstInit = false;
                markVideoSpeedPop.dismiss();
            }
            markVideoSpeedPop.showAtLocation(tvSpeed, Gravity.NO_GRAVITY, location[0] - (markVideoSpeedPop.getWidth() >> 1), location[1] - markVideoSpeedPop.getHeight());
            // Keeps the controls on screen while the popup is open. The dismiss listener below
            // restarts the auto-hide timer.
            cancelDismissControlViewTimer();
        });
        markVideoSpeedPop.setOnDismissListener(() -> {
            startDismissControlViewTimer();
        });
    }

    /**
     * Locking first hides all controls, then swaps the icon and shows the intercepting overlay.
     * Unlocking only swaps the icon back and removes the overlay.
     */
    private void changeVideoLock(boolean isLock) {
        if (isLock) {
            dissmissControlView();
        }
        ivLock.setImageDrawable(ContextCompat.getDrawable(mContext, isLock ? R.drawable.icon_videolock : R.drawable.icon_videounlock));
        interceptRelativeLayout.setVisibility(isLock ? VISIBLE : GONE);
    }

    /**
     * The device is stored before connecting so that onConnect pushes to it. If no row was tapped
     * first, ivStatus and tvStatus keep whatever row they last pointed at.
     */
    private void connectDevice(LelinkServiceInfo lelinkServiceInfo) {
        currentLelinkServiceInfo = lelinkServiceInfo;
        LelinkUtils.getInstance().connect(lelinkServiceInfo, new IConnectListener() {
            @Override
            public void onConnect(LelinkServiceInfo lelinkServiceInfo, int i) {
                // The UI update is posted to handler, while the push to the device runs directly
                // in the callback.
                Message message = Message.obtain();
                message.what = STATUS_CONNECTION;
                handler.sendMessage(message);
                toPushStream(currentLelinkServiceInfo, lelinkUrl);
            }

            @Override
            public void onDisconnect(LelinkServiceInfo lelinkServiceInfo, int i, int i1) {
                // The disconnected device travels in obj, so handler can check whether the current
                // cast target is the one that dropped.
                Message message = Message.obtain();
                message.what = STATUS_CONNECTFAILE;
                message.obj = lelinkServiceInfo;
                handler.sendMessage(message);
            }
        });

    }

    /**
     * currentLelinkServiceInfo is cleared first so later lesson changes play locally. The overlay
     * is then hidden, remote playback is stopped and devices are released. Finally the stored
     * lesson restarts here, and changePlayStatus acts on whatever state start has left.
     */
    private void disconnectDevice() {
        currentLelinkServiceInfo = null;
        rlCasting.setVisibility(GONE);
        castScreenAdapter.notifyDataSetChanged();
        LelinkUtils.getInstance().onStopPlay();
        LelinkUtils.getInstance().releaseAllDevice();
        //开启本地播放
        start(currentTitle, currentUrl);
        changePlayStatus(state);
    }

    /**
     * Only the value 1000 switches both texts to the join-study wording. Any other value changes
     * only the button text and leaves tvCourseprice as it was.
     */
    public void setTvBuyName(int buyStatus) {
        if (buyStatus == 1000) {
            tvBuyName.setText("加入学习");
            tvCourseprice.setText("加入学习后才能解锁学习");
        } else {
            tvBuyName.setText("立即购买");
        }
    }

    private void toPushStream(LelinkServiceInfo lelinkServiceInfo, String lelinkUrl) {
        LogUtil.e("乐播播放地址：" + lelinkUrl);
        // Starts playback on the device at once with the given address.
        LelinkUtils.getInstance().startPlayMediaImmed(lelinkServiceInfo, lelinkUrl, 102, false);
    }

    /**
     * Releases every device connection first, so only one row can be in a connecting state. Rows
     * that are not currently laid out return null from getViewByPosition and are skipped. The
     * tapped row is laid out because it was just clicked.
     */
    private void resetCaseScreenUi(CastScreenAdapter adapter, RecyclerView recyclerView, int position) {
        int count = adapter.getItemCount();
        LelinkUtils.getInstance().releaseAllDevice();

        for (int i = 0; i < count; i++) {
            if (adapter.getViewByPosition(recyclerView, i, R.id.ll_end) == null) continue;
            ((LinearLayoutCompat) adapter.getViewByPosition(recyclerView, i, R.id.ll_end)).setVisibility(View.GONE);
        }
        ((LinearLayoutCompat) adapter.getViewByPosition(recyclerView, position, R.id.ll_end)).setVisibility(View.VISIBLE);
        // Keeps the tapped row's status views so handler can later show connected or failed on
        // them.
        ivStatus = (AppCompatImageView) adapter.getViewByPosition(recyclerView, position, R.id.iv_linkstatus);
        tvStatus = (AppCompatTextView) adapter.getViewByPosition(recyclerView, position, R.id.tv_linkstatus);
        ivStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_castscreen_linked));
        tvStatus.setText("连接中");
    }

    //播放动作
    public void setUpAndStartVideo(JZDataSource jzDataSource, int position) {
        // The screen mode follows the current orientation: landscape starts in fullscreen and
        // portrait in normal. The speed label returns to 1.0X because a new playback begins.
        setUp(jzDataSource, (ScreenUtils.isLandscape()) ? SCREEN_FULLSCREEN : SCREEN_NORMAL, JZMediaExo.class);
        startVideo();
        resetSpeed();
    }

    /**
     * The title and both addresses are stored before choosing where to play, so a later disconnect
     * or connect uses this lesson. With a device selected only lelinkUrl is pushed, and local
     * playback is not started.
     */
    public void setUpAndStartVideo(String title, String currentUrl, String lelinkUrl, int position) {
        this.currentTitle = title;
        this.currentUrl = currentUrl;
        this.lelinkUrl = lelinkUrl;
        if (currentLelinkServiceInfo != null) {
            toPushStream(currentLelinkServiceInfo, lelinkUrl);
        } else {
            start(title, currentUrl);
        }
    }

    public void start(String title, String currentUrl) {
        // Builds the data source from a single URL and title with the ExoPlayer-based media, then
        // starts it and resets the speed label.
        setUp(currentUrl, title, (ScreenUtils.isLandscape()) ? SCREEN_FULLSCREEN : SCREEN_NORMAL, JZMediaExo.class);
        startVideo();
        resetSpeed();
    }

    /**
     * Does nothing unless a control listener is set. Otherwise all three options are reset to
     * white, the chosen one turns red, the matching label is shown, and the level is passed to
     * onClarity.
     */
    private void changeClarity(int clairty, AppCompatTextView tvClarity) {
        if (onControlListenner != null) {
            tvLow.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvMid.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvSrchd.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvClarity.setTextColor(ContextCompat.getColor(mContext, R.color.red_da1729));
            switch (clairty) {
                case LOW:
                    tvCourseClarity.setText("流畅");
                    onControlListenner.onClarity(LOW);
                    break;
                case MID:
                    tvCourseClarity.setText("标清");
                    onControlListenner.onClarity(MID);
                    break;
                case SRCHD:
                    tvCourseClarity.setText("高清");
                    onControlListenner.onClarity(SRCHD);
                    break;
            }
            // Clarity changes go back to 1.0X in the label and popup, since a new source is
            // expected.
            resetSpeed();
        }
    }

    /**
     * Only the label and the popup selection are reset here. The player's own speed is changed
     * only through setSpeed.
     */
    private void resetSpeed() {
        tvSpeed.setText("1.0X");
        markVideoSpeedPop.resetSpeed();
    }

    public void showHideBuyCourse(boolean ishow) {
        rlToBuyCourse.setVisibility(ishow ? VISIBLE : GONE);
    }

    private void setSpeed(float speed) {
        mediaInterface.setSpeed(speed);
        // The float is printed as Java formats it, then "X" is appended. For example, 1.5f becomes
        // "1.5X" and 2.0f becomes "2.0X".
        tvSpeed.setText(String.format("%s%s", speed, "X"));
    }

    /**
     * Swaps to the new URL at the current playback position through changeUrl. The buttons then
     * switch to their playing look before startVideo. Only the speed label is reset, not the
     * popup's selection.
     */
    public void changeShapness(String title, String currenturl) {
        this.currentUrl = currenturl;
        JZDataSource jzDataSource = new JZDataSource(currenturl, title);
        changeUrl(jzDataSource, getCurrentPositionWhenPlaying());
        ivPlay.setImageResource(R.drawable.icon_videoplay);
        startButton.setImageResource(R.drawable.jz_click_pause_selector);
        tvSpeed.setText("1.0X");
        startVideo();
    }

    /**
     * Centres the clarity panel with equal side margins given in dp. Normal screen passes 44 and
     * fullscreen passes 110.
     */
    private void changeClarityMagin(int magin) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams.leftMargin = SizeUtils.dp2px(magin);
        layoutParams.rightMargin = SizeUtils.dp2px(magin);
        llClarity.setLayoutParams(layoutParams);
    }

    /*
     * 按钮播放状态改变
     * */
    private void changePlayStatus(int state) {
        // No playable URL means only a toast. Speed is reset only when playback starts again from
        // the beginning.
        if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
            Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
            return;
        }
        // Starting from STATE_NORMAL with a network URL, meaning one that begins with neither
        // "file" nor "/", while not on Wi-Fi and before the Wi-Fi dialog has been shown, only
        // opens that dialog and returns.
        if (state == Jzvd.STATE_NORMAL) {
            if (!jzDataSource.getCurrentUrl().toString().startsWith("file")
                    && !jzDataSource.getCurrentUrl().toString().startsWith("/")
                    && !JZUtils.isWifiConnected(getContext()) && !WIFI_TIP_DIALOG_SHOWED) {
                showWifiDialog();
                return;
            }
            //开始播放
            resetSpeed();
            startVideo();
            onPlayCourseListener.onPlay(true);
        } else if (state == Jzvd.STATE_AUTO_COMPLETE) {
            //开始播放
            resetSpeed();
            startVideo();
            onPlayCourseListener.onPlay(true);

        } else if (state == Jzvd.STATE_PAUSE) {
            //开始播放
            startVideoPlay();
            ivPlay.setImageResource(R.drawable.icon_videoplay);
            startButton.setImageResource(R.drawable.jz_click_pause_selector);
            onPlayCourseListener.onPlay(true);
        } else if (state == Jzvd.STATE_PLAYING) {
            // Pausing goes through pauseVideoPlay, which also moves the view into the pause state.
            // The next tap therefore takes the STATE_PAUSE branch.
            pauseVideoPlay();
            ivPlay.setImageResource(R.drawable.icon_videopause);
            startButton.setImageResource(R.drawable.jz_click_play_selector);
            onPlayCourseListener.onPlay(false);

        }
    }

    public void setOnPlayCourseListener(OnPlayCourseListener onPlayCourseListener) {
        this.onPlayCourseListener = onPlayCourseListener;
    }

    //开始播放视频
    public void startVideoPlay() {
        mediaInterface.start();

    }

    //暂停播放视频
    public void pauseVideoPlay() {
        mediaInterface.pause();
        // onStatePause updates the inherited state and UI to paused. Without it, state would still
        // read STATE_PLAYING after the media has stopped.
        onStatePause();
    }

    @Override
    public void setScreenNormal() {
        // Hides the fullscreen-only controls and always unlocks. Leaving normal screen locked
        // would keep the overlay blocking taps.
        super.setScreenNormal();
        backButton.setVisibility(VISIBLE);
        ivCastingBack.setVisibility(GONE);
        fullscreenButton.setVisibility(VISIBLE);
        ivMore.setVisibility(VISIBLE);
        tvCourseClarity.setVisibility(GONE);
        ivLast.setVisibility(GONE);
        ivNext.setVisibility(GONE);
        tvClarity.setVisibility(GONE);
        ivLock.setVisibility(View.GONE);
        fullscreenButton.setImageResource(R.drawable.video_fullcreen);
        isLock = false;
        changeVideoLock(isLock);
        changeClarityMagin(44);
        changeUiToScreenNormal();
    }

    @Override
    public void setScreenFullscreen() {
        // Shows the next-lesson, clarity, casting-back and lock controls and hides the share and
        // fullscreen buttons. It then applies the wider 110dp clarity margins and the fullscreen
        // layout.
        super.setScreenFullscreen();
        ivMore.setVisibility(GONE);
        tvCourseClarity.setVisibility(VISIBLE);
        ivNext.setVisibility(VISIBLE);
        ivCastingBack.setVisibility(View.VISIBLE);
        fullscreenButton.setVisibility(GONE);
        tvClarity.setVisibility(VISIBLE);
        ivBuyCourseBack.setVisibility(VISIBLE);
        ivLock.setVisibility(View.VISIBLE);
        fullscreenButton.setImageResource(R.drawable.video_normalscreen);
        changeClarityMagin(110);
        changeUiToFullScreen();
    }

    @Override
    public void onCompletion() {
        // After the library finishes its own completion handling, the host is told so it can, for
        // example, move to another lesson.
        super.onCompletion();
        if (onControlListenner != null)
            onControlListenner.onComplatePlay();
    }

    /**
     * 切换到正常屏幕UI
     */
    private void changeUiToScreenNormal() {
        // The normal-screen sizes are a 200dp cast panel, 20dp gaps between controls, a 19dp play
        // icon, a 12dp gap before the time text and 16dp side padding. changeUiToFullScreen uses
        // 250, 40, 30, 40 and 40 instead.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(SizeUtils.dp2px(200), ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        llCastScreen.setLayoutParams(layoutParams);
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = SizeUtils.dp2px(20);
        params.gravity = Gravity.CENTER_VERTICAL;
        fullscreenButton.setLayoutParams(params);
        LinearLayoutCompat.LayoutParams params1 = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.leftMargin = SizeUtils.dp2px(20);
        params1.gravity = Gravity.CENTER_VERTICAL;
        tvClarity.setLayoutParams(params1);
        LinearLayoutCompat.LayoutParams params2 = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.leftMargin = SizeUtils.dp2px(20);
        params2.gravity = Gravity.CENTER_VERTICAL;
        tvCourseClarity.setLayoutParams(params2);
        LinearLayoutCompat.LayoutParams params3 = new LinearLayoutCompat.LayoutParams(SizeUtils.dp2px(19), SizeUtils.dp2px(19));
        params3.gravity = Gravity.CENTER_VERTICAL;
        ivPlay.setLayoutParams(params3);
        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params4.addRule(RelativeLayout.END_OF, R.id.ll_play);
        params4.addRule(RelativeLayout.CENTER_VERTICAL);
        params4.leftMargin = SizeUtils.dp2px(12);
        llTime.setLayoutParams(params4);
        LinearLayoutCompat.LayoutParams params5 = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params5.topMargin = SizeUtils.dp2px(10);
        params5.bottomMargin = SizeUtils.dp2px(10);
        rlNormal.setPadding(SizeUtils.dp2px(16), 0, SizeUtils.dp2px(16), 0);
        rlNormal.setLayoutParams(params5);
        rlTop.setPadding(SizeUtils.dp2px(16), 0, SizeUtils.dp2px(16), 0);
    }

    /**
     * 切换到全屏UI
     */
    private void changeUiToFullScreen() {
        // Mirrors changeUiToScreenNormal with larger sizes for fullscreen. Both methods must set
        // the same views, or values from one mode would carry over into the other.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(SizeUtils.dp2px(250), ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        llCastScreen.setLayoutParams(layoutParams);
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = SizeUtils.dp2px(40);
        params.gravity = Gravity.CENTER_VERTICAL;
        fullscreenButton.setLayoutParams(params);
        LinearLayoutCompat.LayoutParams params1 = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.leftMargin = SizeUtils.dp2px(40);
        params1.gravity = Gravity.CENTER_VERTICAL;
        tvClarity.setLayoutParams(params1);
        LinearLayoutCompat.LayoutParams params2 = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.leftMargin = SizeUtils.dp2px(40);
        params2.gravity = Gravity.CENTER_VERTICAL;
        tvCourseClarity.setLayoutParams(params2);
        LinearLayoutCompat.LayoutParams params3 = new LinearLayoutCompat.LayoutParams(SizeUtils.dp2px(30), SizeUtils.dp2px(30));
        params3.gravity = Gravity.CENTER_VERTICAL;
        ivPlay.setLayoutParams(params3);
        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params4.leftMargin = SizeUtils.dp2px(40);
        params4.addRule(RelativeLayout.CENTER_VERTICAL);
        params4.addRule(RelativeLayout.END_OF, R.id.ll_play);
        llTime.setLayoutParams(params4);
        LinearLayoutCompat.LayoutParams params5 = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params5.topMargin = SizeUtils.dp2px(10);
        params5.bottomMargin = SizeUtils.dp2px(10);
        rlNormal.setPadding(SizeUtils.dp2px(40), 0, SizeUtils.dp2px(40), 0);
        rlNormal.setLayoutParams(params5);
        rlTop.setPadding(SizeUtils.dp2px(40), 0, SizeUtils.dp2px(40), 0);
    }

    public void setOnControlListenner(OnControlListenner onControlListenner) {
        this.onControlListenner = onControlListenner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The first block handles the auto-hide timer and tap toggling, and the second handles the
        // drag gestures. Returning false leaves the event to other handlers.
        int id = v.getId();
        if (id == R.id.surface_container) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    startDismissControlViewTimer();
                    if (mChangePosition) {
                        long duration = getDuration();
                        // Converts the seek target into a percentage. For example, 30000 ms of
                        // 120000 gives 25. A zero duration is replaced by 1 to avoid dividing by
                        // zero.
                        int progress = (int) (mSeekTimePosition * 100 / (duration == 0 ? 1 : duration));
                        bottomProgressBar.setProgress(progress);
                    }
                    // A touch that ended without a seek or volume drag counts as a tap and toggles
                    // the controls.
                    if (!mChangePosition && !mChangeVolume) {
                        onClickUiToggle();
                    }
                    break;
            }
        } else if (id == R.id.bottom_seek_progress) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    cancelDismissControlViewTimer();
                    break;
                case MotionEvent.ACTION_UP:
                    startDismissControlViewTimer();
                    break;
            }
        }
        float x = event.getX();
        float y = event.getY();
        if (id == R.id.surface_container) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    Log.i(TAG, "onTouch surfaceContainer actionDown [" + this.hashCode() + "] ");
                    mTouchingProgressBar = true;
                    mDownX = x;
                    mDownY = y;
                    mChangeVolume = false;
                    mChangePosition = false;
                    mChangeBrightness = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    Log.i(TAG, "onTouch surfaceContainer actionMove [" + this.hashCode() + "] ");
                    float deltaX = x - mDownX;
                    float deltaY = y - mDownY;
                    // gestures are ignored while the player is locked
                    if (!isLock) {
                        moveChange(event);
                    }
                    if (mChangePosition) {
                        long duration = getDuration();
                        // Moves from the position at touch-down by the drag's fraction of the
                        // screen width times the duration. For example, starting at 20000 ms with
                        // a duration of 100000 ms, a 250px drag on a 1000px-wide screen gives
                        // 45000 ms. The result is capped at the duration.
                        mSeekTimePosition = (int) (mGestureDownPosition + duration * deltaX / mScreenWidth);
                        if (mSeekTimePosition > duration) {
                            mSeekTimePosition = duration;
                        }
                        String seekTime = JZUtils.stringForTime(mSeekTimePosition);
                        String totalTime = JZUtils.stringForTime(duration);

                        showProgressDialog(deltaX, seekTime, mSeekTimePosition, totalTime, duration);
                    }
                    if (mChangeVolume) {
                        deltaY = -deltaY;
                        int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                        // Upward drags raise the volume, and a third of the screen height covers
                        // the full range. For example, with max 15 and a 1200px screen, a 400px
                        // upward drag gives deltaV = 15*400*3/1200 = 15.
                        int deltaV = (int) (max * deltaY * 3 / mScreenHeight);
                        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mGestureDownVolume + deltaV, 0);
                        //dialog中显示百分比
                        int volumePercent = (int) (mGestureDownVolume * 100 / max + deltaY * 3 * 100 / mScreenHeight);
                        showVolumeDialog(-deltaY, volumePercent);
                    }

                    if (mChangeBrightness) {
                        deltaY = -deltaY;
                        // Uses the same one-third-of-height scaling on a 0 to 255 scale. The
                        // result is clamped to 0.01 to 1 in window units. For example, starting at
                        // 127.5 and dragging up 200px of 1200 adds 127, giving about 0.998.
                        int deltaV = (int) (255 * deltaY * 3 / mScreenHeight);
                        WindowManager.LayoutParams params = JZUtils.getWindow(getContext()).getAttributes();
                        if (((mGestureDownBrightness + deltaV) / 255) >= 1) {//这和声音有区别，必须自己过滤一下负值
                            params.screenBrightness = 1;
                        } else if (((mGestureDownBrightness + deltaV) / 255) <= 0) {
                            params.screenBrightness = 0.01f;
                        } else {
                            params.screenBrightness = (mGestureDownBrightness + deltaV) / 255;
                        }
                        JZUtils.getWindow(getContext()).setAttributes(params);
                        int brightnessPercent = (int) (mGestureDownBrightness * 100 / 255 + deltaY * 3 * 100 / mScreenHeight);
                        showBrightnessDialog(brightnessPercent);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    Log.i(TAG, "onTouch surfaceContainer actionUp [" + this.hashCode() + "] ");
                    mTouchingProgressBar = false;
                    dismissProgressDialog();
                    dismissVolumeDialog();
                    dismissBrightnessDialog();
                    // On release, a drag seek is applied to the media and the progress bar jumps
                    // to the new percentage. The progress timer is restarted either way.
                    if (mChangePosition) {
                        if (mediaInterface != null)
                            mediaInterface.seekTo(mSeekTimePosition);
                        long duration = getDuration();
                        int progress = (int) (mSeekTimePosition * 100 / (duration == 0 ? 1 : duration));
                        progressBar.setProgress(progress);
                    }
                    if (mChangeVolume) {
                    }
                    startProgressTimer();
                    break;
            }
        }
        return false;
    }

    private void moveChange(MotionEvent event) {
        // Runs only in normal and fullscreen modes, so the tiny screen ignores swipes.
        if (screen == SCREEN_NORMAL || screen == SCREEN_FULLSCREEN) {
            float x = event.getX();
            float y = event.getY();
            float deltaX = x - mDownX;
            float deltaY = y - mDownY;
            float absDeltaX = Math.abs(deltaX);
            float absDeltaY = Math.abs(deltaY);
            // Decides the gesture once per touch, as soon as movement exceeds THRESHOLD.
            // Horizontal movement of at least THRESHOLD wins even when the vertical movement is
            // larger.
            if (!mChangePosition && !mChangeVolume && !mChangeBrightness) {
                if (absDeltaX > THRESHOLD || absDeltaY > THRESHOLD) {
                    cancelProgressTimer();
                    if (absDeltaX >= THRESHOLD) {
                        // 全屏模式下的CURRENT_STATE_ERROR状态下,不响应进度拖动事件.
                        // 否则会因为mediaplayer的状态非法导致App Crash
                        if (state != STATE_ERROR) {
                            mChangePosition = true;
                            mGestureDownPosition = getCurrentPositionWhenPlaying();
                        }
                    } else {
                        // 如果y轴滑动距离超过设置的处理范围，那么进行滑动事件处理
                        if (mDownX < mScreenWidth * 0.5f) {//左侧改变亮度
                            mChangeBrightness = true;
                            WindowManager.LayoutParams lp = JZUtils.getWindow(getContext()).getAttributes();
                            // A negative window brightness means the window follows the system
                            // setting, so the 0 to 255 system value is read. Otherwise the 0 to 1
                            // window value is scaled by 255.
                            if (lp.screenBrightness < 0) {
                                try {
                                    mGestureDownBrightness = Settings.System.getInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
                                    Log.i(TAG, "current system brightness: " + mGestureDownBrightness);
                                } catch (Settings.SettingNotFoundException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                mGestureDownBrightness = lp.screenBrightness * 255;
                                Log.i(TAG, "current activity brightness: " + mGestureDownBrightness);
                            }
                        } else {//右侧改变声音
                            mChangeVolume = true;
                            mGestureDownVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                        }
                    }
                }
            }
        }
    }

    /**
     * This moves the player into vp as a tiny screen, leaving a placeholder in the old parent. The
     * old parent is pushed onto CONTAINER_LIST, which is how back later decides to call
     * gotoNormalScreen.
     */
    public void setTinyScreen(ViewGroup vp) {
        ViewGroup vp1 = (ViewGroup) getParent();
        blockLayoutParams = this.getLayoutParams();
        // Records the player's place and size in its old parent before removing it. With no
        // parent, index 0 is recorded and nothing is pushed onto CONTAINER_LIST.
        blockIndex = vp1 != null ? vp1.indexOfChild(this) : 0;
        blockWidth = getWidth();
        blockHeight = getHeight();
        jzvdContext = vp.getContext();
        if (vp1 != null) {
            vp1.removeView(this);
            cloneAJzvd(vp1);
            CONTAINER_LIST.add(vp1);
        }
        vp.addView(this);
        setScreenTiny();
    }

    /**
     * Empties the current parent of all its children, not just the player. It then places a clone
     * in vp, pushes vp onto CONTAINER_LIST and adds the player after the clone. Because of that
     * push, the back button later calls gotoNormalScreen instead of onBack.
     */
    public void gotoMyNormalScreen(ViewGroup vp) {
        ViewGroup vp1 = (ViewGroup) getParent();
        blockLayoutParams = this.getLayoutParams();
        blockIndex = 0;
        blockWidth = vp.getWidth();
        blockHeight = vp.getHeight();
        jzvdContext = vp.getContext();
        if (vp1 != null) {
            vp1.removeAllViews();
        }
        cloneAJzvd(vp);
        CONTAINER_LIST.add(vp);
        vp.addView(this);
        setScreenNormal();
    }

    /**
     * Callbacks through which the player hands navigation, sharing, purchase and clarity requests
     * to its host. onClarity receives LOW, MID or SRCHD.
     */
    public interface OnControlListenner {
        void onShare();

        void onNext();

        void onLast();

        void onBack();

        void onComplatePlay();

        void onClarity(int clarity);

        void onCourseList();

        void buyCourse();
    }

    /**
     * changePlayStatus reports true when playback starts or resumes and false when it pauses.
     */
    public interface OnPlayCourseListener {
        void onPlay(boolean play);
    }
}
