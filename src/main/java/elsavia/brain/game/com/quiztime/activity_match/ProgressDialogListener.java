/*
 * Receives the outcome of a Progress_Dialog for one List_bk request. On success it resets the
 * shared retry counter and notifies the callback. On failure it schedules a PostRetryTask on the
 * UI thread, and that task reads this listener's fields.
 */
package elsavia.brain.game.com.quiztime.activity_match;

import elsavia.brain.game.com.quiztime.activity.MainActivity;
import elsavia.brain.game.com.quiztime.dialog.Progress_Dialog;

class ProgressDialogListener implements Progress_Dialog.ResultListener {

    final List_bk list;
    final List_bk.DataCallback callback;
    final String method;
    final boolean open;
    final boolean close;



    ProgressDialogListener(List_bk list, List_bk.DataCallback callback, String method, boolean open, boolean close) {
        this.list = list;
        this.callback = callback;
        this.method = method;
        this.open = open;
        this.close = close;
    }

    @Override
    public void onSuccess() {
        // The static counter is cleared before the callback runs, so a later failure starts its
        // automatic retry count from zero.
        MainActivity.tryCounter = 0;
        callback.onSuccess();
    }

    @Override
    public void onFailure() {
        // Retry the request as a post on the UI thread
        list.runOnUiThread(new PostRetryTask(this));
    }

}
