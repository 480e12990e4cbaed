/*
 * Runnable queued by ProgressDialogListener.onFailure that hands the listener's stored request
 * back to List_bk.tryAgainMethod as a post.
 */
package elsavia.brain.game.com.quiztime.activity_match;

class PostRetryTask implements Runnable {

    final ProgressDialogListener owner;

    PostRetryTask(ProgressDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // A new empty Object is passed as the body, because the listener keeps no request body.
        owner.list.tryAgainMethod("post", owner.method, new Object(), owner.callback, owner.open, owner.close);
    }

}
