package com.quavalio.recruit;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.quavalio.recruit.activity.LoginActivity;
import com.quavalio.recruit.utils.Utils;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/** Starts the stand-in server on the app's own address and drives screens as a user would. */
public abstract class AppHelper {
    protected ApiServer server;

    /**
     * Runs before every test, so each test talks to a freshly started and reset server on the
     * fixed port the app requests.
     */
    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(ApiServer.PORT);
        server.reset();
    }

    /**
     * Runs the main looper, its clock going on with real time, until the condition holds; replies
     * arrive from the io threads.
     */
    public static void await(BooleanSupplier condition) {
        // Wall-clock limit of 15 s. Each round moves the looper 20 ms, then sleeps 20 ms of real
        // time so io threads can post their replies.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Idle before checking, so callbacks posted since the last round run first.
            idleFor(20);
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is checked before the deadline, so one that holds on the last round
            // still passes.
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits until no open screen shows the loading dialog of a request. */
    public static void awaitReply() {
        // Only an exact Dialog counts, so alert dialogs never hold this up. A dialog left showing
        // by a finishing screen is ignored.
        await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(dialog -> dialog.getClass() == Dialog.class
                && dialog.isShowing() && !owner(dialog).isFinishing()));
    }

    static Activity owner(Dialog dialog) {
        Context context = dialog.getContext();
        // The dialog must have been built from an activity context; otherwise the cast or the walk
        // fails.
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The started intent for the screen, waiting for a reply to start it. */
    public static Intent awaitStarted(Activity from, Class<?> expected) {
        // One-slot array, because the lambda can capture only effectively final locals.
        Intent[] started = new Intent[1];
        await(() -> {
            // Peek first, so an intent is taken off the queue only when it is for the expected
            // screen. Only the head is looked at, so another intent at the head keeps this waiting
            // until the timeout.
            Intent intent = shadowOf(from).peekNextStartedActivity();
            if (intent != null && expected.getName().equals(intent.getComponent().getClassName())) {
                started[0] = shadowOf(from).getNextStartedActivity();
                return true;
            }
            return false;
        });
        return started[0];
    }

    public static <T extends Activity> T open(Activity from, Class<T> expected) {
        // Built from the intent the app actually started, so its extras reach the new screen.
        return Robolectric.buildActivity(expected, awaitStarted(from, expected)).setup().get();
    }

    /** A view of the dialog shown last that holds the id. */
    public static <T extends View> T dialogView(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Newest first, so the topmost showing dialog wins. Dialogs no longer showing are skipped.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            T view = dialogs.get(i).isShowing() ? dialogs.get(i).findViewById(id) : null;
            if (view != null) {
                return view;
            }
        }
        fail("no dialog shows the view");
        // Not reached, because fail throws; the return is needed to compile.
        return null;
    }

    /** A finger drag over the view: up pulls for more, down pulls to refresh. */
    public static void drag(View view, boolean up) {
        // Every event shares one down time. The moves are 16 ms apart, and the clock is idled
        // between them.
        long time = SystemClock.uptimeMillis();
        // Up runs y from 400 to 100 and down runs from 100 to 400: 15 steps of 20 px, 300 px in
        // all.
        int from = up ? 400 : 100;
        int step = up ? -20 : 20;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, from, 0));
        for (int i = 1; i <= 15; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 16, MotionEvent.ACTION_MOVE, 100, from + i * step, 0));
            idleFor(16);
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 256, MotionEvent.ACTION_UP, 100, from + 15 * step, 0));
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Logs in by SMS code through the login screen, as a user does; the screen closes with OK. */
    public LoginActivity login(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        if (login.findViewById(R.id.cbCheck).getVisibility() == View.VISIBLE) {
            login.findViewById(R.id.cbCheck).performClick();
        }
        type(login, R.id.txtPhone, phone);
        login.findViewById(R.id.btGetCode).performClick();
        awaitReply();
        type(login, R.id.txtVerifyCode, server.smsCode(phone));
        // Compared with the earlier token, so a token kept from a previous login does not end the
        // wait early.
        String before = Utils.getString(login, "token");
        login.findViewById(R.id.btLogin).performClick();
        await(() -> !Utils.getString(login, "token").isEmpty() && !Utils.getString(login, "token").equals(before));
        return login;
    }
}
