/*
 * Shows the details of one offline course, identified by the course id passed in the launching
 * intent. initView wires the views, builds the three-tab pager and the scroll behaviour, then asks
 * the presenter for the details. The presenter answers through getOrderDetails, which fills the
 * header, hands data to the introduction, catalogue and evaluation fragments and reveals the
 * bottom bar. Collection toggles also go through the presenter and come back in
 * onCourseCollection. Login and payment events from EventBus trigger the same reload, and the
 * scroll listener fades the toolbar and pins a second tab indicator.
 */
package com.zalrivan.gart.teacher.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.appmanager.AppDataManager;
import com.zalrivan.gart.teacher.appmanager.AppManager;
import com.zalrivan.gart.teacher.base.activity.BaseActivity;
import com.zalrivan.gart.teacher.base.fragment.BaseFragment;
import com.zalrivan.gart.teacher.bean.CollectionBean;
import com.zalrivan.gart.teacher.bean.FlexBean;
import com.zalrivan.gart.teacher.bean.OfflineCourseDetailsBean2;
import com.zalrivan.gart.teacher.event.PaySuccessEvent;
import com.zalrivan.gart.teacher.event.UserLoginEvent;
import com.zalrivan.gart.teacher.ui.home.adapter.HomePageAdapter;
import com.zalrivan.gart.teacher.ui.home.contract.OfflineCourseDetailsContract;
import com.zalrivan.gart.teacher.ui.home.fragment.CourseDetailsRecommendFragment;
import com.zalrivan.gart.teacher.ui.home.fragment.OfflineCourseCatalogueFragment;
import com.zalrivan.gart.teacher.ui.home.fragment.OfflineCourseIntroductionFragment;
import com.zalrivan.gart.teacher.ui.home.presenter.OfflineCourseDetailsPresenter;
import com.zalrivan.gart.teacher.ui.home.training.CourseManageActivity;
import com.zalrivan.gart.teacher.ui.other.bean.CourseListBean;
import com.zalrivan.gart.teacher.utils.CheckUtil;
import com.zalrivan.gart.teacher.utils.JumpHelper;
import com.zalrivan.gart.teacher.utils.NumberUtils;
import com.zalrivan.gart.teacher.utils.ShareUtils;
import com.zalrivan.gart.teacher.utils.StringUtils;
import com.zalrivan.gart.teacher.weigets.pop.SharePop;
import com.zalrivan.gart.teacher.weigets.seekbar.StarBar;
import com.zalrivan.gart.teacher.weigets.viewpage.WrapViewPage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the contract view that the presenter calls back; the annotated fields below refer to
 * views in the layout returned by setLayout.
 */
public class OfflineCourseDetailsActivity extends BaseActivity<OfflineCourseDetailsPresenter> implements OfflineCourseDetailsContract.View{

