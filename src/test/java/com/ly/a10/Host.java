package com.ly.a10;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.g;
import com.ly.a10.app.GameApp;
import com.ly.a10.assets.GameConfig;
import com.ly.a10.assets.Settings;
import com.ly.a10.base.BaseScreen;
import com.ly.a10.cg.CgScreen;
import com.ly.a10.config.Config;

import mm.purchasesdk.Purchase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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
    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;
    private final View view;
    private BaseScreen shownScreen;
    private int shownToasts;
    private Dialog shownDialog;
    private Intent shownIntent;

    public Host() {
        fresh();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        frames(1);
    }

    /**
     * Robolectric keeps the game's static fields from one test to the next, where a device would
     * start a new process: set the ones that carry state back as a new process finds them.
     */
    private static void fresh() {
        Context app = RuntimeEnvironment.getApplication();
        g.a = new Application(app);
        setStatic(Settings.class, "prefs", g.a.a("com.ly.a10.setting.xml"));
        GameConfig.soundOn = true;
        GameConfig.tutorialPlayed = false;
        GameConfig.currentIndex = 0;
        Config.enabled = false;
        setStatic(Purchase.class, "instance", null);
    }

    private static void setStatic(Class<?> type, String name, Object value) {
        try {
            Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A private field of the game's (or of a superclass), read the way a debugger would. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field f = type.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    /** Runs n frames of about 33 ms each. */
    public void frames(int n) {
        for (int i = 0; i < n; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(33));
            report();
        }
    }

    /** From the launch, skips the CG by its continue button and waits for the menu to slide in. */
    public Host menu() {
        until(CgScreen.class, 80);
        tap(730, 70);
        frames(32);
        return this;
    }

    /** Runs frames until the current screen is of the given class, at most max frames. */
    public BaseScreen until(Class<? extends BaseScreen> type, int max) {
        for (int i = 0; i < max && !type.isInstance(screen()); i++) {
            frames(1);
        }
        return screen();
    }

    public BaseScreen screen() {
        return field(GameApp.instance, "currentScreen");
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
        if (screen != shownScreen) {
            shownScreen = screen;
            System.out.println("[host] screen: " + screen.getClass().getSimpleName());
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
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        if (intent != null && intent != shownIntent) {
            shownIntent = intent;
            System.out.println("[host] started: " + intent.getAction() + " " + intent.getData());
        }
        if (activity.isFinishing()) {
            System.out.println("[host] activity finished");
        }
    }
}
