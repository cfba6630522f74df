package com.torvelio.yearsculture;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.torvelio.yearsculture.ui.loginandregister.activity.LoginActivity;
import com.torvelio.yearsculture.ui.templateMain.MainActivity;
import com.torvelio.yearsculture.ui.templateMain.WelcomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Test helper: runs the app from its start against the stub server, as a user would. */
public final class AppRunner {
    private static String url;
    private static Object app;
    private static long lastClick;
    /** The screens this test opened, closed when the next test starts. */
    private static final List<Activity> screens = new ArrayList<>();
    /** How long a test waits for an answer or a screen: a quiet machine needs well under a second, a busy CI machine several times more. */
    private static final long LIMIT = 120_000;

    private AppRunner() {
    }

    /** Starts the stub server with fresh state once for each test (each test has its own application) and points the app at it. */
    public static synchronized String server() {
        if (url == null || app != RuntimeEnvironment.getApplication()) {
            url = StubServer.start();
            app = RuntimeEnvironment.getApplication();
            System.setProperty("yearsculture.server", url);
            forgetFileProviderRoots();
            enableButterKnifeClicks();
            forgetEventBusSubscribers();
            closeScreens();
        }
        return url;
    }

    /** Launches WelcomeActivity with its permissions granted, lets the splash run, and opens the screen it starts. */
    public static MainActivity start() {
        server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.RECORD_AUDIO);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        screens.add(welcome);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return follow(welcome);
    }

    /** From the main screen: the Mine tab opens LoginActivity while logged out; types the phone and password and logs in. */
    public static MainActivity login(MainActivity main, String phone, String password) {
        com.torvelio.yearsculture.widget.BottomNavBar bar = main.findViewById(R.id.act_main_bnb);
        bar.setCurrentItem(4);
        idle();
        LoginActivity login = follow(main);
        ((TextView) login.findViewById(R.id.login_et_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.login_et_pwd)).setText(password);
        click(login.findViewById(R.id.login_tv_login));
        // the login screen opens the main screen once the chat login has answered too
        await(() -> shadowOf(main).peekNextStartedActivity() != null
                && MainActivity.class.getName().equals(shadowOf(main).peekNextStartedActivity().getComponent().getClassName()));
        return main;
    }

    /** Opens the activity that {@code from} started last, with its intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        for (long end = System.currentTimeMillis() + LIMIT; next == null && System.currentTimeMillis() < end; ) {
            pause(20); // the screen may still wait for the server's answer
            idle();
            next = shadowOf(from).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError("nothing was started from " + from.getClass().getSimpleName());
        }
        try {
            Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, next).setup().get();
            screens.add(activity);
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The newest dialog on screen that holds the view {@code id}; loading dialogs come and go while the server answers. */
    public static Dialog dialog(int id) {
        Dialog[] found = new Dialog[1];
        await(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0 && found[0] == null; i--) {
                if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                    found[0] = shown.get(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Runs the main looper until the condition holds (the server answers on another thread), for up to {@link #LIMIT} ms. */
    public static void await(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + LIMIT; System.currentTimeMillis() < end; ) {
            idle();
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (java.util.ConcurrentModificationException e) {
                // the server changed the state the condition reads, on its own thread: look again
            }
            pause(20);
        }
        throw new AssertionError("timed out");
    }

    /** FileProvider keeps its roots in a static cache; each test's application has its own folders. */
    private static void forgetFileProviderRoots() {
        try {
            java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** ButterKnife's click guard is a static flag that a task on the main looper sets back; Robolectric drops the looper's tasks when a test ends. */
    private static void enableButterKnifeClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The windows of earlier tests stay with the window manager, and a late answer there would lay their lists out (and
     * load their images) in this test: their content leaves the window.
     */
    private static void closeScreens() {
        for (Activity a : screens) {
            try {
                ((ViewGroup) a.getWindow().getDecorView()).removeAllViews();
            } catch (RuntimeException e) {
                // the earlier test's screen is past use; nothing of this test depends on it
            }
        }
        screens.clear();
    }

    /** The screens of earlier tests stay registered with the default EventBus and would answer this test's events. */
    private static void forgetEventBusSubscribers() {
        try {
            java.lang.reflect.Field instance = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void pause(long millis) {
        if (millis <= 0) {
            return;
        }
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the view at least 350 ms after the last click (the app's guards drop taps within 300 ms of the one before)
     * and runs what the click posted. Screens started before the click are forgotten, so that {@link #follow} opens
     * what this click starts.
     */
    public static void click(View view) {
        pause(lastClick + 350 - System.currentTimeMillis());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        view.performClick();
        lastClick = System.currentTimeMillis();
        idle();
    }

    /** Turns the shown option picker's wheels to the named rows, as a scroll does, and confirms. */
    public static void pickOptions(String... names) {
        List<NumberPicker> wheels = new ArrayList<>();
        List<TextView> texts = new ArrayList<>();
        await(() -> {
            wheels.clear();
            texts.clear();
            Dialog picker = ShadowDialog.getLatestDialog();
            if (picker != null && picker.isShowing()) {
                collect(picker.getWindow().getDecorView(), wheels, texts);
            }
            return !wheels.isEmpty();
        });
        for (int i = 0; i < names.length; i++) {
            NumberPicker wheel = wheels.get(i);
            int old = wheel.getValue(), row = java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(names[i]);
            if (row < 0) {
                throw new AssertionError("no row " + names[i]);
            }
            wheel.setValue(row);
            NumberPicker.OnValueChangeListener turned = shadowOf(wheel).getOnValueChangeListener();
            if (turned != null) {
                turned.onValueChange(wheel, old, row);
            }
        }
        for (TextView t : texts) {
            if ("确定".equals(t.getText().toString())) {
                click(t);
                return;
            }
        }
        throw new AssertionError("no confirm on the picker");
    }

    private static void collect(View v, List<NumberPicker> wheels, List<TextView> texts) {
        if (v instanceof NumberPicker) {
            wheels.add((NumberPicker) v);
            return;
        }
        if (v instanceof TextView) {
            texts.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), wheels, texts);
            }
        }
    }

    /** True when some TextView under {@code root} shows {@code text}. */
    public static boolean shows(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return root.isShown() || root.getVisibility() == View.VISIBLE;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
