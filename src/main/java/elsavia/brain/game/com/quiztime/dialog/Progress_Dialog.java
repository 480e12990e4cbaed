/*
 * Each instance runs one request. setDataReceiveListener builds the address, takes a snapshot of
 * the JSON body and starts a thread that runs request. request posts its outcome to answer on the
 * main thread. answer calls fill, which switches on method to store the rows, then records done
 * and failed and decides whether to dismiss. Showing the dialog and starting the request are
 * independent, so onStart and answer each check whether the other has already happened. The
 * statics that query reads must be set before the listener is set, and the statics that fill
 * writes are complete once onDataReceived runs.
 */
package elsavia.brain.game.com.quiztime.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import elsavia.brain.game.com.quiztime.Hawk;
import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.activity.MainActivity;
import elsavia.brain.game.com.quiztime.activity_match.List;
import elsavia.brain.game.com.quiztime.activity_match.Main;
import elsavia.brain.game.com.quiztime.istest.UserIsTestModel;
import elsavia.brain.game.com.quiztime.model.AppModel2;
import elsavia.brain.game.com.quiztime.model.ClientModel;
import elsavia.brain.game.com.quiztime.model.GeneralInfoModel;
import elsavia.brain.game.com.quiztime.model.IpModel;
import elsavia.brain.game.com.quiztime.model.PrizeItemModel;
import elsavia.brain.game.com.quiztime.model.TokenModel;
import elsavia.brain.game.com.quiztime.model_match.Client2Model;
import elsavia.brain.game.com.quiztime.model_match.HistoryUserPlayModel;
import elsavia.brain.game.com.quiztime.model_match.MatchModel;
import elsavia.brain.game.com.quiztime.model_match.MessageModel;
import elsavia.brain.game.com.quiztime.model_match.QuestionModel;
import elsavia.brain.game.com.quiztime.model_match.RecyptModel;
import elsavia.brain.game.com.quiztime.model_match.TabdilModel;

/**
 * The app's network layer: one request to the game's server per dialog. The GET constructor reads
 * the route named method, the POST constructor sends body as Gson JSON. The request starts when
 * setDataReceiveListener is called, on a background thread, at MainActivity.baseUrl + method; a
 * GET's query comes from the values the callers set before the call (the user code and auth token
 * in Hawk, Main.today, Main.tomorrow, Main.dateIsTest, Main.leagueId, List.thisToken,
 * List.questionNu). The reply is {"data":[rows]}. On the main thread the rows are stored in the
 * statics of that route and then onDataReceived runs; a failed connection, a status other than
 * 200 or an unreadable reply leaves the reason in MainActivity.t and runs onDataError instead.
 * Shown, it is a small progress dialog; with close (always for a POST) it dismisses itself when
 * the request is over, otherwise only after a failure, and the caller closes it.
 */
public class Progress_Dialog extends DialogFragment {

    /**
     * The route name. It is appended to MainActivity.baseUrl as is, and it selects the query in
     * query() and the target statics in fill().
     */
    private String method;
    private Object body;
    /**
     * Set only by the body constructor. It makes the request a POST with no query string.
     */
    private boolean isPost;
    private int attempt;
    private boolean close;
    /**
     * done and failed are written only by answer, on the main thread. onStart reads them to close
     * a dialog whose answer arrived before it was added.
     */
    private boolean done;
    private boolean failed;
    /**
     * If null is passed to setDataReceiveListener, the request still runs and answer simply skips
     * the callback.
     */
    private dataReceiveListener listener;

    public interface dataReceiveListener {
        void onDataReceived();

        void onDataError();
    }

    /**
     * With close false, a successful dialog stays open for the caller to dismiss, while a failed
     * one always closes itself.
     */
    public Progress_Dialog(String method, int attempt, boolean close) {
        this.method = method;
        this.attempt = attempt;
        this.close = close;
        // The user cannot back out while the request runs. The dialog goes away only through
        // dismiss.
        setCancelable(false);
    }

