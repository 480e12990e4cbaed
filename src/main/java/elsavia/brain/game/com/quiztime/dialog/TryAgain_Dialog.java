/*
 * Builds a Notice_Dialog that also carries caller-given texts for its yes, no and OK buttons, and
 * passes every other argument straight to the parent constructor.
 */
package elsavia.brain.game.com.quiztime.dialog;

/**
 * Asks the user what to do after a failed request: a notice with the button texts the caller
 * gives. okOnly allows the OK button and yesNo the yes and no buttons, and a button shows only
 * when its text is not empty.
 */
public class TryAgain_Dialog extends Notice_Dialog {

    public TryAgain_Dialog(String title, String message, int iconResId, boolean autoClose, int closeTime,
                           boolean okOnly, boolean yesNo, String yesText, String noText, String okText,
                           PublicNoticeListener listener) {
        super(title, message, iconResId, autoClose, closeTime, okOnly, yesNo, listener);
        // The three texts are written into Notice_Dialog fields after the parent constructor has
        // run, so they are in place before the dialog creates its view.
        this.yesText = yesText;
        this.noText = noText;
        this.okText = okText;
    }
}
