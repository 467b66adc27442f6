package com.pridelia.smartqs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import backend.BackendServer;

/**
 * The host of the app here: it plays Android's part for the start and the tests. It starts the
 * manifest's launcher activity, makes each activity that the app starts the current screen, hands
 * a finished activity's result back to the one below it, answers the camera and the gallery with
 * an image file that it makes (these machines have no camera), and gives the device a location.
 */
public class AppHost {
    public static final double LATITUDE = 30.2741;
    public static final double LONGITUDE = 120.1551;

    private static class Screen {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    private final List<Screen> stack = new ArrayList<>();
    /** The latest app-clock (SystemClock) time a host saw: each test's clock starts later, as real time would. */
    private static long latestClock;
    /** Intents that left the app (the dialer, a web link, another app). */
    public final List<Intent> outside = new ArrayList<>();

    /** Starts the backend replacement (once per JVM) and points the app at it. */
    public static BackendServer backend() {
        return BackendServer.shared();
    }

    public AppHost() {
        backend();
        ShadowPausedAsyncTask.overrideExecutor(background);
        long behind = latestClock + 2000 - SystemClock.elapsedRealtime();
        if (behind > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(behind));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(permissions(app));
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(LATITUDE);
        location.setLongitude(LONGITUDE);
        location.setAccuracy(10);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).simulateLocation(location);
    }

    private static String[] permissions(Application app) {
        try {
            String[] p = app.getPackageManager().getPackageInfo(app.getPackageName(),
                    android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
            return p != null ? p : new String[0];
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the manifest's launcher activity. */
    public Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) throw new IllegalStateException("no launcher activity in the manifest");
        return start(intent);
    }

    /** Starts an activity of the app as the current screen. */
    public Activity start(Intent intent) {
        push(intent, -1);
        return settle();
    }

    public Activity start(Class<? extends Activity> cls) {
        return start(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    @SuppressWarnings("unchecked")
    private void push(Intent intent, int requestCode) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) stack.get(stack.size() - 1).controller.pause();
            stack.add(new Screen(Robolectric.buildActivity(cls, intent).setup(), requestCode));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs what is due on the main looper and in the background, then follows started and finished activities. */
    public Activity settle() {
        for (int round = 0; round < 50; round++) {
            idle();
            Activity top = current();
            if (top == null) return null;
            ShadowActivity shadow = shadowOf(top);
            ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
            if (next != null) {
                shadow.getNextStartedActivity();
                follow(next.intent, next.requestCode);
                continue;
            }
            if (top.isFinishing()) {
                pop();
                continue;
            }
            if (!waitForBackground()) return top;
        }
        return current();
    }

    private void follow(Intent intent, int requestCode) {
        String cls = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
        if (cls != null && cls.startsWith("com.luck.picture.lib.")) {
            answerWithImage(requestCode);
        } else if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            answerPermissions(intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"), requestCode);
        } else if (cls != null && (cls.startsWith(RuntimeEnvironment.getApplication().getPackageName())
                || RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0) != null)) {
            // the app's own activities and those of its libraries that the manifest declares
            push(intent, requestCode);
        } else {
            outside.add(intent);
        }
    }

    /** The system's permission dialog: the answer is what the device's permission state says. */
    private void answerPermissions(String[] permissions, int requestCode) {
        int[] results = new int[permissions.length];
        for (int i = 0; i < results.length; i++) results[i] = current().checkSelfPermission(permissions[i]);
        current().onRequestPermissionsResult(requestCode, permissions, results);
    }

    /**
     * The camera and the gallery: the app gets an image file that the host makes, as from a device,
     * after a second, a person's pace (the picture library ignores an open within 800 ms of its last
     * one, by the wall clock).
     */
    private void answerWithImage(int requestCode) {
        try {
            TimeUnit.SECONDS.sleep(1);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo_" + System.nanoTime() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(68, 215, 182));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setAndroidQToPath(file.getAbsolutePath());
        media.setMimeType("image/png");
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        Intent data = new Intent();
        data.putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, list);
        shadowOf(current()).callOnActivityResult(requestCode, Activity.RESULT_OK, data);
    }

    private void pop() {
        Screen done = stack.remove(stack.size() - 1);
        Activity finished = done.controller.get();
        done.controller.pause().stop().destroy();
        if (stack.isEmpty()) return;
        Screen below = stack.get(stack.size() - 1);
        if (done.requestCode >= 0) {
            shadowOf(below.controller.get()).callOnActivityResult(done.requestCode,
                    shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        }
        below.controller.resume();
    }

    /** Closes every screen still open (a map's threads run until its activity is destroyed). */
    public void close() {
        while (!stack.isEmpty()) stack.remove(stack.size() - 1).controller.pause().stop().destroy();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        latestClock = Math.max(latestClock, SystemClock.elapsedRealtime());
    }

    /**
     * The app's background work: each task on RxJava's io scheduler (a request, from its subscribing
     * to the post of its answer on the main looper) and each AsyncTask (AndPermission's check of a
     * granted permission), counted while it is queued or running.
     */
    private static final AtomicInteger backgroundTasks = new AtomicInteger();
    private static final ExecutorService threads = Executors.newCachedThreadPool(task -> {
        Thread t = new Thread(task, "app-background");
        t.setDaemon(true);
        return t;
    });
    private static final Executor background = task -> {
        backgroundTasks.incrementAndGet();
        threads.execute(() -> {
            try {
                task.run();
            } finally {
                backgroundTasks.decrementAndGet();
            }
        });
    };

    static {
        Scheduler io = Schedulers.from(background);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
    }

    /**
     * Waits while the app's background work goes on (its answers come on the main looper), until
     * none has gone on for a short quiet time or a generous cap has passed; true if something arrived.
     */
    private static boolean waitForBackground() {
        long quietSince = System.nanoTime(), deadline = quietSince + TimeUnit.SECONDS.toNanos(60);
        while (System.nanoTime() < deadline) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) return true;
            if (backgroundTasks.get() > 0) quietSince = System.nanoTime();
            else if (System.nanoTime() - quietSince > TimeUnit.MILLISECONDS.toNanos(250)) return false;
            try {
                TimeUnit.MILLISECONDS.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** The window on top: a dialog (or dialog fragment) that shows, else the current activity. */
    public View root() {
        Dialog d = topDialog();
        return d != null ? d.getWindow().getDecorView() : current().getWindow().getDecorView();
    }

    public Dialog topDialog() {
        Activity top = current();
        if (top instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) top).getSupportFragmentManager().getFragments()) {
                Dialog d = dialogOf(f);
                if (d != null) return d;
            }
        }
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private static Dialog dialogOf(Fragment f) {
        if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                && ((DialogFragment) f).getDialog().isShowing()) {
            return ((DialogFragment) f).getDialog();
        }
        for (Fragment child : f.isAdded() ? f.getChildFragmentManager().getFragments() : new ArrayList<Fragment>()) {
            Dialog d = dialogOf(child);
            if (d != null) return d;
        }
        return null;
    }