    /**
     * close is forced to true here, so a POST dialog always closes itself when the answer arrives.
     */
    public Progress_Dialog(String method, Object body, int attempt) {
        this.method = method;
        this.body = body;
        this.attempt = attempt;
        this.isPost = true;
        this.close = true;
        setCancelable(false);
    }

    /**
     * This call both stores the listener and starts the request, so a dialog whose listener is
     * never set sends nothing.
     */
    public void setDataReceiveListener(dataReceiveListener listener) {
        this.listener = listener;
        // The address and the body are taken now, on the caller's thread, so they hold the values
        // the caller has just set.
        final String url = MainActivity.baseUrl + method + (isPost ? "" : query());
        // Gson serialises the body's fields at this moment, so changes made after the call are not
        // sent. A null body is sent as the JSON text null.
        final String json = isPost ? new Gson().toJson(body) : null;
        // A plain new thread per request. Nothing here joins or stops it, so it runs to its end
        // even after the dialog is gone.
        new Thread(new Runnable() {
            @Override
            public void run() {
                request(url, json);
            }
        }).start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_progress_dialog, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The answer can arrive before show's transaction has added the dialog.
        if (done && (close || failed)) {
            dismissAllowingStateLoss();
        }
    }

    /** The GET parameters of each route. */
    private String query() {
        // Routes that are not listed send no query at all; for example, getGeneralInfo uses the
        // bare address.
        String q = "";
        switch (method) {
            case "getClientByToken":
            case "getClient2ByToken":
            case "getHistoryUserPlayByToken":
            case "getMessageByToken":
            case "getRecyptByToken":
                // Each value is URL-encoded, so characters such as & or spaces cannot split the
                // query. A value missing from Hawk is sent as an empty parameter.
                q = "token=" + encode(Hawk.get("USERCODE", "")) + "&authToken=" + encode(Hawk.get("AuthToken", ""));
                break;
            case "deleteHistoryByToken":
                q = "token=" + encode(List.thisToken);
                break;
            case "getMatchByDate":
                q = "date=" + encode(Main.today);
                break;
            case "getMatchTomorrow":
                q = "date=" + encode(Main.tomorrow);
                break;
            case "getMessageByDateIsTest":
            case "getPurchaseByDateIsTest":
                q = "date=" + encode(Main.dateIsTest);
                break;
            case "getHistoryUserPlayByLeagueIdnew":
                // Appended as is, without encode, unlike the string values above.
                q = "leagueId=" + Main.leagueId;
                break;
            default:
                // Every route whose name ends in QuestionById shares this parameter, and fill
                // stores the one row it returns in the same way.
                if (method.endsWith("QuestionById")) {
                    q = "questionId=" + List.questionNu;
                }
        }
        // A non-empty query gains its leading "?", for example "date=X" becomes "?date=X". An
        // empty one adds nothing to the address.
        return q.isEmpty() ? "" : "?" + q;
    }

