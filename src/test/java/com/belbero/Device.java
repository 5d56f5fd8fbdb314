package com.belbero;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's part, for the start and the tests: runs the main looper in step with the clock while
 * background work (HTTP, downloads) finishes, launches every activity the app starts (pausing the one
 * below, resuming it when the top one finishes, handing results back), and photographs screens.
 */
public class Device {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private int shots = 0;

    /** Launches an activity as the launcher or a caller would, and returns it. */
    public <T extends Activity> T launch(Class<T> cls, Intent intent) {
        if (!stack.isEmpty()) {
            top().pause().stop();
        }
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        stack.add(c);
        return c.get();
    }

    public <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** The activity in front. */
    public Activity current() {
        return top().get();
    }

    /** The activity in front destroyed and made again from its saved state, as after a rotation. */
    public Activity recreate() {
        return top().recreate().get();
    }

    /** How many activities are open. */
    public int depth() {
        return stack.size();
    }

    /** Runs the looper for about ms of device time, doing the device's part on the way. */
    public void run(long ms) {
        waitFor(() -> false, ms);
    }

    /** Runs the looper (clock in 10 ms steps) until cond holds or ms pass; launches what the app starts. */
    public boolean waitFor(BooleanSupplier cond, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (true) {
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            looper.idleFor(Duration.ofMillis(10));
            sync();
            if (cond.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits until an activity of this class is in front. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T waitFor(Class<T> cls) {
        if (!waitFor(() -> !stack.isEmpty() && cls.isInstance(current()), 15000)) {
            throw new AssertionError("not reached: " + cls.getSimpleName() + ", in front: "
                    + (stack.isEmpty() ? "none" : current().getClass().getSimpleName()));
        }
        return (T) current();
    }

    /** Finishes what asked to finish, then launches what was started. */
    private void sync() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i);
                if (wasTop && !stack.isEmpty()) {
                    Activity below = current();
                    try {
                        shadowOf(below).receiveResult(c.get().getIntent(), shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                    } catch (NullPointerException e) {
                        if (!String.valueOf(e.getMessage()).startsWith("No intent matches")) {
                            throw e;
                        }
                        // started with startActivity: no result to hand back
                    }
                    c.pause().stop().destroy();
                    if (!below.isFinishing()) {
                        top().restart().resume();
                    }
                } else {
                    c.pause().stop().destroy();
                }
            }
        }
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                continue; // outside the app (installer, camera, share): nobody answers here
            }
            try {
                launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Closes every activity, as the system does when the process ends. */
    public void close() {
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> c = stack.remove(stack.size() - 1);
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
    }

    /**
     * A new process: the app's singletons forget the old Application (Robolectric makes a new one
     * for each test, and a restart makes one too); the database and preferences files stay.
     */
    public static void newProcess() {
        String[][] fields = {
                {"com.elratro.sharedPreferences.log.MySPLog", "mSharedPreferences", "mInstance"},
                {"com.elratro.sharedPreferences.string.StringPreferences", "mInstance", "mPreferences"},
                {"com.elratro.sharedPreferences.user.MySPLastLoginUser", "mSharedPreferences", "mInstance"},
                {"com.elratro.sharedPreferences.wifiOrOther.UserBehavierPrefrence", "mInstance", "mPrefrences"},
                {"com.elratro.sharedPreferences.MyPreference", "mSharedPreferences", "mInstance"},
                {"com.elratro.app.AbsBaseApplication", "mUserId", "mClientId", "mAccessToken"},
                {"com.elratro.app.AppActivityManager", "mAppManager"},
                {"com.elratro.image.download.FileUtilsImage", "mDataRootPath"},
                {"com.elratro.db.dbInfo.MyStudentDbInfo", "mMyStudentDbInfo"},
                {"com.elratro.db.dbInfo.MyUserDbInfo", "mMyUserDbInfo"},
                {"com.elratro.phone.PhoneInfo", "mStrDeviceId"},
                {"com.elratro.widget.gifImageView.GifImageView_Utils", "instance"},
                {"com.belbero.utils.manage.intentManage.IntentManage", "instance"},
                {"com.belbero.selectImage.utils.PhotoUpAlbumHelper", "instance"},
        };
        try {
            for (String[] f : fields) {
                for (int i = 1; i < f.length; i++) {
                    java.lang.reflect.Field field = Class.forName(f[0]).getDeclaredField(f[i]);
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().destroy();
    }

    /** The app killed and started again: a new process whose Application starts anew. */
    public void restart() {
        close();
        newProcess();
        RuntimeEnvironment.getApplication().onCreate();
    }

    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    /** Taps a view of the activity in front. */
    public void tap(int id) {
        // through the window: the app's findViewById would rebind the view's click listener
        View v = current().getWindow().getDecorView().findViewById(id);
        if (v == null) {
            throw new AssertionError("no view " + id + " in " + current().getClass().getSimpleName());
        }
        v.performClick();
        run(50);
    }

    /** The view with this id that is on screen in the activity in front (several hidden fragments may hold the same id). */
    public View shown(int id) {
        for (View v : shownViews()) {
            if (v.getId() == id) {
                return v;
            }
        }
        throw new AssertionError("no view " + id + " on screen in " + current().getClass().getSimpleName());
    }

    /** A view of the activity in front (through the window, as tap does). */
    @SuppressWarnings("unchecked")
    public <T extends View> T view(int id) {
        return (T) current().getWindow().getDecorView().findViewById(id);
    }

    /** The shown views in front with this text, in window order (rows of a list share their ids). */
    public List<View> withText(String text) {
        List<View> found = new ArrayList<>();
        for (View v : shownViews()) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                found.add(v);
            }
        }
        return found;
    }

    /** The views on screen in front, in window order. */
    private List<View> shownViews() {
        List<View> shown = new ArrayList<>();
        List<View> todo = new ArrayList<>();
        todo.add(current().getWindow().getDecorView());
        while (!todo.isEmpty()) {
            View v = todo.remove(0);
            if (v.isShown()) {
                shown.add(v);
            }
            if (v instanceof ViewGroup) {
                for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                    todo.add(0, ((ViewGroup) v).getChildAt(i));
                }
            }
        }
        return shown;
    }

    /** Draws the activity in front at 480x800 into target/screens/NN_name.png, and names it. */
    public File screen(String name) {
        View v = current().getWindow().getDecorView();
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screenshotDir", "target/screens"));
        dir.mkdirs();
        File file = new File(dir, String.format("%02d_%s.png", ++shots, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        System.out.println("screen: " + current().getClass().getSimpleName() + " (" + name + ") -> " + file);
        return file;
    }
}
