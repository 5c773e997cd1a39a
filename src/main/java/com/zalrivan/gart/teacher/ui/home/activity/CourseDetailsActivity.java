/*
 * Shows one course's detail screen. startActivity launches it with a course id and a type.
 * initView then builds the three-tab pager, the scroll-driven toolbar and the comment-filter rows,
 * and getDate asks the presenter for the course. The presenter's answer arrives in
 * onCourseDetailsDate, which fills the header and all three tab fragments. The loaded
 * CourseListBean is kept in courseListBean, where the share popup and the lesson-click observer
 * that opens CourseDetailsPlayActivity read it later. A CellLiveCourseRefreshEvent requests the
 * data again, so onCourseDetailsDate can run more than once. Two copies of the tab indicator and
 * of the filter row, one in the content and one pinned at the top, are kept in step.
 */
package com.zalrivan.gart.teacher.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.appmanager.AppDataManager;
import com.zalrivan.gart.teacher.appmanager.AppManager;
import com.zalrivan.gart.teacher.base.activity.BaseActivity;
import com.zalrivan.gart.teacher.base.fragment.BaseFragment;
import com.zalrivan.gart.teacher.bean.CommentListBean;
import com.zalrivan.gart.teacher.bean.CommentListSetBean;
import com.zalrivan.gart.teacher.bean.CourseDetailsPlayBean;
import com.zalrivan.gart.teacher.bean.FlexBean;
import com.zalrivan.gart.teacher.bean.VideoByLessonBean;
import com.zalrivan.gart.teacher.event.CellLiveCourseRefreshEvent;
import com.zalrivan.gart.teacher.event.CoursePlayEvent;
import com.zalrivan.gart.teacher.ui.home.adapter.HomePageAdapter;
import com.zalrivan.gart.teacher.ui.home.adapter.HomeTypeAdapter;
import com.zalrivan.gart.teacher.ui.home.contract.CourseDetailsContract;
import com.zalrivan.gart.teacher.ui.home.fragment.CourseDetailsIntroductionFragment;
import com.zalrivan.gart.teacher.ui.home.fragment.CourseDetailsListFragment;
import com.zalrivan.gart.teacher.ui.home.fragment.CourseDetailsRecommendFragment;
import com.zalrivan.gart.teacher.ui.home.presenter.CourseDetailsPresenter;
import com.zalrivan.gart.teacher.ui.other.bean.CourseListBean;
import com.zalrivan.gart.teacher.utils.CheckUtil;
import com.zalrivan.gart.teacher.utils.JumpHelper;
import com.zalrivan.gart.teacher.utils.LiveDataBus;
import com.zalrivan.gart.teacher.utils.LogUtil;
import com.zalrivan.gart.teacher.utils.NumberUtils;
import com.zalrivan.gart.teacher.utils.ShareUtils;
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

public class CourseDetailsActivity extends BaseActivity<CourseDetailsContract.Presenter> implements CourseDetailsContract.View {

