/*
 * Robolectric tests of the one-to-one chat screen, which drive the IM layer through
 * TencentImUtils. Each test logs into the app and then into IM as the teacher. A test may switch
 * the IM login to a student, send, and switch back, so a message crosses between accounts within
 * one test. open() builds the intent the student page sends. shown() lays out the chat list and
 * reads each bound row's text into a list indexed by adapter position, which tests check for order
 * and membership.
 */
package com.zalrivan.gart.teacher.ui.home.news;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.zalrivan.gart.teacher.JobTest;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.ui.home.news.activity.ImChatActivity;
import com.zalrivan.gart.teacher.utils.TencentImUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The teacher's one-to-one chat with a student, opened from the student's page. */
public class ImChatActivityTest extends JobTest {

    /**
     * The IM ids of the two sides. The student id is also passed as the userid extra, which
     * decides whose messages the chat shows.
     */
    private static final String TEACHER = "C1001";
    private static final String STUDENT = "S2001";

    /**
     * Set only by open(). The history test sends its messages before opening, so the field is
     * still unset during those sends.
     */
    private ImChatActivity chat;

    @Before
    public void loggedIn() {
        login();
        imAs(TEACHER);
    }

    /** IM logged in as this user, as the main screen does for the teacher. */
    private static void imAs(String user) {
        // The signature is built from the id with a fixed prefix. onError throws AssertionError,
        // so a failed login fails the test from inside the callback.
        TencentImUtils.getInstance().login(user, "usersig-" + user, new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }
        });
        // Idling the main looper lets the login callback run before this returns, so a following
        // send goes out as this user.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** As StudentInfoActivity opens it: the student's name, their id (their IM id) and the time now. */
    private void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImChatActivity.class)
                .putExtra("title", "小雨").putExtra("userid", STUDENT).putExtra("systemtime", System.currentTimeMillis());
        chat = open(ImChatActivity.class, intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts the chat shows, newest first. */
    private List<String> shown() {
        RecyclerView rv = chat.findViewById(R.id.rv_imcgat);
        // Layout is forced first so that the attached children reflect the adapter's current
        // items.
        layout(rv);
        // The array is sized by the adapter count but filled only for attached rows that have a
        // tv_msg view. For example, with 5 items and 3 attached text rows, 2 entries stay null;
        // size() still counts them.
        String[] texts = new String[rv.getAdapter().getItemCount()];
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView msg = rv.getChildAt(i).findViewById(R.id.tv_msg);
            if (msg != null) {
                // Each row is stored at its adapter position, not its child index, so index 0 is
                // the newest message whatever order the views were attached in.
                texts[rv.getChildAdapterPosition(rv.getChildAt(i))] = msg.getText().toString();
            }
        }
        return Arrays.asList(texts);
    }

    /** Sent as the logged-in user; it reaches the receiver at the next idle if the receiver is logged in then. */
    private static void send(String text, String to) {
        // Nothing is idled here. Errors fail the test through AssertionError, as in imAs.
        TencentImUtils.getInstance().sendC2CTextMessage(text, to, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
            }

            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }
        });
    }

    @Test
    public void aSentTextShowsInTheChat() {
        open();
        // The nanoTime suffix makes the text unique, so contains() can't match a message left in
        // the history by an earlier run.
        String text = "周六上午的课改到十点 " + System.nanoTime();
        ((EditText) chat.findViewById(R.id.et_commend)).setText(text);
        chat.findViewById(R.id.tv_send).performClick();
        waitUntil(() -> shown().contains(text));
        // After sending, the text must be the newest entry and the input must be emptied.
        assertEquals(text, shown().get(0));
        assertEquals("", text(chat, R.id.et_commend));
        assertEquals("小雨", text(chat, R.id.tv_toolbartitle));
    }

    @Test
    public void onlyThisStudentsNewMessagesShow() {
        open();
        String theirs = "老师，作业画完了 " + System.nanoTime();
        String other = "老师，我下周请假 " + System.nanoTime();
        // The message is sent while logged in as the student, then read after logging back in as
        // the teacher.
        imAs(STUDENT);
        send(theirs, TEACHER);
        imAs(TEACHER);
        waitUntil(() -> shown().contains(theirs));
        // another student's message while this chat is open stays out of it
        imAs("S2002");
        send(other, TEACHER);
        imAs(TEACHER);
        // The third user's message arrived while this chat was open, yet the newest entry is still
        // the student's.
        assertEquals(theirs, shown().get(0));
        assertFalse(shown().contains(other));
    }

    @Test
    public void blankTextIsNotSent() {
        open();
        // A baseline of the adapter count, null entries included, so the check below shows no row
        // was added.
        int before = shown().size();
        ((EditText) chat.findViewById(R.id.et_commend)).setText("   ");
        chat.findViewById(R.id.tv_send).performClick();
        // A text of only spaces counts as empty: a toast appears and no row is added.
        assertEquals("请输入聊天内容", toast());
        assertEquals(before, shown().size());
    }

    @Test
    public void theHistoryWithThisStudentShows() {
        String mine = "作业记得拍照上传 " + System.nanoTime();
        String theirs = "老师好，作业画完了 " + System.nanoTime();
        String other = "老师，我下周请假 " + System.nanoTime();
        // The history is built before opening: teacher to student, student to teacher, and a third
        // user to the teacher. Only the first two may show, newest first.
        send(mine, STUDENT);
        imAs(STUDENT);
        send(theirs, TEACHER);
        imAs("S2002");
        send(other, TEACHER);
        imAs(TEACHER);

        open();
        List<String> texts = shown();
        assertEquals(theirs, texts.get(0));
        assertEquals(mine, texts.get(1));
        assertFalse(texts.contains(other));
        // isShown() requires the list and all its ancestors to be visible, so the history is
        // actually on screen.
        assertTrue(chat.findViewById(R.id.rv_imcgat).isShown());
    }
}
