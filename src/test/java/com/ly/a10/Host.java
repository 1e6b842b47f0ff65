package com.ly.a10;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ly.a10.app.GameApp;
import com.ly.a10.base.BaseScreen;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The game's Android host under Robolectric: it starts MainActivity (create, start, resume,
 * visible), moves the main looper on one frame at a time and hands the content view touches and
 * keys. Taps and flings take the 800x480 game space, x right and y up from the bottom-left corner,
 * as the game places its buttons. It prints each screen as it becomes current, every toast, dialog
 * and started intent. Play and the tests share it.
 */
public final class Host {
    public final MainActivity activity;
    private final View view;
    private String shownScreen = "";
    private int shownToasts;
    private Dialog shownDialog;

    public Host() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        frames(1);
    }

    /** Runs n frames of about 33 ms each. */
    public void frames(int n) {
        for (int i = 0; i < n; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(33));
            report();
        }
    }

    /** Runs frames until the current screen is of the given class, at most max frames. */
    public BaseScreen until(Class<? extends BaseScreen> type, int max) {
        for (int i = 0; i < max && !type.isInstance(screen()); i++) {
            frames(1);
        }
        return screen();
    }

    public BaseScreen screen() {
        try {
            Field f = GameApp.class.getDeclaredField("currentScreen");
            f.setAccessible(true);
            return (BaseScreen) f.get(GameApp.instance);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public void tap(float x, float y) {
        long t = SystemClock.uptimeMillis();
        touch(t, t, MotionEvent.ACTION_DOWN, x, y);
        touch(t, t + 50, MotionEvent.ACTION_UP, x, y);
        report();
    }

    /** A swipe from the centre, in game-space pixels per second (vy up is positive). */
    public void fling(float vx, float vy) {
        long t = SystemClock.uptimeMillis();
        touch(t, t, MotionEvent.ACTION_DOWN, 400, 240);
        touch(t, t + 50, MotionEvent.ACTION_MOVE, 400 + vx / 40, 240 + vy / 40);
        touch(t, t + 100, MotionEvent.ACTION_UP, 400 + vx / 10, 240 + vy / 10);
        report();
    }

    public void key(int code) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        shadowOf(Looper.getMainLooper()).idle();
        report();
    }

    /** Answers the dialog on screen: its positive button when yes, else its negative one. */
    public void answer(boolean yes) {
        ((AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(yes ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        report();
    }

    private void touch(long down, long time, int action, float x, float y) {
        float px = x * view.getWidth() / 800f;
        float py = (480 - y) * view.getHeight() / 480f;
        MotionEvent e = MotionEvent.obtain(down, time, action, px, py, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
    }

    private void report() {
        BaseScreen screen = GameApp.instance == null ? null : screen();
        String name = screen == null ? "" : screen.getClass().getSimpleName();
        if (!name.equals(shownScreen)) {
            shownScreen = name;
            System.out.println("[host] screen: " + name);
        }
        if (ShadowToast.shownToastCount() > shownToasts) {
            shownToasts = ShadowToast.shownToastCount();
            System.out.println("[host] toast: " + ShadowToast.getTextOfLatestToast());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog != shownDialog) {
            shownDialog = dialog;
            System.out.println("[host] dialog: " + shadowOf((AlertDialog) dialog).getTitle()
                    + " / " + shadowOf((AlertDialog) dialog).getMessage());
        }
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent != null) {
            System.out.println("[host] started: " + intent.getAction() + " " + intent.getData());
        }
        if (activity.isFinishing()) {
            System.out.println("[host] activity finished");
        }
    }
}
