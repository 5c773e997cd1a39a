/*
 * Launch screen that gets the user's agreement to the terms, loads shared base data and an ad,
 * then opens the main or login screen and closes itself. On first launch the agreement dialog is
 * shown and nothing is requested until onAgree; otherwise getBaseData runs at once. The request
 * chain runs getBaseData, then getAd, then onAd or erro, then either startAd with its visible
 * countdown or setGoto directly. leave hands over from the ad to setGoto. The fields count,
 * leaving and currentAdBean are shared by both timers and the click handler, and every Rx
 * subscription is disposed at ON_DESTROY.
 */
package com.zalrivan.gart.teacher;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.gyf.immersionbar.ImmersionBar;
import com.zalrivan.gart.teacher.appmanager.AppDataManager;
import com.zalrivan.gart.teacher.appmanager.AppManager;
import com.zalrivan.gart.teacher.bean.AdBean;
import com.zalrivan.gart.teacher.bean.BaseDataBean;
import com.zalrivan.gart.teacher.bean.EmptyQuestBean;
import com.zalrivan.gart.teacher.event.InitEvent;
import com.zalrivan.gart.teacher.net.RetrofitManager;
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer;
import com.zalrivan.gart.teacher.net.api.MainApi;
import com.zalrivan.gart.teacher.net.exception.ResponeThrowable;
import com.zalrivan.gart.teacher.net.exception.ResponseHande;
import com.zalrivan.gart.teacher.net.observer.NetObserver;
import com.zalrivan.gart.teacher.net.progress.ProgressHandler;
import com.zalrivan.gart.teacher.net.response.BaseObject;
import com.zalrivan.gart.teacher.net.response.HttpResponse;
import com.zalrivan.gart.teacher.ui.other.activity.WebActivity;
import com.zalrivan.gart.teacher.utils.CheckUtil;
import com.zalrivan.gart.teacher.utils.GsonDateUtils;
import com.zalrivan.gart.teacher.utils.MediaTypeUtils;
import com.zalrivan.gart.teacher.weigets.dialog.AssementDialog;
import com.zalrivan.gart.teacher.net.ServerConfig;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class StartActivity extends AppCompatActivity {
    /**
     * The four view fields are null until ButterKnife.bind in onCreate fills them, and
     * StartActivity_ViewBinding.unbind sets them back to null.
     */
    @BindView(R.id.tv_adcount)
    AppCompatTextView tvAdcount;
    @BindView(R.id.iv_bg)
    AppCompatImageView ivBg;
    @BindView(R.id.rl_ad)
    RelativeLayout rlAd;
    @BindView(R.id.iv_statimg)
    AppCompatImageView ivStatimg;
    private ImmersionBar immersionBar;
    private Animation animation;
    private AssementDialog assementDialog;
    /**
     * Seconds left on the countdown. It starts at 1, so a setGoto without an ad waits about two
     * seconds. startAd replaces it with the ad time, and leave drops it to 0.
     */
    private int count = 1;
    /**
     * Set only when the ad has an image. While it is null, taps on the ad image do nothing.
     */
    private AdBean currentAdBean;
    /**
     * Becomes true only in leave and is never reset. It stops counter updates and turns later
     * leave calls into no-ops.
     */
    private boolean leaving = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_start);
        // Must follow setContentView, because the binding looks the views up in the window's
        // content.
        ButterKnife.bind(this);
        initImmersionBar();
        animation = AnimationUtils.loadAnimation(StartActivity.this, R.anim.alpha);
        assementDialog = new AssementDialog(this, this);
        // The stored flag defaults to false, so a fresh install shows the dialog and makes no
        // request until the user agrees.
        if ((boolean) SPUtils.getInstance().getBoolean("agreeprotocol", false) == false) {
            assementDialog.show();
        } else {
            getBaseData();
            // InitEvent is posted once agreement is known: here, or in onAgree after the first
            // consent.
            EventBus.getDefault().post(new InitEvent());
        }

        // The listener is registered after show() but still inside onCreate, so it is in place
        // before any tap on the dialog can be handled.
        setListenner();
    }

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    private void initImmersionBar() {
        View v = findViewById(R.id.v_immersion);
        if (v != null) {
            immersionBar = ImmersionBar.with(this);
            immersionBar.statusBarView(v)
                    .keyboardEnable(true)
                    .statusBarDarkFont(true, 0.2f) //改变字体颜色
                    .init();
        } else {
            immersionBar = ImmersionBar.with(this);
            immersionBar.statusBarView(v)
                    .keyboardEnable(true)
                    .statusBarDarkFont(true, 0.2f) //改变字体颜色
                    .init();
        }


    }

    private void setListenner() {
        assementDialog.setOnPravicyListenner(new AssementDialog.OnPravicyListenner() {
            @Override
            public void onAgree() {

                // The flag is saved before the requests start, so later launches skip the dialog
                // even if those requests fail.
                SPUtils.getInstance().put("agreeprotocol", true);
                getBaseData();
                EventBus.getDefault().post(new InitEvent());

            }

            @Override
            public void onPrivacy() {

                // The path is appended to the H5 base address by openH5WebView.
                openH5WebView("/teacher/common/privacy");
            }

            @Override
            public void onUserAgreement() {
                openH5WebView("/teacher/common/userAgreement");

            }
        });
    }

    /**
     * An ad with an empty image counts as no ad: the flow goes straight to setGoto with count
     * still at its initial 1.
     */
    public void onAd(AdBean adBean) {
        if (CheckUtil.isEmpty(adBean.getImage())) {
            setGoto();
        } else {
            currentAdBean = adBean;
            startAd(adBean.getImage());
        }
    }

    /**
     * Runs on every failed ad lookup. count is unchanged, so the next screen opens after the short
     * default wait.
     */
    public void erro() {
        setGoto();
    }

    /**
     * Countdown, then the main or login screen by login state, then this activity closes. interval
     * emits first after one second and take keeps count + 1 ticks. With count = 1 that emits 1 and
     * 0, so completion comes about two seconds after the call. count is read when the chain is
     * built, so a value set before the call applies here too. Each call starts its own timer. Timers
     * end only by completing or at ON_DESTROY.
     */
    private void setGoto() {

        Observable.interval(1000, TimeUnit.MILLISECONDS)
                .take(count + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long new_count) throws Exception {
                        return count - new_count;
                    }
                })
                .compose(NetObservableTransformer.<Long>threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<Long>(this) {


                    @Override
                    public void onNext(Long t) {
                    }

                    @Override
                    public void onComplete() {
                        if (AppManager.isLogin()) {
                            ActivityUtils.startActivity(StartActivity.this, MainActivity.class);
                        } else {
                            ActivityUtils.startActivity(StartActivity.this, LoginActivity.class);
                        }
                        StartActivity.this.finish();
                    }
                });
    }

    public void onBaseData(BaseDataBean baseDataBean) {
        AppDataManager.setBaseData(baseDataBean);
    }

    /**
     * The counter shows adtime, with 0 replaced by 3. Example: adtime 5 gives take(6), with ticks
     * 5 to 0 at seconds 1 to 6. leave then starts setGoto with count 0, and that timer's one tick
     * opens the next screen at about seven seconds.
     */
    private void startAd(String image) {
        ivStatimg.setVisibility(View.GONE);
        rlAd.setVisibility(View.VISIBLE);

        if (AppDataManager.getBaseData() != null) {
            tvAdcount.setText(String.valueOf(AppDataManager.getBaseData().getAdtime() == 0 ? 3 : AppDataManager.getBaseData().getAdtime()));
            count = AppDataManager.getBaseData().getAdtime() == 0 ? 3 : AppDataManager.getBaseData().getAdtime();
        } else {
            tvAdcount.setText("3");
            count = 3;
        }

        // GIFs fill the view with FIT_XY and skip the fade. Other images are centred and fade in
        // once loaded.
        if (MediaTypeUtils.isGif(image)) {


            ivBg.setScaleType(ImageView.ScaleType.FIT_XY);       //显示全部
            Glide.with(this).asGif().load(image).listener(new RequestListener<GifDrawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                    // Returning false in these listeners lets Glide still handle the load itself,
                    // so the image is set into ivBg as usual.
                    return false;
                }

                @Override
                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (resource != null) {
                        // The GIF plays once instead of looping during the countdown.
                        resource.setLoopCount(1);
                    }
                    return false;
                }
            }).into(ivBg);
        } else {

            ivBg.setScaleType(ImageView.ScaleType.CENTER);
            Glide.with(this).load(image).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Fades in the ad layout with the alpha animation loaded in onCreate.
                    startAphla(rlAd);
                    return false;
                }
            }).into(ivBg);


        }

        // Same tick scheme as setGoto, but each value updates the visible counter until a skip.
        // Completion hands over to setGoto unless a skip already did.
        Observable.interval(1000, TimeUnit.MILLISECONDS)
                .take(count + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long new_count) throws Exception {
                        return count - new_count;
                    }
                })
                .compose(NetObservableTransformer.<Long>threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<Long>(this) {


                    @Override
                    public void onNext(Long t) {
                        // After a skip, count is 0, so the map step of this still-running timer
                        // yields negative numbers. The leaving check keeps them off the screen.
                        if (!leaving) tvAdcount.setText(String.valueOf(t));
                    }

                    @Override
                    public void onComplete() {
                        // If the user already skipped, this call does nothing, so the next screen
                        // is opened only once.
                        leave();
                    }
                });
    }

    /** Ends the ad once, by its countdown or a skip, with only the last second's wait left. */
    private void leave() {
        if (!leaving) {
            leaving = true;
            // With count 0, the take(count + 1) in setGoto keeps a single tick, which leaves about
            // one second before the next screen opens.
            count = 0;
            setGoto();
        }
    }

    @OnClick({
            R.id.ll_jumpad,
            R.id.iv_bg
    })
    public void onViewClicked(View view) {
        // Both ids reach this one handler through the debouncing listeners set up in
        // StartActivity_ViewBinding.
        switch (view.getId()) {
            case R.id.ll_jumpad:
                leave();
                break;
            case R.id.iv_bg:
                if (currentAdBean != null) {

                    if (currentAdBean.getNavigationtype() == 1000) {
                        Intent[] intents = new Intent[2];
                        intents[0] = new Intent(this, MainActivity.class);
                        Intent target = null;
                        switch (currentAdBean.getUrl()) {
                            default:
                                break;
                        }
                        intents[1] = target;


                        if (intents[1] != null) {
                            ActivityUtils.startActivities(intents);
                            finish();
                        }
                    }

                    // The ad URL opens in a web page titled with the ad name, above the next
                    // screen, and this activity closes.
                    if (currentAdBean.getNavigationtype() == 1001) {


                        // The next screen is started before the web page, so the web page ends up
                        // above it and Back returns to that screen.
                        ActivityUtils.startActivity(this, AppManager.isLogin() ? MainActivity.class : LoginActivity.class);
                        openTitleWebView(currentAdBean.getName(), currentAdBean.getUrl());

                        finish();
                    }
                }

                break;
            default:
                break;
        }
    }


    /**
     * Uses the shared animation instance loaded in onCreate.
     */
    private void startAphla(View view) {
        view.startAnimation(animation);
    }

    /**
     * 请求公共数据
     */
    public void getBaseData() {
        // The same empty request object is given to the shared BaseObject instance before it is
        // sent as the request body.
        EmptyQuestBean emptyQuestBean = new EmptyQuestBean();
        BaseObject.getInstance().setContent(emptyQuestBean);
        RetrofitManager.getServer(MainApi.class).queryBaseData(emptyQuestBean)
                .compose(ResponseHande.rxResponseHelper())
                .compose(NetObservableTransformer.<BaseDataBean>threadChange())
                .compose(ProgressHandler.applyProgressBar(StartActivity.this, false))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<BaseDataBean>(StartActivity.this) {

                    @Override
                    public void onNext(BaseDataBean o) {
                        // Stored globally so startAd can read adtime from it; the ad is asked for
                        // only now, so its countdown starts at the server's adtime.
                        onBaseData(o);
                        getAd();

                    }


                    @Override
                    public void onError(ResponeThrowable responeThrowable) {
                        // The base observer's error handling runs first, and then the flow
                        // continues with the ad request.
                        super.onError(responeThrowable);
                        // A failed request still shows the ad, whose answer moves on to the next screen.
                        getAd();

                    }
                });
    }


    public void getAd() {
        // The params map is serialized by GsonDateUtils.getDate into the request argument.
        Map<String, Object> params = new HashMap<>();

        params.put("place", 1000);
        params.put("platformtype", 1000);
        params.put("adtype", 1000);

        RetrofitManager.getServer(MainApi.class)
                .getAd(GsonDateUtils.getDate(params))
                .compose(NetObservableTransformer.<HttpResponse<AdBean>>threadChange())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<HttpResponse<AdBean>>(this) {


                    @Override
                    public void onNext(HttpResponse<AdBean> t) {

                        // An ad is shown only when both the response code and the data's rtncode
                        // equal 1. Any other code, or a network error, goes to erro, so startup
                        // still moves on.
                        if (t.getCode() == 1) {
                            if (t.getData().getRtncode() == 1) {
                                onAd(t.getData());
                            } else {
                                erro();
                            }

                        } else {

                            erro();
                        }
                    }

                    @Override
                    public void onError(ResponeThrowable responeThrowable) {
                        super.onError(responeThrowable);
                        erro();
                    }
                });

    }

    /**
     * The page address is the string from ServerConfig.h5 followed directly by path, with no
     * separator added, so each path must carry its own leading slash.
     */
    protected void openH5WebView(String path) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", String.format("%s%s", ServerConfig.h5("http://test.example:10012/#"), path));
        ActivityUtils.startActivity(intent);
    }

    /**
     * The title and address are passed as the extras "title" and "url", and the address is used as
     * given.
     */
    protected void openTitleWebView(String title, String url) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        ActivityUtils.startActivity(intent);
    }
}
