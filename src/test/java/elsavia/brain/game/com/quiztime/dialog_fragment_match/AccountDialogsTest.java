/*
 * Robolectric tests that drive the app through AppDriver taps and typing, then check both the
 * screen and the rows the in-memory GameServer (app.server) stored. Each test gets its own
 * AppDriver in setUp, which tearDown closes. openList and openSignIn bring the app to a test's
 * starting screen. signs counts the "Sign" broadcasts the Robolectric application has recorded, so
 * a test can compare the count before and after a step.
 */
package elsavia.brain.game.com.quiztime.dialog_fragment_match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import elsavia.brain.game.com.quiztime.AppDriver;
import elsavia.brain.game.com.quiztime.Hawk;
import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.activity_match.List;
import elsavia.brain.game.com.quiztime.activity_match.Main;

/**
 * The account, avatar, settings, messages and sign-in dialogs against the server stand-in. All
 * but the sign-in are opened from the match list as seed-user-1 ("سارا", approved name, avatar 3,
 * one message).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountDialogsTest {

    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * signIn comes before startApp. openSignIn leaves it out and the app starts as a new user, so
     * this call decides which account the list shows.
     */
    private void openList() {
        app.signIn("seed-user-1");
        app.startApp();
        app.tap("iv_playGame");
        assertTrue(app.describe(), app.top() instanceof List);
    }

    /**
     * Counts every "Sign" broadcast since the test began, not only new ones, so callers read it
     * before and after a step. A broadcast with no action just fails to match, because the
     * constant is the receiver of equals.
     */
    private int signs() {
        int n = 0;
        for (Intent in : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("Sign".equals(in.getAction())) n++;
        }
        return n;
    }

    /**
     * The id must name a TextView or a subclass such as EditText (et_name, et_email); any other
     * view fails the cast.
     */
    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    @Test
    public void accountSavesDetailsAndANewNameGoesToReview() {
        openList();
        app.tap("tv_name");
        assertEquals("سارا", text("et_name"));
        assertEquals("sara@example.com", text("et_email"));
        app.type("et_name", "سارا رضایی");
        app.type("et_shebaOwnerName", "سارا رضایی");
        app.type("et_sheba", "IR000000000000000000000001");
        app.tap("tv_save");

        // client2 hands back a deep copy of the row that updateClient2 stored, so these checks
        // read what the app posted.
        JsonObject client = app.server.client2("seed-user-1");
        assertEquals("سارا رضایی", client.get("name").getAsString());
        assertEquals("1", client.get("det1").getAsString());
        assertEquals("IR000000000000000000000001", client.get("sheba").getAsString());
        // Saving closed the dialog. The list shows the review notice in place of the changed name.
        assertFalse(app.describe().startsWith("Accont_DF"));
        assertEquals("درحال بررسی نام کاربر", text("tv_name"));
    }

    @Test
    public void avatarIsSavedAndShownOnTheList() {
        openList();
        app.tap("iv_avatar");
        app.tap("avatar5");
        assertEquals(5, app.server.client2("seed-user-1").get("avatar").getAsInt());
        ImageView avatar = (ImageView) app.find("iv_avatar");
        // getCreatedFromResId is the resource id Robolectric recorded when the drawable was
        // loaded, so this checks which mipmap the list picked for avatar 5, replacing the seed's
        // 3.
        assertEquals(R.mipmap.avatar_lot5, shadowOf(avatar.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void settingsSwitchSoundsAndOpenTheAccount() {
        openList();
        // VIB's starting value is not fixed here, so the check is that one tap flips it. MUSIC and
        // SOUND must start on, since one tap each is expected to leave 0.
        boolean vib = Hawk.get("VIB", true);
        app.tap("iv_setting");
        app.tap("sw_music");
        app.tap("sw_sound");
        app.tap("sw_vib");
        assertEquals(0, (int) Hawk.get("MUSIC", 1));
        assertEquals(0, (int) Hawk.get("SOUND", 1));
        assertEquals(!vib, Hawk.get("VIB", true));

        app.tap("tv_account");
        assertTrue(app.describe(), app.describe().startsWith("Accont_DF"));
        app.tap("iv_close");
        // Closing the settings tells the list to refresh its signs.
        int signs = signs();
        // The first iv_close shut only the account dialog. Reading the count between the two
        // closes keeps anything from that first close out of the exact +1.
        app.tap("iv_close");
        assertFalse(app.describe(), app.describe().startsWith("Setting_DF"));
        assertEquals(signs + 1, signs());
    }

    @Test
    public void messagesAreShownSentAndCountedAsSeen() {
        openList();
        // Reset so the 2 checked below comes only from this dialog: the seed message plus the one
        // sent here.
        Hawk.put("MessageCount", 0);
        app.tap("iv_message");
        assertTrue(app.describe(), app.describe().contains("به مسابقات خوش آمدید."));
        app.type("et_message", "سلام");
        app.tap("tv_send");

        ArrayList<JsonObject> messages = app.server.rows("messages");
        // rows keeps posting order, so the last row is the message just sent, stored as the
        // sender's name, a colon and the typed text.
        assertEquals("سارا:سلام", messages.get(messages.size() - 1).get("message").getAsString());
        assertEquals(1, messages.get(messages.size() - 1).get("fromUser").getAsInt());
        assertEquals(2, Main.messageModelArray.size());
        assertTrue(app.describe(), app.describe().contains("سارا:سلام"));
        assertEquals(2, (int) Hawk.get("MessageCount", 0));

        app.tap("iv_close");
        assertEquals(View.GONE, app.find("tv_messageSign").getVisibility());
    }

    /** A new user, with automatic sign-up off: Play, then the privacy note's download. */
    private void openSignIn() {
        // seed returns a copy, so the change counts only once setSeed puts it back. It is done
        // before startApp so that getGeneralInfo serves isAutoRegister 0 from the start.
        JsonArray info = app.server.seed("generalInfo");
        info.get(0).getAsJsonObject().addProperty("isAutoRegister", 0);
        app.server.setSeed("generalInfo", info);
        app.startApp();
        app.tap("iv_playGame");
        app.tap("iv_download");
        assertTrue(app.describe(), app.describe().startsWith("Auth_DF"));
    }

    @Test
    public void signInByUserName() {
        openSignIn();
        app.type("et_user", "nobody");
        app.tap("tv_signIn");
        // No account has "nobody" as username or e-mail, so signUpNew answers NotFounded.
        assertEquals("حسابی با این نام کاربری یا ایمیل پیدا نشد.", ShadowToast.getTextOfLatestToast());

        app.type("et_user", "ali");
        app.tap("tv_signIn");
        assertTrue(app.describe(), app.top() instanceof List);
        assertEquals("seed-user-2", Hawk.get("USERCODE", ""));
        // signUpNew writes a fresh random auth token on the client row at every sign-in, so the
        // expected value comes from the server.
        assertEquals(app.server.client2("seed-user-2").get("authToken").getAsString(), Hawk.get("AuthToken", ""));
        assertTrue(Hawk.get("HaveAuth", false));
    }

    @Test
    public void newAccountIsStoredAndOpensTheList() {
        openSignIn();
        app.tap("tv_newAccount");
        JsonObject client = app.server.client2(Hawk.get("USERCODE", ""));
        assertEquals(100, client.get("coin").getAsInt());
        // For a new device signUpNew keeps the auth token only in its signUps list. A matching
        // authToken on the client row therefore means the app sent it back in the row it posted.
        assertEquals(Hawk.get("AuthToken", ""), client.get("authToken").getAsString());
        assertTrue(Hawk.get("HaveAuth", false));
        assertTrue(app.describe(), app.top() instanceof List);
    }
}
