/*
 * Runs the game's launch screen: a chained fade and scale intro plays while a row of server
 * requests moves a progress bar forward, and when the last request of the chosen path answers, the
 * Play button scales in and the bar shrinks away. The path is picked from stored Hawk keys
 * (USERCODE, AuthToken, HaveAuth) and from isFirstInMain, which counts visits to the List screen.
 * Every request goes through getData or postData, which build a Progress_Dialog, reset the shared
 * tryCounter on success and call the caller's MethodFinished, while failures pass to
 * tryAgainMethod for automatic retries up to tryCounterLimit and then a retry dialog. Callbacks
 * read their results from static fields of Main and of this class, and most settings live in
 * static fields so later instances in the same process see them. URLs, keys and the msg fields
 * come from native methods of native-lib, which the static block loads when the class is
 * initialized.
 */
package elsavia.brain.game.com.quiztime.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.easyandroidanimations.library.FadeInAnimation;
import com.easyandroidanimations.library.ParallelAnimator;
import com.easyandroidanimations.library.ParallelAnimatorListener;
import com.easyandroidanimations.library.ScaleInAnimation;
import com.easyandroidanimations.library.ScaleOutAnimation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import elsavia.brain.game.com.quiztime.ActivityEnhanced;
import elsavia.brain.game.com.quiztime.G;
import elsavia.brain.game.com.quiztime.Hawk;
import elsavia.brain.game.com.quiztime.MemoryCache;
import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.SCRTKey;
import elsavia.brain.game.com.quiztime.SoundPoolPlayer;
import elsavia.brain.game.com.quiztime.StaticUtils;
import elsavia.brain.game.com.quiztime.activity_match.LeaderBoard;
import elsavia.brain.game.com.quiztime.activity_match.List;
import elsavia.brain.game.com.quiztime.activity_match.Main;
import elsavia.brain.game.com.quiztime.dialog.Notice_Dialog;
import elsavia.brain.game.com.quiztime.dialog.Progress_Dialog;
import elsavia.brain.game.com.quiztime.dialog.TryAgain_Dialog;
import elsavia.brain.game.com.quiztime.dialog_fragment.Disclosure_DF;
import elsavia.brain.game.com.quiztime.dialog_fragment.Exit_DF;
import elsavia.brain.game.com.quiztime.dialog_fragment.PrivacyPolicy_DF;
import elsavia.brain.game.com.quiztime.dialog_fragment.Version_DF;
import elsavia.brain.game.com.quiztime.dialog_fragment_match.Teach0_DF;
import elsavia.brain.game.com.quiztime.istest.UserIsTestModel;
import elsavia.brain.game.com.quiztime.model.AppModel;
import elsavia.brain.game.com.quiztime.model.AppModel2;
import elsavia.brain.game.com.quiztime.model.ClientModel;
import elsavia.brain.game.com.quiztime.model.IpModel;
import elsavia.brain.game.com.quiztime.model.TokenModel;
import elsavia.brain.game.com.quiztime.model.WordModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for iv_playGame, iv_quizlogo and iv_music, which onCreate wires up,
 * and offers a press-scale touch handler in onTouch. Instance fields hold this screen's views,
 * timers and handlers. Static fields keep configuration and user progress beyond this instance, so
 * a later MainActivity in the same process starts from the values an earlier one left.
 */
public class MainActivity extends ActivityEnhanced implements View.OnClickListener, View.OnTouchListener {
    private LinearLayoutCompat back1, back2;
    /**
     * Used twice in onTouch, as each scale animation's duration and as its start delay, so a press
     * settles about 200 ms after the touch: a 100 ms wait plus 100 ms of animation.
     */
    public static final int fadeTime = 100;
    ImageView iv_playGame, iv_quizlogo, iv_freeCoin, iv_suggestion, iv_leaderBoard, iv_bazarche, iv_progressBack, iv_progress, iv_match, iv_dailyGame;
    private ImageView iv_music;
    /**
     * Reused by onTouch for each press and release; a new set is built every time, so this field
     * holds only the most recent one.
     */
    AnimatorSet animatorSet;
    AnimatorSet animatorSet1;
    AnimatorSet animatorSet2;
    ObjectAnimator scaleX, scaleY, scaleX1, scaleY1, scaleX2, scaleY2;
    int[] rightAnswerAdd;
    /**
     * Test-mode purchase poll. startAutoCheckPurchese creates the Handler and the Runnable once,
     * and the Runnable posts itself again from its finally block, so one initial post keeps the
     * loop going.
     */
    Handler purchaseCheckHandler;
    Runnable purchaseCheckRunable;
    /**
     * Same arrangement as the purchase poll, driven by startAutoCheckMessage for the message
     * requests.
     */
    Handler messageCheckHandler;
    Runnable messageCheckRunable;
    ImageView cloud1, cloud2, cloud3, cloud4;
    ImageView mainactivity_back1, mainactivity_back3;
    private AnimationDrawable animationDrawable, animationDrawable2;
    ImageView suun, iv_sazAnimation1, iv_sazAnimation2;
    private RoundedImageView hiden;
    private ConstraintLayout iv_logoBack;
    private ImageView iv_toUser;
    /**
     * One of the gates of startMainActivity. It becomes true when timer1 fires in continuePage, or
     * at once there when the logo was already shown in this process.
     */
    boolean logoShowTimeFinished;
    private LinearLayoutCompat lay_test;
    /**
     * Counts back presses in onKeyDown. It is set back to 0 as soon as it reaches 1, so every back
     * press opens the exit dialog.
     */
    int backPress = 0;
    /**
     * timer1 waits out the logo time in continuePage, and timer4 polls isOnLineReceiver there.
     * onDestroy cancels timer1 through timer4.
     */
    Timer timer1;
    Timer timer2;
    Timer timer3;
    Timer timer4;
    /**
     * Holds only the latest progress-bar timer from progressing. Callers cancel it before starting
     * the next stage; otherwise the old timer keeps stepping the bar toward its own end value.
     */
    Timer timerProgress;
    /**
     * Static, so these count runs of the poll Runnables across all MainActivity instances in the
     * process. Once a Runnable has run, its counter is above 0 and later start calls post nothing
     * more.
     */
    private static int purchaseCounter;
    private static int messageCounter;
    /**
     * Fragment manager for the progress, retry, notice and teach dialogs. It is fetched on first
     * use and then reused.
     */
    private FragmentManager fm;
    private EditText to;
    private EditText from_;
    Intent intent;
    IntentFilter intentFilter;
    IntentFilter intentFilter1;
    IntentFilter intentFilter2;
    /**
     * myExitReceiver is registered anew on each back press in onKeyDown; the other two receivers
     * are only checked for null in onDestroy.
     */
    MyExitReceiver myExitReceiver;
    MyOnlineReceiver myOnlineReceiver;
    InviteCodeReceiver inviteCodeReceiver = null;
    /**
     * Set inside startMainActivity before its work, so later calls from timer1 or serverMethod
     * return at its gate without repeating it.
     */
    boolean isMainActivityStarted = false;
    /**
     * Guards the Play branch of onClick against re-entry while that branch runs.
     */
    boolean lockPage = false;
    private EditText step_;
    private Button m, ip, test;
    public int[] charsTopRef, charsBottomRef, charsRightRef, charsLeftRef;
    private ImageView iv_logo, logotype;
    int steptry;
    public ProgressBar seekDown;
    /**
     * The load methods read each of these tables as a count in slot 0 followed by resource ids in
     * slots 1 to count. A table holding 3 in slot 0 loads slots 1, 2 and 3.
     */
    public static int[] frameTavalod, framehiden, frameShine, frameCoin, frameSandoghS, frameSaz1, frameSaz2, backEndIds, backResIds, backStartIds, frameCoin1, charDelay;
    /**
     * One row per book and season, at index (book - 1) * 5 + season. Each row is laid out like the
     * tables above: a frame count in slot 0, then resource ids.
     */
    public static int[][] frameCh;
    private TextView tv_msg, tv_percent;
    private LottieAnimationView antiloop;
    boolean stopWhile;
    WordModel word;
    /**
     * continuePage sets this to "Secound" when this device's id equals the stored DEVICE_ID, and
     * to "First" otherwise. serverMethod, startMainActivity and InviteCodeReceiver branch on it by
     * string comparison.
     */
    String FirstOrSecound = "First";

    /**
     * onCreate replaces this with 2 before any use shown here.
     */
    public static int admin = 1;
    public static String autoFlag = "Robo";
    /**
     * Rows of factors. fillCharDelays picks one row at random and multiplies the first itemNu
     * delays by its entries.
     */
    ArrayList<int[]> multipliers;
    /**
     * Set in onCreate to the stored season modulo 5, so seasons 5, 10 and 15 give 0 and season 7
     * gives 2.
     */
    public static int backSibled, backSeason;

    public static int[] chTop, chLeft, chRight, chBottom;

    /**
     * Filled in onCreate from the native getters. SCRT is then replaced by the value from SCRTKey
     * with "QT" appended.
     */
    public static String baseUrl, baseTask, SCRT, P, purchaseUrl, urlDB;
    public static String base64EncodedPublicKey;
    /**
     * On request errors, getData shows this text in a toast while isTest is set and the text is
     * not the literal string "null".
     */
    public static String t = "null";

    public static boolean isFinishedIp;
    public static boolean isConnected;
    public static boolean isIr = true;
    public static boolean exitFinishTime;
    public static String flagState;
    public static String userIp = "100.100.100.100";


    /**
     * Version entries. The version checks read only index 0, so each getVersion callback needs at
     * least one entry.
     */
    public static ArrayList<AppModel2> appModel2Array = new ArrayList<>();
    public static ArrayList<IpModel> ipModels = new ArrayList<>();

    public static String url_Version;

    public static String pathStoring;

    public static String url_NewToken, url_getQuestion, url_getTime,
            url_postBirth, url_BirthsByToken, url_deletBirthById, url_getClientByToken, url_updateRewardByToken;
    public static int deletedClientTokenId, deletedBirthId;

    public static String token;
    /**
     * Read in the getNewToken callbacks, which store its token under USERCODE.
     */
    public static TokenModel tokenModel;
    /**
     * Shared by every request. getData and postData pass its value to the Progress_Dialog and then
     * increment it, success resets it to 0, and tryAgainMethod compares it with tryCounterLimit.
     * Requests running at the same time, such as the test-mode polls and a loading chain, add to
     * the same count.
     */
    public static int tryCounter;
    /**
     * Starts at 10. In startGame it is replaced by the server's getTryAgainMax after each
     * getGeneralInfo reply.
     */
    public static int tryCounterLimit = 10;
    public static int requestCounter;

    /**
     * Test-mode switch. onCreate clears it, the toUser button clears it, and the test getVersion
     * check clears it when the installed version is below the P value of the first version entry.
     */
    public static boolean isTest;
    /**
     * Raised by one each time Play opens the List screen. While it is above 0, startGame skips all
     * requests and reuses the data already loaded. onKeyDown sets it back to 0.
     */
    public static int isFirstInMain;
    public static MemoryCache memoryCache;
    /**
     * Logo delay in milliseconds for timer1; continuePage sets it to 1500.
     */
    public static int showLogoTime;

    /**
     * Filled by the FCM token listener in onClick, which also sets needSendedFcm.
     */
    public static String fcmToken = "";
    public static boolean needSendedFcm;

    public static String tapsellAppKey, tapsellVideoZoneId, tapsellVideoZoneIdForContinueTamrin, tapsellVideoZoneIdForExtraTamrin,
            tapsellVideoZoneIdForGTicketPrize, tapsellVideoZoneIdForTicketPrize;

    /**
     * startGame recomputes isNew and isRegister from whether USERCODE and AuthToken are empty.
     */
    public static boolean isNew = true, isFirst = true, isRegister = false;

    public static int roulletNu = 0, Music = 1, Sound = 1;

    public static boolean isShowedRoullete = false;

    /**
     * Defaults only: onCreate sets endLevel to 563, endBook to 6 and market to 2. market picks the
     * public-key getter and the det field of the version entry that holds the store flag: 1 uses
     * det1, 2 det2, 3 det3 and 4 det4.
     */
    public static int endLevel = 450, endBook = 6, market = 1;
    public static int lastBook = 0;
    public static String from = "MainActivity";

    public static String state = "", taskUrl;

    /**
     * appVersionCode is the installed versionCode. serverVersionCode is parsed from the version
     * entry, and an update dialog is shown when it is larger.
     */
    public static int appVersionCode = 1, serverVersionCode = 1;
    public static String serverResponce = "", serverResponce2 = "";
    /**
     * Set after a version check, so startMainActivity runs its own check only when none has run
     * before in this process.
     */
    public static boolean isShowedVersionLayout = false;

    public static String phpApiUrl = "";
    public static String deviceId = "";

    public static int birthNu = 0;
    /**
     * Divisors for bitmap decode sizes: characters decode at width / 6 by height / 6, and
     * backgrounds at width / 4 by height / 4.
     */
    public static int Dxy_char = 6, Dxy_back = 4;
    /**
     * Starting values only. copyDateTimeFromMain and jsonStringToTimeDateModel overwrite them from
     * server time.
     */
    public static int year = 1390, month = 6, day = 12, hour = 15, minute = 38, secound = 58;
    /**
     * Weekday name, replaced by copyDateTimeFromMain or jsonStringToTimeDateModel. The starting
     * text is the same one both methods assign for Main.week 6 and for "Sat".
     */
    public static String week = "\u0634\u0646\u0628\u0647";

    public static boolean isSeasonIntro = false;
    public static int sdk = Build.VERSION.SDK_INT;
    public static int wordTableSize = 232;
    /**
     * Holds the text "null" until onCreate stores the package name.
     */
    public static String PACKAGE_NAME = "null";

    /**
     * Width and height, in pixels, of the last image measured by getImageBounds.
     */
    public static int regWidth = 100, regHeight = 100;
    public static int dpi;
    /**
     * Screen size used as the base of the decode sizes in the load methods.
     */
    public static int width;
    public static int height;
    /**
     * Eleven flags, one for each slot from 0 to 10.
     */
    public static boolean[] isLoadedBook = {false, false, false, false, false, false, false, false, false, false, false};

    public static int musicVolum = 1;
    /**
     * Sound player created in onCreate; the test-mode notices play their sounds through it.
     */
    public static SoundPoolPlayer s;

    /**
     * Two of the gates of startMainActivity. serverMethod sets both to true on every path.
     */
    private static boolean downloadMusic0Finished = false, downloadMusic1Finished = false;

    public static int[] coinPointPerSeasonLevels = new int[]{0, 8, 8, 9, 9, 11, 11, 12, 12, 13, 13, 14, 14, 15, 15, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16};

    /**
     * Filled in onCreate from the native getMsg methods. These are separate from the msg keys
     * written to Hawk.
     */
    public static String msg1, msg2, msg3, msg4, msg5, msg6, msg7, msg8, msg9, msg10, msg11, msg12, msg13, msg14, msg15, msg16, msg17, msg18, msg19, msg20, msg21, msg22, msg23, msg24, msg25, msg26, msg27, msg28, msg29, msg30, msg31, msg32, msg33, msg34, msg35;

    public static int rewardReserved = 0;

    public static ArrayList<ClientModel> clientModelArrayReserved;

    public static String userCode = "0";

    public static int[] coinPointPerSeason = new int[]{0, 38, 45, 50, 55, 60, 65, 70, 75, 80, 85, 90, 90, 90, 90, 90, 90, 90, 90, 90, 90, 90, 90, 90, 90, 90, 90, 90, 90};

    public static int book, dailyGameStartLevel = 0, extraWordsLevelStart = 1, coinPointPerOnePackExtraWords = 30;
    public static int extraWordCount1 = 5, extraWordCount2 = 10, extraWordCount3 = 20;

    /**
     * serverMethod sets this to "140coin" when it pays out a reserved reward. InviteCodeReceiver
     * sets it to "_140coin" on a Register result.
     */
    public static String noticeReceived = "";

    /**
     * Starting progress. The first-run setup in startMainActivity and the exitMatch reset in
     * startGame write these values back into Hawk.
     */
    public static int userCoinAtFirst = 10, userLevelAtFirst = 1, userSeasonAtFirst = 1, userBookAtFirst = 1,
            userCoin = userCoinAtFirst, userLevel = userLevelAtFirst, userSeason = userSeasonAtFirst;
    public static int musicSituation = 1, soundSituation = 1;
    public static String[] fileName = new String[3];
    /**
     * Three slots each.
     */
    public static String[] pathStore = new String[3], pathStoreEnd = new String[3], pathFile = new String[3], pathFileEnd = new String[3];
    /**
     * Static, so the logo preload and timer in continuePage run once per process; later instances
     * hide the logo at once.
     */
    public static boolean isShowedLogo = false;
    public static ArrayList<UserIsTestModel> isTestList = new ArrayList<>();

    /**
     * Set by MyOnlineReceiver. timer4 in continuePage polls it every 200 ms, clears it and calls
     * serverMethod.
     */
    static boolean isOnLineReceiver = false;
    /**
     * Updated from getIsDisableWordGameForBazar on each Play tap: 0 clears it, 1 sets it, and any
     * other value keeps the last one.
     */
    private static boolean isDesableWordGame = true;

    public static int coinDelay = 100;
    public static int sandoghSDelay = 50;
    public static String activity = "MainActivity";

    public static ArrayList<Integer> userSubjectSelected;

    static {
        // Loads native-lib when the class is initialized, which comes before onCreate calls any
        // native getter. If the library cannot be loaded, class initialization fails and the
        // activity cannot start.
        System.loadLibrary("native-lib");
    }

