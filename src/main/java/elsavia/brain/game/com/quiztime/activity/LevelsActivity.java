/*
 * Runs the single-player stage loop on one screen. onCreate reads the level's JSON info to show
 * its subject, then starts a stage. startStage resets the question counter, and loadQuestion
 * fetches one question at a time. answered then shows the retry button, fetches the next question
 * or calls stagePassed. stagePassed advances Main's position, writes det4 and sends the client to
 * the server. The state is shared through Main's static fields, with List.questionNu and
 * List.currentQuestion carrying each question in and out.
 */
package elsavia.brain.game.com.quiztime.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import elsavia.brain.game.com.quiztime.ActivityEnhanced;
import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.StaticUtils;
import elsavia.brain.game.com.quiztime.activity_match.List;
import elsavia.brain.game.com.quiztime.activity_match.Main;
import elsavia.brain.game.com.quiztime.dialog.Progress_Dialog;

/**
 * The single-player levels. List opens it with the extra "sath" (1 to 4) of the level the user
 * is on. Each level has 300 stages: progress = (Main.lvl - 1) * 3 + Main.subLevel. A stage is
 * three questions of getSathQuestionById, all to be answered right; a wrong answer fails the
 * stage, which can be tried again. A stage passed moves subLevel, then lvl, then sath on and
 * gives 1 diamond (4 levels x 300 stages: 1200 in all), kept in det4 and saved with
 * updateClient2.
 */
public class LevelsActivity extends ActivityEnhanced {

    /**
     * The number of right answers in a row needed to pass a stage, and also the stride between the
     * question ids of successive stages.
     */
    private static final int QUESTIONS = 3;

