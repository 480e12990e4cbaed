/*
 * Holds one question, its four answer texts and the number of the right answer; with no
 * constructor or setter, its fields can only be filled from outside.
 */
package elsavia.brain.game.com.quiztime.model_match;

/**
 * A question with four answers; rightAnswer is the number (1 to 4) of the right one.
 */
public class QuestionModel {

    private int id;
    private int subject;
    private String question;
    private String answer1;
    private String answer2;
    private String answer3;
    private String answer4;
    /**
     * Compare a chosen answer's number, 1 to 4, directly with this value: picking answer3 is right
     * when it is 3. An unfilled value reads 0, which matches no answer.
     */
    private int rightAnswer;

    public int getId() {
        return id;
    }

    public int getSubject() {
        return subject;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer1() {
        return answer1;
    }

    public String getAnswer2() {
        return answer2;
    }

    public String getAnswer3() {
        return answer3;
    }

    public String getAnswer4() {
        return answer4;
    }

    public int getRightAnswer() {
        return rightAnswer;
    }
}
