/*
 * Drives the app from the command line without a device: main runs this class's one test through
 * JUnit, and the test starts the app through AppDriver and replays the whitespace-separated inputs
 * from the "taps" property. After the start and after each input, show prints the top screen and
 * saves a screenshot numbered by step. The clock and any sign-in must be set before startApp so
 * that the loading chain sees them.
 */
package elsavia.brain.game.com.quiztime;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Clock;
import java.time.ZoneId;

/**
 * The start: runs the app under Robolectric, its host here, against the server stand-in.
 * It builds MainActivity, lets the loading chain run, then takes the user's input from the
 * system property "taps", in order: a view id name taps that view, "id=text" types text into
 * that EditText, "back" presses Back. After each step it prints the screen on top with its
 * visible texts and writes target/screenshots/NN.png. With -Daccount=TOKEN it starts signed up
 * as that account of the server's seed data.
 *
 *     mvn -q test-compile exec:exec@start -Dtaps="iv_playGame ..."
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class Start {

    public static void main(String[] args) {
        // The exec plugin calls main, so the test is run through JUnitCore here, each failure's
        // trace is printed, and the exit code is 1 when any test failed.
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        AppDriver app = new AppDriver();
        // The server's clock follows real time in the Tehran zone and is set before the app
        // starts.
        app.server.setClock(Clock.system(ZoneId.of("Asia/Tehran")));
        String account = System.getProperty("account", "").trim();
        if (!account.isEmpty()) {
            app.signIn(account);
        }
        app.startApp();
        int step = 0;
        show(app, step);
        String taps = System.getProperty("taps", "").trim();
        // "".split would give one empty input and tap an empty id, so an empty property yields no
        // inputs at all.
        for (String input : taps.isEmpty() ? new String[0] : taps.split("\\s+")) {
            if (input.equals("back")) {
                app.back();
            } else if (input.contains("=")) {
                // Only the first '=' splits the input, so the text may itself hold '=':
                // "et_name=a=b" types "a=b" into et_name.
                app.type(input.substring(0, input.indexOf('=')), input.substring(input.indexOf('=') + 1));
            } else {
                app.tap(input);
            }
            show(app, ++step);
        }
        app.close();
    }

    private static void show(AppDriver app, int step) throws Exception {
        // A null top means no activity is left, for example after Back finished the last one; no
        // screenshot is taken then.
        if (app.top() == null) {
            System.out.printf("%02d  the app has closed%n", step);
            return;
        }
        System.out.printf("%02d  %s%n", step, app.describe());
        // Steps are zero-padded, so step 3 writes 03.png and the files sort in order up to 99.
        app.screenshot(new File(String.format("target/screenshots/%02d.png", step)));
    }
}