    /**
     * sath is the level this screen opened for and stays fixed for its life; question is the
     * 0-based index within the current stage.
     */
    private int sath, question;
    private TextView tv_subject, tv_progress, tv_diamond, tv_question, tv_result, tv_tryAgain, tv_next;
    private TextView[] answers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_levels);
        // Falls back to Main.sath when the extra is missing.
        sath = getIntent().getIntExtra("sath", Main.sath);
        tv_subject = findViewById(R.id.tv_subject);
        tv_progress = findViewById(R.id.tv_progress);
        tv_diamond = findViewById(R.id.tv_diamond);
        tv_question = findViewById(R.id.tv_question);
        tv_result = findViewById(R.id.tv_result);
        tv_tryAgain = findViewById(R.id.tv_tryAgain);
        tv_next = findViewById(R.id.tv_next);
        answers = new TextView[]{findViewById(R.id.tv_answer1), findViewById(R.id.tv_answer2),
                findViewById(R.id.tv_answer3), findViewById(R.id.tv_answer4)};

        // Any sath other than 1 to 3 reads sath4Info.
        String info = sath == 1 ? Main.generalInfoModels.get(0).getSath1Info()
                : sath == 2 ? Main.generalInfoModels.get(0).getSath2Info()
                : sath == 3 ? Main.generalInfoModels.get(0).getSath3Info()
                : Main.generalInfoModels.get(0).getSath4Info();
        // Gson fills the fields of SathInfoModel by their names from the JSON text.
        SathInfoModel sathInfoModel = new Gson().fromJson(info, SathInfoModel.class);
        ((TextView) findViewById(R.id.tv_sath)).setText("سطح " + sath);
        tv_subject.setText("موضوع: " + StaticUtils.getSathSubject(sathInfoModel.getSubject()));
        showPlace();

        for (int i = 0; i < answers.length; i++) {
            final int answer = i + 1;
            answers[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    answered(answer);
                }
            });
        }
        View.OnClickListener startStage = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startStage();
            }
        };
        tv_tryAgain.setOnClickListener(startStage);
        // Next reuses startStage: stagePassed has already advanced Main, so the same call loads
        // the new stage.
        tv_next.setOnClickListener(startStage);
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        startStage();
    }

    private void showPlace() {
        // Counts the stages passed in this level: lvl 5 with subLevel 2 shows 14/300.
        tv_progress.setText("مرحله: " + ((Main.lvl - 1) * 3 + Main.subLevel) + "/300");
        tv_diamond.setText("الماس: " + Main.diamond);
    }

    private void startStage() {
        tv_tryAgain.setVisibility(View.GONE);
        tv_next.setVisibility(View.GONE);
        tv_result.setText("");
        question = 0;
        loadQuestion();
    }

    /** Each stage has its own questions: the ids follow the stage's number in the game. */
    private void loadQuestion() {
        // The answers stay disabled until the question arrives, so the previous answer texts
        // cannot be tapped.
        setAnswersEnabled(false);
        // Numbers the stage across all levels. sath 2, lvl 5, subLevel 2 gives 300 + 12 + 2 = 314,
        // so that stage's questions are 943, 944 and 945; the very first stage uses 1 to 3.
        int stage = (Main.sath - 1) * 300 + (Main.lvl - 1) * 3 + Main.subLevel;
        List.questionNu = stage * QUESTIONS + question + 1;
        new Progress_Dialog("getSathQuestionById", 0, true).setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
            @Override
            public void onDataReceived() {
                tv_question.setText((question + 1) + ") " + List.currentQuestion.getQuestion());
                answers[0].setText(List.currentQuestion.getAnswer1());
                answers[1].setText(List.currentQuestion.getAnswer2());
                answers[2].setText(List.currentQuestion.getAnswer3());
                answers[3].setText(List.currentQuestion.getAnswer4());
                setAnswersEnabled(true);
            }

            @Override
            public void onDataError() {
                Toast.makeText(LevelsActivity.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                // The retry button restarts the stage from its first question.
                tv_tryAgain.setVisibility(View.VISIBLE);
            }
        });
    }

    private void setAnswersEnabled(boolean enabled) {
        for (TextView answer : answers) {
            answer.setEnabled(enabled);
        }
    }

    private void answered(int answer) {
        // Disabled at once so that a second tap cannot count the same answer twice.
        setAnswersEnabled(false);
        // A wrong answer ends the stage. Retrying runs startStage and fetches the same three ids
        // again, because Main has not moved.
        if (answer != List.currentQuestion.getRightAnswer()) {
            tv_result.setText("پاسخ اشتباه بود. مرحله را دوباره امتحان کنید.");
            tv_tryAgain.setVisibility(View.VISIBLE);
        } else if (++question < QUESTIONS) {
            loadQuestion();
        } else {
            stagePassed();
        }
    }

    private void stagePassed() {
        // subLevel runs from 0 to 2 and lvl from 1 to 100, so lvl 100 with subLevel 2 rolls over
        // to subLevel 0, lvl 1 and the next sath.
        Main.subLevel++;
        if (Main.subLevel == 3) {
            Main.subLevel = 0;
            Main.lvl++;
            if (Main.lvl > 100) {
                Main.lvl = 1;
                Main.sath++;
            }
        }
        Main.diamond++;
        // det4 is rebuilt from Main after the changes above, so the saved text holds the new
        // position and diamond count.
        Main.clients2.get(0).setDet4(StaticUtils.makeDet4forClients2());
        Main.clients2.get(0).setLvl(Main.lvl);
        Main.clients2.get(0).setSath(Main.sath);
        new Progress_Dialog("updateClient2", Main.clients2.get(0), 0).setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
            @Override
            public void onDataReceived() {
                showPlace();
                // A changed Main.sath means the level has just been finished, so no Next button is
                // offered.
                if (Main.sath != sath) {
                    tv_progress.setText("مرحله: 300/300");
                    tv_result.setText("تبریک! سطح " + sath + " کامل شد.");
                } else {
                    tv_result.setText("مرحله با موفقیت انجام شد. 1 الماس گرفتید.");
                    tv_next.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onDataError() {
                Toast.makeText(LevelsActivity.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
