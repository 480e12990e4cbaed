package elsavia.brain.game.com.quiztime.activity_match;

/**
 * The winner board under the name that test mode opens (List's league and match cards,
 * MatchDisc_Dialog's winner table). It is WinnerBoard with the same extras.
 */
public class WinnerBoard0 extends WinnerBoard {
}
