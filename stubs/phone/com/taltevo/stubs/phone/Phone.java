/*
 * Starts the backend from the data folder, points the app at it and seeds a saved sign-in, then
 * runs the start step and each ';'-separated step from phone.steps in order. After each step it
 * settles the main looper, then alternately builds newly started activities onto the stack and
 * removes finished ones until neither happens, so the stack's top is the screen that find, show
 * and png read. Steps locate views in the top activity's window or the visible windows above it,
 * topmost first, and the run ends early once every activity has finished.
 */
package com.taltevo.stubs.phone;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.internal.policy.DecorView;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.router.Router;
import com.taltevo.android.services.DataSync;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.stubs.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.Predicate;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the phone: starts the app as Android does (the Application, then the launcher
 * activity, or an activity named with extras as {@code am start} would, or a zl:// route), then does
 * what a user's fingers do, step by step, and prints what the screen shows after each step; at the
 * end it writes a PNG of the last screen. The backend stand-in answers the app, which starts with
 * the state a past sign-in leaves. Surefire runs it only when asked:
 * {@code mvn -q test -Dtest=Phone -Dphone.start=... -Dphone.extras=... -Dphone.steps=...}
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Phone {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private BackendServer server;

    @Test
    public void run() throws Exception {
        File data = new File(System.getProperty("phone.data", "src/test/resources/server"));
        server = BackendServer.start(Integer.getInteger("phone.port", 0), data);
        try {
            Preferences.setRestServer(app, server.getUrl());
            LocalPreferences.saveLogin(app, Long.getLong("phone.uid", 1L), System.getProperty("phone.token", "phone-token"));
            // a sign-in also leaves the user's info (signin.json of the data folder) and a synced address cache
            File user = new File(data, "signin.json");
            if (user.isFile()) {
                LocalPreferences.saveString(app, UserCacheSupport.KEY_USER_INFO, Files.readString(user.toPath()));
            }
            DataSync.startService(app, 2);
            settle();
            List<String> steps = new ArrayList<>(List.of("start"));
            steps.addAll(List.of(System.getProperty("phone.steps", "").split(";")));
            for (String step : steps) {
                int toasts = ShadowToast.shownToastCount();
                if (step.isEmpty()) {
                    continue;
                } else if (step.equals("start")) {
                    start(System.getProperty("phone.start", ""));
                } else {
                    step(step);
                }
                do {
                    settle();
                } while (launchStarted() | closeFinished());
                if (stack.isEmpty()) {
                    System.out.println("== " + step + " : (no activity left, the app has closed)");
                    return;
                }
                show(step, toasts);
            }
            png();
        } finally {
            server.stop();
        }
    }

    /** The launcher activity, an activity by class name with -Dphone.extras, or a zl:// route. */
    private void start(String start) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        if (start.startsWith("zl://")) {
            if (!Router.open(app, start)) {
                throw new IllegalStateException("no route for " + start);
            }
            return;
        } else if (start.isEmpty()) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent.setPackage(app.getPackageName()), 0);
            if (info == null) {
                throw new IllegalStateException("the manifest declares no launcher activity");
            }
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        } else {
            intent = new Intent().setClassName(app, start);
        }
        // k=v;k2=long:5;k3=int:3;k4=bool:true;k5=byte:1 (a value of no such type is a string)
        for (String extra : System.getProperty("phone.extras", "").split(";")) {
            String[] keyValue = extra.split("=", 2);
            String[] typed = keyValue[keyValue.length - 1].split(":", 2);
            switch (keyValue.length < 2 ? "none" : typed.length < 2 ? "string" : typed[0]) {
                case "none": break;
                case "long": intent.putExtra(keyValue[0], Long.parseLong(typed[1])); break;
                case "int": intent.putExtra(keyValue[0], Integer.parseInt(typed[1])); break;
                case "bool": intent.putExtra(keyValue[0], Boolean.parseBoolean(typed[1])); break;
                case "byte": intent.putExtra(keyValue[0], Byte.parseByte(typed[1])); break;
                default: intent.putExtra(keyValue[0], keyValue[1]);
            }
        }
        app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private void step(String step) {
        Activity top = stack.peek().get();
        String arg = step.substring(step.indexOf(':') + 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (step.startsWith("tap:text=")) {
            String text = arg.substring("text=".length());
            tap(find("text " + text, v -> (v instanceof TextView && text.contentEquals(((TextView) v).getText()))
                    || text.equals(String.valueOf(v.getContentDescription()))));
        } else if (step.startsWith("tap:")) {
            tap(findId(arg));
        } else if (step.startsWith("hold:text=")) {
            String text = arg.substring("text=".length());
            hold(find("text " + text, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText())));
        } else if (step.startsWith("hold:")) {
            hold(findId(arg));
        } else if (step.startsWith("scroll:")) {
            View list = findId(arg);
            if (list instanceof RecyclerView) {
                ((RecyclerView) list).smoothScrollToPosition(((RecyclerView) list).getAdapter().getItemCount() - 1);
            } else {
                ((AbsListView) list).smoothScrollToPosition(((AbsListView) list).getCount() - 1);
            }
        } else if (step.startsWith("type:")) {
            TextView field = (TextView) findId(arg.substring(0, arg.indexOf('=')));
            field.requestFocus();
            // Robolectric's Activity.getCurrentFocus() answers only what its shadow was given
            shadowOf(top).setCurrentFocus(field);
            // The text arrives in one setText call that replaces what the field held, not key by
            // key as a person types.
            field.setText(arg.substring(arg.indexOf('=') + 1));
        } else if (step.startsWith("ime:")) {
            TextView field = (TextView) findId(arg);
            field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        } else if (step.startsWith("menu:")) {
            shadowOf(top).clickMenuItem(id(arg));
        } else if (step.equals("back") && dialog != null && dialog.isShowing()) {
            dialog.onBackPressed();
        } else if (step.equals("back")) {
            top.onBackPressed();
        } else if (!step.equals("wait")) {
            throw new IllegalArgumentException("unknown step " + step);
        }
    }

    /** A finger on the view: clicks it or the first clickable view around it, or its list row. */
    private static void tap(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable() || v.getParent() instanceof RecyclerView) {
                if (v.isEnabled()) {
                    v.performClick();
                }
                return;
            } else if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        view.performClick();
    }

    /** A long press on the view, the first long-clickable view around it, or its list row. */
    private static void hold(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isLongClickable()) {
                v.performLongClick();
                return;
            } else if (v.getParent() instanceof AdapterView && ((AdapterView<?>) v.getParent()).getOnItemLongClickListener() != null) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.getOnItemLongClickListener().onItemLongClick(list, v, position, list.getItemIdAtPosition(position));
                return;
            }
        }
    }

    /** An id by its entry name, in the app's package or android's. */
    private int id(String name) {
        Resources res = app.getResources();
        int id = res.getIdentifier(name, "id", app.getPackageName());
        id = id != 0 ? id : res.getIdentifier(name, "id", "android");
        if (id == 0) {
            throw new IllegalArgumentException("no id " + name);
        }
        return id;
    }

    private View findId(String name) {
        int id = id(name);
        return find("id " + name, v -> v.getId() == id);
    }

    /** The first visible view that matches, depth-first, in the topmost window first. */
    private View find(String what, Predicate<View> match) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = find(windows.get(i), match);
            if (found != null) {
                return found;
            }
        }
        throw new IllegalStateException("no visible view with " + what);
    }

    private View find(View v, Predicate<View> match) {
        if (!visible(v) || match.test(v)) {
            return visible(v) ? v : null;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Shown, not empty and not pushed off the screen sideways (a pager's other pages, a closed drawer). */
    private boolean visible(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        // Only the horizontal position is checked, so unlike a real screen a view scrolled off the
        // top or bottom still counts as visible and can be tapped or printed.
        return v.getVisibility() == View.VISIBLE && v.getWidth() > 0 && v.getHeight() > 0
                && at[0] < app.getResources().getDisplayMetrics().widthPixels && at[0] + v.getWidth() > 0;
    }

    /** The top activity's window, then the windows above it (its dialogs and popups). */
    private List<View> windows() {
        View decor = stack.peek().get().getWindow().getDecorView();
        List<View> windows = new ArrayList<>(List.of(decor));
        boolean above = false;
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        for (String name : wm.getViewRootNames()) {
            View root = wm.getRootView(name);
            if (above && root != null && root.isShown()) {
                windows.add(root);
            }
            above |= root == decor;
        }
        return windows;
    }

    /**
     * Runs the main looper, its clock keeping pace with the real one, until the backend got no new
     * request, no AsyncTask runs and the looper has been idle for 500 ms, no less than a finger
     * takes to the next tap (at most 10 s).
     */
    private void settle() throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10000;
        long quiet = System.currentTimeMillis();
        int seen = -1;
        while (System.currentTimeMillis() - quiet < 500 && System.currentTimeMillis() < end) {
            // The looper's clock moves 20 ms for each 20 ms of real sleep, so delayed posts and
            // timers fire at about their real time.
            looper.idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
            int requests = server.requests().size();
            boolean tasks = AsyncTask.THREAD_POOL_EXECUTOR instanceof ThreadPoolExecutor
                    && ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() > 0;
            if (requests != seen || !looper.isIdle() || tasks) {
                seen = requests;
                quiet = System.currentTimeMillis();
            }
        }
    }

    /** Launches the next activity started, over the one below. */
    private boolean launchStarted() throws ClassNotFoundException {
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null) {
            return false;
        }
        ComponentName target = intent.resolveActivity(app.getPackageManager());
        // An intent that resolves to no activity or to another package is printed and dropped
        // instead of opened; returning true still makes run settle and check again.
        if (target == null || !target.getPackageName().equals(app.getPackageName())) {
            System.out.println("  (started outside the app: " + intent + ")");
            return true;
        }
        Class<? extends Activity> cls = Class.forName(target.getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> below = stack.peek();
        if (below != null) {
            // As on a device, the activity below pauses before setup creates, starts and resumes
            // the new one, and stops only after it.
            below.pause();
        }
        stack.push(Robolectric.buildActivity(cls, intent.setComponent(target)).setup());
        if (below != null) {
            below.stop();
        }
        return true;
    }

    /** Takes a finished activity off the stack; when it was on top, the one below shows again with its result. */
    private boolean closeFinished() {
        // A finished activity under the top was already stopped when it was covered, so it is only
        // destroyed.
        for (ActivityController<? extends Activity> done : stack) {
            if (done.get().isFinishing()) {
                boolean top = done == stack.peek();
                stack.remove(done);
                ActivityController<? extends Activity> below = stack.peek();
                if (top) {
                    done.pause();
                    if (below != null) {
                        below.restart();
                        ShadowActivity result = shadowOf(done.get());
                        // Unlike a phone, a finish with RESULT_CANCELED and no intent, as a plain
                        // back press leaves, delivers no result; any other result arrives after
                        // restart and before resume.
                        if (result.getResultCode() != Activity.RESULT_CANCELED || result.getResultIntent() != null) {
                            shadowOf(below.get()).receiveResult(done.get().getIntent(), result.getResultCode(),
                                    result.getResultIntent());
                        }
                        below.resume();
                    }
                    done.stop();
                }
                done.destroy();
                return true;
            }
        }
        return false;
    }

    private void show(String step, int toastsBefore) {
        Activity top = stack.peek().get();
        ActionBar bar = top instanceof AppCompatActivity ? ((AppCompatActivity) top).getSupportActionBar() : null;
        CharSequence title = bar != null && bar.isShowing() ? bar.getTitle() : null;
        System.out.println("== " + step + " : " + top.getClass().getSimpleName() + (title == null ? "" : " \"" + title + "\""));
        List<View> windows = windows();
        for (int i = 0; i < windows.size(); i++) {
            if (i > 0) {
                System.out.println("-- " + (windows.get(i) instanceof DecorView ? "dialog" : "popup"));
            }
            print(windows.get(i), "  ");
        }
        if (ShadowToast.shownToastCount() > toastsBefore) {
            System.out.println("-- toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
        }
    }

    /** A line a view (id entry name or -, class, "text"); a view without id and text shows only its children. */
    private void print(View v, String indent) {
        if (!visible(v)) {
            return;
        }
        // a resource id has its package in the top byte; a generated one has none
        String id = v.getId() != View.NO_ID && v.getId() >>> 24 != 0 ? app.getResources().getResourceEntryName(v.getId()) : null;
        CharSequence text = v.getContentDescription();
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            text = t.getText().length() == 0 && !TextUtils.isEmpty(t.getHint()) ? "[" + t.getHint() + "]" : t.getText();
        }
        if (id != null || !TextUtils.isEmpty(text)) {
            System.out.println(indent + (id == null ? "-" : id) + " " + v.getClass().getSimpleName()
                    + (TextUtils.isEmpty(text) ? "" : " \"" + text.toString().replace("\n", "\\n") + "\""));
            indent += "  ";
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            print(((ViewGroup) v).getChildAt(i), indent);
        }
    }

    /** Draws the last screen, the top activity's window and the windows above it, into a PNG. */
    private void png() throws Exception {
        View decor = stack.peek().get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getMeasuredWidth(), decor.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows()) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) window.getLayoutParams();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            }
            Rect at = new Rect();
            Gravity.apply(lp.gravity, window.getWidth(), window.getHeight(),
                    new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), lp.x, lp.y, at);
            canvas.save();
            canvas.translate(at.left, at.top);
            window.draw(canvas);
            canvas.restore();
        }
        File file = new File(System.getProperty("phone.png", System.getProperty("build.dir", "target") + "/phone.png"));
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== png: " + file.getAbsolutePath());
    }
}
