/*
 * Runs each question through fetchQuestion, showQuestion, onAnswer and nextQuestion, using one
 * Handler for a per-second countdown and a one-second pause after each answer. Position in the
 * match lives in List's static fields (questionNu, counter, counterQuestion, currentQuestion),
 * while the answered and isFinished flags stop late callbacks from acting. Every server call goes
 * through getData or postData, which share MainActivity.tryCounter and fall back to
 * tryAgainMethod.
 */
package elsavia.brain.game.com.quiztime.activity_match;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import elsavia.brain.game.com.quiztime.ActivityEnhanced;
import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.StaticUtils;
import elsavia.brain.game.com.quiztime.activity.MainActivity;
import elsavia.brain.game.com.quiztime.dialog.Notice_Dialog;
import elsavia.brain.game.com.quiztime.dialog.Progress_Dialog;
import elsavia.brain.game.com.quiztime.dialog.TryAgain_Dialog;
import elsavia.brain.game.com.quiztime.model_match.Client2Model;
import elsavia.brain.game.com.quiztime.model_match.HistoryUserPlayModel;
import elsavia.brain.game.com.quiztime.model_match.MatchModel;
import elsavia.brain.game.com.quiztime.model_match.QuestionModel;

/**
 * Plays the match that MatchDisc_Dialog prepared. The extras MatchType and MatchNo pick the match
 * model (League from Main.leagueModelArray, Pictorial from Main.pictorialModelArray), MatchTime
 * is the seconds for each question and MatchSubject the subject whose route serves the questions.
 * On start it charges the entry the dialog checked. Question List.questionNu is fetched, shown
 * with its four options and a countdown; an answer or the end of the time (a wrong answer) shows
 * the right option, and a second later List.counter moves on through List.questionRand. After
 * Main.nuOfQuestionAtFirst questions, or when the shuffled ids run out, the play is stored with
 * postHistoryUserPlay and WinnerBoard opens.
 */
public class Question extends ActivityEnhanced implements View.OnClickListener {
    protected String matchType;
    protected int matchNo;
    protected int matchTime;
    protected int matchSubject;
    /**
     * Set in onCreate only for MatchType Match, League, Pictorial, DPictorial or QPictorial;
     * finishMatch reads it.
     */
    protected MatchModel matchModel;
    private ImageView iv_back, iv_subject;
    private TextView tv_subject, tv_counter, tv_time, tv_score, tv_question;
    /**
     * Indexes 0 to 3 hold options 1 to 4, so option n is tv_answers[n - 1].
     */
    private TextView[] tv_answers = new TextView[4];
    private View progress_wait;
    /**
     * Fetched on first need by onBackPressed or tryAgainMethod, then reused.
     */
    private FragmentManager fm;
    /**
     * Right answers so far; the score that is stored at the end.
     */
    private int rightAnswer = 0;
    /**
     * The number of questions of this match: Main.nuOfQuestionAtFirst, or fewer when the shuffled
     * ids are fewer.
     */
    private int total;
    /**
     * Seconds left on the current question; starts at matchTime in showQuestion.
     */
    private int remaining;
    /**
     * True while no answer may be given: before a question has arrived and after it was answered.
     */
    private boolean answered = true;
    /**
     * Set when finishMatch starts; after that, showQuestion and Back do nothing.
     */
    private boolean isFinished = false;
    /**
     * Both timer and next are posted to this handler, and onDestroy and both exit paths clear it.
     */
    private Handler handler = new Handler();
    private Runnable timer = new Runnable() {
        @Override
        public void run() {
            // Decrements before displaying, so with matchTime 10 the first tick shows 9; Math.max
            // stops a negative value from showing.
            remaining--;
            tv_time.setText(String.valueOf(Math.max(remaining, 0)));
            // Time up passes 0, the code for no choice, and the timer is not posted again.
            if (remaining <= 0) {
                Toast.makeText(Question.this, "زمان تمام شد", Toast.LENGTH_SHORT).show();
                onAnswer(0);
            } else {
                // Reposts itself once per second while time remains, so one chain runs per
                // question.
                handler.postDelayed(timer, 1000);
            }
        }
    };
    /**
     * Posted one second after an answer, so the coloured options stay visible before the next
     * fetch.
     */
    private Runnable next = new Runnable() {
        @Override
        public void run() {
            nextQuestion();
        }
    };

