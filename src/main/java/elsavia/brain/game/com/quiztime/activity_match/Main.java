/*
 * Holds static lists and values that Progress_Dialog fills from server replies and that screens
 * read and change. Every field is global, unsynchronized state shared across activities for the
 * life of the process. Screens such as Question and ChanceMashin change counters, vip and dayPlay
 * here directly, then post clients2.get(0) with det4 rebuilt from them, so the in-memory values
 * are ahead of the server until that post succeeds.
 */
package elsavia.brain.game.com.quiztime.activity_match;

import java.util.ArrayList;

import elsavia.brain.game.com.quiztime.model.ClientModel;
import elsavia.brain.game.com.quiztime.model.GeneralInfoModel;
import elsavia.brain.game.com.quiztime.model.PrizeItemModel;
import elsavia.brain.game.com.quiztime.model_match.Client2Model;
import elsavia.brain.game.com.quiztime.model_match.HistoryUserPlayModel;
import elsavia.brain.game.com.quiztime.model_match.MatchModel;
import elsavia.brain.game.com.quiztime.model_match.MessageModel;
import elsavia.brain.game.com.quiztime.model_match.RecyptModel;
import elsavia.brain.game.com.quiztime.model_match.TabdilModel;
import elsavia.brain.game.com.quiztime.model_match.WinnerModel;

/**
 * Shared state of the match part. The server replies are stored here by Progress_Dialog and read
 * by the screens. Dates are Solar Hijri text in the form yyyymmdd, e.g. "14030512".
 */
public class Main {

    // getGeneralInfo
    public static ArrayList<GeneralInfoModel> generalInfoModels = new ArrayList<>();

    // getClientByToken, getClient2ByToken
    public static ArrayList<ClientModel> clients = new ArrayList<>();
    /**
     * ChanceMashin, Froshgah and Question call get(0) without a size check, so a client must be
     * loaded before they open.
     */
    public static ArrayList<Client2Model> clients2 = new ArrayList<>();
    // Set by getClient2ByToken when the account is in use on another device.
    public static boolean exitMatch = false;

    // getMatchByDate sorts its rows by type into these arrays, getMatchTomorrow fills the last one.
    public static ArrayList<MatchModel> todayMatchArray = new ArrayList<>();
    /**
     * Question picks its model by the MatchNo index into one of these lists, so an index is valid
     * only while the list is unchanged.
     */
    public static ArrayList<MatchModel> leagueModelArray = new ArrayList<>();
    public static ArrayList<MatchModel> pictorialModelArray = new ArrayList<>();
    public static ArrayList<MatchModel> dPictorialModelArray = new ArrayList<>();
    public static ArrayList<MatchModel> qPictorialModelArray = new ArrayList<>();
    public static ArrayList<MatchModel> chaleshModelArray = new ArrayList<>();
    public static ArrayList<MatchModel> qMusicalModelArray = new ArrayList<>();
    public static ArrayList<MatchModel> tomorrowMatchArray = new ArrayList<>();

    public static ArrayList<HistoryUserPlayModel> historyUserPlayModelArray = new ArrayList<>();
    public static ArrayList<HistoryUserPlayModel> historyUserPlayModelByLeagueId = new ArrayList<>();
    public static ArrayList<WinnerModel> winnerModelArray = new ArrayList<>();
    public static ArrayList<RecyptModel> recyptModelArray = new ArrayList<>();
    public static ArrayList<MessageModel> messageModelArray = new ArrayList<>();
    // getPackagePrizes: the cards of the daily chance card (ChanceCards_DF).
    public static ArrayList<PrizeItemModel> packagePrizes = new ArrayList<>();
    // getLeaderBoard: the clients ranked by their points, first the highest.
    public static ArrayList<Client2Model> leaderBoardArray = new ArrayList<>();
    // Purchases are kept in the same shape as the conversions that Wallet_DF posts.
    public static ArrayList<TabdilModel> purchaseModelArray = new ArrayList<>();

    // getDateTime. week: 0 Sunday ... 6 Saturday.
    public static String today = "";
    /**
     * Same yyyymmdd text as today; the daily fields are compared against today with compareTo or
     * equals.
     */
    public static String yesterday = "";
    public static String tomorrow = "";
    public static String dateIsTest = "";
    public static int year = 0, month = 0, day = 0, week = 0;
    public static int hour = 0, minute = 0, secound = 0;

    public static boolean isSentenceActive = false;

    // The client's own values (getClient2ByToken). vip and packagePrize hold a date or a
    // "vip"+date text.
    public static int jem = 0;
    /**
     * ChanceMashin sets vip to "vip" followed by today's yyyymmdd after a spin.
     */
    public static String vip = "";
    public static String packagePrize = "";
    // Days with a match played (the list's five-day markers) and the last such day, yyyymmdd.
    public static int dayPlay = 0;
    /**
     * Question adds 1 to dayPlay only when dayPlayD differs from today and then sets dayPlayD to
     * today, so several plays on one day count once.
     */
    public static String dayPlayD = "";
    public static int sath = 1, lvl = 1, subLevel = 0;

    // Daily counters packed in Client2Model.det4 (StaticUtils.extractDet4Params). Each counter
    // is valid only on the day held in its D field.
    public static int diamond = 0;
    /**
     * Question spends goldenTicket or ticket before the client's own counts, but only while the
     * matching D field equals today; ChanceMashin resets a counter to 0 when its D field holds
     * another day.
     */
    public static int goldenTicket = 0, ticket = 0, chance = 0;
    public static String goldenTicketD = "", ticketD = "", chanceD = "";

    /**
     * Question sets this right before requesting getHistoryUserPlayByLeagueIdnew.
     */
    public static int leagueId = 0;
    /**
     * Question plays the smaller of this and List.questionRand.size(); for example, 10 with 7
     * shuffled ids gives 7 questions.
     */
    public static int nuOfQuestionAtFirst = 0;
    /**
     * Starts at -1, which is outside any list index.
     */
    public static int userIsTestSelected = -1;

    // signUpNew
    public static String authTokenResult = "";
    public static String TokenResult = "";
    public static String signUpResult = "";
    public static String userDevicePeroperty = "";
}
