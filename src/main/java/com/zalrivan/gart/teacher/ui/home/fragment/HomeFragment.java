/*
 * Builds the teacher home screen: a four-cell entrance grid, a two-page pager with a horizontal
 * filter strip, a greeting and date header, and a toolbar that fades to opaque white as the app
 * bar collapses. HomeRefreshDateEvent posts carry an order count and a visibility for page 0 or
 * page 1. The fragment caches both pages' values so the summary text and the filter strip can be
 * restored whenever the selected page changes. The scan button checks camera permission before
 * opening a scan screen. onActivityResult parses a request-code-1 result as a link or as JSON and
 * passes sign-in data to MinePresenter, whose onCodeSignIn callback opens the sign-in details.
 * EventBus registration in initView is paired with unregistration in onDestroy.
 */
package com.zalrivan.gart.teacher.ui.home.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.appmanager.AppDataManager;
import com.zalrivan.gart.teacher.base.fragment.BaseFragment;
import com.zalrivan.gart.teacher.bean.AppVersionBean;
import com.zalrivan.gart.teacher.bean.AuditingAppBean;
import com.zalrivan.gart.teacher.bean.HomeEntranceBean;
import com.zalrivan.gart.teacher.bean.SignForNumBean;
import com.zalrivan.gart.teacher.bean.SignForNumQuestBean;
import com.zalrivan.gart.teacher.bean.UserInfoBean;
import com.zalrivan.gart.teacher.event.HomeRefreshDateEvent;
import com.zalrivan.gart.teacher.event.ServiceRefreshEvent;
import com.zalrivan.gart.teacher.event.SetServiceEvent;
import com.zalrivan.gart.teacher.net.observer.NetObserver;
import com.zalrivan.gart.teacher.ui.home.activity.CourseListActivity;
import com.zalrivan.gart.teacher.ui.home.activity.MyScanActivity;
import com.zalrivan.gart.teacher.ui.home.activity.OnlineCommentsActivity;
import com.zalrivan.gart.teacher.ui.home.activity.TeacherInfoActivity;
import com.zalrivan.gart.teacher.ui.home.adapter.HomeEntranceAdapter;
import com.zalrivan.gart.teacher.ui.home.adapter.HomePageAdapter;
import com.zalrivan.gart.teacher.ui.home.face.FaceMainActivity;
import com.zalrivan.gart.teacher.ui.home.face.FaceNoSetActivity;
import com.zalrivan.gart.teacher.ui.home.face.SignInfoActivity;
import com.zalrivan.gart.teacher.ui.home.training.TrainingMainActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.ApplyForOpenServiceActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.ApplyStatusActivity;
import com.zalrivan.gart.teacher.ui.mine.contract.MineContract;
import com.zalrivan.gart.teacher.ui.mine.presenter.MinePresenter;
import com.zalrivan.gart.teacher.utils.CheckUtil;
import com.zalrivan.gart.teacher.utils.DateUtils;
import com.zalrivan.gart.teacher.utils.JumpHelper;
import com.zalrivan.gart.teacher.utils.LiveDataBus;
import com.zalrivan.gart.teacher.utils.LogUtil;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yxing.ScanCodeConfig;
import com.yxing.bean.ScanRect;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment<MinePresenter> implements MineContract.View {
    @BindView(R.id.home_rv)
    RecyclerView mHomeRv;
    @BindView(R.id.magic_indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.v_statebar)
    View vStatebar;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.home_name)
    AppCompatTextView tvName;
    @BindView(R.id.home_time)
    AppCompatTextView tvTime;
    @BindView(R.id.tv)
    Toolbar mToolbar;
    @BindView(R.id.appbarlayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.home_num)
    AppCompatTextView tvNum;
    @BindView(R.id.home_type_rv)
    RecyclerView mHomeTypeRv;
    /**
     * Adapter position of the highlighted filter item; convert compares each row against it, so
     * the starting value 0 highlights the first label.
     */
    private int mHomeType = 0;

    private List<HomeEntranceBean> entranceList;
    private HomeEntranceAdapter homeEntranceAdapter;

    /**
     * Pager pages in display order: index 0 is HomeOnlineFragment and index 1 is HomeFaceFragment,
     * matching the order of title and the index values used by onPageSelected and setRefreshDate.
     */
    private ArrayList<BaseFragment> list;
    private String[] title;
    private int showY;


    /**
     * Adapter for the two filter labels; its convert styles a row by comparing the row's position
     * with mHomeType.
     */
    private BaseQuickAdapter<String, BaseViewHolder> mTypeAdapter;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        // Without this registration, refreshListSet and setRefreshDate never receive their events;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // The presenter must exist before onActivityResult can call queryCodeSignIn.
        mPresenter = new MinePresenter(_mActivity, this);
        setHomeEntranceAdapter();
        // The filter strip is configured before the pager, because the pager listener and
        // setRefreshDate change its visibility.
        setmHomeTypeRv();//设置头部刷选样式
        setViewPager();
        setToolbar();
        Date date = new Date();
        setTvName();
        // tvNum is made visible only when this flag is true; otherwise it keeps its layout
        // visibility until a page is selected.
        if (JumpHelper.isHomeOnlineBoo()) {
            tvNum.setVisibility(View.VISIBLE);
        }
        // Joins a fixed prefix, the current time formatted with the pattern "MM月dd日", and the
        // weekday text from DateUtils.getWeek.
        tvTime.setText(String.format("%s%s %s", "今天是", DateUtils.timeStamp2Date(date.getTime(), "MM月dd日"), DateUtils.getWeek(date.getTime())));
    }

    @OnClick({R.id.home_code, R.id.home_user})
    public void setOncik(View v) {
        // home_code runs the camera-permission check, which may lead to the scanner. home_user
        // opens TeacherInfoActivity when the stored teacherid is non-empty; otherwise it posts a
        // ServiceRefreshEvent.
        switch (v.getId()) {
            case R.id.home_code:
                autoObtainCameraPermissionNews();
                break;
            case R.id.home_user:
                if (CheckUtil.isNotEmpty(AppDataManager.getUserInfo().getTeacherid())) {
                    TeacherInfoActivity.startActivity(mContext, AppDataManager.getUserInfo().getTeacherid());
                } else {
                    EventBus.getDefault().post(new ServiceRefreshEvent());
                }
                break;
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    //监听数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshListSet(SetServiceEvent event) {
        // Rebuilds the greeting from the user info current at the time of the event.
        setTvName();
    }

    private void setTvName() {
        // The view binding sets tvName to null on unbind, so an event arriving after that point
        // skips the update instead of failing.
        if (tvName != null) {
            tvName.setText(String.format("%s %s%s", DateUtils.getTimeName(), AppDataManager.getUserInfo().getCustomername(), "老师"));
        }
    }

    /**
     * Counts and visibilities cached per pager page, so a page switch can restore them. The counts
     * stay 0 until the first HomeRefreshDateEvent; onlineTv and faceTv hold View
     * visibility constants, and 0 is View.VISIBLE. index is the page currently shown.
     */
    private int oneNum = 0;
    private int twoNum = 0;
    private int index = 0;
    private int onlineTv = 0;
    private int faceTv = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRefreshDate(HomeRefreshDateEvent event) {
        // Type 0 updates the page-0 cache. Any other type updates the page-1 cache. isStatus
        // returns an int that is used directly as a View visibility.
        if (event.getType() == 0) {
            oneNum = event.getNum();
            onlineTv = event.isStatus();
            LogUtil.e("显示还是隐藏oline:" + onlineTv);
        } else {
            twoNum = event.getNum();
            // The filter strip belongs to page 1, so it is changed immediately only while that
            // page is shown; otherwise onPageSelected applies faceTv later.
            if (index == 1) {
                mHomeTypeRv.setVisibility(event.isStatus());
            }
            faceTv = event.isStatus();
            LogUtil.e("显示还是隐藏face:" + faceTv);
        }
        // The count is displayed only if the event is for the visible page. For example, type 1
        // with count 3 while index is 1 shows "3个订单处理", but while index is 0 the count is only
        // cached and appears after switching pages.
        if (index == event.getType()) {
            setTvNum(event.getNum());
        }
    }

    /**
     * 设置首页API Adapter
     */
    private void setHomeEntranceAdapter() {
        // Builds one entry per name from the parallel arrays homeTopName and homeTopImage; the
        // loop is bounded by the name array, so the image array must be at least that long.
        entranceList = new ArrayList<>();
        for (int i = 0; i < JumpHelper.homeTopName.length; i++) {
            HomeEntranceBean bean = new HomeEntranceBean();
            bean.setName(JumpHelper.homeTopName[i]);
            bean.setImage(JumpHelper.homeTopImage[i]);
            entranceList.add(bean);
        }

        // The grid has four columns, one per entrance handled in the click switch.
        mHomeRv.setLayoutManager(new GridLayoutManager(mContext, 4));
        mHomeRv.addItemDecoration(new GridSpacingItemDecoration(4, SizeUtils.dp2px(6), false));
        homeEntranceAdapter = new HomeEntranceAdapter();
        mHomeRv.setAdapter(homeEntranceAdapter);
        homeEntranceAdapter.setNewData(entranceList);
        homeEntranceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions follow entry order. Positions 1 and 2 share a gate: the auditing flag
                // must be "Y", then the audit status must be 1002, then a per-entrance scheduling
                // flag decides between the feature screen and FaceNoSetActivity. Any other status
                // goes to ApplyStatusActivity, and a missing flag goes to the apply screen.
                // Positions above 3 do nothing.
                switch (position) {
                    case 0:
                        gotoActivity(CourseListActivity.class);
                        break;
                    case 1:
                        if ("Y".equals(AppDataManager.getUserInfo().getAuditingflag())) {
                            // getAuditing() is read only after the auditing flag is "Y".
                            if (AppDataManager.getUserInfo().getAuditing().getStatus() == 1002) {
                                if ("Y".equals(AppDataManager.getUserInfo().getSchedulingflag())) {
                                    gotoActivity(OnlineCommentsActivity.class);
                                } else {
                                    // "0" marks the online entrance here, and "1" is used for the
                                    // face entrance below.
                                    FaceNoSetActivity.getInstance(mContext, "0");
                                }
                            } else {
                                ApplyStatusActivity.getInstance(mContext, AppDataManager.getUserInfo().getAuditing().getStatus());
                            }
                        } else {
                            gotoActivity(ApplyForOpenServiceActivity.class);
                        }
                        break;
                    case 2:
                        if ("Y".equals(AppDataManager.getUserInfo().getAuditingflag())) {
                            if (AppDataManager.getUserInfo().getAuditing().getStatus() == 1002) {
                                if ("Y".equals(AppDataManager.getUserInfo().getSchedulingfaceflag())) {
                                    gotoActivity(FaceMainActivity.class);
                                } else {
                                    FaceNoSetActivity.getInstance(mContext, "1");
                                }
                            } else {
                                ApplyStatusActivity.getInstance(mContext, AppDataManager.getUserInfo().getAuditing().getStatus());
                            }
                        } else {
                            gotoActivity(ApplyForOpenServiceActivity.class);
                        }
                        break;
                    case 3:
                        gotoActivity(TrainingMainActivity.class);
                        break;
                }
            }
        });
    }


    /**
     * 设置Fragment ViewPager
     */

    private void setViewPager() {
        // Tab labels, kept in the same order as the fragments in list.
        title = new String[]{"线上点评", "1v1面授"};
        list = new ArrayList<>();
        list.add(HomeOnlineFragment.getIntent(0));
        list.add(new HomeFaceFragment());
        HomePageAdapter adapter = new HomePageAdapter(getChildFragmentManager(), list);
        mViewPager.setAdapter(adapter);
        // With a limit equal to the page count, the pager keeps both page fragments alive rather
        // than recreating them when they scroll off screen.
        mViewPager.setOffscreenPageLimit(list.size());
        JumpHelper.setIndicator(mContext, title, mIndicator, mViewPager, 1);
        // Connects the indicator to the pager's scroll and selection callbacks so the tab
        // highlight follows swipes.
        ViewPagerHelper.bind(mIndicator, mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Updates the field index first; the local variable declared next shadows it and
                // holds the count to display. For example, selecting page 1 with twoNum 5 shows
                // "5个订单处理" and applies faceTv to both tvNum and the strip.
                index = position;
                int index;
                if (position == 0) {
                    index = oneNum;
                    mHomeTypeRv.setVisibility(View.GONE);
                    tvNum.setVisibility(onlineTv);
                    LogUtil.e("显示还是隐藏oline:" + onlineTv);
                } else {
                    index = twoNum;
                    mHomeTypeRv.setVisibility(View.VISIBLE);
                    tvNum.setVisibility(faceTv);
                    LogUtil.e("显示还是隐藏face:" + faceTv);
                    // This overrides the VISIBLE set above, so faceTv alone decides whether the
                    // strip shows on page 1.
                    mHomeTypeRv.setVisibility(faceTv);
                }
                setTvNum(index);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    //设置头部滑选
    private void setmHomeTypeRv() {
        // Horizontal list holding the two filter labels.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHomeTypeRv.setLayoutManager(manager);
        List<String> list = new ArrayList<>();
        list.add("指派订单");
        list.add("抢单订单");
        mTypeAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_list_home_type) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                AppCompatTextView textView = helper.getView(R.id.tv);
                textView.setText(item);
                if (helper.getAdapterPosition() == mHomeType) {
                    textView.setBackgroundResource(R.drawable.home_btn_sel_bg);
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.theme_red));
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    textView.setBackgroundResource(R.drawable.home_btn_nor_bg);
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_575757));
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        };
        mHomeTypeRv.setAdapter(mTypeAdapter);
        mTypeAdapter.setNewData(list);
        mTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the choice and redraws every row to move the highlight. It then publishes
                // the position as the string "0" or "1" on the LiveDataBus channel "subscribe".
                mHomeType = position;
                mTypeAdapter.notifyDataSetChanged();
                LiveDataBus.get().with("subscribe").setValue(position + "");
            }
        });
    }

    /**
     * The parameter is an order count. Zero shows the placeholder text; any other value is printed
     * before the suffix, so 3 becomes "3个订单处理".
     */
    private void setTvNum(int index) {
        if (index == 0) {
            tvNum.setText("暂无订单处理");
        } else {
            tvNum.setText(String.format("%s%s", index, "个订单处理"));
        }
    }

    /**
     * toolbar变化
     */
    private void setToolbar() {
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        // Sizes the spacer view to the status bar height at full width, since -1 is MATCH_PARENT.
        vStatebar.setLayoutParams(new LinearLayoutCompat.LayoutParams(-1, statusBarHeight));
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is expanded and grows more negative as it
                // collapses. With a scroll range of 300 and an offset of -150, alpha is 0.5, and
                // the toolbar becomes white at half opacity. A zero range gives NaN, which the int
                // cast in changeAlpha turns into 0.
                float alpha = -(verticalOffset) * 1.0f / (appBarLayout.getTotalScrollRange() + 0);
                if (alpha > 1)
                    alpha = 1;
                int color = getResources().getColor(R.color.white);
                mToolbar.setBackgroundColor(changeAlpha(color, alpha));
            }
        });
    }

    /**
     * Keeps the colour's RGB and scales its existing alpha. Opaque white (alpha 255) scaled by 0.5
     * gives 127, because the cast truncates 127.5.
     */
    public int changeAlpha(int origin, float alpha) {
        int A = 0;
        int R = Color.red(origin);
        int G = Color.green(origin);
        int B = Color.blue(origin);
        A = (int) (Color.alpha(origin) * alpha);
        return Color.argb(A, R, G, B);
    }


    /**
     * Request code passed to requestPermissions for the camera request below.
     */
    private static final int CAMERA_PERMISSIONS_REQUEST_FOUR = 0x0004;

    /**
     * 动态获取相机权限
     */
    private void autoObtainCameraPermissionNews() {
        // When the camera is not granted, this call only issues the request; scanning starts only
        // on a call made after permission is already held.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // 没有拍照权限，去申请拍照权限
            ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA);
            ActivityCompat.requestPermissions(
                    getActivity(),
                    new String[]{Manifest.permission.CAMERA},
                    CAMERA_PERMISSIONS_REQUEST_FOUR);
        } else {
            toScanCode();
        }
    }

    private void toScanCode() {
        // The scan rectangle uses w = screenWidth / 8. Left is w and right is 7w, so the frame is
        // 6w wide. Top and bottom are half the height minus or plus 3w, both shifted up by 40dp.
        // For 1080×1920 at 120px per 40dp, w is 135, the sides are 135 and 945, and top and bottom
        // are 435 and 1245, giving an 810-pixel square.
        ScanCodeConfig.create(_mActivity, this)
                .setStyle(1003)
                .setPlayAudio(true)
                .setScanRect(new ScanRect(ScreenUtils.getScreenWidth() >> 3,
                        (ScreenUtils.getScreenHeight() >> 1) - (ScreenUtils.getScreenWidth() >> 3) * 3 - SizeUtils.dp2px(40),
                        (ScreenUtils.getScreenWidth() >> 3) * 7,
                        (ScreenUtils.getScreenHeight() >> 1) + (ScreenUtils.getScreenWidth() >> 3) * 3 - SizeUtils.dp2px(40)), true)
                .setShowFrame(true)
                .setFrameColor(R.color.white)
                .setFrameRaduis(2)
                .setFrameWith(4)
                .setFrameLenth(15)
                .setShowShadow(true)
                .setScanMode(1)
                .setScanDuration(3000L)
                .setScanBitmapId(R.drawable.scan_wechatline)
                .setShaowColor(R.color.black_tran70)
                .buidler().start(MyScanActivity.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 1 is handled. The scanned text is read from
        // the "code" extra.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (null == bundle) {
                    return;
                }
                String result = bundle.getString("code");
                if (result.contains("http://") || result.contains("https://")) {
                    openWebView(result);
                } else {
                    try {
                        JSONObject json = new JSONObject(result);
                        // Only type "1000" is acted on; other types are ignored without feedback.
                        // signInfo is a JSON object encoded as a string, so it is parsed a second
                        // time to read orderid, an int businesstype and captcha.
                        if ("1000".equals(json.getString("type"))) {
                            //考勤
                            String data1 = json.getString("signInfo");
                            JSONObject jsons = new JSONObject(data1);
                            String orderid = jsons.getString("orderid");
                            int businesstype = jsons.getInt("businesstype");
                            String captcha = jsons.getString("captcha");
                            mPresenter.queryCodeSignIn(new SignForNumQuestBean(orderid, businesstype, captcha));
                        }
                    } catch (
                            JSONException e) {
                        e.printStackTrace();
                        showToast("无效验证码");
                    }

                }
            }
        }
    }

    // 获取相机权限
    @SuppressLint("CheckResult")
    private void getCameraPermissions() {
        RxPermissions rxPermissions = new RxPermissions(_mActivity);
        // The two permissions are requested together and produce one combined Permission. A grant,
        // or a denial that may still show a rationale, moves on to the audio request. A denial
        // with no rationale only shows the settings toast and stops.
        rxPermissions.requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new NetObserver<Permission>() {
                    @Override
                    public void onNext(Permission permission) {
                        if (permission.granted) {
                            getRecordingPermissions();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            toast("获取权限失败");
                            getRecordingPermissions();
                        } else {
                            toast("权限获取失败，请前往设置页面授权");
                        }
                    }

                });

    }

    //申请录音权限
    @SuppressLint("CheckResult")
    private void getRecordingPermissions() {
        RxPermissions rxPermissions = new RxPermissions(_mActivity);
        // Requests the audio permissions as one combined result. A grant ends the chain silently,
        // and either kind of denial shows a toast.
        rxPermissions.requestEachCombined(Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS)
                .subscribe(new NetObserver<Permission>() {
                    @Override
                    public void onNext(Permission permission) {
                        if (permission.granted) {
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            toast("获取权限失败");
                        } else {
                            toast("权限获取失败，请前往设置页面授权");
                        }
                    }

                });

    }

    @Override
    public void onMineDate(UserInfoBean unreadCount) {

    }

    @Override
    public void onMineOnError(int code, String msg) {

    }

    @Override
    public void queryAuditingApp(AuditingAppBean bean) {
    }

    @Override
    public void queryAppVersion(AppVersionBean result) {
    }

    public void changeFragment(int index) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so events stop reaching this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCodeSignIn(SignForNumBean bean) {
        // Opens the sign-in details using the order id, business type and captcha the server
        // returned; a rejected code shows the server's message instead.
        if (bean.getRtncode() != 1) {
            // Any rtncode other than 1 stops here, so only 1 reaches SignInfoActivity.
            showToast(bean.getRtnmsg());
            return;
        }
        SignInfoActivity.getInstance(mContext, bean.getOrderid(), bean.getBusinesstype(), bean.getCaptcha());

    }

    @Override
    public void userSign(String userid, String groupid) {

    }
}
