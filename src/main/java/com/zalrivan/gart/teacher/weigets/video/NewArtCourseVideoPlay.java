/*
 * Extends the JzvdStd player with course-specific controls: a full-screen lock, a playback-speed
 * popup, a clarity picker, a buy-course overlay and casting to Lelink devices. init() binds the
 * views from getLayoutId() and wires the listeners in setListenner(); callers then start playback
 * through setUpAndStartVideo() or start(). currentLelinkServiceInfo decides where a new URL goes:
 * while it is non-null the URL is pushed to the connected device, otherwise it plays locally
 * through JZMediaExo. Lelink connection callbacks reach the views only through a main-looper
 * Handler. setScreenNormal() and setScreenFullscreen() rebuild layout params so the same views fit
 * both screen modes.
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
import android.widget.FrameLayout;
import android.widget.PopupWindow;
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
import com.zalrivan.gart.teacher.weigets.InterceptRelativeLayout;
import com.zalrivan.gart.teacher.weigets.pop.MarkVideoSpeedPop;

import java.util.List;

public class NewArtCourseVideoPlay extends JzvdStd {

    //投屏连接状态回调，切回主线程更新ui
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case STATUS_CONNECTION:
                    if (ivStatus != null && tvStatus != null) {
                        ivStatus.setVisibility(INVISIBLE);
                        tvStatus.setText("已连接");
                    }
                    // Releasing local playback leaves the device as the only output. rlCasting
                    // then covers the player and swallows taps.
                    Jzvd.releaseAllVideos();
                    rlCasting.setVisibility(VISIBLE);
                    break;
                case STATUS_CONNECTFAILE:
                    if (ivStatus != null && tvStatus != null) {
                        ivStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_castscreen_linkfaild));
                        tvStatus.setText("连接失败");
                    }
                    // When the device in use drops, playback returns to this device.
                    if (msg.obj != null && msg.obj.equals(currentLelinkServiceInfo) && rlCasting.getVisibility() == VISIBLE) {
                        disconnectDevice();
                    }
                    break;
            }
        }
    };
    /**
     * Message.what codes passed from the connectDevice() callbacks to the handler above.
     */
    public static final int STATUS_CONNECTION = 0x110;
    public static final int STATUS_CONNECTFAILE = 0x111;


    //流畅
    public static final int LOW = 0;
    //标清
    public static final int MID = 1;
    //高清
    public static final int SRCHD = 2;


    /**
     * Context kept from init() for loading drawables and colors.
     */
    private Context mContext;

    /**
     * Status icon and text inside the list row of the device being connected. resetCaseScreenUi()
     * captures them and the handler updates them.
     */
    private AppCompatImageView ivStatus;
    private AppCompatTextView tvStatus;

    private AppCompatTextView tvSpeed;
    private AppCompatTextView tvClarity;
    private AppCompatTextView tvNetworkStatus;//网络状态
    private AppCompatTextView tvSeacherstatus;//搜索设备

    private AppCompatTextView tvDisconect;//断开连接
    private AppCompatTextView tvChangeDevice;//改变设备
    private RecyclerView rvCastScreen;

    private RelativeLayout rlNormal;//默认ui布局
    private RelativeLayout rlTop;//最顶部的菜单布局
    //全屏模式的Top布局
    private FrameLayout flTop;
    /**
     * Host callbacks. Each call site null-checks this listener, and changeClarity() returns early
     * while it is unset.
     */
    private OnControlListenner onControlListenner;
    //所有功能容器
    private RelativeLayout rlClarity;
    //清晰度主布局
    private LinearLayoutCompat llClarity;
    //显示清晰度框
    private AppCompatTextView tvCourseClarity;
    //课程清晰度选择
    private AppCompatTextView tvLow;
    private AppCompatTextView tvMid;
    private AppCompatTextView tvSrchd;
    //全屏后出现的信息
    private AppCompatImageView ivMore;
    private AppCompatImageView ivLock;
    private InterceptRelativeLayout interceptRelativeLayout;
    /**
     * True while the full-screen lock is on. onTouch() skips gesture selection in moveChange()
     * while it is set, and setScreenNormal() clears it.
     */
    private boolean isLock;
    //直播时不能拖动进度
    private boolean isLive;
    //播放器底部
    private LinearLayoutCompat llTime;
    //去购买按钮
    private RelativeLayout rlToBuyCourse;
    private AppCompatTextView tvCourseprice;
    //购买页面返回按钮
    private AppCompatImageView ivBuyCourseBack;
    //集合页面传入无购买权限
    private boolean isMsgInfo = false;
    //投屏页面
    private AppCompatImageView ivCaseScreen;
    private RelativeLayout rlCastScreen;
    private RelativeLayout llCastScreen;
    private NestedScrollView scrollCastScreen;
    //连接设备页面
    private RelativeLayout rlCasting;
    private AppCompatImageView ivCastingBack;
    //投屏标记
    private LelinkServiceInfo currentLelinkServiceInfo;
    /**
     * Last title and URL passed to the URL overloads of setUpAndStartVideo(). onConnect pushes
     * currentUrl, and disconnectDevice() replays both locally; changeShapness() updates only the
     * URL.
     */
    private String currentUrl;
    private String currentTitle;
    /**
     * Stays true until the speed popup has been opened once; the tvSpeed click handler reads and
     * clears it.
     */
    private boolean isFirstInit = true;
    private MarkVideoSpeedPop markVideoSpeedPop;
    //播放视频监听
    public OnPlayListener onPlayListener;
    //设备适配
    private CastScreenAdapter castScreenAdapter;


    /**
     * Both constructors leave setup to init(), which JzvdStd calls while it is being constructed.
     */
    public NewArtCourseVideoPlay(Context context) {
        super(context);
    }

    public NewArtCourseVideoPlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The order of steps matters. Views must be found before changeNetworkType(), which touches
     * tvNetworkStatus and scrollCastScreen and may start a browse that fills castScreenAdapter.
     * They must also exist before setListenner() attaches listeners to them and to
     * markVideoSpeedPop.
     */
    @Override
    public void init(Context context) {
        super.init(context);
        mContext = context;
        tvSpeed = findViewById(R.id.tv_speed);
        tvClarity = findViewById(R.id.tv_clarity);
        rlNormal = findViewById(R.id.rl_normalscreen);
        rlTop = findViewById(R.id.layout_top);
        ivBuyCourseBack = findViewById(R.id.iv_buycourseback);
        flTop = findViewById(R.id.fl_top);

        tvCourseClarity = findViewById(R.id.tv_courseclarity);
        rlClarity = findViewById(R.id.rl_clarity);
        llClarity = findViewById(R.id.ll_clarity);
        tvLow = findViewById(R.id.tv_low);
        tvMid = findViewById(R.id.tv_mid);
        tvSrchd = findViewById(R.id.tv_srchd);

        ivMore = findViewById(R.id.iv_control);
        ivLock = findViewById(R.id.iv_lock);
        interceptRelativeLayout = findViewById(R.id.rl_lock);

        llTime = findViewById(R.id.layout_bottom);

        rlToBuyCourse = findViewById(R.id.rl_tobuycourse);
        tvCourseprice = findViewById(R.id.tv_courseprice);

        ivCaseScreen = findViewById(R.id.iv_castscreen);
        scrollCastScreen = findViewById(R.id.scroll_castscreen);
        rlCastScreen = findViewById(R.id.rl_castscreen);
        rvCastScreen = findViewById(R.id.rv_castscreen);
        llCastScreen = findViewById(R.id.ll_castscreen);
        tvNetworkStatus = findViewById(R.id.tv_networkstatus);
        tvSeacherstatus = findViewById(R.id.tv_seacherstatus);
        rvCastScreen.setLayoutManager(new LinearLayoutManager(mContext));
        castScreenAdapter = new CastScreenAdapter();
        rvCastScreen.setAdapter(castScreenAdapter);

        rlCasting = findViewById(R.id.rl_casting);
        tvDisconect = findViewById(R.id.tv_disconect);
        tvChangeDevice = findViewById(R.id.tv_changedevice);
        ivCastingBack = findViewById(R.id.iv_castingback);

        markVideoSpeedPop = new MarkVideoSpeedPop(context);
        // Device search starts at construction only when Wi-Fi is connected; otherwise the network
        // hint is shown in place of the device list.
        changeNetworkType(NetworkUtils.isWifiConnected());
        setListenner();
    }

    /**
     * In full screen the lock button takes the bottom bar's visibility, so it appears and hides
     * with the controls. In normal screen it keeps what the screen-mode setup gave it.
     */
    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro, int thumbImg, int bottomPro, int retryLayout) {
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, thumbImg, bottomPro, retryLayout);
        if (screen == SCREEN_FULLSCREEN) {
            //是全屏模式，放开解锁按键
            ivLock.setVisibility(bottomCon);
        }
    }

    @Override
    public void dissmissControlView() {
        super.dissmissControlView();
        // The lock is hidden through AynThreadUtils.runOnUi, so this method also works when it is
        // called off the main thread, for example from the control-dismiss timer.
        AynThreadUtils.runOnUi(() -> {
            ivLock.setVisibility(GONE);
        });
    }

    /**
     * 改变网络状态
     */
    public void changeNetworkType(boolean isWifi) {
        // Public so the host can call it again when connectivity changes. Every Wi-Fi call starts
        // a new browse.
        if (isWifi) {
            tvNetworkStatus.setVisibility(INVISIBLE);
            scrollCastScreen.setVisibility(VISIBLE);
            initCaseScreenDevice();
        } else {
            tvNetworkStatus.setVisibility(VISIBLE);
            scrollCastScreen.setVisibility(INVISIBLE);
        }
    }

    /**
     * 搜索投屏设备
     */
    private void initCaseScreenDevice() {
        // Each browse result runs on the UI thread. It replaces the adapter's whole list with the
        // latest one instead of appending, and switches the label to its search-again text.
        // Tapping that label calls this method again.
        tvSeacherstatus.setText("正在搜索设备…");
        LelinkUtils.getInstance().startBrowse(new IBrowseListener() {
            @Override
            public void onBrowse(int i, List<LelinkServiceInfo> list) {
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
        // When CONTAINER_LIST holds a saved parent (for example after setTinyScreen()) and a
        // player is current, back restores that player to normal screen. Otherwise the host's
        // onBack() handles it.
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //结束播放行为
                if (Jzvd.CONTAINER_LIST.size() != 0 && Jzvd.CURRENT_JZVD != null) {
                    Jzvd.CURRENT_JZVD.gotoNormalScreen();
                } else {
                    //结束Activity
                    if (onControlListenner != null)
                        onControlListenner.onBack();
                }
            }
        });

        //全屏锁的处理
        interceptRelativeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intercept layer lies over the player while it is locked. Tapping it only
                // toggles the lock button's visibility.
                ivLock.setVisibility(ivLock.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
        ivLock.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //切换锁屏状态
                isLock = !isLock;
                // changeVideoLock() applies the new state. Unlocking does not bring the other
                // controls back by itself.
                changeVideoLock(isLock);
            }
        });
        //打开清晰度选择页面
        tvCourseClarity.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                rlClarity.setVisibility(VISIBLE);
            }
        });
        //点击跳转到投屏连接页面
        ivCaseScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the Lelink helper already holds a connected device, the first one is
                // reconnected and the stream is pushed without opening the picker.
                if (!LelinkUtils.getInstance().getConnectInfos().isEmpty()) {
                    connectDevice(LelinkUtils.getInstance().getConnectInfos().get(0));
                } else {
                    rlCastScreen.setVisibility(VISIBLE);
                }
            }
        });
        //背景点击隐藏投屏监听处理
        rlCastScreen.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the backdrop closes the picker and consumes the event. The empty
                // click listener on llCastScreen keeps taps inside the panel from reaching this
                // listener.
                rlCastScreen.setVisibility(GONE);
                return true;
            }
        });
        //防止透传
        llCastScreen.setOnClickListener(v -> {
        });
        // The empty listener makes the casting panel consume taps, so they never reach the player
        // beneath.
        rlCasting.setOnClickListener(v -> {
        });
        //断开连接
        tvDisconect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                disconnectDevice();
            }
        });
        //重新选择设备
        tvChangeDevice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                rlCastScreen.setVisibility(VISIBLE);
            }
        });
        //投屏页全屏退出处理
        ivCastingBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegates to Jzvd's own back handling, so this button behaves like a system back
                // press for the player.
                Jzvd.backPress();
            }
        });
        //重新搜索
        tvSeacherstatus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                initCaseScreenDevice();
            }
        });
        //点击设备开始连接
        castScreenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a device that is already connected does nothing. Otherwise
                // resetCaseScreenUi() releases any previous device and marks this row as
                // connecting, and then a new connection starts.
                LelinkServiceInfo info = (LelinkServiceInfo) adapter.getItem(position);
                if (!LelinkUtils.getInstance().getConnectInfos().contains(info)) {
                    resetCaseScreenUi((CastScreenAdapter) adapter, rvCastScreen, position);
                    connectDevice(info);
                }
            }
        });
        ivBuyCourseBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The buy layer hands the action to the host; showHideBuyCourse() decides whether the
        // layer is shown.
        rlToBuyCourse.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onControlListenner != null) {
                    onControlListenner.buyCourse();
                }
            }
        });
        //点击播放暂停事件
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces JzvdStd's default start-button behaviour. The current Jzvd state
                // decides between play, pause, resume and replay in changePlayStatus().
                changePlayStatus(state);
            }
        });
        // This button asks the host for the course list; clarity is chosen through tvCourseClarity
        // and the rlClarity overlay.
        tvClarity.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                /**1.跳转到课程列表*/
                if (onControlListenner != null)
                    onControlListenner.onCourseList();
            }
        });
        /**分享*/
        ivMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onControlListenner != null)
                    onControlListenner.onShare();
            }
        });
        // Tapping the clarity overlay's backdrop closes it. Picking an option does not close it.
        rlClarity.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                rlClarity.setVisibility(GONE);
            }
        });
        /**切换清晰度*/
        tvLow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeClarity(LOW, tvLow);
            }
        });
        tvMid.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeClarity(MID, tvMid);
            }
        });
        tvSrchd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeClarity(SRCHD, tvSrchd);
            }
        });
        /**倍速监听*/
        markVideoSpeedPop.setOnSpeedListener(new MarkVideoSpeedPop.OnSpeedListener() {
            @Override
            public void onSpeed(float speed) {
                setSpeed(speed);
            }
        });
        tvSpeed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is placed above tvSpeed: x is the button's left edge minus half the
                // popup width, and y is the button's top minus the popup height. For a button at
                // (900, 500) and a 200x300 popup, that gives (800, 200).
                int[] locations = new int[2];
                tvSpeed.getLocationOnScreen(locations);
                //判断是不是第一次加载
                if (isFirstInit) {
                    markVideoSpeedPop.showAtLocation(tvSpeed, Gravity.NO_GRAVITY,
                            locations[0] - (markVideoSpeedPop.getWidth() >> 1),
                            locations[1] - markVideoSpeedPop.getHeight());
                    isFirstInit = false;
                    markVideoSpeedPop.dismiss();
                }
                markVideoSpeedPop.showAtLocation(tvSpeed, Gravity.NO_GRAVITY,
                        locations[0] - (markVideoSpeedPop.getWidth() >> 1),
                        locations[1] - markVideoSpeedPop.getHeight());
                //弹窗显示期间取消定时隐藏控制栏
                cancelDismissControlViewTimer();
            }
        });
        // Pairs with the cancel in the click handler, so the controls auto-hide again only after
        // the popup closes.
        markVideoSpeedPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //重新注册定时隐藏
                startDismissControlViewTimer();
            }
        });
    }

    /**
     * 全屏锁处理
     */
    private void changeVideoLock(boolean lock) {
        // Locking hides the controls at once. Unlocking only swaps the icon and removes the
        // intercept layer. setScreenNormal() calls this with false, so leaving full screen always
        // unlocks.
        if (lock)
            dissmissControlView();
        ivLock.setImageDrawable(ContextCompat.getDrawable(mContext, lock ? R.drawable.icon_videolock : R.drawable.icon_videounlock));
        interceptRelativeLayout.setVisibility(lock ? VISIBLE : GONE);
    }

    /**
     * 连接投屏设备，连接成功后推送当前视频
     */
    private void connectDevice(LelinkServiceInfo info) {
        // Stored before connecting, so onConnect pushes to this device and the handler can compare
        // a dropped device against it.
        currentLelinkServiceInfo = info;
        LelinkUtils.getInstance().connect(info, new IConnectListener() {
            @Override
            public void onConnect(LelinkServiceInfo lelinkServiceInfo, int i) {
                Message message = Message.obtain();
                message.what = STATUS_CONNECTION;
                handler.sendMessage(message);
                // The push runs directly in the callback, while the UI work goes through the
                // handler. It uses whatever URL setUpAndStartVideo() last stored.
                toPushStream(currentLelinkServiceInfo, currentUrl);
            }

            @Override
            public void onDisconnect(LelinkServiceInfo lelinkServiceInfo, int i, int i1) {
                Message message = Message.obtain();
                message.what = STATUS_CONNECTFAILE;
                message.obj = lelinkServiceInfo;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * 断开连接
     */
    private void disconnectDevice() {
        // Clearing the device first makes later setUpAndStartVideo() calls play locally.
        // notifyDataSetChanged() then rebinds the visible rows from the adapter's data.
        currentLelinkServiceInfo = null;
        rlCasting.setVisibility(GONE);
        castScreenAdapter.notifyDataSetChanged();
        //释放投屏资源
        LelinkUtils.getInstance().releaseAllDevice();
        // start() ends with onStatePlaying(), so state is then the playing state.
        // changePlayStatus(state) therefore takes the pause branch: it pauses the freshly started
        // local playback and reports 1 to onPlayListener.
        start(currentTitle, currentUrl);
        changePlayStatus(state);
    }

    /**
     * 设置当前设备音视频推送
     */
    private void toPushStream(LelinkServiceInfo info, String url) {
        // Sends an immediate play request for url to the device. Both onConnect and a new URL that
        // arrives while casting use it.
        LelinkUtils.getInstance().startPlayMediaImmed(info, url, 102, false);
    }

    /**
     * 重置连接设备页面
     */
    private void resetCaseScreenUi(CastScreenAdapter adapter, RecyclerView recyclerView, int position) {
        // getViewByPosition() returns null for rows that are not laid out, so those rows are
        // skipped and only visible rows lose their status panel. The tapped row is on screen, so
        // its views are fetched without a null check and kept in ivStatus and tvStatus for the
        // handler.
        int itemCount = adapter.getItemCount();
        // Releasing here drops any previously connected device before connectDevice() starts the
        // new connection.
        LelinkUtils.getInstance().releaseAllDevice();
        for (int i = 0; i < itemCount; i++) {
            if (adapter.getViewByPosition(recyclerView, i, R.id.ll_end) == null) continue;
            LinearLayoutCompat llEnd = (LinearLayoutCompat) adapter.getViewByPosition(recyclerView, i, R.id.ll_end);
            llEnd.setVisibility(GONE);
        }
        LinearLayoutCompat llEnd = (LinearLayoutCompat) adapter.getViewByPosition(recyclerView, position, R.id.ll_end);
        llEnd.setVisibility(VISIBLE);
        ivStatus = (AppCompatImageView) adapter.getViewByPosition(recyclerView, position, R.id.iv_linkstatus);
        tvStatus = (AppCompatTextView) adapter.getViewByPosition(recyclerView, position, R.id.tv_linkstatus);
        ivStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_castscreen_linked));
        tvStatus.setText("连接中");
    }

    /**
     * Plays a whole data source locally, starting in full-screen mode when the screen is in
     * landscape. Unlike the URL overloads, it neither checks for casting nor updates currentTitle
     * and currentUrl.
     */
    public void setUpAndStartVideo(JZDataSource jzDataSource, int defaultUrlMapIndex) {
        setUp(jzDataSource, ScreenUtils.isLandscape() ? SCREEN_FULLSCREEN : SCREEN_NORMAL, JZMediaExo.class);
        startVideo();
        resetSpeed();
    }

    /**
     * 快速启动
     */
    public void setUpAndStartVideo(String title, String url, int defaultUrlMapIndex) {
        // Title and URL are stored first, so disconnectDevice() can later replay the same video
        // locally.
        this.currentTitle = title;
        this.currentUrl = url;
        if (currentLelinkServiceInfo != null) {
            toPushStream(currentLelinkServiceInfo, url);
        } else {//本机播放
            start(title, url);
        }
    }

    /**
     * Routes the URL the same way as the overload above, then records whether the stream is live.
     * Live streams refuse seek gestures in moveChange().
     */
    public void setUpAndStartVideo(boolean isLive, String title, String url, int defaultUrlMapIndex) {
        this.currentTitle = title;
        this.currentUrl = url;
        if (currentLelinkServiceInfo != null) {
            toPushStream(currentLelinkServiceInfo, url);
        } else {//本机播放
            start(title, url);
        }
        setIsLive(isLive);
    }

    /**
     * onStatePlaying() runs right after startVideo(), so the controls switch to the playing look
     * and state becomes playing at once. The changePlayStatus(state) call in disconnectDevice()
     * then sees that state.
     */
    public void start(String title, String url) {
        setUp(url, title, ScreenUtils.isLandscape() ? SCREEN_FULLSCREEN : SCREEN_NORMAL, JZMediaExo.class);
        startVideo();
        resetSpeed();
        onStatePlaying();
    }

    /**
     * 1.改变清晰度
     */
    private void changeClarity(int clarity, AppCompatTextView clartyTv) {
        // Without a host listener the method returns before changing any highlight, because the
        // actual switch happens only in the host's onClarity().
        if (onControlListenner == null) {
            return;
        }
        //高亮点击的清晰度
        tvLow.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        tvMid.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        tvSrchd.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        clartyTv.setTextColor(ContextCompat.getColor(mContext, R.color.red_da1729));
        switch (clarity) {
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
        //重置倍速
        resetSpeed();
    }

    /**
     * 重置倍速
     */
    private void resetSpeed() {
        // Resets both the label and the popup's own selection to 1.0X.
        tvSpeed.setText("1.0X");
        markVideoSpeedPop.resetSpeed();
    }

    /**
     * 加载课程信息
     */
    public void setCoursePrice(double courseAmount) {
    }

    /**
     * 处理购买按钮信息
     */
    public void showHideBuyCourse(boolean isHide) {
        // true shows the buy layer and false hides it.
        rlToBuyCourse.setVisibility(isHide ? VISIBLE : GONE);
    }

    /**
     * 设置视频播放速度
     */
    private void setSpeed(float speed) {
        // mediaInterface must already exist, so this works only after playback has been set up.
        // The label comes from the float: 1.5f gives "1.5X" and 2f gives "2.0X".
        mediaInterface.setSpeed(speed);
        tvSpeed.setText(String.format("%s%s", speed, "X"));
    }

    /**
     * Switches to another URL at the current playback position and restarts playback. Only
     * currentUrl is updated, so a later disconnectDevice() replays the new URL with the old title.
     * Unlike resetSpeed(), it resets only the speed label.
     */
    public void changeShapness(String title, String url) {
        currentUrl = url;
        changeUrl(new JZDataSource(url, title), getCurrentPositionWhenPlaying());
        startButton.setImageResource(R.drawable.jz_click_pause_selector);
        tvSpeed.setText("1.0X");
        startVideo();
    }

    //修改全屏与非全屏的清晰度布局
    private void changeClarityMagin(int margin) {
        // Rebuilds llClarity's layout params from scratch: centered, with equal dp margins on both
        // sides (44 in normal screen, 110 in full screen).
        RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        linearParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        linearParams.leftMargin = SizeUtils.dp2px(margin);
        linearParams.rightMargin = SizeUtils.dp2px(margin);
        llClarity.setLayoutParams(linearParams);
    }

    private void changePlayStatus(int status) {
        // Speed is reset only when playback starts again from the beginning.
        if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
            Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
            return;
        }
        //播放按钮
        if (status == Jzvd.STATE_NORMAL) {
            // The Wi-Fi dialog is skipped for local sources (URLs starting with "file" or "/"), on
            // a Wi-Fi connection, or when it has already been shown. Otherwise the dialog appears
            // and playback does not start.
            if (!jzDataSource.getCurrentUrl().toString().startsWith("file") && !jzDataSource.getCurrentUrl().toString().startsWith("/") &&
                    !JZUtils.isWifiConnected(getContext()) && !WIFI_TIP_DIALOG_SHOWED) {
                showWifiDialog();
                return;
            }
            if (onPlayListener != null) {
                onPlayListener.onPaly(0);
            }
            resetSpeed();
            startVideo();
        } else if (status == Jzvd.STATE_PLAYING) {//暂停播放
            if (onPlayListener != null) {
                onPlayListener.onPaly(1);
            }
            // The pause goes through pauseVideoPlay(), which also moves Jzvd to the paused state.
            // The resume branch below only calls mediaInterface.start() and swaps the icon.
            pauseVideoPlay();
            startButton.setImageResource(R.drawable.jz_click_play_selector);
        } else if (status == Jzvd.STATE_PAUSE) {//继续播放
            if (onPlayListener != null) {
                onPlayListener.onPaly(0);
            }
            startVideoPlay();
            startButton.setImageResource(R.drawable.jz_click_pause_selector);
        } else if (status == Jzvd.STATE_AUTO_COMPLETE) {//重新播放
            if (onPlayListener != null) {
                onPlayListener.onPaly(0);
            }
            resetSpeed();
            startVideo();
        }
    }

    /**
     * 继续播放
     */
    public void startVideoPlay() {
        // Resumes the media engine directly, without the onPlayListener report that
        // changePlayStatus() makes.
        mediaInterface.start();
    }

    /**
     * 暂停播放
     */
    public void pauseVideoPlay() {
        mediaInterface.pause();
        onStatePause();
    }

    @Override
    public void setScreenNormal() {
        // Runs after JzvdStd's own switch and then overrides visibility. The speed button, clarity
        // chooser, casting back button and lock are hidden, while the back, more and full-screen
        // buttons come back.
        super.setScreenNormal();
        //退出全屏，恢复ui
        flTop.setVisibility(VISIBLE);
        tvSpeed.setVisibility(GONE);
        backButton.setVisibility(VISIBLE);
        ivCastingBack.setVisibility(GONE);
        fullscreenButton.setVisibility(VISIBLE);
        ivMore.setVisibility(VISIBLE);
        tvCourseClarity.setVisibility(GONE);
        tvClarity.setVisibility(GONE);
        ivBuyCourseBack.setVisibility(INVISIBLE);
        ivLock.setVisibility(GONE);
        rlTop.setVisibility(VISIBLE);
        fullscreenButton.setImageResource(R.drawable.video_fullcreen);
        /***1.重置视频解锁*/
        isLock = false;
        changeVideoLock(isLock);
        /**2.修改***/
        changeClarityMagin(44);
        /**3.设置**/
        changeUiToScreenNormal();
        // The lines above make back and more visible on every return to normal screen, so
        // isMsgInfo has to hide them again here.
        if (isMsgInfo) {
            backButton.setVisibility(GONE);
            ivMore.setVisibility(GONE);
        }
    }

    @Override
    public void setScreenFullscreen() {
        // Counterpart of setScreenNormal(): the speed, clarity, casting back and lock controls
        // appear, and the full-screen and more buttons hide. The lock keeps its current state.
        super.setScreenFullscreen();
        //进入全屏，修改ui
        flTop.setVisibility(VISIBLE);
        tvSpeed.setVisibility(VISIBLE);
        rlTop.setVisibility(VISIBLE);
        ivMore.setVisibility(GONE);
        tvCourseClarity.setVisibility(VISIBLE);
        ivCastingBack.setVisibility(VISIBLE);
        fullscreenButton.setVisibility(GONE);
        tvClarity.setVisibility(GONE);
        ivBuyCourseBack.setVisibility(VISIBLE);
        ivLock.setVisibility(VISIBLE);
        fullscreenButton.setImageResource(R.drawable.video_normalscreen);
        // 2.修改
        changeClarityMagin(110);
        changeUiToFullScreen();
    }

    public void setIsLive(boolean isLive) {
        this.isLive = isLive;
    }

    /**
     * 设置课程详情信息
     */
    public void setMsgInfo(boolean isMsgInfo) {
        // Hides the buttons right away as well as recording the flag. No screen-mode change shows
        // the cast button again, so it stays hidden.
        this.isMsgInfo = isMsgInfo;
        //隐藏返回、更多与投屏按钮
        backButton.setVisibility(GONE);
        ivMore.setVisibility(GONE);
        ivCaseScreen.setVisibility(GONE);
    }

    @Override
    public void onCompletion() {
        // Jzvd's completion handling runs first, then the host is told that the video ended.
        super.onCompletion();
        if (onControlListenner != null)
            onControlListenner.onComplatePlay();
    }

    /**
     * 改变非全屏布局
     */
    private void changeUiToScreenNormal() {
        // Normal-screen sizing: a 200dp cast panel at the right edge, 20dp gaps before the
        // buttons, 12dp before the time bar and 16dp side padding. changeUiToFullScreen() builds
        // the same params with larger values, so the two methods must be changed together.
        RelativeLayout.LayoutParams castParams = new RelativeLayout.LayoutParams(
                SizeUtils.dp2px(200), ViewGroup.LayoutParams.MATCH_PARENT);
        castParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        llCastScreen.setLayoutParams(castParams);
        //调整全屏按钮
        LinearLayoutCompat.LayoutParams linearParams = new LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        linearParams.leftMargin = SizeUtils.dp2px(20);
        linearParams.gravity = Gravity.CENTER_VERTICAL;
        fullscreenButton.setLayoutParams(linearParams);
        //调整课程列表按钮
        LinearLayoutCompat.LayoutParams linearParams1 = new LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        linearParams1.leftMargin = SizeUtils.dp2px(20);
        linearParams1.gravity = Gravity.CENTER_VERTICAL;
        tvClarity.setLayoutParams(linearParams1);
        //切换视频清晰度btn
        LinearLayoutCompat.LayoutParams linearParams4 = new LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        linearParams4.leftMargin = SizeUtils.dp2px(20);
        linearParams4.gravity = Gravity.CENTER_VERTICAL;
        tvCourseClarity.setLayoutParams(linearParams4);
        LinearLayoutCompat.LayoutParams linearParams2 = new LinearLayoutCompat.LayoutParams(
                SizeUtils.dp2px(17),
                SizeUtils.dp2px(17));
        linearParams2.gravity = Gravity.CENTER_VERTICAL;
        /**5.底部时间栏*/
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The time bar sits right after the play button (ll_play) and is vertically centered. Its
        // left margin is the only difference from full screen.
        relativeParams.addRule(RelativeLayout.END_OF, R.id.ll_play);
        relativeParams.addRule(RelativeLayout.CENTER_VERTICAL);
        relativeParams.leftMargin = SizeUtils.dp2px(12);
        llTime.setLayoutParams(relativeParams);
        /**6.视频进度条*/
        LinearLayoutCompat.LayoutParams linearParams3 = new LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        linearParams3.topMargin = SizeUtils.dp2px(10);
        linearParams3.bottomMargin = SizeUtils.dp2px(10);
        // Side padding on the bottom bar and the top bar keeps the controls off the screen edges:
        // 16dp here and 40dp in full screen.
        rlNormal.setPadding(SizeUtils.dp2px(16), 0, SizeUtils.dp2px(16), 0);
        rlNormal.setLayoutParams(linearParams3);
        /**7.修改Top*/
        rlTop.setPadding(SizeUtils.dp2px(16), 0, SizeUtils.dp2px(16), 0);
    }

    /**
     * 修改全屏ui
     */
    private void changeUiToFullScreen() {
        // Full-screen sizing: a 250dp cast panel, 40dp gaps and 40dp side padding, applied to the
        // same views as in changeUiToScreenNormal().
        RelativeLayout.LayoutParams castParams = new RelativeLayout.LayoutParams(
                SizeUtils.dp2px(250), ViewGroup.LayoutParams.MATCH_PARENT);
        castParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        llCastScreen.setLayoutParams(castParams);
        //调整全屏按钮
        LinearLayoutCompat.LayoutParams linearParams = new LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        linearParams.leftMargin = SizeUtils.dp2px(40);
        linearParams.gravity = Gravity.CENTER_VERTICAL;
        fullscreenButton.setLayoutParams(linearParams);
        //调整课程列表按钮
        LinearLayoutCompat.LayoutParams linearParams1 = new LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        linearParams1.leftMargin = SizeUtils.dp2px(40);
        linearParams1.gravity = Gravity.CENTER_VERTICAL;
        tvClarity.setLayoutParams(linearParams1);
        //切换视频清晰度btn
        LinearLayoutCompat.LayoutParams linearParams4 = new LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        linearParams4.leftMargin = SizeUtils.dp2px(40);
        linearParams4.gravity = Gravity.CENTER_VERTICAL;
        tvCourseClarity.setLayoutParams(linearParams4);
        LinearLayoutCompat.LayoutParams linearParams2 = new LinearLayoutCompat.LayoutParams(
                SizeUtils.dp2px(24),
                SizeUtils.dp2px(24));
        linearParams2.gravity = Gravity.CENTER_VERTICAL;
        /**5.底部时间栏*/
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        relativeParams.leftMargin = SizeUtils.dp2px(40);
        relativeParams.addRule(RelativeLayout.CENTER_VERTICAL);
        relativeParams.addRule(RelativeLayout.END_OF, R.id.ll_play);
        llTime.setLayoutParams(relativeParams);
        /**6.视频进度条*/
        LinearLayoutCompat.LayoutParams linearParams3 = new LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        linearParams3.topMargin = SizeUtils.dp2px(10);
        linearParams3.bottomMargin = SizeUtils.dp2px(10);
        rlNormal.setPadding(SizeUtils.dp2px(40), 0, SizeUtils.dp2px(40), 0);
        rlNormal.setLayoutParams(linearParams3);
        /**7.修改Top*/
        rlTop.setPadding(SizeUtils.dp2px(40), 0, SizeUtils.dp2px(40), 0);
    }

    public void setOnControlListenner(OnControlListenner onControlListenner) {
        this.onControlListenner = onControlListenner;
    }

    /**
     * Host callbacks, each with its trigger in this class: onShare from the more button, and
     * onBack from the back button when no container is saved. onCourseList comes from tvClarity,
     * buyCourse from the buy layer, onComplatePlay after completion, and onClarity with LOW, MID
     * or SRCHD.
     */
    public interface OnControlListenner {
        void onShare();

        void onBack();

        void onCourseList();

        void buyCourse();

        /**
         * 视频播放完毕
         */
        void onComplatePlay();

        /**
         * 上一个视频
         */
        void onLast();

        /**
         * 下一个视频
         */
        void onNext();

        /**
         * 切换视频清晰度
         *
         * @param clarity
         */
        void onClarity(int clarity);

    }

    /**
     * Replaces JzvdStd's touch handling for the video surface and the seek bar. The first block
     * manages the auto-hide timer and turns a release into a tap toggle. The second block tracks
     * the drag: down records the start point and clears the gesture flags, move picks and applies
     * a gesture, and up commits a seek. Every event returns false, so the touched view's own
     * handling still runs.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        if (id == R.id.surface_container) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    startDismissControlViewTimer();
                    if (mChangePosition) {
                        long duration = getDuration();
                        // A duration of 0 is replaced by 1 to avoid dividing by zero. For example,
                        // a seek to 150000 of 600000 ms gives progress 25.
                        int progress = (int) (mSeekTimePosition * 100 / (duration == 0 ? 1 : duration));
                        bottomProgressBar.setProgress(progress);
                    }
                    // A release with no seek or volume gesture counts as a tap and toggles the
                    // controls.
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
                    // While locked, no gesture is picked, so drags do nothing, because ACTION_DOWN
                    // already cleared every flag.
                    if (!isLock)
                        moveChange(event);
                    if (mChangePosition) {
                        long duration = getDuration();
                        // The seek target scales the drag by screen width, so a full-width drag
                        // spans the whole duration. With a 600000 ms duration, a 1080 px width and
                        // a deltaX of 270, the target moves 150000 ms from the down position,
                        // capped at the duration.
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
                        // Vertical drag is tripled, so a third of the screen height covers the
                        // full volume range. With max 15, height 2000 and an upward drag of 200,
                        // deltaVolume is (int)4.5 = 4. Starting from volume 5, the shown percent
                        // is 5*100/15 = 33 in integer math, plus 30, which gives 63.
                        int deltaVolume = (int) (max * deltaY * 3 / mScreenHeight);
                        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mGestureDownVolume + deltaVolume, 0);
                        int volumePercent = (int) (mGestureDownVolume * 100 / max + deltaY * 3 * 100 / mScreenHeight);
                        showVolumeDialog(-deltaY, volumePercent);
                    }
                    if (mChangeBrightness) {
                        deltaY = -deltaY;
                        // Brightness uses the same threefold scale over 0–255 and is then clamped
                        // into 0.01..1 for the window. Starting at 128 on a 2000 px screen, an
                        // upward drag of 100 adds 38, and 166/255 is about 0.65.
                        int deltaBrightness = (int) (deltaY * 255 * 3 / mScreenHeight);
                        WindowManager.LayoutParams params = JZUtils.getWindow(getContext()).getAttributes();
                        if (((mGestureDownBrightness + deltaBrightness) / 255) >= 1) {//这和声音有区别，必须自己过滤一下负值
                            params.screenBrightness = 1;
                        } else if (((mGestureDownBrightness + deltaBrightness) / 255) <= 0) {
                            params.screenBrightness = 0.01f;
                        } else {
                            params.screenBrightness = (mGestureDownBrightness + deltaBrightness) / 255;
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
                    if (mChangePosition) {
                        if (mediaInterface != null) {
                            // The seek is sent only on release, using the last target computed
                            // during the move.
                            mediaInterface.seekTo(mSeekTimePosition);
                        }
                        long duration = getDuration();
                        int progress = (int) (mSeekTimePosition * 100 / (duration == 0 ? 1 : duration));
                        progressBar.setProgress(progress);
                    }
                    if (mChangeVolume) {
                    }
                    // Restarts the progress timer that moveChange() cancelled when the gesture
                    // began.
                    startProgressTimer();
                    break;
            }
        }
        return false;
    }

    //手势处理
    private void moveChange(MotionEvent event) {
        // Gestures apply only in normal and full screen. Only the first gesture to pass THRESHOLD
        // is chosen per touch, since its flag stays set until the next ACTION_DOWN.
        if (screen != SCREEN_NORMAL && screen != SCREEN_FULLSCREEN) return;
        float x = event.getX();
        float y = event.getY();
        float deltaX = x - mDownX;
        float deltaY = y - mDownY;
        float absDeltaX = Math.abs(deltaX);
        float absDeltaY = Math.abs(deltaY);

        if (!mChangePosition && !mChangeVolume && !mChangeBrightness) {
            if (absDeltaX > THRESHOLD || absDeltaY > THRESHOLD) {
                cancelProgressTimer();
                // Horizontal movement wins whenever it reaches THRESHOLD, even if the vertical
                // movement is larger. Seeking is refused in the error state and for live streams;
                // in that case no gesture is picked while the drag stays past THRESHOLD
                // horizontally.
                if (absDeltaX >= THRESHOLD) {
                    if (state != STATE_ERROR) {
                        if (!isLive) {
                            mChangePosition = true;
                            mGestureDownPosition = getCurrentPositionWhenPlaying();
                        }
                    }
                } else {
                    // Vertical drags on the left half of the screen change brightness; on the
                    // right half they change volume.
                    if (mDownX < mScreenWidth * 0.5f) {
                        mChangeBrightness = true;
                        WindowManager.LayoutParams lp = JZUtils.getWindow(getContext()).getAttributes();
                        // A negative window brightness means the window follows the system
                        // setting, so the starting value is read from Settings on its 0–255 scale.
                        // Otherwise the window's 0–1 value is scaled to 0–255.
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
                    } else {
                        mChangeVolume = true;
                        mGestureDownVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    }
                }
            }
        }
    }

    /**
     * 小窗口
     *
     * @param parentViewGroup 小窗口的容器
     */
    public void setTinyScreen(ViewGroup parentViewGroup) {
        // Saves layout params, index, size and context for putting the view back, then moves it
        // into the given container and records the old parent in CONTAINER_LIST.
        ViewGroup vg = (ViewGroup) getParent();
        blockLayoutParams = this.getLayoutParams();
        // With no parent, index 0 is saved and nothing is added to CONTAINER_LIST, so the back
        // button then calls onBack() instead of restoring the player.
        blockIndex = vg != null ? vg.indexOfChild(this) : 0;
        //计算宽高
        blockWidth = getWidth();
        blockHeight = getHeight();
        jzvdContext = parentViewGroup.getContext();
        if (vg != null) {
            vg.removeView(this);
            cloneAJzvd(vg);
            CONTAINER_LIST.add(vg);
        }
        parentViewGroup.addView(this);
        this.setScreenTiny();
    }

    /**
     * 设置播放过程监听
     */
    public interface OnPlayListener {
        /**
         * 播放与暂停监听
         *
         * @param status 0： 播放（从原位置播放，包含自动播放完毕后重新播放） 1：暂停
         */
        void onPaly(int status);
    }

    /**
     * 设置播放过程监听
     */
    public void setOnPalyListener(OnPlayListener onPalyListener) {
        this.onPlayListener = onPalyListener;
    }

    @Override
    public int getLayoutId() {
        // JzvdStd inflates this layout before init() looks up views, so every id that init() uses
        // must exist in it.
        return R.layout.newartmarkvideoplay;
    }
}
