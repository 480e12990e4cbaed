package elsavia.brain.game.com.quiztime.model;

/**
 * A robot's jump on a winners board. WinnerBoard only declares a list of these.
 */
public class RoboJumpModel {
}
