/*
 * Drives the app end to end under Robolectric against a GameServer. The constructor starts the
 * server, fixes its clock and puts server.baseUrl() in the system property native-lib.getBaseUrl.
 * The driver keeps its own back stack of ActivityControllers: launch and followActivities push
 * onto it after pausing and stopping the old top, and followActivities pops finishing activities
 * and restarts the one uncovered. Each action (tap, type, back) ends with settle(), which mixes
 * real sleeps with looper time so that callbacks from network threads land and started or finished
 * activities are followed. The top of that stack and the dialogs over it are what dialogs, find,
 * describe and screenshot read.
 */
package elsavia.brain.game.com.quiztime;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Clock;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;

import elsavia.brain.game.com.quiztime.activity.MainActivity;
import elsavia.brain.game.com.quiztime.server.GameServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the server stand-in, as a person would: it starts the
 * activities that the app starts, taps views by their id names, types, presses Back, and tells
 * what the screen on top shows. The start and the tests share it.
 */
public class AppDriver {

    /**
     * Public, and only close() stops it, so every driver must be closed.
     */
    public final GameServer server;
    /**
     * Running activities, oldest first, with the last element being top(). Only launch and
     * followActivities add entries, and only followActivities removes them.
     */
    private final ArrayList<ActivityController<? extends Activity>> stack = new ArrayList<>();

    /** Starts the server stand-in with its clock fixed at 10:00 today, Tehran time, so that
     * what the app shows does not depend on the hour a test runs at. */
    public AppDriver() {
        server = GameServer.start();
        ZoneId tehran = ZoneId.of("Asia/Tehran");
        server.setClock(Clock.fixed(LocalDate.now(tehran).atTime(10, 0).atZone(tehran).toInstant(), tehran));
        // This is set in the constructor, before startApp or launch builds any activity.
        System.setProperty("native-lib.getBaseUrl", server.baseUrl());
    }

    /** Makes the device signed up as an account of the server's seed data, e.g. "seed-user-1". */
    public void signIn(String account) {
        // The account must exist in the server's data, because its authToken is read from
        // server.client2(account).
        Hawk.put("USERCODE", account);
        Hawk.put("AuthToken", server.client2(account).get("authToken").getAsString());
        Hawk.put("HaveAuth", true);
    }

    /** Builds MainActivity, as the launcher does, and lets its loading chain run. */
    public MainActivity startApp() {
        return launch(MainActivity.class, new Intent());
    }