    /**
     * Null becomes the empty string. Java always supports UTF-8, so the catch only keeps the
     * checked exception away from the callers.
     */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    /** Runs on the background thread; the answer goes to the main thread. */
    private void request(String url, String json) {
        JsonArray rows = null;
        String error = null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Ten seconds to connect and twenty seconds between reads. A timeout throws and ends
            // as an error like any failed connection.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            // Only a POST has a body; a GET keeps the connection's default method.
            if (json != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                OutputStream out = connection.getOutputStream();
                out.write(json.getBytes("UTF-8"));
                // The body is fully written before getResponseCode, which sends the request and
                // waits for the status.
                out.close();
            }
            int code = connection.getResponseCode();
            // Any status other than 200, including other 2xx codes, counts as a failure, and the
            // body is not read.
            if (code != 200) {
                error = method + ": HTTP " + code;
            } else {
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                // read returns -1 at the end of the stream. The whole reply is collected before
                // decoding, so a UTF-8 character split across two buffers still decodes correctly.
                while ((n = in.read(buffer)) > 0) {
                    bytes.write(buffer, 0, n);
                }
                in.close();
                // A reply that is not a JSON object throws and is caught below. A missing data key
                // yields null, which is handled next. An empty array counts as success.
                rows = JsonParser.parseString(bytes.toString("UTF-8")).getAsJsonObject().getAsJsonArray("data");
                if (rows == null) {
                    error = method + ": no data in the reply";
                }
            }
        } catch (Exception e) {
            // The error text is the route name followed by the exception's toString, for example
            // "getGeo: " and then the exception's class and message.
            error = method + ": " + e;
        } finally {
            if (connection != null) {
                // Runs on success and failure alike, because it sits in finally.
                connection.disconnect();
            }
        }
        final JsonArray finalRows = rows;
        final String finalError = error;
        // Posting to the main looper lets answer touch fragments, listeners and the shared statics
        // on the UI thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                answer(finalRows, finalError);
            }
        });
    }

    /** Runs on the main thread. */
    private void answer(JsonArray rows, String error) {
        // fill runs only on a good reply. If fill throws, for example on get(0) of an empty data
        // array, the call still ends as an error and onDataError runs.
        if (error == null) {
            try {
                fill(rows);
            } catch (Exception e) {
                error = method + ": " + e;
            }
        }
        // Recorded before any dismiss, so a later onStart sees the final state.
        done = true;
        failed = error != null;
        // isAdded is false when the answer arrives before the show transaction completes. In that
        // case onStart closes the dialog once it has been added.
        if ((close || failed) && isAdded()) {
            dismissAllowingStateLoss();
        }
        if (error != null) {
            // MainActivity.t holds only the most recent error text.
            MainActivity.t = error;
            if (listener != null) {
                listener.onDataError();
            }
        } else if (listener != null) {
            listener.onDataReceived();
        }
    }

    /** Stores the rows of the route in the statics its callers read afterwards. */
    private void fill(JsonArray rows) {
        Gson gson = new Gson();
        switch (method) {
            // Single-row routes read rows.get(0), which throws on an empty array; answer turns
            // that into an error.
            case "getNewToken":
                MainActivity.tokenModel = gson.fromJson(rows.get(0), TokenModel.class);
                break;
            case "getGeneralInfo":
                fill(Main.generalInfoModels, rows, GeneralInfoModel.class);
                break;
            case "getVersion":
                fill(MainActivity.appModel2Array, rows, AppModel2.class);
                break;
            case "getGeo":
                fill(MainActivity.ipModels, rows, IpModel.class);
                // isIr is true only when the first row's country is exactly "IR".
                MainActivity.isIr = MainActivity.ipModels.get(0).getCountry().equals("IR");
                break;
            case "getIsTest":
                fill(MainActivity.isTestList, rows, UserIsTestModel.class);
                break;
            case "getDateTime": {
                // Every listed key must be present. A missing key makes get return null and the
                // next call throws, leaving the fields set before it updated and the rest
                // unchanged.
                JsonObject row = rows.get(0).getAsJsonObject();
                Main.year = row.get("year").getAsInt();
                Main.month = row.get("month").getAsInt();
                Main.day = row.get("day").getAsInt();
                Main.week = row.get("week").getAsInt();
                Main.hour = row.get("hour").getAsInt();
                Main.minute = row.get("minute").getAsInt();
                Main.secound = row.get("secound").getAsInt();
                Main.today = row.get("today").getAsString();
                Main.yesterday = row.get("yesterday").getAsString();
                Main.tomorrow = row.get("tomorrow").getAsString();
                break;
            }
            case "getMatchByDate": {
                // All seven lists are cleared first, so each reply replaces the whole day. Rows of
                // any other type are dropped.
                Main.todayMatchArray.clear();
                Main.leagueModelArray.clear();
                Main.pictorialModelArray.clear();
                Main.dPictorialModelArray.clear();
                Main.qPictorialModelArray.clear();
                Main.chaleshModelArray.clear();
                Main.qMusicalModelArray.clear();
                for (JsonElement e : rows) {
                    MatchModel m = gson.fromJson(e, MatchModel.class);
                    if (m.getType().equals("Match")) {
                        Main.todayMatchArray.add(m);
                    } else if (m.getType().equals("League")) {
                        Main.leagueModelArray.add(m);
                    } else if (m.getType().equals("Pictorial")) {
                        Main.pictorialModelArray.add(m);
                    } else if (m.getType().equals("DPictorial")) {
                        Main.dPictorialModelArray.add(m);
                    } else if (m.getType().equals("QPictorial")) {
                        Main.qPictorialModelArray.add(m);
                    } else if (m.getType().equals("Chalesh")) {
                        Main.chaleshModelArray.add(m);
                    } else if (m.getType().equals("QMusical")) {
                        Main.qMusicalModelArray.add(m);
                    }
                }
                break;
            }
            case "getMatchTomorrow": {
                // Only rows of type Match are kept for tomorrow.
                Main.tomorrowMatchArray.clear();
                for (JsonElement e : rows) {
                    MatchModel m = gson.fromJson(e, MatchModel.class);
                    if (m.getType().equals("Match")) {
                        Main.tomorrowMatchArray.add(m);
                    }
                }
                break;
            }
            case "getClientByToken":
                fill(Main.clients, rows, ClientModel.class);
                break;
            case "getClient2ByToken": {
                fill(Main.clients2, rows, Client2Model.class);
                // An empty reply makes get(0) throw here after the list has already been cleared.
                Client2Model c = Main.clients2.get(0);
                // A newer sign-in of this account has replaced the auth token this device holds.
                Main.exitMatch = !Hawk.get("AuthToken", "").equals(c.getAuthToken());
                Main.jem = c.getJem();
                Main.vip = c.getVipDay();
                Main.packagePrize = c.getPackagePrize();
                Main.sath = c.getSath();
                Main.lvl = c.getLvl();
                break;
            }
            case "getHistoryUserPlayByToken":
                fill(Main.historyUserPlayModelArray, rows, HistoryUserPlayModel.class);
                break;
            case "getHistoryUserPlayByLeagueIdnew":
                fill(Main.historyUserPlayModelByLeagueId, rows, HistoryUserPlayModel.class);
                break;
            case "getMessageByToken":
            case "getMessageByDateIsTest":
                fill(Main.messageModelArray, rows, MessageModel.class);
                break;
            case "getRecyptByToken":
                fill(Main.recyptModelArray, rows, RecyptModel.class);
                break;
            case "getPurchaseByDateIsTest":
                fill(Main.purchaseModelArray, rows, TabdilModel.class);
                break;
            case "getPackagePrizes":
                fill(Main.packagePrizes, rows, PrizeItemModel.class);
                break;
            case "getLeaderBoard":
                // The leaderboard reuses Client2Model for its rows.
                fill(Main.leaderBoardArray, rows, Client2Model.class);
                break;
            case "signUpNew": {
                // The three results are read as strings. A missing key throws before the results
                // after it are set.
                JsonObject row = rows.get(0).getAsJsonObject();
                Main.authTokenResult = row.get("authTokenResult").getAsString();
                Main.signUpResult = row.get("signUpResult").getAsString();
                Main.TokenResult = row.get("TokenResult").getAsString();
                break;
            }
            default:
                if (method.endsWith("QuestionById")) {
                    // Each loaded question is also appended, so List.questions grows by one per
                    // request and is never cleared here.
                    List.currentQuestion = gson.fromJson(rows.get(0), QuestionModel.class);
                    List.questions.add(List.currentQuestion);
                }
        }
    }

    /**
     * Replaces the list's contents in place and keeps the same ArrayList object, so any adapter or
     * screen holding that list sees the new rows. An empty array leaves the list empty. If a row
     * fails to parse, the rows before it stay in the list.
     */
    private static <T> void fill(ArrayList<T> list, JsonArray rows, Class<T> type) {
        Gson gson = new Gson();
        list.clear();
        for (JsonElement e : rows) {
            list.add(gson.fromJson(e, type));
        }
    }
}
