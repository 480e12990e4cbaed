package elsavia.brain.game.com.quiztime.activity_match;
import android.util.Log;
import android.view.View;
import androidx.fragment.app.FragmentManager;

import elsavia.brain.game.com.quiztime.ActivityEnhanced;
import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.activity.MainActivity;
import elsavia.brain.game.com.quiztime.dialog.Progress_Dialog;
import elsavia.brain.game.com.quiztime.dialog.TryAgain_Dialog;

// Loads data with a progress dialog, and retries or offers a retry prompt when the request fails.
public class List extends ActivityEnhanced implements View.OnClickListener {


    interface MethodFinished{
        void onMethodFinished();

        void onTryFinished();
    }




    private FragmentManager fm;



    /**
     * Only "get" or "post" lets the prompt's retry repeat the request.
     */
    private void tryAgainMethod(final String reguest, final String method, final Object obj
            , final MethodFinished methodFinished, final boolean open, final boolean close) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Below the limit the request is retried automatically; only when the limit is
                // reached is the caller told and the user prompted.
                if (MainActivity.tryCounter < MainActivity.tryCounterLimit) {
                    getData(method, methodFinished, open, close);
                } else {

                    methodFinished.onTryFinished();

                    try {
                        if (fm == null)
                            fm = getSupportFragmentManager();

                        new TryAgain_Dialog("", "ظاهراً به اینترنت وصل نیستید\n" +
                                "لطفا تنظیمات اینترنت را چک کنید", R.mipmap.wifi, false
                                , 0, false, true, "تلاش مجدد", "خروج", "",
                                new TryAgain_Dialog.PublicNoticeListener() {
                                    @Override
                                    public void onYesClicked() {
                                        // Reset so the user-chosen retry starts a fresh count
                                        // instead of hitting the limit again at once.
                                        MainActivity.tryCounter = 0;
                                        if (reguest.equals("get"))
                                            getData(method, methodFinished, open, close);
                                        else if (reguest.equals("post"))
                                            postData(method, obj, methodFinished, open, close);
                                    }

                                    @Override
                                    public void onNoClicked() {
                                        // Also reset on exit, so later requests are not prompted
                                        // immediately.
                                        MainActivity.tryCounter = 0;
                                    }

                                    @Override
                                    public void onOkClicked() {

                                    }
                                }).show(fm, "");
                    } catch (Exception e) {
                    }

                }
            }
        });

    }




    private void getData(final String method, final MethodFinished methodFinished, final boolean open, final boolean close) {

        try {
            if (fm == null)
                fm = getSupportFragmentManager();

            // Post-increment passes the current attempt number to the dialog and then advances the
            // shared counter, so repeated errors reach the limit; with a limit of 3, attempts 0, 1
            // and 2 run before the prompt appears.
            Progress_Dialog progress_dialog = new Progress_Dialog(method, MainActivity.tryCounter++, close);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    Log.i("data00", "onDataReceived: receive Data successfully");
                    // The counter is static and shared, so success clears it for every later
                    // request.
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();

                }

                @Override
                public void onDataError() {
                    tryAgainMethod("get", method, new Object(), methodFinished, open, close);
                }
            });

            if (open)
                progress_dialog.show(fm, "Open");
        } catch (Exception e) {
        }
    }


}