    /**
     * onMethodFinished runs on a successful reply; onTryFinished runs once the retry limit is hit,
     * just before the retry dialog.
     */
    interface MethodFinished {
        void onMethodFinished();

        void onTryFinished();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_question);
        iv_back = findViewById(R.id.iv_back);
        iv_subject = findViewById(R.id.iv_subject);
        tv_subject = findViewById(R.id.tv_subject);
        tv_counter = findViewById(R.id.tv_counter);
        tv_time = findViewById(R.id.tv_time);
        tv_score = findViewById(R.id.tv_score);
        tv_question = findViewById(R.id.tv_question);
        tv_answers[0] = findViewById(R.id.tv_answer1);
        tv_answers[1] = findViewById(R.id.tv_answer2);
        tv_answers[2] = findViewById(R.id.tv_answer3);
        tv_answers[3] = findViewById(R.id.tv_answer4);
        progress_wait = findViewById(R.id.progress_wait);
        iv_back.setOnClickListener(this);
        for (TextView tv : tv_answers) {
            tv.setOnClickListener(this);
        }

        matchType = getIntent().getStringExtra("MatchType");
        matchNo = getIntent().getIntExtra("MatchNo", 0);
        // Missing extras default to 10 seconds per question and subject 1.
        matchTime = getIntent().getIntExtra("MatchTime", 10);
        matchSubject = getIntent().getIntExtra("MatchSubject", 1);
        // equals is called on the MatchType extra, so it must be present.
        if (matchType.equals("Match")) {
            matchModel = Main.todayMatchArray.get(matchNo);
        } else if (matchType.equals("League") || matchType.equals("Pictorial")) {
            // League and Pictorial share one branch, and the ternary picks the list by type.
            matchModel = (matchType.equals("League") ? Main.leagueModelArray : Main.pictorialModelArray).get(matchNo);
        } else if (matchType.equals("DPictorial")) {
            matchModel = Main.dPictorialModelArray.get(matchNo);
        } else if (matchType.equals("QPictorial")) {
            matchModel = Main.qPictorialModelArray.get(matchNo);
        }
        tv_subject.setText(StaticUtils.getMatchNameById(matchSubject));
        iv_subject.setImageResource(StaticUtils.getMatchLogoById(matchSubject));
        tv_score.setText("0");
        // total is fixed here; for example, nuOfQuestionAtFirst 10 with 7 shuffled ids gives 7
        // questions.
        total = Math.min(Main.nuOfQuestionAtFirst, List.questionRand.size());

