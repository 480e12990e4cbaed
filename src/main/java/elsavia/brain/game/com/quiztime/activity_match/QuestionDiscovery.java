package elsavia.brain.game.com.quiztime.activity_match;

/**
 * The discovery league (subject 33). It plays as Question does; its subject picks the route
 * (getSathQuestionById for DPictorial, getDiscoveryQuestionById otherwise).
 */
public class QuestionDiscovery extends Question {
}
