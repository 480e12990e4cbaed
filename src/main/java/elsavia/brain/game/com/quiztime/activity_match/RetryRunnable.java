package elsavia.brain.game.com.quiztime.activity_match;

import elsavia.brain.game.com.quiztime.activity.MainActivity;
import elsavia.brain.game.com.quiztime.dialog.TryAgain_Dialog;

/**
 * Keeps the request's parameters so the try-again dialog can reissue the same request.
 */
class RetryRunnable implements Runnable {

    final List_bk list;
    final String url;
    final List_bk.DataCallback callback;
    final boolean show;
    final boolean close;
    final String method;
    final Object body;

    RetryRunnable(List_bk list, String url, List_bk.DataCallback callback, boolean show, boolean close, String method, Object body) {
        this.list = list;
        this.url = url;
        this.callback = callback;
        this.show = show;
        this.close = close;
        this.method = method;
        this.body = body;
    }

    @Override
    public void run() {
        // Retry the same get or post automatically until the limit is reached, then let the user
        // decide
        if (MainActivity.tryCounter < MainActivity.tryCounterLimit) {
            if (method.equals("post"))
                list.postData(url, body, callback, show, close);
            else
                list.getData(url, callback, show, close);
        } else {
            // The callback is told of the failure before the dialog opens, so it still fires if
            // showing the dialog throws.
            callback.onFailure();
            try {
                // Caches the fragment manager on the activity for later dialogs.
                if (list.fm == null)
                    list.fm = list.getSupportFragmentManager();
                final TryAgain_Dialog dialog = new TryAgain_Dialog("", "ظاهراً به اینترنت وصل نیستید\n" +
                        "لطفا تنظیمات اینترنت را چک کنید", 2131624391, false, 0, false, true,
                        "تلاش مجدد", "خروج", "", new TryAgainListener(this));
                // Any exception while building or showing the dialog is ignored.
                dialog.show(list.fm, "");
            } catch (Exception e) {
            }
        }
    }

}
