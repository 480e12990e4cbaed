/*
 * Handles the two buttons of the TryAgain_Dialog shown by RetryRunnable, reading the failed
 * request's details from that runnable.
 */
package elsavia.brain.game.com.quiztime.activity_match;

import elsavia.brain.game.com.quiztime.activity.MainActivity;
import elsavia.brain.game.com.quiztime.dialog.TryAgain_Dialog;

class TryAgainListener implements TryAgain_Dialog.ButtonListener {

    final RetryRunnable owner;

    TryAgainListener(RetryRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onPositiveClick() {
        // Resetting the counter first gives the reissued request a full new round of automatic
        // retries in RetryRunnable.
        MainActivity.tryCounter = 0;
        // A request other than "get" or "post" reissues nothing.
        if (owner.request.equals("get")) {
            owner.list.getData(owner.method, owner.callback, owner.open, owner.close);
        } else if (owner.request.equals("post")) {
            owner.list.postData(owner.method, owner.body, owner.callback, owner.open, owner.close);
        }
    }

    @Override
    public void onNegativeClick() {
        // The negative button only resets the counter; the callback already received onFailure
        // before the dialog appeared.
        MainActivity.tryCounter = 0;
    }

}