    @BindView(R.id.iv_cover)
    AppCompatImageView ivCover;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.line_num_1)
    LinearLayoutCompat mLineNum1;
    @BindView(R.id.line_num_2)
    LinearLayoutCompat mLineNum2;
    @BindView(R.id.tv_num_1)
    AppCompatTextView tvNum1;
    @BindView(R.id.tv_num_2)
    AppCompatTextView tvNum2;
    @BindView(R.id.tv_content)
    AppCompatTextView tvContent;
    @BindView(R.id.star_bar)
    StarBar mStarBar;
    @BindView(R.id.tv_bar_num)
    AppCompatTextView tvBarNum;
    @BindView(R.id.tv_price)
    AppCompatTextView tvPrice;
    @BindView(R.id.magicindictor)
    MagicIndicator magicindictor;
    @BindView(R.id.v_critical)
    View vCritical;
    @BindView(R.id.vpage)
    WrapViewPage vpage;
    @BindView(R.id.flex_course)
    FlexboxLayout flexCourse;
    @BindView(R.id.scrollView)
    NestedScrollView scrooll;
    @BindView(R.id.ll_toolbar)
    LinearLayoutCompat llToolbar;
    @BindView(R.id.v_immersion_news)
    View vStatebar;
    @BindView(R.id.topmagicindictor)
    MagicIndicator topmagicindictor;
    @BindView(R.id.top_view)
    View mTopView;
    @BindView(R.id.ll_outtab)
    LinearLayoutCompat llOuttab;
    @BindView(R.id.line_eva)
    LinearLayoutCompat llEva;
    @BindView(R.id.home_type_rv)
    RecyclerView mTypeRv_1;
    @BindView(R.id.home_type_rv_1)
    RecyclerView mTypeRv_2;
    @BindView(R.id.tv_eva_num)
    AppCompatTextView tvEvaNum;
    @BindView(R.id.detail_bottom)
    AppCompatTextView tvStudent;
    @BindView(R.id.detail_view)
    LinearLayoutCompat mDetailView;

    /**
     * Pager pages, in the same order as titles: index 0 is the introduction, 1 the lesson list and
     * 2 the recommend/evaluation fragment.
     */
    private ArrayList<BaseFragment> mFragments;
    private String[] titles; // 标题栏名称
    private BaseQuickAdapter<String, BaseViewHolder> mTypeAdapter;
    /**
     * Position of the selected pager page, updated in onPageSelected.
     */
    private int selIndex = 0;
    /**
     * Chapter index and lesson index of the lesson whose ids match the course's newest chapter and
     * lesson ids; they keep their previous values (initially 0) when nothing matches.
     */
    private int newIndex=0;
    private int twoIndex=0;
    /**
     * showY is the on-screen y of vCritical, measured in initCeling, and stays 0 until that
     * measurement runs; selectParent stays -1 until a lesson click is handled.
     */
    private int showY, selectParent = -1, selectChirld;//展示课程的长度
    // fragment
    private CourseDetailsIntroductionFragment courseDetailsIntroductionFragment;
    private CourseDetailsListFragment courseDetailslistFragment;
    private CourseDetailsRecommendFragment courseDetailsRecommendFragment;
    private HomeTypeAdapter homeTypeAdapter_1, homeTypeAdapter_2;
    private SharePop sharePop;
    private String courseid, posterskuid;//课程id,posterid
    /**
     * Parallel lists rebuilt in onCourseDetailsDate: entry i of parentList is the name of chapter
     * i, and entry i of chirldList is that chapter's lesson list.
     */
    private List<String> parentList;
    private List<List<CourseListBean.ChaptersBean.LessonsBean>> chirldList;
    /**
     * flexCourseBoo starts true and is cleared after the first data load, so the course tags are
     * added only once even though the data can be reloaded.
     */
    private boolean isFreeCourse, flexCourseBoo = true;

    public final static String TYPE = "type";
    public final static String COURSEID = "courseid";
    public final static int COURSETYPEONE = 1000;
    /**
     * LiveDataBus key on which setTypeClick publishes the selected comment-filter code.
     */
    public final static String SUBSCRIBE_NUM = "subscribeNum";
    private int type;
    private int courseType;
    private CourseListBean courseListBean;

    /**
     * The Intent carries the course id and type that initView reads back with the COURSEID and
     * TYPE keys; ActivityUtils starts it, so context is used only to build the Intent.
     */
    public static void startActivity(Context context, String courseid, int type) {
        Intent intent = new Intent(context, CourseDetailsActivity.class);
        intent.putExtra(COURSEID, courseid);
        intent.putExtra(TYPE, type);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.act_course_details;
    }

    @Override
    protected void initView() {
        // The toolbar starts hidden over the cover image, so the light status-bar style is set
        // first; the scroll listener switches between the light and dark styles later.
        setWhiteFont();
        // Paired with the unregister in onDestroy; the player posts CellLiveCourseRefreshEvent when it closes.
        EventBus.getDefault().register(this);
        // The presenter must exist before getDate runs at the end of this method.
        mPresenter = new CourseDetailsPresenter(this, this);
        courseid = getIntentString(COURSEID);
        type = getIntentInt(TYPE);
        parentList = new ArrayList<>();
        chirldList = new ArrayList<>();
        // Order matters: setTitleLine creates the fragments and sharePop that onCourseDetailsDate
        // and the share buttons use, so it has to run before getDate sends the request.
        setTitleLine();
        initCeling();
        setHomeTypeAdapter();
        getDate();
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_topback, R.id.iv_topshare, R.id.detail_bottom})
    public void setOncilk(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_topback:
                finish();
                break;
            case R.id.iv_share:
            case R.id.iv_topshare:
                // sharePop is created in setTitleLine; its listener builds the link from
                // courseListBean.
                sharePop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.detail_bottom:
                Bundle bundle = new Bundle();
                bundle.putString("courseId", courseid);
                // Only the course id is given; the teacher id is left empty.
                bundle.putString("teacherId", "");
                gotoActivity(StudentListActivity.class, bundle);
                break;
        }
    }

    private void getDate() {
        Map<String, Object> map = new HashMap<>();
        // The presenter receives the id under the lowercase key "courseid", and its result comes
        // back through onCourseDetailsDate.
        map.put("courseid", courseid);
        mPresenter.getCourseDetailsDate(map);
    }

    /**
     * 刷新课程详情
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playRefresh(CellLiveCourseRefreshEvent event) {
        // Fetches the course again, so lesson states and counts are refreshed after playback
        // closes.
        getDate();
    }

    /**
     * 标题栏
     */
    private void setTitleLine() {
        //标题
        titles = new String[]{"简介", "目录", "评价"};
        // The fragment order here must match the titles array, because both indicators label the
        // pages by index.
        mFragments = new ArrayList<>();
        courseDetailsIntroductionFragment = new CourseDetailsIntroductionFragment();
        courseDetailslistFragment = CourseDetailsListFragment.getInstance(0);
        courseDetailslistFragment.setType(2);
        courseDetailsRecommendFragment = new CourseDetailsRecommendFragment();
        mFragments.add(courseDetailsIntroductionFragment);
        mFragments.add(courseDetailslistFragment);
        mFragments.add(courseDetailsRecommendFragment);
        mStarBar.setClick(false);
        sharePop = new SharePop(this);
        HomePageAdapter adapter = new HomePageAdapter(getSupportFragmentManager(), mFragments);
        // A limit of 3 keeps all three pages alive, so the fragment fields stay usable when
        // onCourseDetailsDate calls initData on them.
        vpage.setOffscreenPageLimit(3);
        vpage.setAdapter(adapter);
        // Both indicators get the same titles and are bound to the same pager, so selecting a tab
        // in either one moves the other as well.
        JumpHelper.setIndicator(mContext, titles, magicindictor, vpage, 1);
        JumpHelper.setIndicator(mContext, titles, topmagicindictor, vpage, 1);
        ViewPagerHelper.bind(magicindictor, vpage);
        ViewPagerHelper.bind(topmagicindictor, vpage);
        // Handles lesson clicks that the list fragment posts on the "changePlay" bus; only events
        // of type 2 open the player.
        LiveDataBus.get().with("changePlay", CoursePlayEvent.class).observe(this, new Observer<CoursePlayEvent>() {
            @Override
            public void onChanged(CoursePlayEvent coursePlayEvent) {
                if (coursePlayEvent.getType() == 2) {
                    // Enrolled user ("Y"): any lesson opens the player with status 1, and the
                    // chapter and lesson indexes are remembered in selectParent and selectChirld.
                    if ("Y".equals(courseListBean.getCustomercourse())) {
                        //已报名的
                        selectParent = coursePlayEvent.getSelectParent();
                        selectChirld = coursePlayEvent.getSelectChirld();
                        //跳转视频播放详情页面
                        Intent intent = new Intent(mContext, CourseDetailsPlayActivity.class);
                        intent.putExtra("courseid", courseid);
                        intent.putExtra("isfreecourse", isFreeCourse);
                        intent.putExtra("posterskuid", posterskuid);
                        intent.putExtra("type", type);
                        intent.putExtra("status", 1);
                        intent.putExtra("lessonid", coursePlayEvent.getLessonsBean().getLessonid());
                        intent.putExtra("ontIndex", selectParent);
                        intent.putExtra("twoIndex", selectChirld);
                        ActivityUtils.startActivity(intent);
                    } else {
                        // Not enrolled: the player opens, with status 3, only when the clicked
                        // lesson's needLogin is non-null; otherwise the click does nothing.
                        if (courseListBean.getChapters().get(coursePlayEvent.getSelectParent()).getLessons().get(coursePlayEvent.getSelectChirld()).getNeedLogin() != null) {
                            //跳转视频播放详情页面
                            selectParent = coursePlayEvent.getSelectParent();
                            selectChirld = coursePlayEvent.getSelectChirld();
                            Intent intent = new Intent(mContext, CourseDetailsPlayActivity.class);
                            intent.putExtra("courseid", courseid);
                            intent.putExtra("isfreecourse", isFreeCourse);
                            intent.putExtra("posterskuid", posterskuid);
                            intent.putExtra("type", type);
                            intent.putExtra("status", 3);
                            intent.putExtra("lessonid", coursePlayEvent.getLessonsBean().getLessonid());
                            intent.putExtra("ontIndex", selectParent);
                            intent.putExtra("twoIndex", selectChirld);
                            ActivityUtils.startActivity(intent);
                        }
                    }
                }
            }
        });

        scrooll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // value maps scroll distance onto a quarter of the scrollable range. For example,
                // with content 2400 px tall and a 1600 px viewport the range is 800 and a quarter
                // is 200, so scrollY 100 gives value 0.5.
                double tagTop = scrooll.getChildAt(0).getHeight(); //获取到滚动布局内容高度
                double maxval = scrooll.getHeight(); //获取到scrollview的高度
                double scrollYy = scrollY;
                double value = scrollYy / ((tagTop - maxval) / 4d);
                int[] location = new int[2];
                magicindictor.getLocationOnScreen(location);
                // Once the in-content indicator reaches the measured vCritical position, the
                // pinned top indicator and its backing view are shown and the toolbar is made
                // fully opaque.
                if (location[1] <= showY) {
                    topmagicindictor.setVisibility(View.VISIBLE);
                    mTopView.setVisibility(View.VISIBLE);
                    llToolbar.setAlpha(1);
                } else {
                    topmagicindictor.setVisibility(View.GONE);
                    mTopView.setVisibility(View.GONE);
                    // For value in (0, 1] the toolbar fades in at that alpha with the dark
                    // status-bar font. At scrollY 0 with no scrollable range the division gives
                    // 0/0, which is NaN, and the next check catches that case.
                    if (!(value > 1) && value > 0) {
                        llToolbar.setVisibility(View.VISIBLE);
                        llToolbar.setAlpha((float) value);
                        setBackFont();
                    }
                    if (value <= 0 || Double.isNaN(value)) {
                        llToolbar.setVisibility(View.INVISIBLE);
                        setWhiteFont();
                    }
                }

                // This second pass overrides the alpha set above, using a tenth of the range. In
                // the 800 px example, scrollY 40 gives 0.5 and alpha 0.5, while scrollY 100 gives
                // 1.25, which is outside (0, 1], so alpha becomes 1.
                double valueTwo = scrollYy / ((tagTop - maxval) / 10d);
                if (!(valueTwo <= 1 && valueTwo > 0)) {
                    llToolbar.setAlpha(1f);
                } else {
                    // Inside the fading band, any scroll past 550 px forces full opacity.
                    if (scrollY > 550) {
                        llToolbar.setAlpha(1f);
                    } else {
                        llToolbar.setAlpha((float) valueTwo);
                    }
                }

                // Runs last, so it decides visibility: the toolbar is hidden exactly at the top
                // and shown at any other offset.
                if (scrollY == 0) {
                    llToolbar.setVisibility(View.INVISIBLE);
                } else {
                    llToolbar.setVisibility(View.VISIBLE);
                }
            }
        });

        vpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selIndex = position;
                // Lays the pager out again after every page change; the detail block below is
                // shown only on the first (introduction) page.
                vpage.requestLayout();
                if (position == 0) {
                    mDetailView.setVisibility(View.VISIBLE);
                } else {
                    mDetailView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        sharePop.setOnShareListenner(new SharePop.OnShareListenner() {
            @Override
            public void share(String platform) {
                // Share and copy do nothing until the course data has loaded.
                if (courseListBean != null) {
                    // The link template depends on whether coursetype is 1000. The share code is
                    // the logged-in user's customer code, or empty when no one is logged in.
                    String shareUrl = courseListBean.getCoursetype() == 1000 ? "http://h5.example:10012/#/h5/course/publicCourseDetails?courseid=%s&sharecode=%s" : "http://h5.example:10012/#/h5/course/payCourseDetails?courseid=%s&sharecode=%s";
                    ShareUtils.getInstance().shareWechatShare(platform, courseListBean.getSharetitle(), courseListBean.getSignature(), courseListBean.getShareicon(), String.format(shareUrl, courseListBean.getCourseid(), AppManager.isLogin() ? AppDataManager.getUserInfo().getCustomercode() : ""));
                }
            }

            @Override
            public void copyLink() {
                if (courseListBean != null) {
                    String shareUrl = courseListBean.getCoursetype() == 1000 ? "http://h5.example:10012/#/h5/course/publicCourseDetails?courseid=%s&sharecode=%s" : "http://h5.example:10012/#/h5/course/payCourseDetails?courseid=%s&sharecode=%s";
                    // Builds the same link as share() and hands it to copy.
                    copy(String.format(shareUrl, courseListBean.getCourseid(), AppManager.isLogin() ? AppDataManager.getUserInfo().getCustomercode() : ""));
                }
            }
        });

    }

    /**
     * 评价筛选类型
     */
    private void setHomeTypeAdapter() {
        // Each RecyclerView needs its own LayoutManager, because RecyclerView rejects a
        // LayoutManager that is already attached to another one.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager mLayoutManager_1 = new LinearLayoutManager(mContext);
        mLayoutManager_1.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTypeRv_1.setLayoutManager(mLayoutManager);
        mTypeRv_2.setLayoutManager(mLayoutManager_1);
        // Both filter rows are given this same list, so their positions line up and setTypeClick
        // can use one index for both.
        List<String> homeTypeList = new ArrayList<>();
        homeTypeList.add("全部");
        homeTypeList.add("好评");
        homeTypeList.add("差评");
        homeTypeList.add("精选评价");
        homeTypeAdapter_1 = new HomeTypeAdapter();
        homeTypeAdapter_2 = new HomeTypeAdapter();
        mTypeRv_1.setAdapter(homeTypeAdapter_1);
        mTypeRv_2.setAdapter(homeTypeAdapter_2);
        homeTypeAdapter_1.setNewData(homeTypeList);
        homeTypeAdapter_2.setNewData(homeTypeList);

        homeTypeAdapter_1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setTypeClick(position);
            }
        });
        homeTypeAdapter_2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setTypeClick(position);
            }
        });
    }

    /**
     * Marks the same position in both filter rows, publishes the matching status code on
     * SUBSCRIBE_NUM and scrolls the content so the evaluation header sits just above the view. For
     * example, position 2 publishes "1001".
     */
    private void setTypeClick(int position) {
        homeTypeAdapter_1.setIndex(position);
        homeTypeAdapter_2.setIndex(position);
        // "0" is the default, so a position outside 0 to 3 behaves like the first option.
        String stat = "0";
        switch (position) {
            case 0:
                stat = "0";
                break;
            case 1:
                stat = "1000";
                break;
            case 2:
                stat = "1001";
                break;
            case 3:
                stat = "1002";
                break;
        }
        LiveDataBus.get().with(SUBSCRIBE_NUM).setValue(stat);
        // Scrolls to 12 px below the bottom of the evaluation header.
        scrooll.scrollTo(0, llEva.getBottom() + 12);
    }

    /**
     * 初始化头部高度
     */
    private void initCeling() {
        // Sizes the spacer view to the status bar height so the toolbar content sits below the
        // status bar.
        int immersionBar = ImmersionBar.getStatusBarHeight(this);
        vStatebar.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, immersionBar));
        final int[] location = new int[2];
        // The position is read 200 ms later, after layout. Until then showY is 0, and the scroll
        // listener compares the indicator position against 0.
        vCritical.postDelayed(new Runnable() {
            @Override
            public void run() {
                vCritical.getLocationOnScreen(location);
                showY = location[1];
                LogUtil.e("滚动的长度：" + showY);
            }
        }, 200);
    }

    /**
     * 设置课程标签
     */
    private void setFlexCourse(List<CourseListBean.AttributesBean> list, String showLabel) {
        // Attribute tags come first and the level label is added after them. The row is hidden
        // only when there are no attributes and the label is empty.
        if (CheckUtil.isListNotNull(list)) {
            for (int i = 0; i < list.size(); i++) {
                FlexBean flexBean = new FlexBean();
                flexBean.setId(list.get(i).getAttributecategoryid());
                flexBean.setName(list.get(i).getAttributevaluecn());
                addHistorySearch(flexCourse, flexBean);
            }
            if (CheckUtil.isNotEmpty(showLabel)) {
                setAddFlexCourse(showLabel);
            }
            flexCourse.setVisibility(View.VISIBLE);
        } else {
            if (CheckUtil.isEmpty(showLabel)) {
                flexCourse.setVisibility(View.GONE);
            } else {
                setAddFlexCourse(showLabel);
                flexCourse.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setAddFlexCourse(String showLabel) {
        FlexBean flexBean = new FlexBean();
        // The id "-1" marks the level-label chip apart from attribute chips, whose ids are
        // attribute category ids.
        flexBean.setId("-1");
        flexBean.setName(showLabel);
        addHistorySearch(flexCourse, flexBean);
    }

    /**
     * 添加一个标签
     */
    public void addHistorySearch(FlexboxLayout flexboxLayout, FlexBean name) {
        // Builds one small text chip with margins and padding in dp, stores the FlexBean in the
        // view tag and appends the chip to the given layout. Each call adds a new view, which is
        // why setFlexCourse runs only once.
        AppCompatTextView tv_cell = new AppCompatTextView(mContext);
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(SizeUtils.dp2px(8), SizeUtils.dp2px(12), 0, 0);
        tv_cell.setLayoutParams(layoutParams);
        tv_cell.setGravity(Gravity.CENTER);
        tv_cell.setPadding(SizeUtils.dp2px(6), SizeUtils.dp2px(4), SizeUtils.dp2px(6), SizeUtils.dp2px(4));
        tv_cell.setBackground(ContextCompat.getDrawable(mContext, R.drawable.theme_gra_4_ea_bg));
        tv_cell.setTextColor(ContextCompat.getColor(mContext, R.color.theme_black_color));
        tv_cell.setTextSize(10);
        tv_cell.setTag(name);
        tv_cell.setText(name.getName());
        tv_cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        flexboxLayout.addView(tv_cell);
    }


    @Override
    public void onCourseDetailsDate(CourseListBean bean) {
        // Stored before anything else, because the share listener and the lesson-click observer
        // read courseListBean.
        this.courseListBean = bean;
        Glide.with(this).load(bean.getImage()).into(ivCover);
        tvTitle.setText(bean.getName());
        // Only the first price entry is used; a selling price of 0 or less shows the free label
        // instead of a yuan amount.
        if (bean.getCoursepricedtoes().get(0).getSellingprice() > 0) {
            tvPrice.setText("¥" + NumberUtils.setMoney(bean.getCoursepricedtoes().get(0).getSellingprice()));
        } else {
            tvPrice.setText("免费");
        }
        // The average rating is staringcount divided by evaluationcount, formatted by NumberUtils;
        // zero evaluations give 0 so the division is skipped. For example, 45 stars over 10
        // evaluations gives 4.
        double starNum = bean.getEvaluationcount() == 0 ? 0 : NumberUtils.setEvaluationD(bean.getStaringcount() / bean.getEvaluationcount());
        mStarBar.setStarMark((float) starNum);
        mStarBar.setVisibility(View.VISIBLE);
        tvBarNum.setText("" + starNum);
        tvEvaNum.setText(String.format("%s%s", NumberUtils.getformatNumberNew(bean.getEvaluationcount()), "条评价"));
        tvContent.setText(bean.getLessoncount() + "讲" + " / " + NumberUtils.getformatNumber(bean.getWatchcout()) + "人已学");
        // The lists are cleared before the rebuild because a refresh event calls this method
        // again, which would otherwise append the chapters a second time.
        if (CheckUtil.isListNotEmpty(this.courseListBean.getChapters())) {
            parentList.clear();
            chirldList.clear();
            for (int i = 0; i < this.courseListBean.getChapters().size(); i++) {
                // The newIndex and twoIndex values come from separate checks. newIndex is the
                // chapter whose id matches newchapterid, and twoIndex is the lesson position
                // matching newlessonid in whichever chapter holds it, with later matches
                // overwriting earlier ones.
                if (this.courseListBean.getNewchapterid().equals(this.courseListBean.getChapters().get(i).getChapterid())) {
                    newIndex=i;
                }
                for (int j = 0; j < this.courseListBean.getChapters().get(i).getLessons().size(); j++) {
                    if (this.courseListBean.getNewlessonid().equals(this.courseListBean.getChapters().get(i).getLessons().get(j).getLessonid())) {
                        // Sets the lesson's stat to 1 on the shared lesson bean, and the list
                        // fragment receives that same bean through chirldList.
                        this.courseListBean.getChapters().get(i).getLessons().get(j).setStat(1);
                        twoIndex=j;
                    }
                    LogUtil.e("现在播放的状态详情页："+this.courseListBean.getChapters().get(i).getLessons().get(j).getStat());
                }
                parentList.add(this.courseListBean.getChapters().get(i).getName());
                chirldList.add(this.courseListBean.getChapters().get(i).getLessons());
            }
        }
        courseType = bean.getCoursetype();
        courseDetailsIntroductionFragment.initData(bean.getProfile());
        // The list fragment gets the enrollment flag, the chapter names, the lesson lists and the
        // newest chapter and lesson indexes.
        courseDetailslistFragment.initExpandList("Y".equals(this.courseListBean.getCustomercourse()), parentList, chirldList,newIndex,0,twoIndex);
        courseDetailsRecommendFragment.initData(courseid, true, 1000,bean.getName());
        // Tags are added only on the first load; later refreshes leave the chip row as it is.
        if (flexCourseBoo) {
            setFlexCourse(bean.getAttributes(), bean.getLevelname());
            flexCourseBoo = false;
        }
    }

    /**
     * These contract callbacks have empty bodies on this screen; only onCourseDetailsDate is
     * handled.
     */
    @Override
    public void queryVideoByLessionId(VideoByLessonBean videoByLessonBean) {

    }

    @Override
    public void queryVideoByLession(CourseDetailsPlayBean courseDetailsPlayBean) {

    }

    @Override
    public void onCourseComment(CommentListBean bean) {

    }

    @Override
    public void onCourseCommentSet(CommentListSetBean bean) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the EventBus register in initView, so refresh events stop reaching this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
