package elsavia.brain.game.com.quiztime.activity_match;

/**
 * The best-of league (subject 50). It plays as Question does, with questions of every subject
 * (getAllSubjectQuestionById).
 */
public class QuestionBartar extends Question {
}