    @BindView(R.id.tv_collection)
    AppCompatTextView tvCollection;
    @BindView(R.id.vpage)
    WrapViewPage vpage;
    @BindView(R.id.tv_buy)
    AppCompatTextView tvBuy;
    @BindView(R.id.tv_buy_price)
    AppCompatTextView tvBuyPrice;
    @BindView(R.id.detail_bottom)
    LinearLayoutCompat llBottom;
    @BindView(R.id.llTrysee)
    AppCompatTextView llTrysee;
    /**
     * The three tab fragments are kept as fields so getOrderDetails can push loaded data into
     * them; their order matches titles.
     */
    private OfflineCourseIntroductionFragment courseDetailsIntroductionFragment;//简介
    private OfflineCourseCatalogueFragment courseDetailslistFragment;//列表
    private CourseDetailsRecommendFragment courseDetailsRecommendFragment;//评价
    @BindView(R.id.iv_cover)
    AppCompatImageView ivCover;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_price)
    AppCompatTextView tvPrice;
    @BindView(R.id.star_bar)
    StarBar mStarBar;
    @BindView(R.id.tv_bar_num)
    AppCompatTextView tvBarNum;
    @BindView(R.id.tv_eva_num)
    AppCompatTextView tvEvaNum;
    @BindView(R.id.tvcontent)
    AppCompatTextView tvContent;
    @BindView(R.id.scrollView)
    NestedScrollView scrooll;
    @BindView(R.id.iv_collect)
    AppCompatImageView ivCollection;
    @BindView(R.id.magicindictor)
    MagicIndicator magicindictor;
    @BindView(R.id.ll_toolbar)
    LinearLayoutCompat llToolbar;
    @BindView(R.id.topmagicindictor)
    MagicIndicator topmagicindictor;
    @BindView(R.id.ll_outtab)
    LinearLayoutCompat llOuttab;
    @BindView(R.id.v_critical)
    View vCritical;
    @BindView(R.id.v_immersion_news)
    View vStatebar;
    @BindView(R.id.flex_course)
    FlexboxLayout flexCourse;
    @BindView(R.id.ll_collect)
    LinearLayoutCompat llCollect;
    /**
     * Tab labels, in the same order as mFragments: introduction, catalogue, evaluation.
     */
    private String[] titles;
    private ArrayList<BaseFragment> mFragments;
    /**
     * Read from the intent extra in initView and sent with the details request, the collection
     * request and the share link.
     */
    private String courseid;
    /**
     * Extra key written by startActivity and read back in initView.
     */
    public static final String COURSEID = "courseid";
    public static final String TYPE = "type";
    private int courseType;
    /**
     * The last loaded details; it stays null until the first response arrives, which is why the
     * try-listen and share handlers check it.
     */
    private OfflineCourseDetailsBean2 courseListBean;
    private SharePop sharePop;
    private List<String> parentList;
    private List<List<CourseListBean.ChaptersBean.LessonsBean>> chirldList;

    /**
     * Puts the id under COURSEID so that initView can read it when the screen starts.
     */
    public static void startActivity(Context context, String courseid) {
        Intent intent = new Intent(context, OfflineCourseDetailsActivity.class);
        intent.putExtra(COURSEID, courseid);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.act_course_details2;
    }

    @Override
    protected void initView() {
        // Registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        // The presenter must exist before setRefreshDate runs at the end of this method.
        mPresenter = new OfflineCourseDetailsPresenter(this,this);
        courseid = getIntent().getExtras().getString(COURSEID);
        parentList = new ArrayList<>();
        chirldList = new ArrayList<>();
        // Must run before the load, because getOrderDetails calls initData on the fragments
        // created here.
        setTitleLine();
        setWhiteFont();
        // Sizes the status-bar spacer and schedules the measurement of the reference Y used by the
        // scroll listener.
        initCeling();
        setRefreshDate();
    }

    private void setRefreshDate() {
        // The request carries only the course id, under the adjcourseid key; the result arrives in
        // getOrderDetails.
        Map<String,Object> map = new HashMap<>();
        map.put("adjcourseid",courseid);
        mPresenter.getOrderDetails(map);

    }

    /**
     * One handler serves every bound click; the back and share buttons exist both in the inline
     * header and in the pinned toolbar, so each pair shares a case.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.tv_buy_ll, R.id.iv_topshare, R.id.iv_topback, R.id.llTrysee, R.id.ll_collect})
    public void setOncilk(View view) {
        switch (view.getId()) {
            case R.id.iv_topback:
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_topshare:
            case R.id.iv_share:
                // sharePop is created in setTitleLine, so it already exists when any click can
                // arrive.
                sharePop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM,0,0);
                break;
            case R.id.tv_buy_ll:
                // Only runs the login check; its result is not used here.
                checkState2Login();
                break;
            case R.id.llTrysee:
                if (courseListBean != null) {
                    //试听
                    CourseManageActivity.getInstance(mContext,courseListBean.getAdjcourseevenid());
                }
                break;
            case R.id.ll_collect:
                // Collection is requested only when the login check passes; the reply updates the
                // heart icon through onCourseCollection.
                if (checkState2Login()) {
                    Map<String,Object> map = new HashMap<>();
                    map.put("referencevalue",courseid);
                    map.put("collectiontype","1001");
                    mPresenter.getCourseCollection(map);
                }
                break;
        }
    }

    /**
     * 登录后刷新课程详情
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(UserLoginEvent refreshCourseOrderEvent) {
        // Reloads the details for the newly logged-in user.
        setRefreshDate();
    }

    /**
     * 购课成功 刷新课程详情
     * @param paySuccessEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDate(PaySuccessEvent paySuccessEvent) {
        setRefreshDate();
    }

    private void setTitleLine() {
        // The bottom bar stays hidden until getOrderDetails has data to show.
        llBottom.setVisibility(View.GONE);
        titles = new String[]{"简介", "目录" ,"评价"};
        mFragments = new ArrayList<>();
        courseDetailsIntroductionFragment = new OfflineCourseIntroductionFragment();
        courseDetailslistFragment = new OfflineCourseCatalogueFragment();
        courseDetailsRecommendFragment = new CourseDetailsRecommendFragment();
        mFragments.add(courseDetailsIntroductionFragment);
        mFragments.add(courseDetailslistFragment);
        mFragments.add(courseDetailsRecommendFragment);
        mStarBar.setClick(false);
        sharePop = new SharePop(this);
        HomePageAdapter homePageAdapter = new HomePageAdapter(getSupportFragmentManager(), mFragments);
        // Keeps the other tab pages alive instead of destroying them when the user switches tabs.
        vpage.setOffscreenPageLimit(3);
        vpage.setAdapter(homePageAdapter);
        // Both indicators get the same titles and are bound to the same pager, so switching tabs
        // from either one keeps both in sync.
        JumpHelper.setIndicator(mContext,titles, magicindictor,vpage,1);
        JumpHelper.setIndicator(mContext,titles, topmagicindictor,vpage,1);
        ViewPagerHelper.bind(magicindictor, vpage);
        ViewPagerHelper.bind(topmagicindictor, vpage);
        scrooll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The ratio measures scroll against a quarter of the scrollable range. For content
                // 2000 px high in a 1200 px view the range is 800, so scrollY 100 gives 100 / 200
                // = 0.5. When the content is exactly as tall as the view the divisor is 0, which
                // yields NaN at scrollY 0.
                double per = scrollY / ((scrooll.getChildAt(0).getHeight() - scrooll.getHeight()) / 4.0);
                int[] location = new int[2];
                magicindictor.getLocationOnScreen(location);
                // Once the inline indicator has moved up to the position measured in initCeling,
                // the pinned copy is shown and the toolbar is made fully opaque.
                if (location[1] <= showY) {
                    topmagicindictor.setVisibility(View.VISIBLE);
                    llToolbar.setAlpha(1);
                } else {
                    topmagicindictor.setVisibility(View.GONE);
                    // Between zero and one the toolbar fades in with the scroll and setBackFont is
                    // applied; values above one leave the last alpha in place.
                    if (per <= 1 && per > 0) {
                        llToolbar.setVisibility(View.VISIBLE);
                        llToolbar.setAlpha((float) per);
                        setBackFont();
                    }
                    // At the top, or when the ratio is NaN, the toolbar is hidden and setWhiteFont
                    // is restored.
                    if (per <= 0 || Double.isNaN(per)) {
                        llToolbar.setVisibility(View.INVISIBLE);
                        setWhiteFont();
                    }
                }
            }
        });
        vpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Asks the pager to measure again so that its height follows the newly selected
                // page.
                vpage.requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        sharePop.setOnShareListenner(new SharePop.OnShareListenner() {
            @Override
            public void share(String typeCode) {
                // Sharing waits for loaded details, since the title, summary and icon come from
                // them. The link carries the course id and, for a logged-in user, their customer
                // code; otherwise the share code is empty.
                if(courseListBean != null) {
                    ShareUtils.getInstance().shareWechatShare(typeCode, courseListBean.getSharetitle(), courseListBean.getSharesummary(), courseListBean.getShareicon(), String.format("http://test.app.example:10012/#/h5/course/belowCourseDetails?adjcourseid=%s&sharecode=%s", courseid, AppManager.isLogin() ? AppDataManager.getUserInfo().getCustomercode() : ""));
                }
            }

            @Override
            public void copyLink() {
                // Copies the same link that share builds, with the same guard.
                if(courseListBean != null){
                    copy(String.format("http://test.app.example:10012/#/h5/course/belowCourseDetails?adjcourseid=%s&sharecode=%s",courseid, AppManager.isLogin() ? AppDataManager.getUserInfo().getCustomercode() : ""));
                }
            }
        });
    }

    /**
     * Screen Y of vCritical, set once 200 ms after initCeling. It stays 0 until then, so during
     * that window the pinned indicator appears only if the inline one is at or above the top of
     * the screen.
     */
    private int showY;

    private void initCeling() {
        int height = ImmersionBar.getStatusBarHeight(this);//获取状态栏高度
        // Makes the spacer exactly as tall as the status bar.
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        vStatebar.setLayoutParams(params);
        int location[] = new int[2];//把int型数组创建放到外面
        // The read is delayed so that vCritical has been laid out before its screen position is
        // taken.
        vCritical.postDelayed(new Runnable() {
            @Override
            public void run() {
                vCritical.getLocationOnScreen(location);
                showY = location[1];
            }
        },200);
    }



    /**
     * Builds one tag chip and appends it to content. The chip is wrap-content text with a 12 dp
     * top margin and an 8 dp left margin, 6 by 4 dp padding and 10 sp text, and it stores the
     * FlexBean as its tag.
     */
    public void addHistorySearch(FlexboxLayout content, FlexBean item) {
        AppCompatTextView textView = new AppCompatTextView(mContext);
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = SizeUtils.dp2px(12);
        params.leftMargin = SizeUtils.dp2px(8);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(SizeUtils.dp2px(6), SizeUtils.dp2px(4), SizeUtils.dp2px(6), SizeUtils.dp2px(4));
        textView.setBackground(ContextCompat.getDrawable(mContext,R.drawable.theme_gra_4_ea_bg));
        textView.setTextColor(ContextCompat.getColor(mContext,R.color.theme_black_color));
        textView.setTextSize(10);
        textView.setTag(item);
        textView.setText(item.getName());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        content.addView(textView);
    }

    private void setFlexCourse(List<String> data) {
        // Each load rebuilds the chips, so a reload after login does not add a second set.
        flexCourse.removeAllViews();
        // The tags arrive as one comma-separated string that getOrderDetails splits, so "a,b" adds
        // two chips; otherwise the row is hidden.
        if (CheckUtil.isListNotNull(data)) {
            for (int i = 0; i < data.size(); i++) {
                FlexBean flexBean = new FlexBean();
                flexBean.setName(data.get(i));
                addHistorySearch(flexCourse, flexBean);
            }
            flexCourse.setVisibility(View.VISIBLE);
        }else{
            flexCourse.setVisibility(View.GONE);
        }
    }

    /**
     * Any value other than "Y", including null, shows the uncollected heart and label;
     * JumpHelper.setMineRefreshDate(1) is called on every update.
     */
    private void setCollection(String isCollection){
        ivCollection.setImageDrawable(getResouceDrawable("Y".equals(isCollection) ?R.drawable.icon_love_check:R.drawable.icon_love_uncheck));
        tvCollection.setText("Y".equals(isCollection) ?"已收藏":"收藏");
        JumpHelper.setMineRefreshDate(1);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so that the destroyed activity no longer
        // receives events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getOrderDetails(OfflineCourseDetailsBean2 courseListBean) {
        this.courseListBean = courseListBean;
        Glide.with(this).load(courseListBean.getImage())
                .into(ivCover);
        tvTitle.setText(courseListBean.getName());
        // A zero or negative price shows the free label instead of an amount.
        if(courseListBean.getPrice() > 0) {
            tvPrice.setText("¥" + NumberUtils.setMoney(courseListBean.getPrice()));
        } else {
            tvPrice.setText("免费");
        }
        double l = 0;
        // The average star rating is total stars divided by the evaluation count; for example, 45
        // stars over 10 evaluations gives 4.5 before NumberUtils.setEvaluationD. With no
        // evaluations it stays 0 instead of dividing by zero.
        if (courseListBean.getEvaluationcount() != 0) {
            l = NumberUtils.setEvaluationD(courseListBean.getStaringcount() / (double) courseListBean.getEvaluationcount());
        }

        mStarBar.setStarMark((float) l);
        mStarBar.setVisibility(View.VISIBLE);
        // The star bar and this label show the same value.
        tvBarNum.setText(""+l);
        tvEvaNum.setText(String.format("%s%s", NumberUtils.getformatNumberNew(courseListBean.getEvaluationcount()), "条评价"));
        tvContent.setText(courseListBean.getLearning() + "次课 / " + courseListBean.getReservecount() + "人已预约");
        if(CheckUtil.isListNotEmpty(this.courseListBean.getChapters())){
            for (OfflineCourseDetailsBean2.ChaptersBean chapter :this.courseListBean.getChapters()) {
                parentList.add(chapter.getName());
            }
        }
        courseDetailsIntroductionFragment.initData(courseListBean);
        courseDetailslistFragment.initData(courseListBean.getChapters());
        // The evaluation tab gets the course id and name; 1001 is the same value the collect click
        // sends as collectiontype.
        courseDetailsRecommendFragment.initData(courseid,false,1001,courseListBean.getName());
        setCollection(courseListBean.getCollection());
        // The bottom bar is shown only now that there is data to display.
        llBottom.setVisibility(View.VISIBLE);
        //设置标签
        setFlexCourse(StringUtils.subStringToList(courseListBean.getTags(),","));
    }

    @Override
    public void onCourseCollection(CollectionBean data) {
        // Uses the collection state returned by the server rather than flipping the icon locally,
        // so the display matches the result.
        setCollection(data.getCollection());
        JumpHelper.setMineRefreshDate(1);
    }
}