        // A screen rebuilt after a configuration change has already paid.
        if (savedInstanceState == null) {
            chargeEntry();
        }
        // The first request uses List.questionNu as it stands when the screen opens.
        fetchQuestion();
    }

    /**
     * Takes the entry that MatchDisc_Dialog checked: the ticket for a Match, the golden ticket for
     * League, Pictorial and DPictorial, a gem for QPictorial. Today's own counter of Main is
     * spent first, then the client's; the client goes to the server with det4 rebuilt.
     */
    private void chargeEntry() {
        // get(0) is called without a size check, so the client must already be loaded.
        Client2Model client = Main.clients2.get(0);
        if (matchType.equals("Match")) {
            // For example, ticket 2 with ticketD set to yesterday is passed over, and the client's
            // own ticket drops by 1.
            if ((Main.ticketD.compareTo(Main.today) == 0) && (Main.ticket > 0)) {
                Main.ticket--;
            } else {
                client.setTicket(client.getTicket() - 1);
            }
        } else if (matchType.equals("QPictorial")) {
            // The client's jem is copied from Main.jem after the decrement, so the two stay equal.
            Main.jem--;
            client.setJem(Main.jem);
        } else {
            if ((Main.goldenTicketD.compareTo(Main.today) == 0) && (Main.goldenTicket > 0)) {
                Main.goldenTicket--;
            } else {
                client.setGoldenTicket(client.getGoldenTicket() - 1);
            }
        }
        // The first match of a day counts one more day toward the list's five-day gift.
        if (!Main.dayPlayD.equals(Main.today)) {
            Main.dayPlay++;
            Main.dayPlayD = Main.today;
        }
        // det4 is rebuilt after every change to Main's counters, so the posted client carries the
        // spent daily count.
        client.setDet4(StaticUtils.makeDet4forClients2());
        // Both callbacks are empty, so play goes on without waiting for the charge to be
        // confirmed.
        postData("updateClient2", client, new MethodFinished() {
            @Override
            public void onMethodFinished() {
            }

            @Override
            public void onTryFinished() {
            }
        });
    }

    /**
     * The route that serves questions of this match's subject, as MatchDisc_Dialog names them.
     */
    protected String getQuestionRoute() {
        // DPictorial and QPictorial use this route whatever the subject.
        if (matchType.equals("DPictorial") || matchType.equals("QPictorial")) {
            return "getSathQuestionById";
        }
        switch (matchSubject) {
            case 1: return "getPublicQuestionById";
            case 2: return "getIQQuestionById";
            case 3: return "getEnglishQuestionById";
            case 4: return "getElmiQuestionById";
            case 5: return "getHistoryQuestionById";
            case 6: return "getMaarefQuestionById";
            case 7: return "getFootballQuestionById";
            case 8: return "getSportQuestionById";
            case 9: return "getContryCityQuestionById";
            case 10: return "getPoemQuestionById";
            case 11: return "getDictationQuestionById";
            case 12: return "getGuessPictureQuestionById";
            case 13: return "getCinemaQuestionById";
            case 14: return "getCelebrityQuestionById";
            case 15: return "getCheckeredPhotoQuestionById";
            case 16: return "getDahe60QuestionById";
            case 17: return "getFlagQuestionById";
            case 18: return "getDrivingQuestionById";
            case 19: return "getLogoQuestionById";
            case 20: return "getMashinQuestionById";
            case 21: return "getLiteratureQuestionById";
            case 22: return "getFootbalistNameQuestionById";
            case 23: return "getNameQuestionById";
            // Subjects 24, 29 and 30 have no case and fall through to the default route.
            case 25: return "getPicFootballQuestionById";
            case 26: return "getPicCinemaQuestionById";
            case 27: return "getPicTorismQuestionById";
            case 28: return "getPicEnglishQuestionById";
            // Subject 31 gets English picture questions in a Pictorial match and mixed questions
            // otherwise.
            case 31: return matchType.equals("Pictorial") ? "getPicEnglishQuestionById" : "getAllSubjectQuestionById";
            case 32: return "getSathQuestionById";
            case 33: return "getDiscoveryQuestionById";
            // 50, the best-of league, mixes every subject.
            default: return "getAllSubjectQuestionById";
        }
    }

    private void fetchQuestion() {
        // Answers are blocked until the new question has arrived and is shown.
        answered = true;
        progress_wait.setVisibility(View.VISIBLE);
        // counterQuestion is zero-based, so the first question shows 1 / total.
        tv_counter.setText((List.counterQuestion + 1) + " / " + total);
        getData(getQuestionRoute(), new MethodFinished() {
            @Override
            public void onMethodFinished() {
                // Expects List.currentQuestion to hold the question just fetched.
                showQuestion(List.currentQuestion);
            }

            @Override
            public void onTryFinished() {
            }
        });
    }

    /**
     * Shows the question with its options and starts its countdown of matchTime seconds.
     */
    protected void showQuestion(QuestionModel question) {
        // A reply that arrives after the match has ended is dropped, so no timer starts.
        if (isFinished) {
            return;
        }
        progress_wait.setVisibility(View.GONE);
        tv_question.setText(question.getQuestion());
        tv_answers[0].setText(question.getAnswer1());
        tv_answers[1].setText(question.getAnswer2());
        tv_answers[2].setText(question.getAnswer3());
        tv_answers[3].setText(question.getAnswer4());
        for (TextView tv : tv_answers) {
            // Every option goes back to the neutral colour, clearing the previous question's green
            // and red.
            tv.setBackgroundColor(Color.rgb(236, 239, 241));
        }
        remaining = matchTime;
        tv_time.setText(String.valueOf(remaining));
        // Answers are accepted only from here until onAnswer sets the flag again.
        answered = false;
        handler.postDelayed(timer, 1000);
    }

    /**
     * Marks the answer: option 1 to 4, or 0 when the time ran out. The right option turns green,
     * a wrong choice red, and the next question follows a second later.
     */
    private void onAnswer(int chosen) {
        // Drops a second tap, or a tap racing the timeout, so each question scores at most once.
        if (answered) {
            return;
        }
        answered = true;
        // Stops the countdown so it cannot fire onAnswer(0) after a tap.
        handler.removeCallbacks(timer);
        int right = List.currentQuestion.getRightAnswer();
        // Example with right answer 3: choosing 3 adds a point; choosing 2 turns option 2 red and
        // option 3 green; 0 from the timer only marks option 3 green.
        if (chosen == right) {
            rightAnswer++;
            tv_score.setText(String.valueOf(rightAnswer));
        } else if (chosen > 0) {
            tv_answers[chosen - 1].setBackgroundColor(Color.rgb(239, 83, 80));
        }
        // getRightAnswer must be 1 to 4, since it indexes tv_answers directly.
        tv_answers[right - 1].setBackgroundColor(Color.rgb(102, 187, 106));
        handler.postDelayed(next, 1000);
    }

    private void nextQuestion() {
        // counterQuestion counts finished questions and ends the match at total, while counter
        // separately walks List.questionRand.
        List.counterQuestion++;
        if (List.counterQuestion >= total) {
            finishMatch();
            return;
        }
        // The next shuffled id becomes questionNu for the next fetch.
        List.counter++;
        List.questionNu = List.questionRand.get(List.counter);
        fetchQuestion();
    }

    /**
     * Stores the play: this user's plays of the league are counted from its history first, so the
     * row carries the number of this play.
     */
    private void finishMatch() {
        // Set first so late question replies and Back are ignored while the play is stored.
        isFinished = true;
        progress_wait.setVisibility(View.VISIBLE);
        // Main.leagueId is set before the request that loads this league's history.
        Main.leagueId = matchModel.getLeagueId();
        getData("getHistoryUserPlayByLeagueIdnew", new MethodFinished() {
            @Override
            public void onMethodFinished() {
                Client2Model client = Main.clients2.get(0);
                // Starts at 1 and counts this user's earlier rows, so two earlier plays make this
                // play number 3.
                int nuOfPlay = 1;
                for (int i = 0; i < Main.historyUserPlayModelByLeagueId.size(); i++) {
                    if (Main.historyUserPlayModelByLeagueId.get(i).getUserToken().equals(client.getToken())) {
                        nuOfPlay++;
                    }
                }
                // name,title,avatar,ghost as the winner adapters read it.
                HistoryUserPlayModel play = new HistoryUserPlayModel(client.getToken(), matchModel.getLeagueId(),
                        matchModel.getLeagueName(), client.getName() + ",," + client.getAvatar() + ",0",
                        client.getCard(), matchModel.getCurency(), nuOfPlay, rightAnswer, Main.today);
                postData("postHistoryUserPlay", play, new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        Intent intent = new Intent(Question.this, WinnerBoard.class);
                        intent.putExtra("MatchType", matchType);
                        intent.putExtra("MatchNo", matchNo);
                        // det2 must be integer text, or parseInt throws.
                        intent.putExtra("End", Integer.parseInt(matchModel.getDet2()));
                        startActivity(intent);
                        // finish removes this screen, so Back from WinnerBoard does not return to
                        // the ended match.
                        finish();
                    }

                    @Override
                    public void onTryFinished() {
                    }
                });
            }

            @Override
            public void onTryFinished() {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The view id picks the action; the four option views map to answers 1 to 4 in order.
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.tv_answer1) {
            onAnswer(1);
        } else if (v.getId() == R.id.tv_answer2) {
            onAnswer(2);
        } else if (v.getId() == R.id.tv_answer3) {
            onAnswer(3);
        } else if (v.getId() == R.id.tv_answer4) {
            onAnswer(4);
        }
    }

    /**
     * Asks first: leaving gives up the match, whose entry is already paid. Once the play is being
     * stored, Back does nothing.
     */
    @Override
    public void onBackPressed() {
        if (isFinished) {
            return;
        }
        try {
            if (fm == null) {
                fm = getSupportFragmentManager();
            }
            new Notice_Dialog("خروج از مسابقه", "با خروج، این مسابقه را از دست می دهید. خارج می شوید؟", R.mipmap.noche,
                    false, 0, false, true, new Notice_Dialog.PublicNoticeListener() {
                @Override
                public void onYesClicked() {
                    // Clears pending timer and next posts so none runs after finish.
                    handler.removeCallbacksAndMessages(null);
                    finish();
                }

                @Override
                public void onNoClicked() {
                }

                @Override
                public void onOkClicked() {
                }
            }).show(fm, "");
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every pending post so neither timer nor next touches a destroyed screen.
        handler.removeCallbacksAndMessages(null);
    }

    private void postData(String url, Object object, MethodFinished methodFinished) {
        // tryCounter is passed and then incremented, so each send carries the number of earlier
        // failed sends; success resets it to 0.
        Progress_Dialog progress_Dialog = new Progress_Dialog(url, object, MainActivity.tryCounter++);
        progress_Dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
            @Override
            public void onDataReceived() {
                MainActivity.tryCounter = 0;
                methodFinished.onMethodFinished();
            }

            @Override
            public void onDataError() {
                // On failure, the same url, object and callback go to tryAgainMethod, which may
                // send them again.
                tryAgainMethod("post", url, object, methodFinished);
            }
        });
    }

    private void getData(String url, MethodFinished methodFinished) {
        // Same flow as postData but without a body, passing the counter and the true flag to
        // Progress_Dialog.
        Progress_Dialog progress_Dialog = new Progress_Dialog(url, MainActivity.tryCounter++, true);
        progress_Dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
            @Override
            public void onDataReceived() {
                MainActivity.tryCounter = 0;
                methodFinished.onMethodFinished();
            }

            @Override
            public void onDataError() {
                tryAgainMethod("get", url, null, methodFinished);
            }
        });
    }

    /**
     * Below MainActivity.tryCounterLimit the request is sent again at once; at the limit the
     * retry dialog asks, and its exit gives up the match.
     */
    private void tryAgainMethod(String postOrGet, String url, Object object, MethodFinished methodFinished) {
        // A failure that arrives after the screen is gone is dropped.
        if (isDestroyed()) {
            return;
        }
        // Example with a limit of 3: each send raises tryCounter, so after the first, second and
        // third failed sends it is 1, 2 and 3, and the third failure opens the dialog.
        if (MainActivity.tryCounter < MainActivity.tryCounterLimit) {
            if (postOrGet.equals("post")) postData(url, object, methodFinished);
            else getData(url, methodFinished);
            return;
        }
        // Called before the dialog opens; every caller in this class leaves it empty.
        methodFinished.onTryFinished();
        try {
            if (fm == null) {
                fm = getSupportFragmentManager();
            }
            TryAgain_Dialog tryAgain_dialog = new TryAgain_Dialog("", "ظاهراً به اینترنت وصل نیستید\nلطفا تنظیمات اینترنت را چک کنید", R.mipmap.wifi, false, 0, false, true, "تلاش مجدد", "خروج", "", new TryAgain_Dialog.PublicNoticeListener() {
                @Override
                public void onYesClicked() {
                    // Resetting the counter gives a full new round of automatic resends.
                    MainActivity.tryCounter = 0;
                    if (postOrGet.equals("post")) postData(url, object, methodFinished);
                    else getData(url, methodFinished);
                }

                @Override
                public void onNoClicked() {
                    // The counter is reset so the next screen starts its own count from 0.
                    MainActivity.tryCounter = 0;
                    handler.removeCallbacksAndMessages(null);
                    finish();
                }

                @Override
                public void onOkClicked() {
                }
            });
            // The dialog cannot be dismissed, so the user must pick retry or exit.
            tryAgain_dialog.setCancelable(false);
            tryAgain_dialog.show(fm, "");
        } catch (Exception e) {
        }
    }
}
