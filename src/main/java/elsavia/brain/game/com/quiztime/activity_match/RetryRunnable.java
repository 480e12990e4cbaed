/*
 * Runnable that retries a failed List_bk request. While the static MainActivity.tryCounter stays
 * below tryCounterLimit, it reissues the same get or post. Otherwise it reports failure to the
 * callback and shows a TryAgain_Dialog whose buttons TryAgainListener handles. The fields hold
 * everything needed to rebuild the call, and the listener reads them back through this object.
 */
package elsavia.brain.game.com.quiztime.activity_match;

import elsavia.brain.game.com.quiztime.activity.MainActivity;
import elsavia.brain.game.com.quiztime.dialog.TryAgain_Dialog;

class RetryRunnable implements Runnable {

    final List_bk list;
    final String method;
    final List_bk.DataCallback callback;
    final boolean open;
    final boolean close;
    final String request;
    final Object body;

    RetryRunnable(List_bk list, String method, List_bk.DataCallback callback, boolean open, boolean close, String request, Object body) {
        this.list = list;
        this.method = method;
        this.callback = callback;
        this.open = open;
        this.close = close;
        this.request = request;
        this.body = body;
    }

    @Override
    public void run() {
        // Retry the same get or post automatically until the limit is reached, then let the user
        // decide
        if (MainActivity.tryCounter < MainActivity.tryCounterLimit) {
            // Any request string other than exactly "post" goes to getData, so the body is sent
            // only for "post".
            if (request.equals("post"))
                list.postData(method, body, callback, open, close);
            else
                list.getData(method, callback, open, close);
        } else {
            // The callback hears of the failure before the dialog is built, so it runs even if
            // showing the dialog throws.
            callback.onFailure();
            // Any exception from building or showing the dialog is ignored, leaving the callback's
            // onFailure as the only signal.
            try {
                // The fragment manager is fetched on first need and cached on the list for later
                // dialogs.
                if (list.fm == null)
                    list.fm = list.getSupportFragmentManager();
                final TryAgain_Dialog dialog = new TryAgain_Dialog("", "ظاهراً به اینترنت وصل نیستید\n" +
                        "لطفا تنظیمات اینترنت را چک کنید", 2131624391, false, 0, false, true,
                        "تلاش مجدد", "خروج", "", new TryAgainListener(this));
                dialog.show(list.fm, "");
            } catch (Exception e) {
            }
        }
    }

}
