/*
 * Drives a course playback screen: it loads a course's chapter and lesson tree through the
 * presenter, then picks and starts one lesson's video based on the launch status. It keeps the
 * player, the embedded lesson list fragment and the side playlist popup on the same selection,
 * held in selectParent and selectChirld. Lesson switches go through changePlayVideo and
 * changeData, which post LiveDataBus events that the list views observe. Video addresses arrive in
 * queryVideoByLessionId and are used as they are or decrypted before playing. Progress is reported
 * to the presenter as learning records when switching, finishing a lesson or closing the screen,
 * and only for logged-in owners of the course.
 */
package com.zalrivan.gart.teacher.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import annotation.NetWork;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.appmanager.ActivityTaskManager;
import com.zalrivan.gart.teacher.appmanager.AppDataManager;
import com.zalrivan.gart.teacher.appmanager.AppManager;
import com.zalrivan.gart.teacher.base.activity.BaseActivity;
import com.zalrivan.gart.teacher.base.fragment.BaseFragment;
import com.zalrivan.gart.teacher.bean.CommentListBean;
import com.zalrivan.gart.teacher.bean.CommentListSetBean;
import com.zalrivan.gart.teacher.bean.CourseDetailsPlayBean;
import com.zalrivan.gart.teacher.bean.VideoByLessonBean;
import com.zalrivan.gart.teacher.event.CellLiveCourseRefreshEvent;
import com.zalrivan.gart.teacher.event.CoursePlayEvent;
import com.zalrivan.gart.teacher.event.CourseSortEvent;
import com.zalrivan.gart.teacher.event.CourseStatusEvent;
import com.zalrivan.gart.teacher.event.UserLoginEvent;
import com.zalrivan.gart.teacher.ui.home.adapter.HomePageAdapter;
import com.zalrivan.gart.teacher.ui.home.contract.CourseDetailsContract;
import com.zalrivan.gart.teacher.ui.home.fragment.CourseDetailsListFragment;
import com.zalrivan.gart.teacher.ui.home.presenter.CourseDetailsPresenter;
import com.zalrivan.gart.teacher.ui.other.bean.CourseListBean;
import com.zalrivan.gart.teacher.utils.AESUtils;
import com.zalrivan.gart.teacher.utils.CheckUtil;
import com.zalrivan.gart.teacher.utils.LiveDataBus;
import com.zalrivan.gart.teacher.utils.LogUtil;
import com.zalrivan.gart.teacher.utils.ShareUtils;
import com.zalrivan.gart.teacher.weigets.customview.RoundIndicaor;
import com.zalrivan.gart.teacher.weigets.customview.TextPageTitle;
import com.zalrivan.gart.teacher.weigets.pop.SharePop;
import com.zalrivan.gart.teacher.weigets.pop.VideoPlayListPop;
import com.zalrivan.gart.teacher.weigets.video.ArtCourseVideoPlay;
import com.zalrivan.gart.teacher.weigets.viewpage.WrapViewPage;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseDetailsPlayActivity extends BaseActivity<CourseDetailsContract.Presenter> implements CourseDetailsContract.View {

    /**
     * Intent extra keys read in initView for the lesson to open and its chapter and lesson
     * positions; statuses 1 and 3 use them.
     */
    public static final String LESSONID = "lessonid";
    public static final String ONTINDEX = "ontIndex";
    public static final String TWOINDEX = "twoIndex";
    @BindView(R.id.iv_cover)
    AppCompatImageView ivCover;

    /**
     * Not bound by ButterKnife; initView looks it up by id before any listener is attached to it.
     */
    ArtCourseVideoPlay artVideo;

    @BindView(R.id.magicindictor)
    MagicIndicator magicindictor;
    @BindView(R.id.vpage)
    WrapViewPage vpage;
    @BindView(R.id.v_statebar)
    View vStatebar;
    @BindView(R.id.ll_outtab)
    LinearLayoutCompat llOuttab;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.llTrysee)
    RelativeLayout llTrysee;

    /**
     * Study type passed unchanged with every learning record.
     */
    private int studyType = 1000;
    /**
     * A single empty title, so the indicator shows one tab for the one list fragment.
     */
    private String[] titles = new String[]{""};
    private CourseDetailsListFragment courseDetailslistFragment;

    private String courseId;
    private String posterskuid;
    private boolean isFreeCourse;

    private CourseListBean courseListBean;
    private List<String> parentList;
    /**
     * Lessons per chapter, index-aligned with parentList; selectParent and selectChirld index into
     * it.
     */
    private List<List<CourseListBean.ChaptersBean.LessonsBean>> chirldList;
    private VideoPlayListPop videoCourselistPop;
    /**
     * Chapter index of the selected lesson; -1 until the first selection, and the event handlers
     * skip reporting the previous item while it is negative.
     */
    private int selectParent = -1;
    private int selectChirld;

    private SharePop sharePop;
    private int status;
    private String lessonidMu;
    private int ontIndex;
    private int twoIndex;
    /**
     * queryVideoByLessionId uses this to choose which of the three addresses to play; values
     * outside 0 to 2 fall back to the middle one.
     */
    private int shapness = 1; //清晰度 0=流畅 1=高清 2=超清
    private int type = 0;
    private String currentUrl;
    /**
     * Set before the first video query of status 0 or 2 so that first result also moves the list
     * selection to the loaded lesson; cleared after that one use.
     */
    private boolean isInitTrySee; //是否初始化试看、续学
    private boolean keepLearning; //用于续学记录
    /**
     * True when the course's customercourse flag is "Y"; learning records are sent only then.
     */
    private boolean isBuy;
    private ServiceConnection connection;
    private int currentTime;
    /**
     * Lesson video data from the last queryVideoByLessionId call; null before the first video
     * loads, and record saving and clarity switching read it.
     */
    private VideoByLessonBean currentCourse;
    private double lessonstudypercent;
    private int fromType = 0;

    /**
     * Starts the screen with the course id, the share poster id, the type that picks the share
     * code and the status that picks the start path in setContinue. It does not put the lessonid,
     * ontIndex, twoIndex or fromType extras.
     */
    public static void startActivity(Context context, String courseid, String posterskuid, int type, int status, boolean isfreecourse) {
        Intent intent = new Intent(context, CourseDetailsPlayActivity.class);
        intent.putExtra("courseid", courseid);
        intent.putExtra("isfreecourse", isfreecourse);
        intent.putExtra("posterskuid", posterskuid);
        intent.putExtra("type", type);
        intent.putExtra("status", status);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_coursev2details_pay;
    }

    @Override
    protected void initView() {
        // Registers in the task manager and with EventBus so refreshList receives login events;
        // onDestroy unregisters.
        ActivityTaskManager.getInstance().putActivity(this.getClass().getName(), this);
        EventBus.getDefault().register(this);
        fromType = getIntentInt("fromType");

        mPresenter = new CourseDetailsPresenter(this, this);
        // Stops any video still playing elsewhere before this player is set up.
        JzvdStd.releaseAllVideos();
        artVideo = findViewById(R.id.artVideo);
        // Sizes the spacer view to the status bar height so the content starts below the bar.
        int sbh = ImmersionBar.getStatusBarHeight(this);
        vStatebar.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, sbh));
        courseId = getIntentString("courseid");
        isFreeCourse = getIntentBoolean("isfreecourse");
        posterskuid = getIntentString("posterskuid");
        type = getIntentInt("type");
        status = getIntentInt("status", false);
        lessonidMu = getIntentString(LESSONID);
        ontIndex = getIntentInt(ONTINDEX);
        twoIndex = getIntentInt(TWOINDEX);
        parentList = new ArrayList<>();
        chirldList = new ArrayList<>();
        sharePop = new SharePop(this);
        // Only one fragment is paged, so the offscreen limit of 3 always keeps it alive.
        List<BaseFragment> fragments = new ArrayList<>();
        courseDetailslistFragment = CourseDetailsListFragment.getInstance(1);
        courseDetailslistFragment.setType(1);
        fragments.add(courseDetailslistFragment);
        HomePageAdapter adapter = new HomePageAdapter(getSupportFragmentManager(), fragments);
        vpage.setOffscreenPageLimit(3);
        vpage.setAdapter(adapter);
        inintMessageTitle(magicindictor, titles);
        ViewPagerHelper.bind(magicindictor, vpage);

        // setListenner needs sharePop and artVideo, both assigned above.
        setListenner();
        // With fromType 1 no details are requested here, so courseListBean and videoCourselistPop
        // stay null until a login event reaches refreshList.
        if (fromType != 1) {
            getDateInfo();
        }
    }


    private void getDateInfo() {
        // The course tree comes back through onCourseDetailsDate.
        Map<String, Object> params = new HashMap<>();
        params.put("courseid", courseId);
        mPresenter.getCourseDetailsDate(params);
    }

    private void setListenner() {
        // For type 1 events it saves a record for the lesson playing now and reports the old
        // item's progress, then stores the new indices and plays that lesson. changeItem must run
        // before the indices are overwritten, because it reports the old position with the
        // player's current progress.
        LiveDataBus.get()
                .with("changePlay", CoursePlayEvent.class)
                .observe(this, new Observer<CoursePlayEvent>() {
                    @Override
                    public void onChanged(CoursePlayEvent coursePlayEvent) {
                        if (coursePlayEvent.getType() == 1) {
                            // currentCourse is null until a video has loaded, so nothing is
                            // recorded on the first pick.
                            if (currentCourse != null) {
                                saveLearningRecord(currentCourse.getBusinessid(), null, currentCourse.getCourseid(), currentCourse.getVideoid(), studyType, (int) (artVideo.getCurrentPositionWhenPlaying() / 1000), getVideoTime());
                            }
                            if (selectParent >= 0) {
                                changeItem(selectParent, selectChirld);
                            }
                            selectParent = coursePlayEvent.getSelectParent();
                            selectChirld = coursePlayEvent.getSelectChirld();
                            // videoCourselistPop is created in onCourseDetailsDate, so this path
                            // expects details to have loaded.
                            videoCourselistPop.openList(selectParent);
                            changePlayVideo(coursePlayEvent.getLessonsBean(), coursePlayEvent.getSelectParent(), coursePlayEvent.getSelectChirld());
                        }
                    }
                });

        // Reorder event: reports progress for the old item, adopts the new indices and redraws the
        // playlist without changing the video.
        LiveDataBus.get()
                .with("sortcourse", CourseSortEvent.class)
                .observe(this, new Observer<CourseSortEvent>() {
                    @Override
                    public void onChanged(CourseSortEvent coursePlayEvent) {

                        if (selectParent >= 0) {
                            changeItem(selectParent, selectChirld);
                        }
                        selectParent = coursePlayEvent.getSelectParent();
                        selectChirld = coursePlayEvent.getSelectChild();
                        videoCourselistPop.openList(selectParent);
                        videoCourselistPop.notifyChanged();
                    }
                });


        vpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Asks for a new layout so the pager measures the selected page's height again.
                vpage.requestLayout();//刷新布局获取子view高度
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Share builds a page address from the course id and a share code, "1000" for type 0 and
        // "1005" otherwise; it reads courseListBean, so it needs the details loaded.
        sharePop.setOnShareListenner(new SharePop.OnShareListenner() {
            @Override
            public void share(String type) {
                String sharecode;
                // The field is named through the outer instance because the parameter type shadows
                // it.
                if (CourseDetailsPlayActivity.this.type == 0) {
                    sharecode = "1000";
                } else {
                    sharecode = "1005";
                }

                ShareUtils.getInstance().shareWechatShare(type, courseListBean.getSharetitle(), courseListBean.getSignature(), courseListBean.getShareicon(),
                        String.format("http://test.course-portal.example:10012/#/h5/course/payCourseDetails?courseid=%s&sharecode=%s", courseListBean.getCourseid(), sharecode, posterskuid, (AppManager.isLogin() ? AppDataManager.getUserInfo().getCustomercode() : "")));
            }

            @Override
            public void copyLink() {
                String sharecode;
                // No parameter here, so type is the activity field.
                if (type == 0) {
                    sharecode = "1000";
                } else {
                    sharecode = "1005";
                }
                copy(String.format("http://test.course-portal.example:10012/#/h5/course/payCourseDetails?courseid=%s&sharecode=%s", courseListBean.getCourseid(), sharecode, (AppManager.isLogin() ? AppDataManager.getUserInfo().getCustomercode() : "")));
            }
        });

        // Forwards the play state to both list views so their playing markers follow the player.
        artVideo.setOnPlayCourseListener(new ArtCourseVideoPlay.OnPlayCourseListener() {
            @Override
            public void onPlay(boolean isplaying) {
                if (courseDetailslistFragment != null) {
                    courseDetailslistFragment.setStartOut(isplaying);
                }
                if (videoCourselistPop != null) {
                    videoCourselistPop.setStarOut(isplaying);
                }
                LogUtil.e("播放的状态：" + isplaying);
            }
        });

        artVideo.setOnControlListenner(new ArtCourseVideoPlay.OnControlListenner() {
            @Override
            public void buyCourse() {
            }

            @Override
            public void onClarity(int clarity) {
                // shapness is stored before the address check, so even a rejected switch makes
                // later lessons load at this quality.
                shapness = clarity;

                // Each case picks the matching address; video type 2000 holds a plain address and
                // any other type is decrypted first. An empty result shows a toast and keeps the
                // current stream, otherwise the stream is swapped with the same sound track.
                switch (shapness) {
                    case 0:
                        String lowee;
                        if (currentCourse.getVideotype() == 2000) {
                            lowee = currentCourse.getVideoloweee();
                        } else {
                            lowee = AESUtils.aesDecrypt(CourseDetailsPlayActivity.this, currentCourse.getVideoloweee(), "AES_KEY_PLACEHOLDER");
                        }
                        if (CheckUtil.isEmpty(lowee)) {
                            showToast("播放地址无效");
                            return;
                        }
                        artVideo.changeShapness(currentCourse.getSoundtrack(), lowee);
                        break;
                    case 1:
                        String middle;
                        if (currentCourse.getVideotype() == 2000) {
                            middle = currentCourse.getVideomideee();
                        } else {
                            middle = AESUtils.aesDecrypt(CourseDetailsPlayActivity.this, currentCourse.getVideomideee(), "AES_KEY_PLACEHOLDER");
                        }
                        if (CheckUtil.isEmpty(middle)) {
                            showToast("播放地址无效");
                            return;
                        }
                        artVideo.changeShapness(currentCourse.getSoundtrack(), middle);
                        break;
                    case 2:
                        String hightee;
                        if (currentCourse.getVideotype() == 2000) {
                            hightee = currentCourse.getVideosrchdeee();
                        } else {
                            hightee = AESUtils.aesDecrypt(CourseDetailsPlayActivity.this, currentCourse.getVideosrchdeee(), "AES_KEY_PLACEHOLDER");
                        }
                        if (CheckUtil.isEmpty(hightee)) {
                            showToast("播放地址无效");
                            return;
                        }
                        artVideo.changeShapness(currentCourse.getSoundtrack(), hightee);
                        break;
                    // Out-of-range values use the middle address, as case 1 does.
                    default:
                        String videomideee;
                        if (currentCourse.getVideotype() == 2000) {
                            videomideee = currentCourse.getVideomideee();
                        } else {
                            videomideee = AESUtils.aesDecrypt(CourseDetailsPlayActivity.this, currentCourse.getVideomideee(), "AES_KEY_PLACEHOLDER");
                        }
                        if (CheckUtil.isEmpty(videomideee)) {
                            showToast("播放地址无效");
                            return;
                        }
                        artVideo.changeShapness(currentCourse.getSoundtrack(), videomideee);
                        break;
                }
            }

            @Override
            public void onBack() {
                LogUtil.e("==================back==================");
                LogUtil.e("artVideo.state----------------------------->" + artVideo.state);

                // Uses the same back handling as the system back key.
                onBackPressedSupport();
            }

            @Override
            public void onShare() {
                sharePop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            }

            @Override
            public void onCourseList() {
                videoCourselistPop.showAtLocation(getWindow().getDecorView(), Gravity.END, 0, 0);
                // Expands the playlist at the selected chapter.
                videoCourselistPop.openList(selectParent);
            }

            @Override
            public void onComplatePlay() {
                // Completion can fire while the screen is closing; the guard skips advancing then.
                if (CourseDetailsPlayActivity.this.isFinishing()) {
                    return;
                }
                if (selectParent >= 0) {
                    // Marks the finished lesson as fully watched in the list.
                    changeItemNew(selectParent, selectChirld);
                }
                // Advances to the next lesson, rolling over to the first lesson of the next
                // chapter. With chapter sizes [3, 2] and selection (0, 2), nextChirld 3 is not
                // below 3 and nextParent 1 is below 2, so (1, 0) plays. At the last lesson of the
                // last chapter nothing is chosen. chirldList.get(selectParent) needs selectParent
                // to index a loaded chapter.
                int nextParent = selectParent + 1;
                int nextChirld = selectChirld + 1;
                CourseListBean.ChaptersBean.LessonsBean lessonsBean = null;
                if (nextChirld < chirldList.get(selectParent).size()) {
                    selectChirld = selectChirld + 1;
                    lessonsBean = chirldList.get(selectParent).get(selectChirld);
                } else {
                    if (nextParent < chirldList.size()) {
                        selectParent = nextParent;
                        selectChirld = 0;
                        lessonsBean = chirldList.get(selectParent).get(selectChirld);
                    }
                }
                if (lessonsBean != null) {
                    changePlayVideo(lessonsBean, selectParent, selectChirld);
                    // The record is sent at 100 percent; its time is the player position when
                    // state is not 7, and otherwise the total time label in seconds.
                    if (currentCourse != null) {
                        int i = timeToSec(CourseDetailsPlayActivity.this.artVideo.totalTimeTextView.getText().toString());
                        saveLearningRecord(currentCourse.getBusinessid(),
                                null,
                                currentCourse.getCourseid(),
                                currentCourse.getVideoid(),
                                studyType,
                                artVideo.state != 7 ? (int) (artVideo.getCurrentPositionWhenPlaying() / 1000) : i,
                                100
                        );
                    }
                }
            }

            @Override
            public void onNext() {
                // Same next-lesson walk as onComplatePlay, without marking the item or saving a
                // record.
                int nextParent = selectParent + 1;
                int nextChirld = selectChirld + 1;
                CourseListBean.ChaptersBean.LessonsBean lessonsBean = null;
                if (nextChirld < chirldList.get(selectParent).size()) {
                    selectChirld = selectChirld + 1;
                    lessonsBean = chirldList.get(selectParent).get(selectChirld);
                } else {
                    if (nextParent < chirldList.size()) {
                        selectParent = nextParent;
                        selectChirld = 0;
                        lessonsBean = chirldList.get(selectParent).get(selectChirld);
                    }
                }
                if (lessonsBean != null) {
                    changePlayVideo(lessonsBean, selectParent, selectChirld);
                }
            }

            @Override
            public void onLast() {

            }
        });

        vpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

        });
    }

    /**
     * Builds a tab bar with one equal-weight tab per title; tapping a tab moves the pager there,
     * and the indicator line is given zero width and height.
     */
    private void inintMessageTitle(MagicIndicator magicindictor, final String[] title) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return title.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                TextPageTitle title1 = new TextPageTitle(CourseDetailsPlayActivity.this);
                title1.setTextSize(16);
                title1.setTextSelectSize(16);
                title1.setTextUnSelectSize(16);
                title1.setGravity(Gravity.CENTER);
                title1.setNormalColor(ContextCompat.getColor(CourseDetailsPlayActivity.this, R.color.gray_ff9999));
                title1.setSelectedColor(ContextCompat.getColor(CourseDetailsPlayActivity.this, R.color.while_ff3333));

                title1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vpage.setCurrentItem(index);
                    }
                });
                title1.setText(title[index]);
                return title1;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                RoundIndicaor indicaor = new RoundIndicaor(context);
                indicaor.setColors(ContextCompat.getColor(CourseDetailsPlayActivity.this, R.color.mark_indicator_2d2d2d));
                indicaor.setMode(2);
                indicaor.setLineWidth(SizeUtils.dp2px(0));
                indicaor.setLineHeight(SizeUtils.dp2px(0));
                return indicaor;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1.0f;
            }

        });
        magicindictor.setNavigator(commonNavigator);
    }

    @OnClick({R.id.iv_back, R.id.iv_liveshare})
    public void onViewClicked(View view) {
        // Back here finishes at once, without the player's back handling in onBackPressedSupport.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_liveshare:
                sharePop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
        }
    }


    /**
     * Chooses the first lesson to play from the launch status once details are loaded. Status 0
     * resumes: if the customer has studied ("Y") it opens the newest lesson at its saved time in
     * milliseconds (75 s becomes 75000), else the first lesson from zero, both only when no player
     * engine exists yet. Statuses 1 and 3 open the intent's lesson, 2 opens the first lesson with
     * the "Y" flag, and other values start nothing.
     */
    private void setContinue() {
        switch (status) {
            case 0:
                if ("Y".equals(courseListBean.getCustomerstudy())) {
                    if (artVideo.mediaInterface == null) {
                        keepLearning = true;
                        isInitTrySee = true;
                        artVideo.seekToInAdvance = courseListBean.getNewstudytime() * 1000;
                        mPresenter.queryVideoByLessonId(courseListBean.getNewlessonid(), null);
                    }
                } else {
                    if (artVideo.mediaInterface == null) {
                        keepLearning = true;
                        isInitTrySee = true;
                        artVideo.seekToInAdvance = 0;
                        // The two get(0) calls need at least one chapter holding at least one
                        // lesson.
                        mPresenter.queryVideoByLessonId(courseListBean.getChapters().get(0).getLessons().get(0).getLessonid(), null);
                    }
                }
                break;
            case 1://播放相应的视频
                setMuluPlay();
                break;
            case 2://播放试看
                isInitTrySee = true;
                artVideo.seekToInAdvance = 0;
                mPresenter.queryVideoByLessonId(courseListBean.getChapters().get(0).getLessons().get(0).getLessonid(), "Y");
                break;
            case 3:
                setMuluPlay2();
                break;
        }
    }

    /**
     * Plays the intent's lesson from the start and selects it at the intent's indices right away,
     * before the video data comes back.
     */
    private void setMuluPlay() {
        artVideo.showHideBuyCourse(false);
        artVideo.seekToInAdvance = 0;
        mPresenter.queryVideoByLessonId(lessonidMu, null);
        changeData(ontIndex, twoIndex, true);
    }

    /**
     * Like setMuluPlay but passes "Y" and leaves seekToInAdvance as it was.
     */
    private void setMuluPlay2() {
        artVideo.showHideBuyCourse(false);
        mPresenter.queryVideoByLessonId(lessonidMu, "Y");
        changeData(ontIndex, twoIndex, true);
    }

    /**
     * Owners (course flag "Y") get the lesson from its saved time, seconds times 1000, with the
     * null flag; non-owners get it with "Y" only when the lesson's needLogin is non-null.
     * Otherwise the buy prompt shows, the cover and trial views hide, the video is released and
     * the lesson is selected without being marked as playing.
     */
    private void changePlayVideo(CourseListBean.ChaptersBean.LessonsBean lessonsBean, int parentIndex, int chirldIndex) {
        if ("Y".equals(courseListBean.getCustomercourse())) {
            artVideo.showHideBuyCourse(false);
            artVideo.seekToInAdvance = lessonsBean.getLessonstudytime() * 1000;
            mPresenter.queryVideoByLessonId(lessonsBean.getLessonid(), null);
            changeData(parentIndex, chirldIndex, true);
        } else {
            if (lessonsBean.getNeedLogin() != null) {
                artVideo.showHideBuyCourse(false);
                artVideo.seekToInAdvance = lessonsBean.getLessonstudytime() * 1000;
                mPresenter.queryVideoByLessonId(lessonsBean.getLessonid(), "Y");
                changeData(parentIndex, chirldIndex, true);
            } else {
                artVideo.showHideBuyCourse(true);
                llTrysee.setVisibility(View.GONE);
                ivCover.setVisibility(View.GONE);
                JzvdStd.releaseAllVideos();
                changeData(parentIndex, chirldIndex, false);
            }
        }
    }

    /**
     * Resets every lesson's stat to 0, sets the chosen one to 1 only when canchange holds, then
     * updates the popup and posts a changePlayCourse event carrying no lesson object. LiveData
     * setValue has to be called on the main thread.
     */
    private void changeData(int parent, int chirld, boolean canchange) {
        selectParent = parent;
        selectChirld = chirld;
        for (List<CourseListBean.ChaptersBean.LessonsBean> courses : chirldList) {
            for (CourseListBean.ChaptersBean.LessonsBean course : courses) {
                course.setStat(0);
            }
        }
        if (canchange) {
            chirldList.get(parent).get(chirld).setStat(1);
        }
        videoCourselistPop.changeData(parent, chirld, canchange);
        CoursePlayEvent coursePlayEvent = new CoursePlayEvent(null, parent, chirld, canchange);
        LiveDataBus.get()
                .with("changePlayCourse")
                .setValue(coursePlayEvent);
    }

    /**
     * Finds the chapter and lesson by id and selects them; with no match the selection is left as
     * it was. The break ends only the lesson loop, so later chapters are still scanned.
     */
    private void initPosition(String chapterid, String lessonid) {
        List<CourseListBean.ChaptersBean> chapters = courseListBean.getChapters();

        int chapterCount = courseListBean.getChapters().size();
        for (int i = 0; i < chapterCount; i++) {
            if (chapterid.equals(chapters.get(i).getChapterid())) {
                int count = chapters.get(i).getLessons().size();
                for (int j = 0; j < count; j++) {
                    if (lessonid.equals(chapters.get(i).getLessons().get(j).getLessonid())) {
                        changeData(i, j, true);
                        break;
                    }
                }
            }
        }
    }

    @NetWork
    public void networkChange(int type) {
        // Non-zero types update the player directly; type 0 is posted to the UI thread first.
        if (type != 0) {
            artVideo.changeNetworkType(false);
        } else {
            runOnUiThread(() -> artVideo.changeNetworkType(true));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(UserLoginEvent loginEvent) {
        // After login the details are fetched again, which rebuilds the lists and popup in
        // onCourseDetailsDate and reruns setContinue.
        getDateInfo();
    }


    //视频播放到暂停或者退出时，传入播放时间和播放进度，通知服务器
    private void saveLearningRecord(String businessid, String customercourseid, String courseid, String lessionid, int studytype, int studytime, double lessonstudypercent) {
        // Sends the record only when a player engine exists, the user is logged in and owns the
        // course.
        if (artVideo.mediaInterface != null) {
            if (AppManager.isLogin()) {
                if (isBuy) {
                    mPresenter.createCustomerstudy(lessonstudypercent, customercourseid, courseid, lessionid, studytype, studytime);
                }
            }
        }
    }

    @Override
    public void onBackPressedSupport() {
        // backPress returns true when the player used the key itself, for example to leave full
        // screen; only otherwise does the screen set result 0 and close.
        if (JzvdStd.backPress()) {
            return;
        } else {
            setResult(0);
            super.onBackPressedSupport();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the playback that onPause paused.
        Jzvd.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JzvdStd.goOnPlayOnPause();
        // Progress is saved only when the screen is really closing, not on every pause;
        // currentCourse is read here as soon as a player engine exists.
        if (isFinishing()) {
            if (artVideo.mediaInterface != null) {
                if (AppManager.isLogin()) {
                    if (isBuy) {
                        saveLearningRecord(currentCourse.getBusinessid(), null, currentCourse.getCourseid(), currentCourse.getVideoid(), studyType, (int) (artVideo.getCurrentPositionWhenPlaying() / 1000), getVideoTime()
                        );
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells other subscribers to refresh their course data, then detaches from EventBus and
        // frees the player.
        EventBus.getDefault().post(new CellLiveCourseRefreshEvent());
        EventBus.getDefault().unregister(this);
        JzvdStd.releaseAllVideos();
    }


    /**
     * Converts a "mm:ss" label to seconds after dropping anything from the first dot: "03:25.7"
     * becomes "03:25", giving 3 * 60 + 25 = 205. Only the first two fields are read.
     */
    public static int timeToSec(String time) {
        time = time.split("\\.")[0];
        String[] ss = time.split(":");
        return Integer.valueOf(ss[0]) * 60 + Integer.valueOf(ss[1]);
    }

    /**
     * Returns the watched share as a whole percentage, or 0 while the total is 0. With a total
     * label "10:00" (600 s) and a position of 150500 ms, 150 whole seconds / 600 = 0.25, times 100
     * and rounded half up gives 25.0.
     */
    private double getVideoTime() {
        String s = artVideo.totalTimeTextView.getText().toString();
        int i = timeToSec(s);
        double currentduration = 0;
        if (i != 0) {
            // whole seconds played
            double durationd = artVideo.getCurrentPositionWhenPlaying() / 1000;
            currentduration = durationd / i;
            BigDecimal result = new BigDecimal(currentduration * 100);
            result = result.setScale(0, BigDecimal.ROUND_HALF_UP);
            currentduration = result.doubleValue();
        }
        return currentduration;
    }

    /**
     * Posts a changeListItem event with the lesson's progress and finished flag. In player state 6
     * it reports 1 with "Y"; otherwise it reports the rounded percentage with "N", so 45 s of a
     * "01:30" total gives 45 / 90 = 0.5, shown as 50.0.
     */
    private void changeItem(int selectParent, int selectChirld) {
        String s = artVideo.totalTimeTextView.getText().toString();
        int i = timeToSec(s);
        String flag = "N";
        double currentduration = 0;
        if (artVideo.state == 6) {
            currentduration = 1;
            flag = "Y";
        } else {
            if (i != 0) {
                double durationd = artVideo.getCurrentPositionWhenPlaying() / 1000;
                currentduration = durationd / i;
            }

            BigDecimal result = new BigDecimal(currentduration * 100);
            result = result.setScale(0, BigDecimal.ROUND_HALF_UP);
            currentduration = result.doubleValue();

        }
        CourseStatusEvent coursePlayEvent = new CourseStatusEvent(currentduration, flag, selectParent, selectChirld);
        LiveDataBus.get()
                .with("changeListItem")
                .setValue(coursePlayEvent);
    }


    /**
     * Reports the lesson as finished, progress 1 and flag "Y", without reading the player
     * position.
     */
    private void changeItemNew(int selectParent, int selectChirld) {
        String s = artVideo.totalTimeTextView.getText().toString();
        double currentduration = 1;
        String flag = "Y";

        CourseStatusEvent coursePlayEvent = new CourseStatusEvent(currentduration, flag, selectParent, selectChirld);
        LiveDataBus.get()
                .with("changeListItem")
                .setValue(coursePlayEvent);
    }


    /**
     * Receives one lesson's video data and starts it. The first result after setContinue's status
     * 0 or 2 path also moves the list selection to that lesson. The address for the current
     * quality is used as it is for video type 2000 and decrypted otherwise, and an empty address
     * shows a toast and plays nothing. The player gets the sound track, the address, the high
     * quality address and 1 in landscape or 0 in portrait.
     */
    @Override
    public void queryVideoByLessionId(VideoByLessonBean videoByLessonBean) {
        currentCourse = videoByLessonBean;
        llTrysee.setVisibility(View.GONE);
        ivCover.setVisibility(View.GONE);
        if (isInitTrySee) {
            initPosition(currentCourse.getChapterid(), currentCourse.getLessonid());
            isInitTrySee = false;
        }
        String aesvalue = "";
        switch (shapness) {
            case 0:
                aesvalue = videoByLessonBean.getVideoloweee();
                break;
            case 1:
                aesvalue = videoByLessonBean.getVideomideee();
                break;
            case 2:
                aesvalue = videoByLessonBean.getVideosrchdeee();
                break;
            default:
                aesvalue = videoByLessonBean.getVideomideee();
                break;
        }
        if (CheckUtil.isEmpty(aesvalue)) {
            showToast("播放地址无效");
            return;
        }

        if (videoByLessonBean.getVideotype() == 2000) {
            currentUrl = aesvalue;
        } else {
            String decrypt = AESUtils.aesDecrypt(this, aesvalue, "AES_KEY_PLACEHOLDER");
            currentUrl = decrypt;
        }
        artVideo.setUpAndStartVideo(videoByLessonBean.getSoundtrack(), currentUrl, videoByLessonBean.getVideosrchd(), ScreenUtils.isLandscape() ? 1 : 0);
        llOuttab.setVisibility(View.GONE);
    }

    @Override
    public void queryVideoByLession(CourseDetailsPlayBean courseDetailsPlayBean) {
    }

    /**
     * Stores the course, loads its cover and ownership, and rebuilds the chapter names and lesson
     * lists only when chapters exist. It then recreates the playlist popup and fills the list
     * fragment, opening it at the intent's chapter for status 1 and 3 and at 0 otherwise.
     * setContinue runs last because it needs the lists and the popup.
     */
    @Override
    public void onCourseDetailsDate(CourseListBean courseListBean) {
        this.courseListBean = courseListBean;
        Glide.with(this).load(this.courseListBean.getImage()).into(ivCover);

        isBuy = "Y".equals(courseListBean.getCustomercourse());

        if (CheckUtil.isListNotEmpty(this.courseListBean.getChapters())) {
            parentList.clear();
            chirldList.clear();
            for (CourseListBean.ChaptersBean chaptersBean : this.courseListBean.getChapters()) {
                parentList.add(chaptersBean.getName());
                chirldList.add(chaptersBean.getLessons());
            }
        }
        videoCourselistPop = new VideoPlayListPop(this, "Y".equals(courseListBean.getCustomercourse()), parentList, chirldList);
        videoCourselistPop.setOnVideoItemClick(new VideoPlayListPop.OnVideoItemClick() {
            @Override
            public void onVideoClcik(int parentIndex, int chirldIndex, CourseListBean.ChaptersBean.LessonsBean lessonsBean) {
                // A playlist tap plays the lesson only when checkState2Login returns true.
                if (checkState2Login()) {
                    CourseListBean.ChaptersBean.LessonsBean videoByLessionBean = chirldList.get(parentIndex).get(chirldIndex);
                    changePlayVideo(videoByLessionBean, parentIndex, chirldIndex);
                }
            }
        });
        int chapter = 0;
        if (status == 1 || status == 3) {
            chapter = ontIndex;
        }
        courseDetailslistFragment.initExpandList("Y".equals(courseListBean.getCustomercourse()), parentList, chirldList, chapter, 1, 0);
        artVideo.setTvBuyName(courseListBean.getCoursetype());
        setContinue();
    }

    @Override
    public void onCourseComment(CommentListBean commentListBean) {
    }

    @Override
    public void onCourseCommentSet(CommentListSetBean coursedetailsassessBean) {
    }


    /**
     * For request code 2, closes the screen with a toast when overlay permission is still denied,
     * and only shows a toast when it has been granted.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            if (!Settings.canDrawOverlays(this)) {
                Toast.makeText(this, "授权失败", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(this, "授权成功", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
