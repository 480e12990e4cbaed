package elsavia.brain.game.com.quiztime.activity_match;

/**
 * The winner board under the name that MatchDisc_Dialog's test shortcut opens. It is WinnerBoard
 * with the same extras.
 */
public class WinnerBoardP extends WinnerBoard {
}