    /**
     * The steps run in order: layout and insets, the stored message rotation, native
     * configuration, build constants, views, and last the optional disclosure gate that leads to
     * startGame. The views must be bound before startGame runs, since it uses iv_toUser, iv_music
     * and the progress views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_main);
        // Edge-to-edge drawing lets content run under the system bars, so the root view is padded
        // by their insets. Returning CONSUMED keeps child views from applying the same insets
        // again.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rv), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return WindowInsetsCompat.CONSUMED;
        });
        // Writes fixed subject flags on each launch: Subject27 is stored as false and the other
        // four as true.
        setUpAllSubject_ActiveSubject();
        // The messages shown in tv_msg are written to Hawk under msg1 to msg22 on every create, so
        // the stored text always follows the text here.
        Hawk.put("msg1", "\u0627\u06af\u0631 \u0686\u0646\u062f \u0628\u0627\u0631 \u067e\u0634\u062a \u0633\u0631 \u0647\u0645 \u0628\u062f \u0634\u0627\u0646\u0633\u06cc \u0622\u0648\u0631\u062f\u06cc\u060c \u06cc\u06a9\u0645 \u0627\u0633\u062a\u0631\u0627\u062d\u062a \u06a9\u0646 \u062a\u0627 \u0628\u06cc\u0648\u0641\u062a\u06cc \u0631\u0648 \u062f\u0648\u0631 \u0634\u0627\u0646\u0633!");
        Hawk.put("msg2", "\u062a\u0648 \u0644\u06cc\u06af \u0647\u0627 \u0634\u0631\u06a9\u062a \u06a9\u0646 \u0648 \u062c\u0648\u0627\u06cc\u0632 \u062e\u0641\u0646 \u0628\u0628\u0631!");
        Hawk.put("msg3", "\u0647\u0631 \u0634\u0628 \u0633\u0627\u0639\u062a 12 \u062c\u0648\u0627\u06cc\u0632 \u0628\u0647 \u06a9\u06cc\u0641 \u067e\u0648\u0644 \u0628\u0631\u0646\u062f\u06af\u0627\u0646 \u0648\u0627\u0631\u06cc\u0632 \u0645\u06cc \u0634\u0648\u062f\u060c \u0634\u0645\u0627\u0631\u0647 \u06a9\u0627\u0631\u062a \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646 \u0648 \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u062a\u0633\u0648\u06cc\u0647 \u0628\u0632\u0646");
        Hawk.put("msg4", "\u06af\u0627\u0647\u06cc \u06cc\u0647 \u0628\u0644\u06cc\u0637 \u0645\u06cc \u062a\u0648\u0646\u0647 \u0632\u0646\u062f\u06af\u06cc \u0622\u062f\u0645 \u0631\u0627 \u0639\u0648\u0636 \u06a9\u0646\u0647\u060c \u06a9\u0627\u0641\u06cc\u0647 \u0628\u0647\u0634 \u0627\u06cc\u0645\u0627\u0646 \u062f\u0627\u0634\u062a\u0647 \u0628\u0627\u0634\u06cc.");
        Hawk.put("msg5", "\u0686\u0647 \u0628\u0650\u0628\u064e\u0631\u06cc\u060c \u0686\u0647 \u0628\u0628\u0627\u0632\u06cc\u060c \u0627\u0645\u062a\u06cc\u0627\u0632 \u0645\u06cc \u06af\u06cc\u0631\u06cc \u060c \u067e\u0633 \u0647\u0631 \u0631\u0648\u0632 \u0628\u0627\u0632\u06cc \u06a9\u0646.");
        Hawk.put("msg6", "\u0631\u06cc\u0633\u06a9 \u062e\u0637\u0631\u0646\u0627\u06a9\u0647 \u0627\u0645\u0627 \u0628\u0647 \u062c\u0627\u06cc\u0632\u0634 \u0645\u06cc \u0627\u0631\u0632\u0647\u060c \u0647\u0631 \u0686\u0642\u062f\u0631 \u0628\u0627\u0644\u0627\u062a\u0631 \u0628\u0631\u06cc \u062c\u0627\u06cc\u0632 \u0628\u06cc\u0634\u062a\u0631\u0647.");
        Hawk.put("msg7", "\u0641\u0631\u0635\u062a \u0647\u0627 \u0647\u0645\u06cc\u0634\u0647 \u062a\u0648 \u0686\u0646\u062f \u062b\u0627\u0646\u06cc\u0647 \u0646\u0635\u06cc\u0628 \u0622\u062f\u0645 \u0645\u06cc\u0634\u0647\u060c \u062f\u0633\u062a\u062a \u0631\u0627 \u0628\u0632\u0627\u0631 \u0631\u0648 \u062f\u0633\u062a \u0647\u0645\u0647...");
        Hawk.put("msg8", "\u0628\u0644\u06cc\u0637 \u0647\u0627\u06cc \u0647\u062f\u06cc\u0647 \u0631\u0627 \u0647\u0631 \u0631\u0648\u0632 \u0645\u0635\u0631\u0641 \u06a9\u0646 \u0648 \u0628\u0631\u0627\u06cc \u0645\u0628\u0627\u0631\u0632\u0647 \u0646\u0647\u0627\u06cc\u06cc \u0622\u0645\u0627\u062f\u0647 \u0634\u0648.");
        Hawk.put("msg9", "\u0627\u0632 \u062c\u0627\u06cc\u06af\u0627\u0647\u062a \u0686\u0634\u0645 \u0628\u0631\u0646\u062f\u0627\u0631\u060c \u0628\u062f\u0648\u0646 \u06a9\u0647 \u0622\u062e\u0631 \u067e\u0627\u06cc\u06cc\u0632 \u062c\u0648\u062c\u0647 \u0647\u0627\u062a\u0648 \u0628\u0627\u06cc\u062f \u0628\u0634\u0645\u0631\u06cc!");
        Hawk.put("msg10", "\u0647\u0645\u0647 \u0631\u0627 \u063a\u0627\u0641\u0644 \u06af\u06cc\u0631 \u06a9\u0646 \u0648 \u067e\u0631\u0686\u0645\u062a \u0631\u0627 \u0628\u0627\u0644\u0627 \u0628\u0628\u0631!");
        Hawk.put("msg11", "\u062d\u0627\u0644\u062a \u0631\u0648\u062d \u0631\u0627 \u0641\u0639\u0627\u0644 \u06a9\u0646 \u0648 \u0646\u0627\u0634\u0646\u0627\u062e\u062a\u0647 \u0628\u0645\u0648\u0646!");
        Hawk.put("msg12", "\u06cc\u0647 \u062c\u0645\u0644\u0647 \u0642\u0634\u0646\u06af \u0628\u0632\u0627\u0631 \u06a9\u0646\u0627\u0631 \u067e\u0631\u0648\u0641\u0627\u06cc\u0644\u062a\u060c \u0644\u0627\u062a\u06cc \u0631\u0648 \u067e\u0631 \u06a9\u0646!");
        Hawk.put("msg13", "\u0628\u0627 \u0634\u0627\u0646\u0633 \u0641\u0631\u0627\u0648\u0648\u0646 \u0631\u0642\u0627\u0628\u062a \u06a9\u0646\u060c \u0645\u062b\u0644 \u0645\u0648\u0634\u06a9 \u0628\u0631\u0648 \u0628\u0627\u0644\u0627");
        Hawk.put("msg14", "\u0628\u0627\u0632\u06cc \u062a\u06a9 \u0646\u0641\u0631\u0647 \u0631\u0627 \u062a\u0627 \u0622\u062e\u0631\u0634 \u0628\u0631\u0648\u060c \u067e\u0648\u0644 \u067e\u0627\u0631\u0648 \u06a9\u0646!");
        Hawk.put("msg15", "\u0627\u0644\u0645\u0627\u0633\u0627\u062a\u0648 \u062c\u0645\u0639 \u06a9\u0646 \u062a\u0627 \u0628\u062a\u0648\u0646\u06cc \u062a\u0648 \u0644\u06cc\u06af \u0642\u0647\u0631\u0645\u0627\u0646\u0627\u0646 \u0634\u0631\u06a9\u062a \u06a9\u0646\u06cc");
        Hawk.put("msg16", "\u0628\u0647 \u062d\u0631\u0641 \u062c\u063a\u062f \u062f\u0627\u0646\u0627 \u06af\u0648\u0634 \u06a9\u0646 \u0648 \u062a\u0627 \u067e\u0627\u06cc\u0627\u0646 \u0645\u0648\u0627\u0642\u0628 \u062c\u0627\u06cc\u06af\u0627\u0647\u062a \u0628\u0627\u0634");
        Hawk.put("msg17", "\u062f\u0642\u062a \u06a9\u0646 \u06a9\u0647 \u0647\u0645\u0647 \u0686\u06cc\u0632 \u0628\u0647 \u0632\u0645\u0627\u0646 \u0628\u0633\u062a\u06af\u06cc \u062f\u0627\u0631\u0647\u060c \u067e\u0633 \u062f\u06cc\u0631 \u0646\u06a9\u0646\u06cc");
        Hawk.put("msg18", "\u062c\u0627\u06cc\u06af\u0627\u0647 \u0628\u0627\u0644\u0627 \u0631\u0627 \u0628\u062f\u0633\u062a \u0628\u06cc\u0627\u0631 \u0648 \u062a\u0627 \u067e\u0627\u06cc\u0627\u0646 \u0644\u06cc\u06af \u0645\u0631\u0627\u0642\u0628\u0634 \u0628\u0627\u0634");
        Hawk.put("msg19", "\u0628\u0647 \u0632\u0645\u0627\u0646 \u067e\u0627\u06cc\u0627\u0646 \u0644\u06cc\u06af \u062f\u0642\u062a \u06a9\u0646\u060c \u0633\u0627\u0639\u0627\u062a \u0622\u062e\u0631 \u0628\u0631\u0627\u06cc \u0646\u062a\u06cc\u062c\u0647 \u06af\u06cc\u0631\u06cc \u062d\u0627\u0636\u0631 \u0628\u0627\u0634");
        Hawk.put("msg20", "\u06af\u0631\u062f\u0648\u0646\u0647 \u0634\u0627\u0646\u0633 \u0631\u0648\u0632\u06cc 1 \u0628\u0627\u0631 \u0647\u0631\u0686\u06cc \u0628\u062f\u0647\u060c \u0645\u06cc \u0627\u0631\u0632\u0647\u060c\u067e\u0633 \u0627\u0632 \u062f\u0633\u062a\u0634 \u0646\u062f\u0647");
        Hawk.put("msg21", "\u0628\u0627 \u0634\u0631\u06a9\u062a \u062f\u0631 \u0644\u06cc\u06af \u0627\u06a9\u062a\u0634\u0627\u0641 \u06cc\u0648\u0631\u0648 \u062c\u0627\u06cc\u0632\u0647 \u0628\u0628\u0631.");
        Hawk.put("msg21", "\u0628\u0631\u0627\u06cc \u0634\u0631\u06a9\u062a \u062f\u0631 \u0644\u06cc\u06af \u062d\u062f\u0633 \u062a\u0635\u0648\u06cc\u0631 \u0628\u0647 \u062c\u0645 \u0646\u06cc\u0627\u0632 \u062f\u0627\u0631\u06cc\u060c \u062f\u0631 \u06a9\u06cc\u0641 \u067e\u0648\u0644 \u0628\u0644\u06cc\u0637 \u0637\u0644\u0627\u06cc\u06cc \u0631\u0627 \u0628\u0647 \u062c\u0645 \u062a\u0628\u062f\u06cc\u0644 \u06a9\u0646");
        Hawk.put("msg22", "\u0628\u0631\u0627\u06cc \u062a\u0647\u06cc\u0647 \u062c\u0645\u060c \u0627\u0628\u062a\u062f\u0627 \u0628\u0644\u06cc\u0637 \u0637\u0644\u0627\u06cc\u06cc \u062a\u0647\u06cc\u0647 \u06a9\u0646");
        // Upper bound of the message rotation below.
        Hawk.put("msgNu", 22);

        try {
            // versionCode of the installed package. If the lookup fails, the previous value of the
            // static field stays.
            appVersionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // isTest is static and is cleared only further down, so this toast reflects a value left
        // by an earlier instance in the same process.
        if (isTest)
            Toast.makeText(this, "version Code = " + appVersionCode, Toast.LENGTH_SHORT).show();

        // Stored book, defaulting to 1 when nothing is saved.
        book = Hawk.get("USER_BOOK", 1);

        back1 = findViewById(R.id.back1);
        back2 = findViewById(R.id.back2);
        tv_msg = findViewById(R.id.tv_msg);
        logotype = findViewById(R.id.logotype);
        antiloop = findViewById(R.id.antiloop);
        // Advances the stored index by one and wraps past msgNu. A stored 22 becomes 23, which is
        // over 22, so 1 is saved; on a first run the default 0 becomes 1.
        int i = Hawk.get("lastMsg", 0);
        i++;
        Hawk.put("lastMsg", i > Hawk.get("msgNu", 0) ? 1 : i);
        // Shows the message whose key matches the saved index. An index outside 1 to 22 leaves
        // tv_msg unchanged.
        switch (Hawk.get("lastMsg", 1)) {
            case 1:
                tv_msg.setText(Hawk.get("msg1", ""));
                break;
            case 2:
                tv_msg.setText(Hawk.get("msg2", ""));
                break;
            case 3:
                tv_msg.setText(Hawk.get("msg3", ""));
                break;
            case 4:
                tv_msg.setText(Hawk.get("msg4", ""));
                break;
            case 5:
                tv_msg.setText(Hawk.get("msg5", ""));
                break;
            case 6:
                tv_msg.setText(Hawk.get("msg6", ""));
                break;
            case 7:
                tv_msg.setText(Hawk.get("msg7", ""));
                break;
            case 8:
                tv_msg.setText(Hawk.get("msg8", ""));
                break;
            case 9:
                tv_msg.setText(Hawk.get("msg9", ""));
                break;
            case 10:
                tv_msg.setText(Hawk.get("msg10", ""));
                break;
            case 11:
                tv_msg.setText(Hawk.get("msg11", ""));
                break;
            case 12:
                tv_msg.setText(Hawk.get("msg12", ""));
                break;
            case 13:
                tv_msg.setText(Hawk.get("msg13", ""));
                break;
            case 14:
                tv_msg.setText(Hawk.get("msg14", ""));
                break;
            case 15:
                tv_msg.setText(Hawk.get("msg15", ""));
                break;
            case 16:
                tv_msg.setText(Hawk.get("msg16", ""));
                break;
            case 17:
                tv_msg.setText(Hawk.get("msg17", ""));
                break;
            case 18:
                tv_msg.setText(Hawk.get("msg18", ""));
                break;
            case 19:
                tv_msg.setText(Hawk.get("msg19", ""));
                break;
            case 20:
                tv_msg.setText(Hawk.get("msg20", ""));
                break;
            case 21:
                tv_msg.setText(Hawk.get("msg21", ""));
                break;
            case 22:
                tv_msg.setText(Hawk.get("msg22", ""));
                break;

            default:
                break;
        }


        // Server endpoints and keys come from native-lib, so these calls depend on the static
        // block having loaded it.
        baseUrl = getBaseUrl();
        taskUrl = getTaskUrl();
        purchaseUrl = getPurchaseUrl();
        phpApiUrl = getPhpApiUrl();
        SCRT = getSCRT();
        P = getP();
        // This second assignment replaces the getSCRT value, so from here on SCRT holds the
        // SCRTKey value plus "QT".
        SCRT = SCRTKey.get(getApplicationContext()).concat("QT");



        // Fills the 35 static msg fields from native getters, one call each.
        msg1 = getMsg1();
        msg2 = getMsg2();
        msg3 = getMsg3();
        msg4 = getMsg4();
        msg5 = getMsg5();
        msg6 = getMsg6();
        msg7 = getMsg7();
        msg8 = getMsg8();
        msg9 = getMsg9();
        msg10 = getMsg10();
        msg11 = getMsg11();
        msg12 = getMsg12();
        msg13 = getMsg13();
        msg14 = getMsg14();
        msg15 = getMsg15();
        msg16 = getMsg16();
        msg17 = getMsg17();
        msg18 = getMsg18();
        msg19 = getMsg19();
        msg20 = getMsg20();
        msg21 = getMsg21();
        msg22 = getMsg22();
        msg23 = getMsg23();
        msg24 = getMsg24();
        msg25 = getMsg25();
        msg26 = getMsg26();
        msg27 = getMsg27();
        msg28 = getMsg28();
        msg29 = getMsg29();
        msg30 = getMsg30();
        msg31 = getMsg31();
        msg32 = getMsg32();
        msg33 = getMsg33();
        msg34 = getMsg34();
        msg35 = getMsg35();

        // Ad zone ids, the ad app key and the database URL come from native getters and are kept
        // in static fields.
        tapsellVideoZoneId = getTapZonId();
        tapsellVideoZoneIdForContinueTamrin = getTapZonIdForContinueTamrin();
        tapsellVideoZoneIdForExtraTamrin = getTapZonIdForExtraTamrin();
        tapsellVideoZoneIdForTicketPrize = getTapZonIdForTicketPrize();
        tapsellVideoZoneIdForGTicketPrize = getTapZonIdForGTicketPrize();
        tapsellAppKey = getTapAppKey();
        urlDB = getUrlDB();
        PACKAGE_NAME = getApplicationContext().getPackageName();


        // Stored season modulo 5, with a default season of 1: season 1 gives 1, and season 5 gives
        // 0.
        backSibled = Hawk.get("USER_SEASON", 1) % 5;
        // Build constants for this variant, set on every create. These lines fix isTest to false,
        // admin to 2 and market to 2, overriding the field defaults.
        endLevel = 563;
        endBook = 6;
        isTest = false;
        admin = 2;
        market = 2;
        Log.d("BuildVariant", "Build Type: release, Flavor: myKet");
        if (isTest)
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();

        // Each create makes a new player, which replaces the one in the static field.
        s = new SoundPoolPlayer(getApplicationContext());
        iv_playGame = findViewById(R.id.iv_playGame);
        iv_quizlogo = findViewById(R.id.iv_quizlogo);
        iv_music = findViewById(R.id.iv_music);
        iv_progress = findViewById(R.id.iv_progress);
        tv_percent = findViewById(R.id.tv_percent);
        iv_progressBack = findViewById(R.id.iv_progressBack);
        // Only these three views get this activity as their click listener here.
        iv_playGame.setOnClickListener(this);
        iv_quizlogo.setOnClickListener(this);
        iv_music.setOnClickListener(this);
        iv_toUser = findViewById(R.id.iv_toUser);


        // Disclosure gate used only for market 4. Until the user agrees once, startGame waits for
        // the dialog: agreeing stores Disclosure and starts, and disagreeing finishes the
        // activity. With market set to 2 above, startGame runs at once.
        if(market == 4)
            if(!Hawk.get("Disclosure", false)){
                try {
                    FragmentManager fm2 = getSupportFragmentManager();
                    Disclosure_DF newFragment = new Disclosure_DF(new Disclosure_DF.DisclosureListener() {
                        @Override
                        public void onAgreeClicked() {
                            Hawk.put("Disclosure", true);
                            startGame();
                        }

                        @Override
                        public void onDisAgreeClicked() {
                            finish();

                        }
                    });
                    // If showing the dialog throws, the exception is dropped and startGame is not
                    // called on this path.
                    newFragment.show(fm2, "Dialog Fragment");
                } catch (Exception e) {
                }

            }else startGame();
        else startGame();

    }

    /**
     * Shows the test switch, picks the public key for the market, sets the music icon and starts
     * the intro and the progress bar. It then takes one of four loading paths: return from List
     * (isFirstInMain > 0), new user, registered user or guest. Each path ends by revealing Play
     * and calling copyDateTimeFromMain.
     */
    private void startGame() {
        // In test mode the toUser button is shown, and tapping it clears isTest for the whole
        // process, since the field is static. Outside test mode the button is hidden and disabled.
        if (isTest) {
            iv_toUser.setEnabled(true);
            iv_toUser.setVisibility(View.VISIBLE);

            iv_toUser.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    StaticUtils.btnClickAnimate(iv_toUser, MainActivity.this);
                    isTest = false;
                }

            });
        } else {
            iv_toUser.setEnabled(false);
            iv_toUser.setVisibility(View.GONE);

        }


        try {
            appVersionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Test-only check that clears isTest when the installed version is below the P value of
        // the first version entry. It shows its progress dialog, since setOpen is true.
        if (isTest) {
            getData("getVersion", new MethodFinished() {
                @Override
                public void onMethodFinished() {
                    if (appVersionCode < appModel2Array.get(0).getP()) isTest = false;
                }

                @Override
                public void onTryFinished() {

                }
            }, true, true);
        }


        // Picks the public key for the market. A market outside 1 to 4 leaves
        // base64EncodedPublicKey as it was.
        if (market == 1) {
            base64EncodedPublicKey = getBase64EncodedPublicKeybazaar();
        }else if (market == 2){
            base64EncodedPublicKey = getBase64EncodedPublicKeymyket();
        }else if (market == 3){
            base64EncodedPublicKey = getBase64EncodedPublicKeycharkhone();
        }else if (market == 4){
            base64EncodedPublicKey = getBase64EncodedPublicIranApps();
        }

        // A missing MUSIC key is treated as on and 1 is stored, so the icon and the onClick toggle
        // agree.
        if (Hawk.get("MUSIC", -1) == -1) Hawk.put("MUSIC", 1);
        if (Hawk.get("MUSIC", 1) == 1) {
            iv_music.setImageResource(R.mipmap.music_on);
        } else {
            iv_music.setImageResource(R.mipmap.music_off);
        }


        // The intro runs in series, each stage started from the end of the one before: back1 fades
        // in over 1500 ms, back2 over 1300 ms, the logotype scales in over 2000 ms and iv_quizlogo
        // over 2800 ms, and then the Lottie view plays. That is about 7.6 s in all.
        final FadeInAnimation fadeInAnimation = new FadeInAnimation(back1);
        new ParallelAnimator().add(fadeInAnimation).setDuration(1500)
                .setListener(new ParallelAnimatorListener() {
                    @Override
                    public void onAnimationEnd(ParallelAnimator animator) {
                        new ParallelAnimator().add(new FadeInAnimation(back2)).setDuration(1300)
                                .setListener(new ParallelAnimatorListener() {
                                    @Override
                                    public void onAnimationEnd(ParallelAnimator animator) {
                                        new ParallelAnimator().add(new ScaleInAnimation(logotype)).setDuration(2000).setListener(new ParallelAnimatorListener() {
                                            @Override
                                            public void onAnimationEnd(ParallelAnimator animator) {
                                                new ParallelAnimator().add(new ScaleInAnimation(iv_quizlogo)).setDuration(2800).setListener(new ParallelAnimatorListener() {
                                                    @Override
                                                    public void onAnimationEnd(ParallelAnimator animator) {
                                                        antiloop.playAnimation();
                                                    }
                                                }).animate();

                                            }
                                        }).animate();

                                    }
                                }).animate();
                    }
                }).animate();
        // With the pivot at the left edge and scale 0, the bar grows from left to right as scaleX
        // rises toward 1.
        iv_progress.setScaleX(0.0f);
        iv_progress.setPivotX(0.0f);

        // Starts the slow creep from 0% toward 50% while the first request runs.
        progressing(0.0f, 0.5f);

        deviceId = getDeviceID();

        // The local userCode shadows the static field of the same name, which this method leaves
        // unchanged. An empty USERCODE marks a new user, and the same local then tests AuthToken
        // for registration.
        String userCode = Hawk.get("USERCODE", "");
        if (userCode.equals("")) isNew = true;
        else isNew = false;
        userCode = Hawk.get("AuthToken", "");
        if (userCode.equals("")) isRegister = false;
        else isRegister = true;


        // Offline, no path runs and only a toast is shown; no retry is scheduled.
        if (hasInternetConnection()) {
            // Coming back from List: nothing is requested, the bar jumps to 100% and Play appears.
            // Main.generalInfoModels must already hold an entry from the earlier load, since index
            // 0 is read below.
            if (isFirstInMain > 0) {
                if (timerProgress != null) timerProgress.cancel();
                iv_progress.setScaleX(1.0f);
                tv_percent.setText("%100");
                tv_percent.setVisibility(View.INVISIBLE);
                // Play scales in over 800 ms, and only after that does the bar scale out, so the
                // two animations do not overlap.
                new ParallelAnimator().add(new ScaleInAnimation(iv_playGame)).setDuration(800)
                        .setListener(new ParallelAnimatorListener() {
                            @Override
                            public void onAnimationEnd(ParallelAnimator animator) {
                                // The pivots move to the centre here, after the views have been
                                // laid out, so the bar shrinks toward its middle rather than its
                                // left edge.
                                iv_progress.setPivotX(iv_progress.getWidth() / 2);
                                iv_progress.setPivotY(iv_progress.getHeight() / 2);
                                iv_progressBack.setPivotX(iv_progressBack.getWidth() / 2);
                                iv_progressBack.setPivotY(iv_progressBack.getHeight() / 2);
                                new ParallelAnimator().add(new ScaleOutAnimation(iv_progress)).add(new ScaleOutAnimation(iv_progressBack)).setDuration(1300).setListener(new ParallelAnimatorListener() {
                                    @Override
                                    public void onAnimationEnd(ParallelAnimator animator) {

                                    }
                                }).animate();
                            }
                        }).animate();

                // Only the string "1" turns sentences on; any other value turns them off.
                if (Main.generalInfoModels.get(0).getIsSentenceActive().equals("1"))
                    Main.isSentenceActive = true;
                else
                    Main.isSentenceActive = false;
                copyDateTimeFromMain();

            } else if (isNew) {
                // New-user chain, each step started from the previous success: getNewToken,
                // getGeneralInfo, getSentence, getVersion, getDateTime, getMatchByDate,
                // getMatchTomorrow. Every step cancels the running creep, snaps the bar to its
                // stage value and starts a creep to the next. All use setOpen false, and since
                // each onTryFinished is empty, the chain stops when retries run out unless the
                // user picks retry in the dialog.
                getData("getNewToken", new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        // Saving the token means the next start takes the registered or guest path
                        // instead of this one.
                        Hawk.put("USERCODE", tokenModel.getToken());
                        if (timerProgress != null) timerProgress.cancel();
                        iv_progress.setScaleX(0.5f);
                        tv_percent.setText("%50");
                        progressing(0.5f, 0.55f);
                        getData("getGeneralInfo", new MethodFinished() {
                            @Override
                            public void onMethodFinished() {
                                leaderboardSet();
                                if (timerProgress != null) timerProgress.cancel();
                                iv_progress.setScaleX(0.55f);
                                tv_percent.setText("%55");
                                progressing(0.55f, 0.6f);
                                // From here on, the server's retry limit replaces the default of
                                // 10.
                                tryCounterLimit = Main.generalInfoModels.get(0).getTryAgainMax();
                                getData("getSentence", new MethodFinished() {
                                    @Override
                                    public void onMethodFinished() {

                                        if (timerProgress != null) timerProgress.cancel();
                                        iv_progress.setScaleX(0.6f);
                                        tv_percent.setText("%60");
                                        progressing(0.6f, 0.65f);
                                        tryCounterLimit = Main.generalInfoModels.get(0).getTryAgainMax();
                                        getData("getVersion", new MethodFinished() {
                                            @Override
                                            public void onMethodFinished() {

                                                if (timerProgress != null) timerProgress.cancel();
                                                iv_progress.setScaleX(0.65f);
                                                tv_percent.setText("%65");
                                                progressing(0.65f, 0.7f);
                                                    if (timerProgress != null) timerProgress.cancel();
                                                    iv_progress.setScaleX(0.7f);
                                                    tv_percent.setText("%70");
                                                    progressing(0.7f, 0.75f);
                                                    // The date request must answer before
                                                    // copyDateTimeFromMain runs at the end of the chain,
                                                    // because that method copies the date fields from
                                                    // Main.
                                                    getData("getDateTime", new MethodFinished() {
                                                        @Override
                                                        public void onMethodFinished() {


                                                            if (timerProgress != null) timerProgress.cancel();
                                                            iv_progress.setScaleX(0.75f);
                                                            tv_percent.setText("%75");
                                                            progressing(0.75f, 0.8f);
                                                            getData("getMatchByDate", new MethodFinished() {
                                                                @Override
                                                                public void onMethodFinished() {


                                                                    if (timerProgress != null) timerProgress.cancel();
                                                                    iv_progress.setScaleX(0.8f);
                                                                    tv_percent.setText("%80");
                                                                    progressing(0.8f, 0.9f);

                                                                    getData("getMatchTomorrow", new MethodFinished() {
                                                                        @Override
                                                                        public void onMethodFinished() {


                                                                            if (timerProgress != null) timerProgress.cancel();
                                                                            iv_progress.setScaleX(1f);
                                                                            tv_percent.setText("%100");
                                                                            tv_percent.setVisibility(View.INVISIBLE);
                                                                            new ParallelAnimator().add(new ScaleInAnimation(iv_playGame)).setDuration(800).setListener(new ParallelAnimatorListener() {
                                                                                @Override
                                                                                public void onAnimationEnd(ParallelAnimator animator) {
                                                                                    iv_progress.setPivotX(iv_progress.getWidth() / 2);
                                                                                    iv_progress.setPivotY(iv_progress.getHeight() / 2);
                                                                                    iv_progressBack.setPivotX(iv_progressBack.getWidth() / 2);
                                                                                    iv_progressBack.setPivotY(iv_progressBack.getHeight() / 2);
                                                                                    new ParallelAnimator().add(new ScaleOutAnimation(iv_progress)).add(new ScaleOutAnimation(iv_progressBack)).setDuration(1300).setListener(new ParallelAnimatorListener() {
                                                                                        @Override
                                                                                        public void onAnimationEnd(ParallelAnimator animator) {

                                                                                        }
                                                                                    }).animate();
                                                                                }
                                                                            }).animate();

                                                                            // Copies Main's date fields into this class's static
                                                                            // date fields once all data has arrived.
                                                                            copyDateTimeFromMain();
                                                                        }

                                                                        @Override
                                                                        public void onTryFinished() {

                                                                        }
                                                                    }, false, false);
                                                                }

                                                                @Override
                                                                public void onTryFinished() {

                                                                }
                                                            }, false, false);
                                                        }

                                                        @Override
                                                        public void onTryFinished() {

                                                        }
                                                    }, false, false);

                                            }

                                            @Override
                                            public void onTryFinished() {

                                            }
                                        }, false, false);
                                    }

                                    @Override
                                    public void onTryFinished() {

                                    }
                                }, false, false);
                            }

                            @Override
                            public void onTryFinished() {

                            }
                        }, false, false);
                    }

                    @Override
                    public void onTryFinished() {

                    }
                }, false, false);

            } else if (isRegister) {
                // Registered-user chain: getClientByToken, getGeneralInfo, getSentence and
                // getVersion, then the store flag and update check, and then, when HaveAuth is
                // set, getClient2ByToken, getHistoryUserPlayByToken, getDateTime, getMatchByDate
                // and getMatchTomorrow. Without HaveAuth, nothing is requested after the version
                // check.
                getData("getClientByToken", new MethodFinished() {
                    @Override
                    public void onMethodFinished() {

                        if (timerProgress != null) timerProgress.cancel();
                        iv_progress.setScaleX(0.5f);
                        tv_percent.setText("%50");
                        progressing(0.5f, 0.55f);

                        getData("getGeneralInfo", new MethodFinished() {
                            @Override
                            public void onMethodFinished() {
                                leaderboardSet();
                                if (timerProgress != null) timerProgress.cancel();
                                iv_progress.setScaleX(0.55f);
                                tv_percent.setText("%55");
                                progressing(0.55f, 0.6f);
                                tryCounterLimit = Main.generalInfoModels.get(0).getTryAgainMax();
                                getData("getSentence", new MethodFinished() {
                                    @Override
                                    public void onMethodFinished() {


                                        if (timerProgress != null) timerProgress.cancel();
                                        iv_progress.setScaleX(0.6f);
                                        tv_percent.setText("%60");
                                        progressing(0.6f, 0.65f);
                                        tryCounterLimit = Main.generalInfoModels.get(0).getTryAgainMax();
                                        getData("getVersion", new MethodFinished() {
                                            @Override
                                            public void onMethodFinished() {


                                                // Copies the first version entry into an AppModel so
                                                // the store flag can be read from this market's det
                                                // field.
                                                AppModel am = new AppModel(appModel2Array.get(0).getVersionCode(), appModel2Array.get(0).getVersionName(), appModel2Array.get(0).getDet1(), appModel2Array.get(0).getDet2(), appModel2Array.get(0).getDet3(), appModel2Array.get(0).getDet4());
                                                // the store's flag blocks the app only when it starts with '0'; the rest is the version code
                                                boolean isActive = true;
                                                String t = "";
                                                String t2 = "";
                                                String t3 = "";
                                                String t4 = "";
                                                // An empty det string makes charAt throw, and a null
                                                // one throws too. The catch drops either, and
                                                // isActive stays true.
                                                try {
                                                    if (market == 1) {
                                                        t = am.getDet1();
                                                        if (t.charAt(0) == '1') isActive = true;
                                                        else if (t.charAt(0) == '0') isActive = false;
                                                    } else if (market == 2) {
                                                        t2 = am.getDet2();
                                                        if (t2.charAt(0) == '1') isActive = true;
                                                        else if (t2.charAt(0) == '0') isActive = false;
                                                    } else if (market == 3) {
                                                        t3 = am.getDet3();
                                                        if (t3.charAt(0) == '1') isActive = true;
                                                        else if (t3.charAt(0) == '0') isActive = false;
                                                    }else if (market == 4) {
                                                        t4 = am.getDet4();
                                                        if (t4.charAt(0) == '1') isActive = true;
                                                        else if (t4.charAt(0) == '0') isActive = false;
                                                    }

                                                } catch (Exception e) {
                                                }
                                                if (isActive) Hawk.put("Active", true);
                                                else Hawk.put("Active", false);
                                                if (isActive) {
                                                    try {
                                                        // Skips the first two characters and parses the
                                                        // rest, so a flag of "1-57" gives 57. A flag that is
                                                        // too short or not numeric there throws, and the
                                                        // fallbacks take versionCode and then the installed
                                                        // appVersionCode, which means no update prompt.
                                                        if (market == 1) serverVersionCode = Integer.parseInt(t.substring(2));
                                                        else if (market == 2)
                                                            serverVersionCode = Integer.parseInt(t2.substring(2));
                                                        else if (market == 3)
                                                            serverVersionCode = Integer.parseInt(t3.substring(2));
                                                        else if (market == 4)
                                                            serverVersionCode = Integer.parseInt(t4.substring(2));
                                                    } catch (Exception es) {
                                                        try {
                                                            serverVersionCode = Integer.parseInt(am.getVersionCode());
                                                        } catch (Exception esss) {
                                                            serverVersionCode = appVersionCode;
                                                        }
                                                    }


                                                }else {
                                                    // Blocked store: a toast, then finish(). The
                                                    // callback goes on after finish(), so the update
                                                    // check and the steps below still run.
                                                    Hawk.put("Active", false);
                                                    Toast.makeText(MainActivity.this, "\u0628\u0627\u0628\u0627\u06a9\u0631\u0645 \u0627\u0632 \u0637\u0631\u0641 \u062a\u0648\u0633\u0639\u0647 \u062f\u0647\u0646\u062f\u0647 \u0628\u0631\u0627\u06cc \u0627\u06cc\u0646 \u0627\u0633\u062a\u0648\u0631 \u0628\u0644\u0627\u06a9 \u0634\u062f. \u0627\u0632 \u0627\u0633\u062a\u0648\u0631\u0647\u0627\u06cc \u062f\u06cc\u06af\u0631 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0646\u06cc\u062f", Toast.LENGTH_LONG).show();
                                                    finish();
                                                }
                                                    // The update dialog waits for a getDateTime reply,
                                                    // with its progress dialog shown. This request runs
                                                    // alongside the main chain.
                                                    if (serverVersionCode > appVersionCode) {
                                                        getData("getDateTime", new MethodFinished() {
                                                            @Override
                                                            public void onMethodFinished() {

                                                                FragmentManager fm2 = getSupportFragmentManager();
                                                                final Version_DF newFragment = new Version_DF();
                                                                newFragment.show(fm2, "Dialog Fragment");
                                                            }

                                                            @Override
                                                            public void onTryFinished() {

                                                            }
                                                        }, true, true);
                                                    }
                                                    if (timerProgress != null) timerProgress.cancel();
                                                    iv_progress.setScaleX(0.65f);
                                                    tv_percent.setText("%65");
                                                    progressing(0.65f, 0.7f);

                                                    // The rest of the chain needs HaveAuth.
                                                    // getClient2ByToken comes first, and its callback
                                                    // checks Main.exitMatch before going on.
                                                    if (Hawk.get("HaveAuth", false)) {
                                                        getData("getClient2ByToken", new MethodFinished() {
                                                            @Override
                                                            public void onMethodFinished() {

                                                                // When Main.exitMatch is set, a new MainActivity is
                                                                // started, stored progress goes back to the starting
                                                                // values, the daily ticket keys for Main.today are
                                                                // deleted, and AuthToken and USERCODE are removed.
                                                                // The flag is then cleared, and the chain below
                                                                // still continues in this instance.
                                                                if (Main.exitMatch) {
                                                                    MainActivity.this.startActivity(new Intent(getApplicationContext(), MainActivity.class));
                                                                    Toast.makeText(getApplicationContext(), "\u0648\u0631\u0648\u062f \u0628\u0647 \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0641\u0642\u0637 \u0628\u0627 \u06cc\u06a9 \u06a9\u0627\u0631\u0628\u0631 \u0645\u062c\u0627\u0632 \u0627\u0633\u062a!!", Toast.LENGTH_LONG).show();
                                                                    Hawk.put("HaveAuth", false);
                                                                    Hawk.delete("USERCODE");
                                                                    Hawk.put("USER_COIN", userCoinAtFirst);
                                                                    Hawk.put("USER_SEASON", userSeasonAtFirst);
                                                                    Hawk.put("USER_BOOK", userBookAtFirst);
                                                                    Hawk.put("USER_LEVEL", userLevelAtFirst);
                                                                    Hawk.put("TOTAL_HIDEN_WORD_FINDED", 0);
                                                                    Hawk.put("EXTRA_PACK_COUNT_FINDED", 1);
                                                                    Hawk.put("vforticket_date", Main.yesterday);
                                                                    Hawk.put("vforticket_count", 0);
                                                                    Hawk.put("vforticket_limite_count", 0);
                                                                    Hawk.delete("goldenTicket" + Main.today);
                                                                    Hawk.delete("ticket" + Main.today);
                                                                    Hawk.delete("newChance" + Main.today);
                                                                    Hawk.delete("AuthToken");
                                                                    Main.exitMatch = false;
                                                                }
                                                                // Play-history request; its success moves the bar to
                                                                // 70%.
                                                                getData("getHistoryUserPlayByToken", new MethodFinished() {
                                                                    @Override
                                                                    public void onMethodFinished() {

                                                                        if (timerProgress != null)
                                                                            timerProgress.cancel();
                                                                        iv_progress.setScaleX(0.7f);
                                                                        tv_percent.setText("%70");
                                                                        progressing(0.7f, 0.75f);
                                                                        getData("getDateTime", new MethodFinished() {
                                                                            @Override
                                                                            public void onMethodFinished() {


                                                                                if (timerProgress != null)
                                                                                    timerProgress.cancel();
                                                                                iv_progress.setScaleX(0.75f);
                                                                                tv_percent.setText("%75");
                                                                                progressing(0.75f, 0.8f);
                                                                                if (timerProgress != null)
                                                                                    timerProgress.cancel();
                                                                                iv_progress.setScaleX(0.8f);
                                                                                tv_percent.setText("%80");
                                                                                progressing(0.8f, 0.85f);

                                                                                getData("getMatchByDate", new MethodFinished() {
                                                                                    @Override
                                                                                    public void onMethodFinished() {


                                                                                        if (timerProgress != null)
                                                                                            timerProgress.cancel();
                                                                                        iv_progress.setScaleX(0.85f);
                                                                                        tv_percent.setText("%85");
                                                                                        progressing(0.85f, 0.9f);
                                                                                        if (timerProgress != null)
                                                                                            timerProgress.cancel();
                                                                                        iv_progress.setScaleX(0.9f);
                                                                                        tv_percent.setText("%90");
                                                                                        progressing(0.9f, 0.95f);

                                                                                        if (timerProgress != null)
                                                                                            timerProgress.cancel();
                                                                                        iv_progress.setScaleX(0.95f);
                                                                                        tv_percent.setText("%95");
                                                                                        progressing(0.95f, 1f);
                                                                                        getData("getMatchTomorrow", new MethodFinished() {
                                                                                            @Override
                                                                                            public void onMethodFinished() {


                                                                                                if (timerProgress != null)
                                                                                                    timerProgress.cancel();
                                                                                                iv_progress.setScaleX(1f);
                                                                                                tv_percent.setText("%100");
                                                                                                tv_percent.setVisibility(View.INVISIBLE);

                                                                                                new ParallelAnimator().add(new ScaleInAnimation(iv_playGame)).setDuration(800).setListener(new ParallelAnimatorListener() {
                                                                                                    @Override
                                                                                                    public void onAnimationEnd(ParallelAnimator animator) {
                                                                                                        iv_progress.setPivotX(iv_progress.getWidth() / 2);
                                                                                                        iv_progress.setPivotY(iv_progress.getHeight() / 2);
                                                                                                        iv_progressBack.setPivotX(iv_progressBack.getWidth() / 2);
                                                                                                        iv_progressBack.setPivotY(iv_progressBack.getHeight() / 2);
                                                                                                        new ParallelAnimator().add(new ScaleOutAnimation(iv_progress)).add(new ScaleOutAnimation(iv_progressBack)).setDuration(1300).setListener(new ParallelAnimatorListener() {
                                                                                                            @Override
                                                                                                            public void onAnimationEnd(ParallelAnimator animator) {

                                                                                                            }
                                                                                                        }).animate();
                                                                                                    }
                                                                                                }).animate();

                                                                                                // Same rule as on the shortcut path: only "1" turns
                                                                                                // sentences on.
                                                                                                if (Main.generalInfoModels.get(0).getIsSentenceActive().equals("1"))
                                                                                                    Main.isSentenceActive = true;
                                                                                                else
                                                                                                    Main.isSentenceActive = false;

                                                                                                // A second version request, made after Play is
                                                                                                // shown. It refreshes serverVersionCode only,
                                                                                                // without storing Active or opening the update
                                                                                                // dialog.
                                                                                                getData("getVersion", new MethodFinished() {
                                                                                                    @Override
                                                                                                    public void onMethodFinished() {
                                                                                                        AppModel am = new AppModel(appModel2Array.get(0).getVersionCode(), appModel2Array.get(0).getVersionName(), appModel2Array.get(0).getDet1(), appModel2Array.get(0).getDet2(), appModel2Array.get(0).getDet3(), appModel2Array.get(0).getDet4());

                                                                                                        String t = "";
                                                                                                        String t2 = "";
                                                                                                        String t3 = "";
                                                                                                        String t4 = "";
                                                                                                        try {
                                                                                                            if (market == 1) {
                                                                                                                t = am.getDet1();
                                                                                                            } else if (market == 2) {
                                                                                                                t2 = am.getDet2();
                                                                                                            } else if (market == 3) {
                                                                                                                t3 = am.getDet3();
                                                                                                            }else if (market == 4) {
                                                                                                                t4 = am.getDet4();
                                                                                                            }

                                                                                                        } catch (Exception e) {
                                                                                                        }
                                                                                                        try {
                                                                                                            if (market == 1)
                                                                                                                serverVersionCode = Integer.parseInt(t.substring(2));
                                                                                                            else if (market == 2)
                                                                                                                serverVersionCode = Integer.parseInt(t2.substring(2));
                                                                                                            else if (market == 3)
                                                                                                                serverVersionCode = Integer.parseInt(t3.substring(2));
                                                                                                            else if (market == 4)
                                                                                                                serverVersionCode = Integer.parseInt(t4.substring(2));
                                                                                                        } catch (Exception es) {
                                                                                                            try {
                                                                                                                serverVersionCode = Integer.parseInt(am.getVersionCode());
                                                                                                            } catch (Exception esss) {
                                                                                                                serverVersionCode = appVersionCode;
                                                                                                            }
                                                                                                        }
                                                                                                    }

                                                                                                    @Override
                                                                                                    public void onTryFinished() {

                                                                                                    }
                                                                                                }, true, true);
                                                                                                // Runs right after the version request is issued,
                                                                                                // not in its callback.
                                                                                                copyDateTimeFromMain();
                                                                                            }

                                                                                            @Override
                                                                                            public void onTryFinished() {

                                                                                            }
                                                                                        }, false, false);
                                                                                    }

                                                                                    @Override
                                                                                    public void onTryFinished() {

                                                                                    }
                                                                                }, false, false);
                                                                            }

                                                                            @Override
                                                                            public void onTryFinished() {

                                                                            }
                                                                        }, false, false);
                                                                    }

                                                                    @Override
                                                                    public void onTryFinished() {

                                                                    }
                                                                }, false, false);
                                                            }

                                                            @Override
                                                            public void onTryFinished() {

                                                            }
                                                        }, false, false);
                                                    }
                                            }

                                            @Override
                                            public void onTryFinished() {

                                            }
                                        }, false, false);

                                    }

                                    @Override
                                    public void onTryFinished() {

                                    }
                                }, false, false);
                            }

                            @Override
                            public void onTryFinished() {

                            }
                        }, false, false);
                    }

                    @Override
                    public void onTryFinished() {

                    }
                }, false, false);

                // Test mode only: getDateTime, then the purchase and message notices. This runs
                // beside the registered chain and shares tryCounter with it.
                if(isTest){
                    getData("getDateTime", new MethodFinished() {
                        @Override
                        public void onMethodFinished() {
                            getIsTestPurchseMessage();

                        }

                        @Override
                        public void onTryFinished() {

                        }
                    }, true, true);
                }
            } else {
                // Guest chain, taken when USERCODE is stored but AuthToken is empty:
                // getGeneralInfo, getSentence, getVersion, getDateTime, getMatchByDate,
                // getMatchTomorrow.
                getData("getGeneralInfo", new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        leaderboardSet();

                        if (timerProgress != null) timerProgress.cancel();
                        // No token request comes first, so the guest stages start lower: 20, 30,
                        // 40 and 50, 60, 80, and finally 100.
                        iv_progress.setScaleX(0.2f);
                        tv_percent.setText("%20");
                        progressing(0.2f, 0.3f);
                        tryCounterLimit = Main.generalInfoModels.get(0).getTryAgainMax();
                        getData("getSentence", new MethodFinished() {
                            @Override
                            public void onMethodFinished() {
                                if (timerProgress != null) timerProgress.cancel();
                                iv_progress.setScaleX(0.3f);
                                tv_percent.setText("%30");
                                progressing(0.3f, 0.4f);
                                tryCounterLimit = Main.generalInfoModels.get(0).getTryAgainMax();
                                getData("getVersion", new MethodFinished() {

                                    @Override
                                    public void onMethodFinished() {

                                        if (timerProgress != null) timerProgress.cancel();
                                        iv_progress.setScaleX(0.4f);
                                        tv_percent.setText("%40");
                                        progressing(0.4f, 0.5f);
                                        if (timerProgress != null) timerProgress.cancel();
                                        iv_progress.setScaleX(0.5f);
                                        tv_percent.setText("%50");
                                        progressing(0.5f, 0.6f);


                                        getData("getDateTime", new MethodFinished() {
                                            @Override
                                            public void onMethodFinished() {

                                                if (timerProgress != null) timerProgress.cancel();
                                                iv_progress.setScaleX(0.6f);
                                                tv_percent.setText("%60");
                                                progressing(0.6f, 0.8f);
                                                getData("getMatchByDate", new MethodFinished() {
                                                    @Override
                                                    public void onMethodFinished() {


                                                        if (timerProgress != null) timerProgress.cancel();
                                                        iv_progress.setScaleX(0.8f);
                                                        tv_percent.setText("%80");
                                                        progressing(0.8f, 0.9f);
                                                        getData("getMatchTomorrow", new MethodFinished() {
                                                            @Override
                                                            public void onMethodFinished() {


                                                                if (timerProgress != null) timerProgress.cancel();
                                                                iv_progress.setScaleX(1f);
                                                                tv_percent.setText("%100");
                                                                tv_percent.setVisibility(View.INVISIBLE);
                                                                new ParallelAnimator().add(new ScaleInAnimation(iv_playGame)).setDuration(800).setListener(new ParallelAnimatorListener() {
                                                                    @Override
                                                                    public void onAnimationEnd(ParallelAnimator animator) {
                                                                        iv_progress.setPivotX(iv_progress.getWidth() / 2);
                                                                        iv_progress.setPivotY(iv_progress.getHeight() / 2);
                                                                        iv_progressBack.setPivotX(iv_progressBack.getWidth() / 2);
                                                                        iv_progressBack.setPivotY(iv_progressBack.getHeight() / 2);
                                                                        new ParallelAnimator().add(new ScaleOutAnimation(iv_progress)).add(new ScaleOutAnimation(iv_progressBack)).setDuration(1300).setListener(new ParallelAnimatorListener() {
                                                                            @Override
                                                                            public void onAnimationEnd(ParallelAnimator animator) {

                                                                            }
                                                                        }).animate();
                                                                    }
                                                                }).animate();


                                                                copyDateTimeFromMain();

                                                            }

                                                            @Override
                                                            public void onTryFinished() {

                                                            }
                                                        }, false, false);
                                                    }

                                                    @Override
                                                    public void onTryFinished() {

                                                    }
                                                }, false, false);
                                            }

                                            @Override
                                            public void onTryFinished() {

                                            }
                                        }, false, false);


                                    }

                                    @Override
                                    public void onTryFinished() {

                                    }
                                }, false, false);
                            }

                            @Override
                            public void onTryFinished() {

                            }
                        }, false, false);
                    }

                    @Override
                    public void onTryFinished() {

                    }
                }, false, false);
            }
        } else {
            // Offline message. The bar keeps creeping toward 50%, and Play does not appear until
            // the activity is created again.
            Toast.makeText(MainActivity.this, "\u0644\u0637\u0641\u0627 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0648\u0635\u0644 \u0634\u0648\u06cc\u062f", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Test-mode notices: getIsTest, then getPurchaseByDateIsTest, then getMessageByDateIsTest,
     * after which the two polls start. On any failure after retries, a toast is shown and
     * tryCounter is reset so later requests get their full retries.
     */
    private void getIsTestPurchseMessage() {
        isTestList = new ArrayList<>();
        getData("getIsTest", new MethodFinished() {
            @Override
            public void onMethodFinished() {
                getData("getPurchaseByDateIsTest", new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        // A purchase is new when the list has grown past the stored PurchaseCount.
                        // The size check guards the last-index access on an empty list.
                        if (Hawk.get("PurchaseCount", 0) < Main.purchaseModelArray.size() && Main.purchaseModelArray.size() > 0) {
                            String s = Main.purchaseModelArray.get(Main.purchaseModelArray.size() - 1).getPhone();
                            String[] split = s.split("\\.");
                            for (int i = 0; i < split.length; i++) {
                                if (!split[i].contains("@") && !split[i].contains("09") && !split[i].equals("") && !split[i].equals("com"))
                                    s = split[i];
                            }
                            // Purchases whose product text contains the escaped word are not
                            // announced, and PurchaseCount is not moved forward for them. The next
                            // check therefore meets the same entry and skips it again.
                            if (!Main.purchaseModelArray.get(Main.purchaseModelArray.size() - 1).getProductText().contains("\u062a\u0628\u062f\u06cc\u0644")) {
                                Toast.makeText(MainActivity.this,
                                        "(QT): " + Main.purchaseModelArray.get(Main.purchaseModelArray.size() - 1).getMarket() + " " + s + " " + Main.purchaseModelArray.get(Main.purchaseModelArray.size() - 1).getPrice() + " " + Main.purchaseModelArray.get(Main.purchaseModelArray.size() - 1).getSKU()
                                        , Toast.LENGTH_LONG
                                ).show();
                                MainActivity.s.playShortResource(R.raw.success);
                                Hawk.put("PurchaseCount", Main.purchaseModelArray.size());
                            }
                        }
                        // Main.dateIsTest is set to today before the message request.
                        Main.dateIsTest = Main.today;
                        getData("getMessageByDateIsTest", new MethodFinished() {
                            @Override
                            public void onMethodFinished() {
                                if (Hawk.get("MessageCount", 0) < Main.messageModelArray.size() && Main.messageModelArray.size() > 0) {
                                    Toast.makeText(MainActivity.this, "(QT): " + Main.messageModelArray.get(Main.messageModelArray.size() - 1).getMessage(), Toast.LENGTH_LONG).show();
                                    MainActivity.s.playShortResource(R.raw.sound_help);
                                    Hawk.put("MessageCount", Main.messageModelArray.size());
                                }
                            }

                            @Override
                            public void onTryFinished() {
                                // Resetting tryCounter here gives the next request a full set of
                                // retries.
                                Toast.makeText(MainActivity.this, "\u062e\u0637\u0627\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631", Toast.LENGTH_SHORT).show();
                                tryCounter = 0;
                            }
                        }, false, false);

                        // Both counts are reset right after the message request is issued, not
                        // inside its callback.
                        Hawk.put("MessageCount", 0);
                        Hawk.put("PurchaseCount", 0);
                        Main.dateIsTest = Main.today;
                        // Starts both polls. Each start method posts only while its static counter
                        // is 0.
                        startAutoCheckPurchese();
                        startAutoCheckMessage();

                    }

                    @Override
                    public void onTryFinished() {
                        Toast.makeText(MainActivity.this, "\u062e\u0637\u0627\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631", Toast.LENGTH_SHORT).show();
                        tryCounter = 0;
                    }
                }, false, false);

            }

            @Override
            public void onTryFinished() {
                Toast.makeText(MainActivity.this, "\u062e\u0637\u0627\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631", Toast.LENGTH_SHORT).show();
                tryCounter = 0;
            }
        }, false, false);

    }

    /**
     * Polls purchases in test mode. The Runnable counts its run, requests the list, announces a
     * grown list the same way getIsTestPurchseMessage does, and reposts itself whether or not the
     * request threw.
     */
    private void startAutoCheckPurchese() {
        if (isTest) {
            // Created on the calling thread, which is the UI thread here, so the Runnable runs
            // there and can show toasts.
            if (purchaseCheckHandler == null) {
                purchaseCheckHandler = new Handler();
            }
            // Built once per instance and reused for every repost.
            if (purchaseCheckRunable == null)
                purchaseCheckRunable = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            purchaseCounter++;
                            getData("getPurchaseByDateIsTest", new MethodFinished() {
                                @Override
                                public void onMethodFinished() {
                                    if (Hawk.get("PurchaseCount", 0) < Main.purchaseModelArray.size()) {
                                        String s = Main.purchaseModelArray.get(Main.purchaseModelArray.size() - 1).getPhone();
                                        String[] split = s.split("\\.");
                                        for (int i = 0; i < split.length; i++) {
                                            if (!split[i].contains("@") && !split[i].contains("09") && !split[i].equals("") && !split[i].equals("com"))
                                                s = split[i];
                                        }
                                        if (!Main.purchaseModelArray.get(Main.purchaseModelArray.size() - 1).getProductText().contains("\u062a\u0628\u062f\u06cc\u0644")) {
                                            Toast.makeText(MainActivity.this, "(QT): " + Main.purchaseModelArray.get(Main.purchaseModelArray.size() - 1).getMarket() + " " + s + " " + Main.purchaseModelArray.get(Main.purchaseModelArray.size() - 1).getPrice() + " " + Main.purchaseModelArray.get(Main.purchaseModelArray.size() - 1).getSKU(), Toast.LENGTH_LONG).show();
                                            MainActivity.s.playShortResource(R.raw.success);
                                            Hawk.put("PurchaseCount", Main.purchaseModelArray.size());
                                        }
                                    }
                                }

                                @Override
                                public void onTryFinished() {
                                    Toast.makeText(MainActivity.this, "\u062e\u0637\u0627\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631", Toast.LENGTH_SHORT).show();
                                    tryCounter = 0;
                                }
                            }, false, false);

                        } catch (Exception e) {
                        } finally {
                            // Delay in ms: spanPurchseMessageGetfromServer if stored, else
                            // autoGetTimer * 1000. With neither stored it is 1000 * 1000 =
                            // 1,000,000 ms, about 16.7 minutes; with autoGetTimer at 5 it is 5000
                            // ms. When isActiveAutoGet is false, the loop ends with a toast.
                            if (Hawk.get("isActiveAutoGet", true)) {
                                purchaseCheckHandler.postDelayed(purchaseCheckRunable, Hawk.get("spanPurchseMessageGetfromServer", Hawk.get("autoGetTimer", 1000) * 1000));
                            } else {
                                Toast.makeText(MainActivity.this, "AutoGet is DeActive", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                };
            // Posts only on the first start in the process. The Runnable raises purchaseCounter on
            // each run, so once it has run, further calls here post nothing.
            if (purchaseCounter == 0) {
                if (Hawk.get("isActiveAutoGet", true)) {
                    purchaseCheckHandler.postDelayed(purchaseCheckRunable, Hawk.get("spanPurchseMessageGetfromServer", Hawk.get("autoGetTimer", 1000) * 1000));
                } else {
                    Toast.makeText(MainActivity.this, "AutoGet is DeActive", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Message counterpart of startAutoCheckPurchese. It sets Main.dateIsTest to today before each
     * request.
     */
    private void startAutoCheckMessage() {
        if (isTest) {
            if (messageCheckHandler == null) {
                messageCheckHandler = new Handler();
            }
            if (messageCheckRunable == null)
                messageCheckRunable = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            messageCounter++;
                            Main.dateIsTest = Main.today;
                            getData("getMessageByDateIsTest", new MethodFinished() {
                                @Override
                                public void onMethodFinished() {
                                    if (Hawk.get("MessageCount", 0) < Main.messageModelArray.size()) {
                                        Toast.makeText(MainActivity.this, "(QT) :" + Main.messageModelArray.get(Main.messageModelArray.size() - 1).getMessage(), Toast.LENGTH_LONG).show();
                                        MainActivity.s.playShortResource(R.raw.sound_help);
                                        Hawk.put("MessageCount", Main.messageModelArray.size());
                                    }
                                }

                                @Override
                                public void onTryFinished() {
                                    Toast.makeText(MainActivity.this, "\u062e\u0637\u0627\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631", Toast.LENGTH_SHORT).show();
                                    tryCounter = 0;
                                }
                            }, false, false);
                        } catch (Exception e) {
                        } finally {

                            if (Hawk.get("isActiveAutoGet", true)) {
                                // Same delay rule with a factor of 2000. With neither key stored
                                // that is 2,000,000 ms, about 33.3 minutes, twice the purchase
                                // poll; a stored spanPurchseMessageGetfromServer gives both polls
                                // the same period.
                                messageCheckHandler.postDelayed(messageCheckRunable, Hawk.get("spanPurchseMessageGetfromServer", Hawk.get("autoGetTimer", 1000) * 2000));
                            } else {
                                Toast.makeText(MainActivity.this, "AutoGet is DeActive", Toast.LENGTH_LONG).show();
                            }

                        }
                    }
                };
            // Posts only while messageCounter is 0, as for purchases.
            if (messageCounter == 0) {
                if (Hawk.get("isActiveAutoGet", true)) {
                    messageCheckHandler.postDelayed(messageCheckRunable, Hawk.get("spanPurchseMessageGetfromServer", Hawk.get("autoGetTimer", 1000) * 2000));
                } else {
                    Toast.makeText(MainActivity.this, "AutoGet is DeActive", Toast.LENGTH_LONG).show();
                }
            }
        }
    }


    /**
     * Fills slots 1 to itemNu of charDelay with random delays. Slot 0 is left untouched, so the
     * array needs more than itemNu slots.
     */
    private void fillCharDelays(int itemNu, int[] charDelay, Random random) {
        for (int i = 1; i <= itemNu; i++) {
            // Each value is nextInt(minTimeIsSetting) plus maxTimeIsSetting, so with both at the
            // default of 8000 it falls between 8000 and 15999. A stored minTimeIsSetting of 0 or
            // less makes nextInt throw.
            charDelay[i] = random.nextInt(Hawk.get("minTimeIsSetting", 8000)) + Hawk.get("maxTimeIsSetting", 8000);
        }

        if (multipliers.size() > 0) {
            int randomNumber = new Random().nextInt(multipliers.size());
            int charDelay_[] = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

            // itemNu must stay below the 30 slots of the local array, and the chosen multiplier
            // row needs at least itemNu entries.
            for (int i = 1; i <= itemNu; i++) {
                charDelay_[i] = charDelay[i] * multipliers.get(randomNumber)[i - 1];
            }
        } else
            Toast.makeText(this, "\u062e\u0637\u0627\u06cc \u0631\u0646\u062f\u0645 \u0627\u0632 \u0639\u062f\u062f \u06a9\u0645\u062a\u0631 \u0627\u0632 1 ", Toast.LENGTH_SHORT).show();
    }

    /**
     * Maps Main.week values 0 to 6 to the weekday text. Any other value keeps the previous week
     * text.
     */
    private void copyDateTimeFromMain() {
        if (Main.week == 0) week = "\u06cc\u06a9\u0634\u0646\u0628\u0647";
        else if (Main.week == 1) week = "\u062f\u0648\u0634\u0646\u0628\u0647";
        else if (Main.week == 2) week = "\u0633\u0647 \u0634\u0646\u0628\u0647";
        else if (Main.week == 3) week = "\u0686\u0647\u0627\u0631 \u0634\u0646\u0628\u0647";
        else if (Main.week == 4) week = "\u067e\u0646\u062c \u0634\u0646\u0628\u0647";
        else if (Main.week == 5) week = "\u062c\u0645\u0639\u0647";
        else if (Main.week == 6) week = "\u0634\u0646\u0628\u0647";

        // Seconds are not copied, so secound keeps its last value.
        day = Main.day;
        month = Main.month;
        year = Main.year;
        hour = Main.hour;
        minute = Main.minute;
    }

    /**
     * The same store-flag and version logic as the getVersion callbacks in startGame and
     * startMainActivity, as a method of its own. It reads appModel2Array index 0, so a version
     * reply must have arrived first.
     */
    private void checkForUpdate() {
        AppModel am = new AppModel(appModel2Array.get(0).getVersionCode(), appModel2Array.get(0).getVersionName(), appModel2Array.get(0).getDet1(), appModel2Array.get(0).getDet2(), appModel2Array.get(0).getDet3(), appModel2Array.get(0).getDet4());
        boolean isActive = true;

        String t = "";
        String t2 = "";
        String t3 = "";
        String t4 = "";
        // Empty or null det text throws inside this try and is dropped, which leaves isActive
        // true.
        try {
            if (market == 1) {
                t = am.getDet1();
                if (t.charAt(0) == '1') isActive = true;
                else if (t.charAt(0) == '0') isActive = false;
            } else if (market == 2) {
                t2 = am.getDet2();
                if (t2.charAt(0) == '1') isActive = true;
                else if (t2.charAt(0) == '0') isActive = false;
            } else if (market == 3) {
                t3 = am.getDet3();
                if (t3.charAt(0) == '1') isActive = true;
                else if (t3.charAt(0) == '0') isActive = false;
            }else if (market == 4) {
                t4 = am.getDet4();
                if (t4.charAt(0) == '1') isActive = true;
                else if (t4.charAt(0) == '0') isActive = false;
            }

        } catch (Exception e) {
        }
        if (isActive) Hawk.put("Active", true);
        else Hawk.put("Active", false);
        if (isActive) {
            try {
                // Parses from the third character. The fallbacks end at appVersionCode, which does
                // not trigger the update dialog.
                if (market == 1) serverVersionCode = Integer.parseInt(t.substring(2));
                else if (market == 2) serverVersionCode = Integer.parseInt(t2.substring(2));
                else if (market == 3) serverVersionCode = Integer.parseInt(t3.substring(2));
                else if (market == 4) serverVersionCode = Integer.parseInt(t4.substring(2));
            } catch (Exception es) {
                try {
                    serverVersionCode = Integer.parseInt(am.getVersionCode());
                } catch (Exception esss) {
                    serverVersionCode = appVersionCode;
                }
            }


            try {
                // The update dialog appears only when the server version is strictly newer, and
                // only after a getDateTime reply. Otherwise, when online, the date is refreshed
                // and copied in by copyDateTimeFromMain.
                if (serverVersionCode > appVersionCode) {
                    getData("getDateTime", new MethodFinished() {
                        @Override
                        public void onMethodFinished() {
                            FragmentManager fm2 = getSupportFragmentManager();
                            final Version_DF newFragment = new Version_DF();
                            newFragment.show(fm2, "Dialog Fragment");
                        }

                        @Override
                        public void onTryFinished() {

                        }
                    }, true, true);
                } else if (hasInternetConnection()) {
                    getData("getDateTime", new MethodFinished() {
                        @Override
                        public void onMethodFinished() {
                            copyDateTimeFromMain();
                        }

                        @Override
                        public void onTryFinished() {

                        }
                    }, false, false);
                }
            } catch (Exception e) {
            }
        } else {
            // Blocked store: Active is stored as false, a toast is shown and the activity
            // finishes. isShowedVersionLayout is still set below.
            Hawk.put("Active", false);
            Toast.makeText(MainActivity.this, "\u06a9\u0648\u06cc\u06cc\u0632\u06a9\u0631\u0641\u062a \u0627\u0632 \u0637\u0631\u0641 \u062a\u0648\u0633\u0639\u0647 \u062f\u0647\u0646\u062f\u0647 \u0628\u0631\u0627\u06cc \u0627\u06cc\u0646 \u0627\u0633\u062a\u0648\u0631 \u0628\u0644\u0627\u06a9 \u0634\u062f. \u0627\u0632 \u0627\u0633\u062a\u0648\u0631\u0647\u0627\u06cc \u062f\u06cc\u06af\u0631 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0646\u06cc\u062f", Toast.LENGTH_LONG).show();
            finish();
        }
        // Marks the check as done for this process, so startMainActivity skips its own.
        isShowedVersionLayout = true;
    }

    /**
     * Starts the post-intro flow. It polls for the online broadcast, decides First or Secound from
     * the device id, preloads bitmaps and waits out the logo time on the first show, and then runs
     * serverMethod.
     */
    private void continuePage() {
        timer4 = new Timer();
        // Checks every 200 ms after a first 200 ms delay. The task hops to the UI thread to read
        // and clear the flag, then stops its timer and calls serverMethod.
        timer4.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isOnLineReceiver) {
                            if (timer4 != null) timer4.cancel();
                            isOnLineReceiver = false;
                            serverMethod();
                        }
                    }
                });
            }
        }, 200, 200);
        // compareTo returns 0 only for equal strings. getDeviceID yields UUID text, which never
        // equals the default "NOT_FOUND", so a device with nothing stored counts as "First".
        if (getDeviceID().compareTo(Hawk.get("DEVICE_ID", "NOT_FOUND")) == 0) {
            FirstOrSecound = "Secound";
        } else {
            FirstOrSecound = "First";
        }
        MainActivity.showLogoTime = 1500;
        // First show in the process: decode the book's backgrounds, the season's character frames
        // and the other frame sets into memoryCache, then start timer1 for showLogoTime.
        if (!isShowedLogo) {

            memoryCache = new MemoryCache(getApplicationContext());
            loadBacks(Hawk.get("USER_BOOK", 1));
            int USER_SEASON = Hawk.get("USER_SEASON", 1);
            // The season is folded into 1 to 5: season 7 gives (6 % 5) + 1 = 2, and season 10
            // gives 5.
            loadChar(Hawk.get("USER_BOOK", 1), (USER_SEASON - 1) % 5 + 1);
            loadCoin();
            loadSandoghS();
            loadSaz1();
            loadSaz2();
            loadTavalodChar();
            loadHidenChar();
            timer1 = new Timer();
            // timer1 is fixed-rate but cancels itself on its first run, so it fires once after
            // 1500 ms. It then marks the logo as shown and starts the main flow if both download
            // flags are already set.
            timer1.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    if (timer1 != null) timer1.cancel();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            logoShowTimeFinished = true;
                            isShowedLogo = true;
                            if (downloadMusic0Finished && downloadMusic1Finished && !isMainActivityStarted)
                                startMainActivity();
                        }
                    });
                }
            }, showLogoTime, showLogoTime);
        } else {
            iv_logoBack.setVisibility(View.GONE);
            animateBackIn();
            logoShowTimeFinished = true;
        }
        // runOnUiThread runs serverMethod at once when this is already the UI thread, and posts it
        // otherwise.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                serverMethod();
            }
        });
    }

    /**
     * Maps the drawable's bounds through the ImageView's image matrix, which gives where the
     * scaled image sits inside the view. As a side effect it stores that size in regWidth and
     * regHeight.
     */
    public static RectF getImageBounds(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        RectF boundsF = new RectF();
        // With no drawable the rect stays empty and both sizes become 0.
        if (drawable != null) {
            Matrix imageMatrix = imageView.getImageMatrix();
            RectF drawableBoundsF = new RectF(drawable.getBounds());
            imageMatrix.mapRect(boundsF, drawableBoundsF);
        }
        // Each edge is truncated before subtracting: left 10.7 and right 110.2 give 110 - 10 =
        // 100.
        regWidth = (int) boundsF.right - (int) boundsF.left;
        regHeight = (int) boundsF.bottom - (int) boundsF.top;

        return boundsF;
    }

    /**
     * Only views whose layout params support margins are changed; others are left as they are.
     * requestLayout applies the new margins.
     */
    private void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }

    }


    /**
     * Asks the runtime to run finalizers and collect garbage. These are requests, and the runtime
     * is free to ignore them.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();

    }

    /**
     * Ends the loading step of continuePage. Every branch sets both download flags; the branches
     * differ in what runs first and in whether startMainActivity is called here.
     */
    private void serverMethod() {
        if (hasInternetConnection()) {
            // First run on this device: reset the ticket counters and remove today's VidProduct
            // key. Here startMainActivity is left to timer1, which continuePage starts on the
            // first logo show.
            if (FirstOrSecound.compareTo("First") == 0) {
                downloadMusic0Finished = true;
                downloadMusic1Finished = true;
                Hawk.put("vforticket_date", Main.yesterday);
                Hawk.put("vforticket_count", 0);
                Hawk.put("vforticket_limite_count", 0);
                Hawk.delete(Main.today + "VidProduct");
            } else {
                // A stored USERCODE lets this run check for a reserved reward. Without one, the
                // main flow starts at once.
                if (Hawk.get("USERCODE", "NotFound").compareTo("NotFound") != 0) {
                    if (hasInternetConnection()) {
                        getData("getClientByToken", new MethodFinished() {
                            @Override
                            public void onMethodFinished() {

                                if (Main.clients.size() > 0) {
                                    // Pays out one reserved reward per run. The count is lowered
                                    // locally and sent with updateClient, and on success 140 coins
                                    // are added and synced with sendClient. With 3 reserved and 50
                                    // coins, the server gets 2 and the user ends with 190.
                                    if (Main.clients.get(0).getRewardReserved() > 0) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                            }
                                        });
                                        Main.clients.get(0).setRewardReserved(Main.clients.get(0).getRewardReserved() - 1);
                                        postData("updateClient", Main.clients.get(0), new MethodFinished() {
                                            @Override
                                            public void onMethodFinished() {

                                                noticeReceived = "140coin";
                                                userCoin += 140;
                                                Hawk.put("USER_COIN", userCoin);
                                                sendClient();
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onTryFinished() {

                                            }
                                        }, false, true);


                                    }

                                }

                            }


                            @Override
                            public void onTryFinished() {

                            }
                        }, false, false);


                        // The flags are set and startMainActivity runs right away, without waiting
                        // for the client request above.
                        downloadMusic0Finished = true;
                        downloadMusic1Finished = true;

                        startMainActivity();
                    } else {

                        downloadMusic0Finished = true;
                        downloadMusic1Finished = true;

                        startMainActivity();
                    }
                } else {
                    downloadMusic0Finished = true;
                    downloadMusic1Finished = true;
                    startMainActivity();
                }


            }
        } else {

            // Offline, both branches do the same thing: set the flags and start the main flow.
            if (FirstOrSecound.compareTo("First") == 0) {
                downloadMusic0Finished = true;
                downloadMusic1Finished = true;
                startMainActivity();
            } else {
                downloadMusic0Finished = true;
                downloadMusic1Finished = true;
                startMainActivity();
            }
        }
    }

    /**
     * Online if Wi-Fi, mobile or the active network reports connected, checked in that order. Each
     * lookup may return null, which counts as not connected.
     */
    public boolean hasInternetConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetwork != null && wifiNetwork.isConnected()) {
            return true;
        }

        NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobileNetwork != null && mobileNetwork.isConnected()) {
            return true;
        }

        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            return true;
        }

        return false;
    }


    /**
     * Runs once, and only when both downloads and the logo time are done. Each caller meets this
     * gate, so the last of them to finish is the one that goes on.
     */
    private void startMainActivity() {
        if (downloadMusic0Finished && downloadMusic1Finished && logoShowTimeFinished && !isMainActivityStarted) {
            // Stores the device id in the shared preferences file named here, but only when none
            // is there yet.
            if (getSharedPreferences("BabaKaram", 0).getString("DEVICE_ID", "NOT_FOUND").compareTo("NOT_FOUND") == 0) {
                getSharedPreferences("BabaKaram", 0).edit().putString("DEVICE_ID", getDeviceID()).apply();
            }
            // Set before the work below, so a later call returns at the gate.
            isMainActivityStarted = true;
            animateLogoOut();
            animateBackIn();
            loadBacks(Hawk.get("USER_BOOK", 1));
            int USER_SEASON = Hawk.get("USER_SEASON", 1);
            loadChar(Hawk.get("USER_BOOK", 1), (USER_SEASON - 1) % 5 + 1);

            // Returning device: load stored progress into the static fields, with -1 when a key is
            // missing except book, which defaults to 1. Then check the store flag and version if
            // no check has run in this process.
            if (FirstOrSecound.compareTo("Secound") == 0) {
                userCoin = Hawk.get("USER_COIN", -1);
                userSeason = Hawk.get("USER_SEASON", -1);
                book = Hawk.get("USER_BOOK", 1);
                userLevel = Hawk.get("USER_LEVEL", -1);

                try {
                    appVersionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // Needs both a connection and no earlier version check in this process; otherwise
                // the stored Active flag decides.
                if (hasInternetConnection() && !isShowedVersionLayout) {
                    getData("getVersion", new MethodFinished() {
                        @Override
                        public void onMethodFinished() {
                            AppModel am = new AppModel(appModel2Array.get(0).getVersionCode(), appModel2Array.get(0).getVersionName(), appModel2Array.get(0).getDet1(), appModel2Array.get(0).getDet2(), appModel2Array.get(0).getDet3(), appModel2Array.get(0).getDet4());
                            boolean isActive = true;

                            String t = "";
                            String t2 = "";
                            String t3 = "";
                            String t4 = "";
                            try {
                                if (market == 1) {
                                    t = am.getDet1();
                                    if (t.charAt(0) == '1') isActive = true;
                                    else if (t.charAt(0) == '0') isActive = false;
                                } else if (market == 2) {
                                    t2 = am.getDet2();
                                    if (t2.charAt(0) == '1') isActive = true;
                                    else if (t2.charAt(0) == '0') isActive = false;
                                } else if (market == 3) {
                                    t3 = am.getDet3();
                                    if (t3.charAt(0) == '1') isActive = true;
                                    else if (t3.charAt(0) == '0') isActive = false;
                                }else if (market == 4) {
                                    t4 = am.getDet4();
                                    if (t4.charAt(0) == '1') isActive = true;
                                    else if (t4.charAt(0) == '0') isActive = false;
                                }

                            } catch (Exception e) {
                            }
                            if (isActive) Hawk.put("Active", true);
                            else Hawk.put("Active", false);
                            if (isActive) {
                                try {
                                    if (market == 1)
                                        serverVersionCode = Integer.parseInt(t.substring(2));
                                    else if (market == 2)
                                        serverVersionCode = Integer.parseInt(t2.substring(2));
                                    else if (market == 3)
                                        serverVersionCode = Integer.parseInt(t3.substring(2));
                                    else if (market == 4)
                                        serverVersionCode = Integer.parseInt(t4.substring(2));
                                } catch (Exception es) {
                                    try {
                                        serverVersionCode = Integer.parseInt(am.getVersionCode());
                                    } catch (Exception esss) {
                                        serverVersionCode = appVersionCode;
                                    }
                                }
                                try {
                                    if (serverVersionCode > appVersionCode) {
                                        getData("getDateTime", new MethodFinished() {
                                            @Override
                                            public void onMethodFinished() {
                                                FragmentManager fm2 = getSupportFragmentManager();
                                                final Version_DF newFragment = new Version_DF();
                                                newFragment.show(fm2, "Dialog Fragment");
                                            }

                                            @Override
                                            public void onTryFinished() {

                                            }
                                        }, true, true);
                                    } else if (hasInternetConnection()) {
                                        getData("getDateTime", new MethodFinished() {
                                            @Override
                                            public void onMethodFinished() {
                                                copyDateTimeFromMain();
                                            }

                                            @Override
                                            public void onTryFinished() {

                                            }
                                        }, false, false);
                                    }
                                } catch (Exception e) {
                                }
                            } else {
                                Hawk.put("Active", false);
                                Toast.makeText(MainActivity.this, "\u06a9\u0648\u06cc\u06cc\u0632\u06a9\u0631\u0641\u062a \u0627\u0632 \u0637\u0631\u0641 \u062a\u0648\u0633\u0639\u0647 \u062f\u0647\u0646\u062f\u0647 \u0628\u0631\u0627\u06cc \u0627\u06cc\u0646 \u0627\u0633\u062a\u0648\u0631 \u0628\u0644\u0627\u06a9 \u0634\u062f. \u0627\u0632 \u0627\u0633\u062a\u0648\u0631\u0647\u0627\u06cc \u062f\u06cc\u06af\u0631 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0646\u06cc\u062f", Toast.LENGTH_LONG).show();
                                finish();
                            }

                            isShowedVersionLayout = true;
                        }

                        @Override
                        public void onTryFinished() {
                        }
                    }, false, false);
                }else if (Hawk.get("Active", true)) {
                    // Active from an earlier check: the date is only refreshed, and only when
                    // online.
                    if (hasInternetConnection()) {

                        getData("getDateTime", new MethodFinished() {
                            @Override
                            public void onMethodFinished() {
                                copyDateTimeFromMain();

                            }

                            @Override
                            public void onTryFinished() {

                            }
                        }, false, false);

                    }
                } else {
                    // Stored Active is false: a toast and finish, without asking the server again.
                    Toast.makeText(MainActivity.this, "\u06a9\u0648\u06cc\u06cc\u0632\u06a9\u0631\u0641\u062a \u0627\u0632 \u0637\u0631\u0641 \u062a\u0648\u0633\u0639\u0647 \u062f\u0647\u0646\u062f\u0647 \u0628\u0631\u0627\u06cc \u0627\u06cc\u0646 \u0627\u0633\u062a\u0648\u0631 \u0628\u0644\u0627\u06a9 \u0634\u062f. \u0627\u0632 \u0627\u0633\u062a\u0648\u0631\u0647\u0627\u06cc \u062f\u06cc\u06af\u0631 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0646\u06cc\u062f", Toast.LENGTH_LONG).show();
                    finish();
                }

            } else {

                // First run on this device: store the device id together with the starting
                // progress, sound and counters, so the next launch takes the Secound branch.
                try {
                    appVersionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                Hawk.put("DEVICE_ID", getDeviceID());
                Hawk.put("USER_COIN", userCoinAtFirst);
                Hawk.put("USER_SEASON", userSeasonAtFirst);
                Hawk.put("USER_BOOK", userBookAtFirst);
                Hawk.put("USER_LEVEL", userLevelAtFirst);
                Hawk.put("PATH", 1);
                Hawk.put("SOUND", Sound);
                Hawk.put("TOTAL_HIDEN_WORD_FINDED", 0);
                Hawk.put("EXTRA_PACK_COUNT_FINDED", 1);

            }
        }
    }

    /**
     * Decodes seven backgrounds for a book into memoryCache: the start image, five season images
     * at (book - 1) * 5 + 1 through + 5, and the end image. For book 2 these are backResIds 6 to
     * 10 plus backStartIds[2] and backEndIds[2]. The cache keys are the resource ids as strings.
     */
    public void loadBacks(int book) {
        memoryCache.addBitmapToMemoryCache(String.valueOf(backStartIds[book]), memoryCache.decodeSampledBitmapFromResource(getApplicationContext().getResources(), backStartIds[book], width / Dxy_back, height / Dxy_back));
        memoryCache.addBitmapToMemoryCache(String.valueOf(backResIds[(book - 1) * 5 + 1]), memoryCache.decodeSampledBitmapFromResource(getApplicationContext().getResources(), backResIds[(book - 1) * 5 + 1], width / Dxy_back, height / Dxy_back));
        memoryCache.addBitmapToMemoryCache(String.valueOf(backResIds[(book - 1) * 5 + 2]), memoryCache.decodeSampledBitmapFromResource(getApplicationContext().getResources(), backResIds[(book - 1) * 5 + 2], width / Dxy_back, height / Dxy_back));
        memoryCache.addBitmapToMemoryCache(String.valueOf(backResIds[(book - 1) * 5 + 3]), memoryCache.decodeSampledBitmapFromResource(getApplicationContext().getResources(), backResIds[(book - 1) * 5 + 3], width / Dxy_back, height / Dxy_back));
        memoryCache.addBitmapToMemoryCache(String.valueOf(backResIds[(book - 1) * 5 + 4]), memoryCache.decodeSampledBitmapFromResource(getApplicationContext().getResources(), backResIds[(book - 1) * 5 + 4], width / Dxy_back, height / Dxy_back));
        memoryCache.addBitmapToMemoryCache(String.valueOf(backResIds[(book - 1) * 5 + 5]), memoryCache.decodeSampledBitmapFromResource(getApplicationContext().getResources(), backResIds[(book - 1) * 5 + 5], width / Dxy_back, height / Dxy_back));
        memoryCache.addBitmapToMemoryCache(String.valueOf(backEndIds[book]), memoryCache.decodeSampledBitmapFromResource(getApplicationContext().getResources(), backEndIds[book], width / Dxy_back, height / Dxy_back));
    }

    public void loadChar(int book, int season) {
        // Row (book - 1) * 5 + season holds this season's frames, so book 2, season 3 reads row 8
        // and loads slots 1 to its count. season must be 1 to 5, which both callers ensure by
        // folding.
        for (int i = 1; i <= frameCh[(book - 1) * 5 + season][0]; i++) {
            memoryCache.addBitmapToMemoryCache(String.valueOf(frameCh[(book - 1) * 5 + season][i]), memoryCache.decodeSampledBitmapFromResource(getApplicationContext().getResources(), frameCh[(book - 1) * 5 + season][i], width / Dxy_char, height / Dxy_char));
        }

    }

    /**
     * Same pattern as loadChar, for a single frame table at the character decode size.
     */
    public void loadHidenChar() {
        for (int i = 1; i <= framehiden[0]; i++) {
            memoryCache.addBitmapToMemoryCache(String.valueOf(framehiden[i]), memoryCache.decodeSampledBitmapFromResource(getApplicationContext().getResources(), framehiden[i], width / Dxy_char, height / Dxy_char));
        }

    }

    public void loadTavalodChar() {
        for (int i = 1; i <= frameTavalod[0]; i++) {
            memoryCache.addBitmapToMemoryCache(String.valueOf(frameTavalod[i]), memoryCache.decodeSampledBitmapFromResource(getApplicationContext().getResources(), frameTavalod[i], width / Dxy_char, height / Dxy_char));
        }

    }

    public void loadShine() {
        for (int i = 1; i <= frameShine[0]; i++) {
            // Shine frames decode at a fixed 48 by 48 target rather than a fraction of the screen.
            memoryCache.addBitmapToMemoryCache(String.valueOf(frameShine[i]), memoryCache.decodeSampledBitmapFromResource(getApplicationContext().getResources(), frameShine[i], 48, 48));
        }

    }

    public void loadSaz1() {
        for (int i = 1; i <= frameSaz1[0]; i++) {
            memoryCache.addBitmapToMemoryCache(String.valueOf(frameSaz1[i]), memoryCache.decodeSampledBitmapFromResource(getApplicationContext().getResources(), frameSaz1[i], width / Dxy_char, height / Dxy_char));
        }

    }

    public void loadSaz2() {
        for (int i = 1; i <= frameSaz2[0]; i++) {
            memoryCache.addBitmapToMemoryCache(String.valueOf(frameSaz2[i]), memoryCache.decodeSampledBitmapFromResource(getApplicationContext().getResources(), frameSaz2[i], width / Dxy_char, height / Dxy_char));
        }

    }

    /**
     * Coin frames also decode at a fixed 48 by 48.
     */
    public void loadCoin() {
        for (int i = 1; i <= frameCoin[0]; i++) {
            memoryCache.addBitmapToMemoryCache(String.valueOf(frameCoin[i]), memoryCache.decodeSampledBitmapFromResource(getApplicationContext().getResources(), frameCoin[i], 48, 48));
        }

    }

    public void loadSandoghS() {
        for (int i = 1; i <= frameSandoghS[0]; i++) {
            // Fixed 100 by 100 decode target.
            memoryCache.addBitmapToMemoryCache(String.valueOf(frameSandoghS[i]), memoryCache.decodeSampledBitmapFromResource(getApplicationContext().getResources(), frameSandoghS[i], 100, 100));
        }

    }

    /**
     * Builds an android.resource URI from the resource's package, type and entry names, joined
     * with slashes. An unknown id makes the name lookups throw Resources.NotFoundException.
     */
    public static Uri getUriToDrawable(Context context,
                                       int drawableId) {
        return Uri.parse("android.resource://"
                + context.getResources().getResourcePackageName(drawableId)
                + "/" + context.getResources().getResourceTypeName(drawableId)
                + "/" + context.getResources().getResourceEntryName(drawableId));
    }

    /**
     * Press feedback: on down the view shrinks to 90%, and on up it returns to full size, each
     * after a 100 ms delay and over 100 ms. The view switches to a hardware layer so the scale
     * animates a cached layer. Returning false leaves the event unconsumed, so click handling
     * still runs.
     */
    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                scaleX = ObjectAnimator.ofFloat(v, "scaleX", 0.9f).setDuration(fadeTime);
                scaleY = ObjectAnimator.ofFloat(v, "scaleY", 0.9f).setDuration(fadeTime);
                animatorSet = new AnimatorSet();
                animatorSet.setStartDelay(fadeTime);
                animatorSet.playTogether(scaleX, scaleY);
                v.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                animatorSet.start();
                break;
            case MotionEvent.ACTION_UP:
                scaleX = ObjectAnimator.ofFloat(v, "scaleX", 1f).setDuration(fadeTime);
                scaleY = ObjectAnimator.ofFloat(v, "scaleY", 1f).setDuration(fadeTime);
                animatorSet = new AnimatorSet();
                animatorSet.setStartDelay(fadeTime);
                animatorSet.playTogether(scaleX, scaleY);
                v.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                animatorSet.start();
                break;
        }
        return false;
    }

    /**
     * Parses a time text by turning spaces into commas and splitting. With weekday, comma, month,
     * day, comma, year, time and AM/PM in that order, each ", " leaves an empty item, so the
     * weekday sits at 0, month at 2, day at 3, year at 5, time at 6 and the marker at 7.
     */
    public void jsonStringToTimeDateModel(String jsonText) {
        String[] str = jsonText.replace(' ', ',').split(",");
        if (str[0].compareTo("Sat") == 0) week = "\u0634\u0646\u0628\u0647";
        else if (str[0].compareTo("Sun") == 0) week = "\u06cc\u06a9\u0634\u0646\u0628\u0647";
        else if (str[0].compareTo("Mon") == 0) week = "\u062f\u0648\u0634\u0646\u0628\u0647";
        else if (str[0].compareTo("Tue") == 0) week = "\u0633\u0647 \u0634\u0646\u0628\u0647";
        else if (str[0].compareTo("Wed") == 0) week = "\u0686\u0647\u0627\u0631 \u0634\u0646\u0628\u0647";
        else if (str[0].compareTo("Thu") == 0) week = "\u067e\u0646\u062c \u0634\u0646\u0628\u0647";
        else if (str[0].compareTo("Fri") == 0) week = "\u062c\u0645\u0639\u0647";

        // An unknown month or weekday text keeps the previous value.
        if (str[2].compareTo("Jan") == 0) month = 1;
        else if (str[2].compareTo("Feb") == 0) month = 2;
        else if (str[2].compareTo("Mar") == 0) month = 3;
        else if (str[2].compareTo("Apr") == 0) month = 4;
        else if (str[2].compareTo("May") == 0) month = 5;
        else if (str[2].compareTo("Jun") == 0) month = 6;
        else if (str[2].compareTo("Jul") == 0) month = 7;
        else if (str[2].compareTo("Aug") == 0) month = 8;
        else if (str[2].compareTo("Sep") == 0) month = 9;
        else if (str[2].compareTo("Oct") == 0) month = 10;
        else if (str[2].compareTo("Nov") == 0) month = 11;
        else if (str[2].compareTo("Dec") == 0) month = 12;

        // Non-numeric parts throw NumberFormatException, and fewer than eight items throw
        // ArrayIndexOutOfBoundsException; neither is caught here.
        day = Integer.parseInt(str[3]);
        year = Integer.parseInt(str[5]);

        String timetmp[] = str[6].split(":");
        hour = Integer.parseInt(timetmp[0]);
        minute = Integer.parseInt(timetmp[1]);
        // PM adds 12 to the hour, so 3:38 PM gives hour 15 and minute 38. Seconds are set to 0.
        if (str[7].compareTo("PM") == 0) hour += 12;
        secound = 0;
    }

    /**
     * Reads the first object of the "data" array into an AppModel. An empty array returns an
     * AppModel with no fields set.
     */
    public AppModel jsonStringToAppModel(String versionJson) {

        AppModel appModel = new AppModel();
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(versionJson);
            JSONArray dataArray = jsonObj.getJSONArray("data");

            if (dataArray.length() > 0) {
                JSONObject entry = dataArray.getJSONObject(0);
                appModel.setId(entry.getInt("id"));
                appModel.setVersionName(entry.getString("versionName"));
                appModel.setVersionCode(entry.getString("versionCode"));
                appModel.setDet1(entry.getString("det1"));
                appModel.setDet2(entry.getString("det2"));
                appModel.setDet3(entry.getString("det3"));
                appModel.setDet4(entry.getString("det4"));

            }

        } catch (JSONException e) {
            // On a JSON error the trace is printed, and the model is returned with whatever fields
            // were set before the failing key.
            e.printStackTrace();
        }


        return appModel;
    }

    /**
     * Removes the stored device id, progress and ISFIRST, so the next start takes the first-run
     * branch, and then the saved grid letters.
     */
    private void resetApp() {
        Hawk.delete("DEVICE_ID");
        Hawk.delete("USER_COIN");
        Hawk.delete("USER_BOOK");
        Hawk.delete("USER_SEASON");
        Hawk.delete("USER_LEVEL");
        Hawk.delete("ISFIRST");

        // Letter keys follow char_rowR_wordL_k, with k from 1 to L. Each length from 2 to 7
        // appears in two rows: rows 1 and 6 for lengths 2 and 7, rows 2 and 5 for 3 and 6, and
        // rows 3 and 4 for 4 and 5. That makes 54 keys in all.
        Hawk.delete("char_row1_word2_1");
        Hawk.delete("char_row1_word2_2");
        Hawk.delete("char_row6_word2_1");
        Hawk.delete("char_row6_word2_2");
        Hawk.delete("char_row2_word3_1");
        Hawk.delete("char_row2_word3_2");
        Hawk.delete("char_row2_word3_3");
        Hawk.delete("char_row5_word3_1");
        Hawk.delete("char_row5_word3_2");
        Hawk.delete("char_row5_word3_3");
        Hawk.delete("char_row3_word4_1");
        Hawk.delete("char_row3_word4_2");
        Hawk.delete("char_row3_word4_3");
        Hawk.delete("char_row3_word4_4");
        Hawk.delete("char_row4_word4_1");
        Hawk.delete("char_row4_word4_2");
        Hawk.delete("char_row4_word4_3");
        Hawk.delete("char_row4_word4_4");
        Hawk.delete("char_row4_word5_1");
        Hawk.delete("char_row4_word5_2");
        Hawk.delete("char_row4_word5_3");
        Hawk.delete("char_row4_word5_4");
        Hawk.delete("char_row4_word5_5");
        Hawk.delete("char_row3_word5_1");
        Hawk.delete("char_row3_word5_2");
        Hawk.delete("char_row3_word5_3");
        Hawk.delete("char_row3_word5_4");
        Hawk.delete("char_row3_word5_5");
        Hawk.delete("char_row5_word6_1");
        Hawk.delete("char_row5_word6_2");
        Hawk.delete("char_row5_word6_3");
        Hawk.delete("char_row5_word6_4");
        Hawk.delete("char_row5_word6_5");
        Hawk.delete("char_row5_word6_6");
        Hawk.delete("char_row2_word6_1");
        Hawk.delete("char_row2_word6_2");
        Hawk.delete("char_row2_word6_3");
        Hawk.delete("char_row2_word6_4");
        Hawk.delete("char_row2_word6_5");
        Hawk.delete("char_row2_word6_6");
        Hawk.delete("char_row6_word7_1");
        Hawk.delete("char_row6_word7_2");
        Hawk.delete("char_row6_word7_3");
        Hawk.delete("char_row6_word7_4");
        Hawk.delete("char_row6_word7_5");
        Hawk.delete("char_row6_word7_6");
        Hawk.delete("char_row6_word7_7");
        Hawk.delete("char_row1_word7_1");
        Hawk.delete("char_row1_word7_2");
        Hawk.delete("char_row1_word7_3");
        Hawk.delete("char_row1_word7_4");
        Hawk.delete("char_row1_word7_5");
        Hawk.delete("char_row1_word7_6");
        Hawk.delete("char_row1_word7_7");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Back key: registers a fresh exit receiver, resets isFirstInMain and shows Exit_DF. The
     * method returns false for every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backPress = backPress + 1;

            // backPress reaches 1 on every press and is reset at once, so each back press shows
            // the dialog.
            if (backPress == 1) {
                backPress = 0;

                // The receiver is registered as not exported, so broadcasts from other apps do not
                // reach it. It listens for the action "EXIT".
                myExitReceiver = new MyExitReceiver();
                intentFilter1 = new IntentFilter("EXIT");
                ContextCompat.registerReceiver(this, myExitReceiver, intentFilter1, ContextCompat.RECEIVER_NOT_EXPORTED);
                // Cleared so the next startGame runs a full loading path instead of the shortcut.
                isFirstInMain = 0;


                try {
                    FragmentManager fm2 = getSupportFragmentManager();
                    final Exit_DF newFragment = new Exit_DF();
                    if (fm2 != null)
                        newFragment.show(fm2, "Dialof Fragment");
                } catch (Exception e) {
                }

            }
        }
        return false;
    }

    /**
     * Re-syncs the music icon with the stored MUSIC value, treating a missing key as on.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Hawk.get("MUSIC", -1) == -1) Hawk.put("MUSIC", 1);
        if (Hawk.get("MUSIC", 1) == 1) {
            iv_music.setImageResource(R.mipmap.music_on);
        } else {
            iv_music.setImageResource(R.mipmap.music_off);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Same icon sync as onResume, followed by a garbage-collection request.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (Hawk.get("MUSIC", -1) == -1) Hawk.put("MUSIC", 1);
        if (Hawk.get("MUSIC", 1) == 1) {
            iv_music.setImageResource(R.mipmap.music_on);
        } else {
            iv_music.setImageResource(R.mipmap.music_off);
        }
        freeMemory();
    }

    @Override
    protected void onDestroy() {
        // Tears down what this instance started: receivers, timer1 to timer4 and the animators.
        super.onDestroy();

        if (inviteCodeReceiver != null) inviteCodeReceiver.clearAbortBroadcast();
        // The exit receiver unregisters itself on its broadcast, so it may be gone already.
        if (myExitReceiver != null) try { unregisterReceiver(myExitReceiver); } catch (IllegalArgumentException e) { }
        if (myOnlineReceiver != null) myOnlineReceiver.clearAbortBroadcast();

        // Cancelled timers stop their TimerTasks from calling runOnUiThread on a destroyed
        // activity.
        if (timer1 != null) {
            timer1.cancel();
        }
        if (timer2 != null) {
            timer2.cancel();
        }
        if (timer3 != null) {
            timer3.cancel();
        }
        if (timer4 != null) timer4.cancel();


        // Animators are cancelled and their fields cleared, so they no longer hold the views after
        // destroy.
        if (animatorSet1 != null) animatorSet1.setInterpolator(null);
        if (animatorSet2 != null) animatorSet2.setInterpolator(null);
        if (animatorSet1 != null) animatorSet1.cancel();
        if (animatorSet2 != null) animatorSet2.cancel();

        if (scaleX1 != null) scaleX1.cancel();
        if (scaleX2 != null) scaleX2.cancel();
        if (scaleY1 != null) scaleY1.cancel();
        if (scaleY2 != null) scaleY2.cancel();

        scaleX1 = null;
        scaleX2 = null;
        scaleY1 = null;
        scaleY2 = null;

        animatorSet1 = null;
        animatorSet2 = null;

        word = null;


    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    /**
     * Here the icon sync runs before super.onStart, unlike in onResume.
     */
    @Override
    protected void onStart() {
        if (Hawk.get("MUSIC", -1) == -1) Hawk.put("MUSIC", 1);
        if (Hawk.get("MUSIC", 1) == 1) {
            iv_music.setImageResource(R.mipmap.music_on);
        } else {
            iv_music.setImageResource(R.mipmap.music_off);
        }

        super.onStart();
    }

    /**
     * Builds an id from two strings, a MAC-like text and ANDROID_ID, each hashed and used as the
     * high and low halves of a UUID.
     */
    public String getDeviceID() {

        WifiManager wim = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String wimac = null;
        if (wim != null) {
            // When the WifiManager exists, the text "abcd" is used. It has no colon, so the check
            // below replaces it with the fixed fallback text.
            wimac = "abcd";
        }
        // A null ANDROID_ID is replaced by a fixed fallback string.
        String ANDROID_ID = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        if (ANDROID_ID == null) {
            ANDROID_ID = "0000000000000000";
        }
        if (wimac == null || wimac.contains("\\s+") || !wimac.contains(":")) {
            wimac = "00:00:00:00:00:00";
        }
        // The int hash codes widen to long with sign extension, so a negative hash fills the upper
        // 32 bits of its half with ones.
        return new UUID(wimac.hashCode(), ANDROID_ID.hashCode()).toString();
    }

    /**
     * Callback pair for requests: onMethodFinished after a successful reply, and onTryFinished
     * when automatic retries run out.
     */
    interface MethodFinished {
        void onMethodFinished();

        void onTryFinished();
    }

    /**
     * Handles a failed request. Below tryCounterLimit, the same request runs again at once, a post
     * with its own object, without asking the user. At the limit, the caller's onTryFinished runs
     * first, and then a non-cancelable dialog asks the user.
     */
    private void tryAgainMethod(String request, String method, Object object,
                                MethodFinished methodFinished, boolean setOpen, boolean setClose) {

        // Everything here runs on the UI thread because it may start new dialogs, and fragment
        // transactions must run there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // tryCounter already counts the calls made: the first getData passes 0 and leaves
                // 1, and after nine automatic retries it is 10. With a limit of 10, the tenth
                // failure ends the automatic retries, making ten attempts in all.
                if (tryCounter < tryCounterLimit) {
                    if (request.equals("post")) postData(method, object, methodFinished, setOpen, setClose);
                    else getData(method, methodFinished, setOpen, setClose);
                } else {
                    methodFinished.onTryFinished();
                    try {
                        if (fm == null) {
                            fm = getSupportFragmentManager();
                        }

                        TryAgain_Dialog td = new TryAgain_Dialog(
                                "",
                                "\u0638\u0627\u0647\u0631\u0627\u064b \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0648\u0635\u0644 \u0646\u06cc\u0633\u062a\u06cc\u062f\n\u0644\u0637\u0641\u0627 \u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0686\u06a9 \u06a9\u0646\u06cc\u062f",
                                R.mipmap.wifi, false, 0, false,
                                true,
                                "\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f",
                                "\u062e\u0631\u0648\u062c",
                                "",
                                new TryAgain_Dialog.PublicNoticeListener() {
                                    @Override
                                    public void onYesClicked() {
                                        // Retry from the dialog resets the count, which gives the
                                        // request a fresh run of automatic retries.
                                        tryCounter = 0;
                                        if (request.equals("get")) {
                                            getData(method, methodFinished, setOpen, setClose);
                                        } else if (request.equals("post")) {
                                            postData(method, object, methodFinished, setOpen, setClose);
                                        }
                                    }

                                    @Override
                                    public void onNoClicked() {
                                        // Exit only resets the count; the failed request is not
                                        // repeated.
                                        tryCounter = 0;
                                    }

                                    @Override
                                    public void onOkClicked() {

                                    }
                                });
                        td.show(fm, "");
                        // Made non-cancelable right after show, so back presses and outside taps
                        // cannot dismiss it without a choice.
                        td.setCancelable(false);
                    } catch (Exception e) {
                    }
                }
            }
        });

    }

    /**
     * Sends an object under the given method name. Unlike getData, it shows its Progress_Dialog
     * whatever setOpen says; setOpen and setClose are only passed on to retries.
     */
    private void postData(final String method, final Object object, final MethodFinished methodFinished,
                          final boolean setOpen, final boolean setClose) {
        try {
            if (fm == null) {
                fm = getSupportFragmentManager();
            }
            // The current tryCounter goes to the dialog and is incremented afterwards, as in
            // getData.
            Progress_Dialog pd = new Progress_Dialog(method, object, tryCounter++);
            pd.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    // Success resets the shared counter before the caller's callback, so a request
                    // started inside that callback begins at 0.
                    tryCounter = 0;
                    methodFinished.onMethodFinished();

                }

                @Override
                public void onDataError() {
                    // The error is passed to the UI thread before tryAgainMethod, which also runs
                    // its work there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tryAgainMethod("post", method, object, methodFinished, setOpen, setClose);
                        }
                    });
                }
            });
            // Any exception while building or showing the dialog is dropped. In that case neither
            // callback runs, and the chain that called this stops.
            pd.show(fm, "DIALOG FRAGMENT");

        } catch (Exception e) {
        }
    }

    /**
     * Requests data by method name. setClose goes to the Progress_Dialog constructor and setOpen
     * decides whether show is called; the shared fragment manager is fetched on first use.
     */
    private void getData(final String method, final MethodFinished methodFinished,
                         final boolean setOpen, final boolean setClose) {
        try {

            if (fm == null) {
                fm = getSupportFragmentManager();
            }
            Progress_Dialog pd = new Progress_Dialog(method, tryCounter++, setClose);
            pd.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    Log.i("data00", "onDataReceived: receive Data successfully");

                    tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    // In test mode, MainActivity.t is shown in a toast when it is not the text
                    // "null".
                    if (isTest && !MainActivity.t.equals("null"))
                        Toast.makeText(MainActivity.this, "" + MainActivity.t, Toast.LENGTH_LONG).show();
                    // Get retries carry a new empty Object, since only post retries use the object
                    // argument.
                    tryAgainMethod("get", method, new Object(), methodFinished, setOpen, setClose);

                }
            });
            // With setOpen false the dialog object is created, but show is not called here.
            if (setOpen) pd.show(fm, "Open");

        } catch (Exception e) {
        }
    }

    /**
     * Each click animates the view first, then dispatches on its id.
     */
    @Override
    public void onClick(View v) {
        StaticUtils.btnClickAnimate(v, MainActivity.this);
        int id = v.getId();
        // The quiz logo opens the Teach0_DF dialog; a failure to show it is dropped.
        if (id == R.id.iv_quizlogo) {
                try {
                    if (fm == null) {
                        fm = getSupportFragmentManager();
                    }
                    Teach0_DF d = new Teach0_DF();

                    d.show(fm, "");
                } catch (Exception e) {
                }
        } else if (id == R.id.iv_music) {
                // Only a stored 1 counts as on here. A stored 1 turns music off and stores 0,
                // while 0 or a missing key turns it on and stores 1.
                if (Hawk.get("MUSIC", -1) == 1) {
                    iv_music.setImageResource(R.mipmap.music_off);
                    ((G) getApplicationContext()).setIs_Enable_Music(false);
                    Hawk.put("MUSIC", 0);
                    ((G) getApplicationContext()).getMp_Menu().pause();
                } else {
                    iv_music.setImageResource(R.mipmap.music_on);
                    ((G) getApplicationContext()).setIs_Enable_Music(true);
                    Hawk.put("MUSIC", 1);
                    ((G) getApplicationContext()).getMp_Menu().start();
                }
        } else if (id == R.id.iv_leaderBoard) {
                Intent intent = new Intent(MainActivity.this, LeaderBoard.class);
                startActivity(intent);
        } else if (id == R.id.iv_playGame) {
                // lockPage is cleared at the end of this branch as soon as the request has
                // started, since getData returns before its reply arrives.
                if (!lockPage) {
                    lockPage = true;
                    if (hasInternetConnection()) {

                        // General info is fetched again on each tap, with its progress dialog
                        // shown (setOpen and setClose are true). The rest of the branch runs in
                        // its callback.
                        getData("getGeneralInfo", new MethodFinished() {
                            @Override
                            public void onMethodFinished() {
                                // 0 enables the word game and 1 disables it; other values leave
                                // isDesableWordGame unchanged.
                                if (Main.generalInfoModels.get(0).getIsDisableWordGameForBazar() == 0) {
                                    isDesableWordGame = false;
                                } else if (Main.generalInfoModels.get(0).getIsDisableWordGameForBazar() == 1) {
                                    isDesableWordGame = true;
                                }

                                // When getIsFullIR is 0, Firebase is initialized and an FCM token
                                // is requested. The token arrives later on its own listener, apart
                                // from the rest of this callback.
                                if (Main.generalInfoModels.get(0).getIsFullIR() == 0) {
                                    FirebaseApp.initializeApp(getApplicationContext());
                                    FirebaseMessaging.getInstance().setAutoInitEnabled(true);
                                    FirebaseMessaging.getInstance().getToken()
                                            .addOnCompleteListener(new OnCompleteListener<String>() {
                                                @Override
                                                public void onComplete(Task<String> task) {
                                                    // A failed task returns early and leaves fcmToken
                                                    // and needSendedFcm as they were.
                                                    if (!task.isSuccessful()) {
                                                        return;
                                                    }

                                                    // Get new FCM registration token
                                                    if (isTest)
                                                        Log.e("tag", "fcm token of this device is:" + task.getResult());
                                                    fcmToken = task.getResult();
                                                    needSendedFcm = true;
                                                }
                                            });

                                }
                                leaderboardSet();
                                // Outside test mode the matches must be active (getActiveMatches
                                // returns 1), or else a notice dialog is shown. In test mode this
                                // check is skipped and the same three cases run directly.
                                if (!isTest) {
                                    if (Main.generalInfoModels.get(0).getActiveMatches() == 1) {
                                // Three cases. HaveAuth opens List and counts the visit in
                                // isFirstInMain, so coming back here takes the startGame shortcut.
                                // No USERCODE requests a token and then shows the privacy dialog.
                                // Otherwise the privacy dialog shows at once.
                                if (Hawk.get("HaveAuth", false)) {
                                    isFirstInMain += 1;
                                    if (isTest)
                                        Toast.makeText(MainActivity.this, "isFirstInMain = " + isFirstInMain, Toast.LENGTH_SHORT).show();
                                    Intent intent4 = new Intent(MainActivity.this, List.class);


                                    startActivity(intent4);
                                } else if (Hawk.get("USERCODE", "NOT_FOUND").equals("NOT_FOUND")) {
                                    getData("getNewToken", new MethodFinished() {
                                        @Override
                                        public void onMethodFinished() {

                                            Hawk.put("USERCODE", tokenModel.getToken());
                                            try {
                                                FragmentManager fm2 = getSupportFragmentManager();
                                                final PrivacyPolicy_DF newFragment = new PrivacyPolicy_DF();
                                                newFragment.show(fm2, "Dialog Fragment");
                                            } catch (Exception e) {

                                            }


                                        }

                                        @Override
                                        public void onTryFinished() {

                                        }
                                    }, false, false);
                                } else {
                                    try {
                                        FragmentManager fm2 = getSupportFragmentManager();
                                        final PrivacyPolicy_DF newFragment = new PrivacyPolicy_DF();
                                        newFragment.show(fm2, "Dialog Fragment");
                                    } catch (Exception e) {

                                    }
                                }
                                    } else {
                                        // Notice for inactive matches. Its listener methods are
                                        // empty, so the dialog only informs.
                                        try {
                                            if (fm == null) {
                                                fm = getSupportFragmentManager();
                                            }
                                            Notice_Dialog.PublicNoticeListener listener1 = new Notice_Dialog.PublicNoticeListener() {
                                                @Override
                                                public void onYesClicked() {

                                                }

                                                @Override
                                                public void onNoClicked() {

                                                }

                                                @Override
                                                public void onOkClicked() {

                                                }
                                            };
                                            final Notice_Dialog dd = new Notice_Dialog("\u06a9\u0627\u0631\u0628\u0631 \u0639\u0632\u06cc\u0632",
                                                    "\u0645\u0633\u0627\u0628\u0642\u0627\u062a \u06a9\u0648\u06cc\u06cc\u0632\u06a9\u0631\u0641\u062a \u0628\u0647 \u0639\u0644\u062a \u0627\u06cc\u062c\u0627\u062f \u0634\u0631\u0627\u06cc\u0637 \u0645\u0633\u0627\u0648\u06cc \u0628\u0631\u0627\u06cc \u0647\u0645\u0647 \u06a9\u0627\u0631\u0628\u0631\u0627\u0646 \u062f\u0631 \u0632\u0645\u0627\u0646 \u06a9\u0648\u062a\u0627\u0647\u06cc \u062a\u0639\u0637\u06cc\u0644 \u0627\u0633\u062a. \u0628\u0647 \u0645\u062d\u0636 \u0631\u0627\u0647 \u0627\u0646\u062f\u0627\u0632\u06cc \u0628\u0647 \u0634\u0645\u0627 \u0627\u0637\u0644\u0627\u0639 \u062f\u0627\u062f\u0647 \u0645\u06cc \u0634\u0648\u062f.",
                                                    R.mipmap.noche,
                                                    false,
                                                    0,
                                                    true,
                                                    false,
                                                    listener1

                                            );
                                            dd.show(fm, "DIALOG FRAGMENT");

                                        } catch (Exception e) {
                                        }
                                    }
                                } else {
                                    // Test-mode copy of the three cases above.
                                    if (Hawk.get("HaveAuth", false)) {
                                        isFirstInMain += 1;
                                        if (isTest)
                                            Toast.makeText(MainActivity.this, "isFirstInMain = " + isFirstInMain, Toast.LENGTH_SHORT).show();
                                        Intent intent4 = new Intent(MainActivity.this, List.class);


                                        startActivity(intent4);
                                    } else if (Hawk.get("USERCODE", "NOT_FOUND").equals("NOT_FOUND")) {
                                        getData("getNewToken", new MethodFinished() {
                                            @Override
                                            public void onMethodFinished() {

                                                Hawk.put("USERCODE", tokenModel.getToken());
                                                try {
                                                    FragmentManager fm2 = getSupportFragmentManager();
                                                    final PrivacyPolicy_DF newFragment = new PrivacyPolicy_DF();
                                                    newFragment.show(fm2, "Dialog Fragment");
                                                } catch (Exception e) {

                                                }


                                            }

                                            @Override
                                            public void onTryFinished() {

                                            }
                                        }, false, false);
                                    } else {
                                        try {
                                            FragmentManager fm2 = getSupportFragmentManager();
                                            final PrivacyPolicy_DF newFragment = new PrivacyPolicy_DF();
                                            newFragment.show(fm2, "Dialog Fragment");
                                        } catch (Exception e) {

                                        }
                                    }

                                }

                            }

                            @Override
                            public void onTryFinished() {

                            }
                        }, true, true);
                    } else {
                        // Offline: a non-cancelable retry dialog. Retry calls onClick again for
                        // iv_playGame, which repeats the click animation and the connection check.
                        try {
                            if (fm == null) {
                                fm = getSupportFragmentManager();
                            }

                            TryAgain_Dialog td = new TryAgain_Dialog(
                                    "",
                                    "\u0638\u0627\u0647\u0631\u0627\u064b \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0648\u0635\u0644 \u0646\u06cc\u0633\u062a\u06cc\u062f\n\u0644\u0637\u0641\u0627 \u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0686\u06a9 \u06a9\u0646\u06cc\u062f",
                                    R.mipmap.wifi, false, 0, false,
                                    true,
                                    "\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f",
                                    "\u062e\u0631\u0648\u062c",
                                    "",
                                    new TryAgain_Dialog.PublicNoticeListener() {
                                        @Override
                                        public void onYesClicked() {
                                            onClick(iv_playGame);
                                        }

                                        @Override
                                        public void onNoClicked() {
                                        }

                                        @Override
                                        public void onOkClicked() {

                                        }
                                    });
                            td.show(fm, "");
                            td.setCancelable(false);
                        } catch (Exception e) {
                        }
                    }

                }
                lockPage = false;
        }
    }

    /**
     * Refreshes the client record, writes the stored coins and level into it and posts
     * updateClient. When HaveAuth is set and clients2 has an entry, the same values are then
     * posted with updateClient2. Nothing happens offline or when Main.clients is empty.
     */
    private void sendClient() {
        if (hasInternetConnection() && Main.clients.size() > 0) {
            getData("getClientByToken", new MethodFinished() {
                @Override
                public void onMethodFinished() {
                    // Coins go in as text through setsDate and the level through setLvl. The
                    // defaults 420 and 1 apply when the keys are missing.
                    Main.clients.get(0).setsDate(String.valueOf(Hawk
                            .get("USER_COIN", 420)));
                    Main.clients.get(0).setLvl(Hawk
                            .get("USER_LEVEL", 1));

                    postData("updateClient", Main.clients.get(0), new MethodFinished() {
                        @Override
                        public void onMethodFinished() {
                            if (hasInternetConnection()) {
                                // The second update needs a connection at that moment, plus
                                // HaveAuth and an entry in clients2.
                                if (Hawk.get("HaveAuth", false)) {

                                    if (Main.clients2.size() > 0) {
                                        Main.clients2.get(0).setCoin(Hawk
                                                .get("USER_COIN", 420));
                                        Main.clients2.get(0).setLvl(Hawk
                                                .get("USER_LEVEL", 1));
                                        postData("updateClient2", Main.clients2.get(0), new MethodFinished() {
                                            @Override
                                            public void onMethodFinished() {

                                            }

                                            @Override
                                            public void onTryFinished() {

                                            }
                                        }, false, true);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onTryFinished() {

                        }
                    }, false, true);
                }

                @Override
                public void onTryFinished() {

                }
            }, false, false);

        }
    }

    /**
     * Static receiver that only raises isOnLineReceiver; timer4 in continuePage picks the flag up.
     */
    public static class MyOnlineReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            isOnLineReceiver = true;
        }
    }

    /**
     * An inner receiver, so it can reach the activity through MainActivity.this.
     */
    public class MyExitReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Unregisters itself first, so each registration handles one broadcast.
            context.unregisterReceiver(this);
            // The RESPONCE extra must be present, since a missing extra makes compareTo throw.
            // Only "yes" calls finishAffinity, which finishes this activity and those below it in
            // the task that share its affinity.
            if (intent.getStringExtra("RESPONCE").compareTo("yes") == 0) {
                MainActivity.this.finishAffinity();
            }

        }
    }

    /**
     * Enables the main buttons. For a RESULT of "Register" it also adds 140 coins, syncs them with
     * sendClient and reloads userCoin, and at the end it unregisters itself.
     */
    private class InviteCodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, Intent intent) {
            if (FirstOrSecound.compareTo("Secound") == 0) {
                iv_freeCoin.setEnabled(true);
                iv_playGame.setEnabled(true);
                iv_match.setEnabled(true);
                iv_bazarche.setEnabled(true);
                iv_suggestion.setEnabled(true);
                iv_dailyGame.setEnabled(true);
            } else {
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {

                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                iv_playGame.setEnabled(true);
                            }
                        });
                    }
                });
                thread.start();

            }
            iv_freeCoin.setEnabled(true);
            iv_playGame.setEnabled(true);
            iv_match.setEnabled(true);
            iv_bazarche.setEnabled(true);
            iv_suggestion.setEnabled(true);
            iv_dailyGame.setEnabled(true);
            // RESULT must be present, since compareTo on null throws.
            if (intent.getStringExtra("RESULT").compareTo("Register") == 0) {
                noticeReceived = "_140coin";
                Hawk.put("USER_COIN", Hawk.get("USER_COIN", 0) + 140);
                sendClient();
                userCoin = Hawk.get("USER_COIN", 421);
            }
            // Unregistered after handling, so it runs once per registration. An exception above
            // skips this line.
            context.unregisterReceiver(this);
        }
    }

    public void test() {
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }

                });
            }
        };
        thread.run();
    }

    /**
     * Creeps the bar from start toward end by 0.01 every 200 ms on the UI thread. Only the latest
     * timer is kept in timerProgress, so callers cancel the previous one before calling again.
     */
    private void progressing(float start, float end) {
        // An array, so the anonymous TimerTask can change the step value.
        final float[] v = {0.01f};
        timerProgress = new Timer();
        timerProgress.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // From 0.5 toward 0.55 the ticks show 51%, 52%, 53% and possibly 54%. The
                        // stop test compares the next value with end within 0.01, so float
                        // rounding decides whether the bar stops after 53% or 54%, short of end;
                        // the next stage then snaps it forward.
                        iv_progress.setScaleX(start + v[0]);
                        tv_percent.setText(("%" + String.valueOf(Math.round((start + v[0]) * 100))));
                        v[0] = (float) (v[0] + 0.01);
                        if (Math.abs((start + v[0]) - end) < 0.01) {
                            if (timerProgress != null) timerProgress.cancel();
                        }
                    }
                });
            }
        }, 200, 200);
    }

    /**
     * True when any entry is larger than value. It scans the whole array, and an empty array gives
     * false; rightAnswerAdd must not be null.
     */
    private boolean rightAnswerAddHaveBigerValue(int value) {
        boolean haveBiger = false;
        for (int i = 0; i < rightAnswerAdd.length; i++) {
            if (rightAnswerAdd[i] > value) haveBiger = true;
        }
        return haveBiger;
    }

    /**
     * Plain int sum; totals past Integer.MAX_VALUE wrap around.
     */
    private int sum(int[] tmp) {
        int sum = 0;
        for (int i = 0; i < tmp.length; i++) {
            sum += tmp[i];
        }
        return sum;
    }

    /**
     * True when any entry is negative; an empty array gives false.
     */
    private boolean haveMines(int[] tmp) {
        boolean haveMines = false;
        for (int i = 0; i < tmp.length; i++) {
            if (tmp[i] < 0) haveMines = true;
        }
        return haveMines;
    }

    /**
     * True when any entry is 0; an empty array gives false.
     */
    private boolean haveZero(int[] tmp) {
        boolean haveZero = false;
        for (int i = 0; i < tmp.length; i++) {
            if (tmp[i] == 0) haveZero = true;
        }
        return haveZero;
    }

    private void setUpAllSubject_ActiveSubject() {

        Hawk.put("Subject25", true);
        Hawk.put("Subject26", true);
        Hawk.put("Subject27", false);
        Hawk.put("Subject28", true);
        Hawk.put("Subject32", true);

    }

    private void animateLogoOut() {
    }

    private void animateBackIn() {
    }

    /**
     * Maps a level to a value that falls from 12 to 3 in bands of 50: level 120 gives 10, 420
     * gives 5, 600 gives 4, and 801 or more gives 3. Levels of 50 or less, including 0 and
     * negatives, give 12.
     */
    private int getPeriod(int level) {
        int period = 0;
        if (level <= 50) period = 12;
        else if (level > 50 && level <= 100) period = 11;
        else if (level > 100 && level <= 150) period = 10;
        else if (level > 150 && level <= 200) period = 9;
        else if (level > 200 && level <= 250) period = 8;
        else if (level > 250 && level <= 300) period = 7;
        else if (level > 300 && level <= 350) period = 6;
        else if (level > 350 && level <= 400) period = 5;
        else if (level > 400 && level <= 450) period = 5;
        else if (level > 450 && level <= 500) period = 5;
        else if (level > 500 && level <= 550) period = 5;
        else if (level > 550 && level <= 600) period = 4;
        else if (level > 600 && level <= 650) period = 4;
        else if (level > 650 && level <= 700) period = 4;
        else if (level > 700 && level <= 750) period = 4;
        else if (level > 750 && level <= 800) period = 4;
        else if (level > 800) period = 3;

        else period = 12;

        return period;
    }

    private void leaderboardSet() {
    }

    /**
     * Native getters from native-lib, which the static block loads. startGame calls the four
     * public-key getters, one per market value.
     */
    public native String getBase64EncodedPublicIranApps();

    public native String getBase64EncodedPublicKeybazaar();

    public native String getBase64EncodedPublicKeycharkhone();

    public native String getBase64EncodedPublicKeymyket();

    /**
     * Its result is stored in baseUrl by onCreate.
     */
    public native String getBaseUrl();

    /**
     * getMsg1 to getMsg35 each fill the static msg field of the same number in onCreate. They are
     * listed here by name, not by number.
     */
    public native String getMsg1();

    public native String getMsg10();

    public native String getMsg11();

    public native String getMsg12();

    public native String getMsg13();

    public native String getMsg14();

    public native String getMsg15();

    public native String getMsg16();

    public native String getMsg17();

    public native String getMsg18();

    public native String getMsg19();

    public native String getMsg2();

    public native String getMsg20();

    public native String getMsg21();

    public native String getMsg22();

    public native String getMsg23();

    public native String getMsg24();

    public native String getMsg25();

    public native String getMsg26();

    public native String getMsg27();

    public native String getMsg28();

    public native String getMsg29();

    public native String getMsg3();

    public native String getMsg30();

    public native String getMsg31();

    public native String getMsg32();

    public native String getMsg33();

    public native String getMsg34();

    public native String getMsg35();

    public native String getMsg4();

    public native String getMsg5();

    public native String getMsg6();

    public native String getMsg7();

    public native String getMsg8();

    public native String getMsg9();

    /**
     * getP fills the static P field, and getPhpApiUrl and getPurchaseUrl fill phpApiUrl and
     * purchaseUrl.
     */
    public native String getP();

    public native String getPhpApiUrl();

    public native String getPurchaseUrl();

    /**
     * onCreate replaces getSCRT's value in SCRT with the SCRTKey value.
     */
    public native String getSCRT();

    /**
     * The ad app key and zone ids are read once in onCreate into static fields.
     */
    public native String getTapAppKey();

    public native String getTapZonId();

    public native String getTapZonIdForContinueTamrin();

    public native String getTapZonIdForExtraTamrin();

    public native String getTapZonIdForGTicketPrize();

    public native String getTapZonIdForTicketPrize();

    /**
     * onCreate stores getTaskUrl in taskUrl and getUrlDB in urlDB.
     */
    public native String getTaskUrl();

    public native String getUrlDB();

    public native String getUrlRaw();

    public native String urlBirthsByToken();

    public native String urlNewToken();

    public native String urlVersion();

    public native String urldeletBirthById();

    public native String urlgetClientByToken();

    public native String urlgetQuestion();

    public native String urlgetTime();

    public native String urlpostBirth();

    public native String urlupdateRewardByToken();
}