    /** The index-th shown view with that id name (0 = the first), in the top window. */
    public View find(String idName, int index) {
        Resources res = current().getResources();
        int id = res.getIdentifier(idName, "id", current().getPackageName());
        if (id == 0) id = res.getIdentifier(idName, "id", "android");
        List<View> found = new ArrayList<>();
        collect(root(), id, found);
        return index < found.size() ? found.get(index) : null;
    }

    public View find(String idName) {
        return find(idName, 0);
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), id, out);
        }
    }

    public Activity click(String idName) {
        return click(idName, 0);
    }

    public Activity click(String idName, int index) {
        View v = find(idName, index);
        if (v == null) throw new IllegalArgumentException("no shown view " + idName + " #" + index);
        return click(v);
    }

    /** Clicks that view (e.g. one inside a list row); as a finger's tap, a view that isn't clickable passes it to its nearest clickable parent. */
    public Activity click(View v) {
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        // a person's pace: the app ignores a second tap on the same view within a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        v.performClick();
        return settle();
    }

    public Activity type(String idName, String text) {
        View v = find(idName);
        if (!(v instanceof TextView)) throw new IllegalArgumentException("no text field " + idName);
        ((TextView) v).setText(text);
        return settle();
    }

    /** A person watches for ms: the clock runs and the top window draws its frames, so animations (a drawer sliding open) play. */
    public Activity watch(long ms) {
        View v = root();
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888));
        for (long t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            v.draw(canvas);
        }
        return settle();
    }

    /** A finger dragging that list by dy pixels (down > 0), through the refresh layout around it. */
    public Activity drag(View list, float dy) {
        View refresh = (View) list.getParent();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        long t = SystemClock.uptimeMillis();
        float y = 150 - dy / 2;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, y + dy, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, y + dy, 0));
        return settle();
    }

    /** Back: closes the dialog on top, else the Back key goes down and up through the activity's key handling. */
    public Activity back() {
        Dialog d = topDialog();
        if (d != null) {
            d.dismiss();
        } else {
            current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        return settle();
    }

    public String text(String idName) {
        return text(idName, 0);
    }

    /** The text of the index-th shown view with that id name. */
    public String text(String idName, int index) {
        View v = find(idName, index);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    public static String lastToast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? null : t.toString();
    }

    /** The screen as text: the views that show, with their ids and texts, and the latest toast. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        Activity top = current();
        if (top == null) return "(no screen: the app has closed)\n";
        Dialog d = topDialog();
        sb.append("=== screen: ").append(top.getClass().getSimpleName()).append(d != null ? " + dialog" : "").append('\n');
        print(top.getWindow().getDecorView(), 0, sb);
        if (d != null) {
            sb.append("--- dialog\n");
            print(d.getWindow().getDecorView(), 0, sb);
        }
        if (lastToast() != null) sb.append("--- latest toast: ").append(lastToast()).append('\n');
        for (Intent i : outside) sb.append("--- left the app: ").append(i).append('\n');
        return sb.toString();
    }

    private static void print(View v, int depth, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = null;
        if (v.getId() != View.NO_ID) {
            try {
                id = v.getResources().getResourceEntryName(v.getId());
            } catch (Resources.NotFoundException ignored) {
                // a generated id
            }
        }
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
        if (v instanceof Checkable) text = (((Checkable) v).isChecked() ? "[x]" : "[ ]") + (text.isEmpty() ? "" : " " + text);
        // no page renders here: the address that the WebView loaded stands for it
        if (v instanceof WebView) text = String.valueOf(((WebView) v).getUrl());
        boolean leaf = !(v instanceof ViewGroup);
        if (id != null || !text.isEmpty() || leaf) {
            for (int i = 0; i < depth; i++) sb.append("  ");
            sb.append(v.getClass().getSimpleName());
            if (id != null) sb.append(" #").append(id);
            if (!text.isEmpty()) sb.append(" \"").append(text.replace('\n', ' ')).append('"');
            sb.append('\n');
            depth++;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), depth, sb);
        }
    }
}
