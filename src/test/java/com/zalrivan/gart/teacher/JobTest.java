package com.zalrivan.gart.teacher;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Geocoder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.zalrivan.gart.backend.BackendServer;
import com.zalrivan.gart.teacher.appmanager.AppDataManager;
import com.zalrivan.gart.teacher.appmanager.AppManager;
import com.zalrivan.gart.teacher.bean.UserInfoBean;
import com.zalrivan.gart.teacher.net.RetrofitManager;
import com.zalrivan.gart.teacher.net.ServerConfig;
import com.zalrivan.gart.teacher.net.api.MainApi;
import com.zalrivan.gart.teacher.net.api.MineApi;
import com.zalrivan.gart.teacher.ui.home.activity.CourseDetailsActivity;
import com.zalrivan.gart.teacher.ui.home.activity.RefuseOrderDialogActivity;
import com.zalrivan.gart.teacher.utils.ExpiredUtils;
import com.zalrivan.gart.teacher.utils.GsonDateUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the stand-in backend runs in this JVM (started once, put back to its seed before each
 * test) and the app's server settings point at it, as a run of the app does. Every test starts as a new process
 * would, and the screens it opened are closed after it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    /** The seed's teacher. */
    protected static final String PHONE = "13800138000";
    protected static BackendServer backend;
    /** The screens the running test opened, closed after it. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** What a JVM running test after test keeps and a new process would not have. */
    @Before
    public void newProcess() throws ReflectiveOperationException {
        // utilcode keeps the first test's application otherwise, and its startActivity would go to that one
        Utils.init(RuntimeEnvironment.getApplication());
        // SPUtils keeps the last test's preferences: token, consent, cached profile
        SPUtils.getInstance().clear();
        // ButterKnife drops clicks until a posted runnable opens them again; a test that ended in between left them shut
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        // the one login-expired notice a session gets
        setStatic(ExpiredUtils.class, "isFirst", true);
        albumReady();
        // the IM stand-in: logged out, no messages, groups, profiles or listeners
        for (Field field : V2TIMManager.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            field.setAccessible(true);
            Object value = field.get(V2TIMManager.getInstance());
            if (value instanceof Collection) {
                ((Collection<?>) value).clear();
            } else if (value instanceof Map) {
                ((Map<?, ?>) value).clear();
            } else {
                field.set(V2TIMManager.getInstance(), null);
            }
        }
        if (backend == null) {
            backend = BackendServer.start(0, 0);
        } else {
            backend.reset();
        }
        SPUtils.getInstance().put(ServerConfig.API_SERVER, "https://127.0.0.1:" + backend.httpsPort());
        SPUtils.getInstance().put(ServerConfig.FILE_SERVER, "http://127.0.0.1:" + backend.httpPort());
        SPUtils.getInstance().put(ServerConfig.H5_SERVER, "http://127.0.0.1:" + backend.httpPort());
    }

    /**
     * Lets the test's requests finish, closes the screens the test opened (their timers, bus registrations and observers would reach into the next)
     * and empties the event bus: sticky events and what stays registered, such as this test's application.
     */
    @After
    @SuppressWarnings("unchecked")
    public void closeScreens() throws ReflectiveOperationException {
        // answers still on their way would land in the next test, against the backend put back to its seed
        Field retrofit = RetrofitManager.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        if (retrofit.get(null) != null) {
            Dispatcher calls = ((OkHttpClient) ((Retrofit) retrofit.get(null)).callFactory()).dispatcher();
            waitUntil(() -> calls.runningCallsCount() == 0);
            runFor(50);
        }
        for (int i = opened.size() - 1; i >= 0; i--) {
            if (!opened.get(i).get().isDestroyed()) {
                opened.get(i).pause().stop().destroy();
            }
        }
        opened.clear();
        EventBus.getDefault().removeAllStickyEvents();
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<Object, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** PictureSelector ignores an album opened within 800 ms of the last; a person takes longer between picks. */
    protected static void albumReady() throws ReflectiveOperationException {
        setStatic(DoubleUtils.class, "lastClickTime", -10_000_000L);
    }

    /** What PictureSelector's album hands back when these files of this type are picked. */
    protected static Intent picked(String mimeType, String... paths) {
        ArrayList<LocalMedia> media = new ArrayList<>();
        for (String path : paths) {
            LocalMedia picked = new LocalMedia();
            picked.setPath(path);
            picked.setRealPath(path);
            picked.setMimeType(mimeType);
            media.add(picked);
        }
        return PictureSelector.putIntentResult(media);
    }

    /** Logs the seed's teacher in through the app's own API and keeps the token as the login screen does. */
    protected static void login() {
        Map<String, Object> phone = new HashMap<>();
        phone.put("country", "86");
        phone.put("mobilenumber", PHONE);
        RetrofitManager.getServer(MainApi.class).loginCode(GsonDateUtils.getDate(phone)).blockingFirst();
        phone.put("captcha", backend.lastSmsCode(PHONE));
        String token = RetrofitManager.getServer(MainApi.class).login(GsonDateUtils.getDate(phone)).blockingFirst()
                .headers().get("Authorization");
        AppManager.userLogin(token);
    }

    /** The teacher's profile, fetched and kept as MainActivity does on start (many screens read it). */
    protected static UserInfoBean cacheProfile() {
        UserInfoBean user = RetrofitManager.getServer(MineApi.class).mine(GsonDateUtils.getDate(new HashMap<>())).blockingFirst().getData();
        AppDataManager.setUserInfo(user);
        return user;
    }

    /** Builds a screen with this intent (null: a plain one) up to resumed, to be closed after the test. */
    protected static <T extends Activity> ActivityController<T> launch(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller;
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return launch(screen, intent).get();
    }

    /** The app as the launcher starts it: its manifest's launcher activity. */
    @SuppressWarnings("unchecked")
    protected static Activity launchApp() throws ClassNotFoundException {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return open((Class<? extends Activity>) Class.forName(launch.getComponent().getClassName()), launch);
    }

    /** The main screen, as the start and login screens open it, on this tab. */
    protected static MainActivity mainOn(int tab) {
        MainActivity main = open(MainActivity.class, null);
        click(main.findViewById(tab));
        return main;
    }

    /** The reasons screen a refuse button started, the first reason picked and sent. */
    protected static RefuseOrderDialogActivity refuseWithFirstReason(Intent started) {
        RefuseOrderDialogActivity screen = open(RefuseOrderDialogActivity.class, started);
        Dialog reasons = dialogWith(R.id.rv);
        RecyclerView list = reasons.findViewById(R.id.rv);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        item(list, 0).performClick();
        reasons.findViewById(R.id.tv_confirm).performClick();
        return screen;
    }

    /** An online course's details as the course lists open them, laid out and loaded. */
    protected static CourseDetailsActivity openCourse(String courseid) {
        CourseDetailsActivity.startActivity(RuntimeEnvironment.getApplication(), courseid, 1);
        CourseDetailsActivity details = open(CourseDetailsActivity.class, nextStarted());
        // the first frame lays the tabs' pages out
        layout(details.getWindow().getDecorView());
        waitUntil(() -> text(details, R.id.tv_title).length() > 0);
        return details;
    }

    /** Taps a lesson in a course's catalogue. */
    protected static void tapLesson(Activity screen, int chapter, int lesson) {
        ExpandableListView list = screen.findViewById(R.id.expandList);
        list.expandGroup(chapter);
        layout(list);
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(chapter, lesson));
        list.performItemClick(list.getChildAt(flat - list.getFirstVisiblePosition()), flat, 0);
    }

    /** The geocoder the map stand-in's location client asks: the device's. */
    protected static Geocoder geocoder(AMapLocationClient client) {
        try {
            Field geocoder = AMapLocationClient.class.getDeclaredField("geocoder");
            geocoder.setAccessible(true);
            return (Geocoder) geocoder.get(client);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for this long, for answers a test has no condition to wait on. */
    protected static void runFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** The next activity the app starts, waited for. */
    protected static Intent nextStarted() {
        final Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static void assertStarts(Class<? extends Activity> activity, Intent intent) {
        assertEquals(activity.getName(), intent.getComponent() == null ? null : intent.getComponent().getClassName());
    }

    /** A tap, then the frame after it (ButterKnife takes one tap a frame). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Every shown TextView's text below the view, each followed by "|". */
    protected static String allText(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder s = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                s.append(allText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return s.toString();
    }

    /** The latest toast's text (utilcode's toasts carry it in a view of their own, which ShadowToast does not read). */
    protected static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        View view = toast.getView();
        return (view instanceof TextView ? (TextView) view : (TextView) view.findViewById(android.R.id.message)).getText().toString();
    }

    /** Whether any toast of the test showed this text. */
    protected static boolean toasted(String text) {
        return ShadowToast.showedCustomToast(text, android.R.id.message) || text.equals(ShadowToast.getTextOfLatestToast());
    }

    /** The last showing dialog that holds a view with this id, or null. */
    protected static Dialog showing(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The last showing dialog that holds a view with this id (a loading dialog may show after it). */
    protected static Dialog dialogWith(int id) {
        Dialog dialog = showing(id);
        if (dialog == null) {
            throw new AssertionError("no dialog shows " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
        }
        return dialog;
    }

    /** Confirms the showing confirmation dialog. */
    protected static void confirm() {
        click(dialogWith(R.id.tv_comfirm).findViewById(R.id.tv_comfirm));
    }

    /** Lays a view tree out on a phone-sized screen (pagers add their pages then). */
    protected static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row view at an adapter position, once the laid-out list has bound it. */
    protected static View item(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        waitUntil(() -> {
            layout(list);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The shown row that holds a TextView with exactly this text, or null. */
    protected static View row(RecyclerView list, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (holds(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean holds(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Each shown row's texts (see allText). */
    protected static List<String> rowTexts(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(allText(list.getChildAt(i)));
        }
        return rows;
    }

    /** The rows a quick adapter holds; -1 while none (or a loading skeleton) is set. */
    protected static int rows(RecyclerView list) {
        return list.getAdapter() instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() : -1;
    }

    /** The view of a pager's page (pager fragments are tagged by the pager's id and position). */
    protected static View page(Activity screen, int pager, int position) {
        return ((FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager + ":" + position).getView();
    }

    protected static <T extends Fragment> T fragment(FragmentManager fragments, Class<T> type) {
        return fragment(fragments, type, 0);
    }

    /** The index-th fragment of this type, waited for until it has its view. */
    protected static <T extends Fragment> T fragment(FragmentManager fragments, Class<T> type, int index) {
        List<T> found = new ArrayList<>();
        waitUntil(() -> {
            int i = index;
            for (Fragment f : fragments.getFragments()) {
                if (type.isInstance(f) && i-- == 0) {
                    return f.getView() != null && found.add(type.cast(f));
                }
            }
            return false;
        });
        return found.get(0);
    }
}
