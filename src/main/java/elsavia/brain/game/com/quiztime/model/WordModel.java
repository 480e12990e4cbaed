package elsavia.brain.game.com.quiztime.model;

/**
 * A word of the word game. MainActivity only holds a reference.
 */
public class WordModel {
}