    public <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setClass makes the intent explicit for the requested class, whatever component it
        // carried before.
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        // As in a real start, the current top is paused and stopped before the new activity is
        // built; the first launch has nothing to pause.
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        // setup() runs create, start, post-create, resume and visible, so the activity is already
        // resumed when it is pushed.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        stack.add(controller);
        // The activity's startup work, and any activities it starts, run before the instance is
        // returned.
        settle();
        return controller.get();
    }

    /**
     * Lets time pass: the main looper runs what is due while the clock moves on, with short real
     * pauses for the network threads. Activities that the app started are opened, and finished
     * ones are closed.
     */
    public void settle() {
        // 120 rounds of 100 ms move the looper clock 12 s in all. The real sleeps add 20 × 5 + 100
        // × 15 = 1600 ms, during which other threads can post results; each round then follows
        // activity starts and finishes.
        for (int i = 0; i < 120; i++) {
            try {
                Thread.sleep(i < 20 ? 5 : 15);
            } catch (InterruptedException e) {
                // An interrupt is rethrown unchecked, so settle() needs no throws clause and the
                // test fails.
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            followActivities();
        }
    }

    private void followActivities() {
        Intent next;
        // Drains every intent started since the last call, in order; each getNextStartedActivity
        // call consumes one.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // An intent for another app (a store or web link) has no activity here: it is told.
            if (next.getComponent() == null) {
                System.out.println("    intent for another app: " + next);
                continue;
            }
            try {
                // The class is loaded by the name in the intent's component, and an unknown name
                // becomes an unchecked failure.
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                if (!stack.isEmpty()) {
                    stack.get(stack.size() - 1).pause().stop();
                }
                // The activity is built from the intent the app sent, so its extras reach it, and
                // setup() resumes it.
                stack.add(Robolectric.buildActivity(type, next).setup());
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
        // The loop walks from the top down, so removing index i leaves the lower indices valid.
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                // wasTop is read before the removal, because removing an entry changes which
                // element is last.
                boolean wasTop = i == stack.size() - 1;
                if (wasTop) {
                    // The top entry was resumed, so it is paused and stopped before destroy; a
                    // lower entry was already stopped when it was covered, so it is destroyed
                    // directly.
                    stack.remove(i).pause().stop().destroy();
                } else {
                    stack.remove(i).destroy();
                }
                if (wasTop && !stack.isEmpty()) {
                    // The newly uncovered activity is restarted and resumed. For example, with [A,
                    // B, C] and C finishing, C is destroyed and B resumes; if B is finishing too,
                    // the next pass destroys B and resumes A.
                    stack.get(stack.size() - 1).restart().resume();
                }
            }
        }
    }

    public Activity top() {
        // screenView, find, back and describe call methods on the result directly, so they need at
        // least one activity on the stack.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The dialog fragments shown over the top activity, the newest last. */
    public ArrayList<DialogFragment> dialogs() {
        ArrayList<DialogFragment> shown = new ArrayList<>();
        // An activity that is not a FragmentActivity has no support fragment manager here, so it
        // reports no dialogs.
        if (top() instanceof FragmentActivity) {
            collect(((FragmentActivity) top()).getSupportFragmentManager(), shown);
        }
        return shown;
    }

    private void collect(FragmentManager manager, ArrayList<DialogFragment> shown) {
        for (Fragment fragment : manager.getFragments()) {
            // Only dialog fragments whose Dialog exists and is showing count; a dismissed one, or
            // one not yet created, is skipped.
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                shown.add((DialogFragment) fragment);
            }
            // Only added fragments are searched for children. A parent is listed before the
            // dialogs in its child manager, so a dialog opened from another dialog comes after it.
            if (fragment.isAdded()) {
                collect(fragment.getChildFragmentManager(), shown);
            }
        }
    }

    /** The view that shows on top: the newest dialog's window, else the activity's. */
    public View screenView() {
        ArrayList<DialogFragment> shown = dialogs();
        if (!shown.isEmpty()) {
            // The last collected dialog is taken to be the one on top.
            Dialog dialog = shown.get(shown.size() - 1).getDialog();
            return dialog.getWindow().getDecorView();
        }
        return top().getWindow().getDecorView();
    }

    /** Finds a view by its id name, on the top dialog first, then below it. */
    public View find(String idName) {
        // Turns the id name into a resource id of the app's package; getIdentifier returns 0 when
        // no such id exists.
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        if (id == 0) {
            throw new IllegalArgumentException("no id " + idName);
        }
        ArrayList<DialogFragment> shown = dialogs();
        // Dialogs are searched newest first, so an id found in both a dialog and the activity
        // resolves to the dialog's view.
        for (int i = shown.size() - 1; i >= 0; i--) {
            View view = shown.get(i).getDialog().getWindow().getDecorView().findViewById(id);
            if (view != null) {
                return view;
            }
        }
        View view = top().findViewById(id);
        if (view == null) {
            // The message includes describe(), so a failing test shows which screen it was on.
            throw new IllegalArgumentException("no view " + idName + " on " + describe());
        }
        return view;
    }

    public void tap(String idName) {
        // performClick runs the view's click handling without touch events, then settle() lets the
        // result play out.
        find(idName).performClick();
        settle();
    }

    public void type(String idName, String text) {
        ((EditText) find(idName)).setText(text);
        // setText replaces the whole text in one step rather than key by key, and settle() then
        // runs what that triggers.
        settle();
    }

    /** Presses Back: the key goes to the top dialog, else to the top activity. */
    public void back() {
        // A full press, down then up, is sent, because the platform acts on Back when the up
        // follows a tracked down.
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        ArrayList<DialogFragment> shown = dialogs();
        if (!shown.isEmpty()) {
            Dialog dialog = shown.get(shown.size() - 1).getDialog();
            dialog.dispatchKeyEvent(down);
            dialog.dispatchKeyEvent(up);
        } else {
            top().dispatchKeyEvent(down);
            top().dispatchKeyEvent(up);
        }
        settle();
    }

    /** The visible texts of a view tree, in order. */
    public static ArrayList<String> texts(View view) {
        ArrayList<String> found = new ArrayList<>();
        addTexts(view, found);
        return found;
    }

    private static void addTexts(View view, ArrayList<String> found) {
        // isShown is false when the view or any ancestor is not visible, so returning here skips
        // the whole hidden subtree.
        if (!view.isShown()) {
            return;
        }
        // Empty text is skipped. Buttons and EditTexts extend TextView, so their texts count too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString());
        }
        // Children are visited in index order, so the texts come out depth-first in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                addTexts(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** Names the screen on top and its visible texts. */
    public String describe() {
        ArrayList<DialogFragment> shown = dialogs();
        // With dialogs shown, the name is the newest dialog's class name, then " over ", then the
        // activity's class name.
        String name = shown.isEmpty() ? top().getClass().getSimpleName()
                : shown.get(shown.size() - 1).getClass().getSimpleName() + " over " + top().getClass().getSimpleName();
        // The texts are joined with " | ", so a title and a button give "Title | OK".
        return name + ": " + String.join(" | ", texts(screenView()));
    }

    public void screenshot(File file) throws IOException {
        View view = screenView();
        // A view that has not been laid out has zero size, and createBitmap rejects zero
        // dimensions, so no file is written in that case.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        // ARGB_8888 takes four bytes per pixel, so 1080 × 1920 needs about 8.3 MB.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The file must have a parent path, because getParentFile returns null for a bare name.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public void close() {
        // Only the server is stopped here; the activities on the stack are left as they are.
        server.stop();
    }
}
