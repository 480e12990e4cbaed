/*
 * A full-screen dialog that shows a version note and a download button, and on a tap either opens
 * the auth dialog or runs device sign-up. Sign-up posts a hashed device identity. It then branches
 * on the shared static results in Main: an existing account has its client and play history
 * fetched, and a new device gets a fresh client record. Every request goes through postData or
 * getData, which show a Progress_Dialog, count attempts in MainActivity.tryCounter and send
 * failures to tryAgainMethod. Tokens, user code and prize flags are kept in Hawk, and List is
 * opened once an account is ready.
 */
package elsavia.brain.game.com.quiztime.dialog_fragment;

import static elsavia.brain.game.com.quiztime.activity_match.Main.TokenResult;
import static elsavia.brain.game.com.quiztime.activity_match.Main.authTokenResult;
import static elsavia.brain.game.com.quiztime.activity_match.Main.clients2;
import static elsavia.brain.game.com.quiztime.activity_match.Main.day;
import static elsavia.brain.game.com.quiztime.activity_match.Main.generalInfoModels;
import static elsavia.brain.game.com.quiztime.activity_match.Main.signUpResult;
import static elsavia.brain.game.com.quiztime.activity_match.Main.today;
import static elsavia.brain.game.com.quiztime.activity_match.Main.userDevicePeroperty;
import static elsavia.brain.game.com.quiztime.activity_match.Main.yesterday;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import elsavia.brain.game.com.quiztime.Hawk;
import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.StaticUtils;
import elsavia.brain.game.com.quiztime.activity.MainActivity;
import elsavia.brain.game.com.quiztime.activity_match.List;
import elsavia.brain.game.com.quiztime.activity_match.Main;
import elsavia.brain.game.com.quiztime.dialog.Notice_Dialog;
import elsavia.brain.game.com.quiztime.dialog.Progress_Dialog;
import elsavia.brain.game.com.quiztime.dialog.TryAgain_Dialog;
import elsavia.brain.game.com.quiztime.dialog_fragment_match.Auth_DF;
import elsavia.brain.game.com.quiztime.model.AppModel;
import elsavia.brain.game.com.quiztime.model_match.Client2Model;
import elsavia.brain.game.com.quiztime.model_match.SignupModel;

/**
 * Blocks the Back key and drives the sign-up chain from its button, so it can only be left through
 * the auth dialog, the List activity or the try-again dialog's exit.
 */
public class PrivacyPolicy_DF extends DialogFragment {
    /**
     * Despite the prefix this is a TextView; it is both the click target and the view that
     * StaticUtils.btnClickAnimate animates.
     */
    private TextView iv_download;
    /**
     * Filled lazily from getParentFragmentManager() on first use, so every child dialog is shown
     * through the same manager.
     */
    private FragmentManager fm;
    private ImageView note2;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_privacypolicy, container, false);
        iv_download = view.findViewById(R.id.iv_download);
        note2 = view.findViewById(R.id.note2);

        // Any market value other than 1 swaps the note image for the alternate resource; market 1
        // keeps the layout's default.
        if (MainActivity.market != 1 ) {
            note2.setImageResource(R.mipmap.versionnote4_bazar);
        }

        iv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(iv_download, getActivity());

                // Reads only the first entry of generalInfoModels, so that list must be non-empty.
                // An isAutoRegister of 0 skips device sign-up and hands the user to Auth_DF,
                // dismissing this dialog first.
                if (generalInfoModels.get(0).getIsAutoRegister()==0){
                    dismissAllowingStateLoss();
                    if (fm == null) {
                        fm = getParentFragmentManager();
                    }
                    Auth_DF auth_df = new Auth_DF();
                    auth_df.show(fm, "");
                }else{

                        // These placeholders survive whenever the matching lookup throws, so the
                        // device string is always fully built.
                        String model = "NotAvalable";
                        String androidVersion = "NotAvalable";
                        int androidVersionsdk =0;
                        try {
                            androidVersion = Build.VERSION.RELEASE;
                        } catch (Exception e) { }
                        try {
                            androidVersionsdk = Build.VERSION.SDK_INT;
                        } catch (Exception e) { }
                        try {
                            model = StaticUtils.getDeviceName();
                        } catch (Exception e) { }

                    // Overwrites the shared static in Main with space-separated key.value pairs,
                    // e.g. market 2 on SDK 33 gives "Sto.2 dev.<model> Ver.<release> Sdk.33
                    // AppVer.<code>".
                    userDevicePeroperty = "Sto" + "." + MainActivity.market + " " +
                            "dev" + "." + model + " " +
                            "Ver" + "." + androidVersion + " " +
                            "Sdk" + "." + androidVersionsdk + " " +
                            "AppVer" + "." + MainActivity.appVersionCode;



                    // The hash input joins secondName, the device id and MainActivity.SCRT with
                    // "&". The server sees only the SHA-256 of this string, never the id and
                    // secret apart.
                    String secondName="";
                    String theBigString = secondName
                            .concat("&")
                            .concat(MainActivity.deviceId)
                            .concat("&")
                            .concat(MainActivity.SCRT);

                    final String secondNameHashed = StaticUtils.sha256(theBigString);

                    // The user code comes from Hawk and falls back to "NOT_FOUND" when none has
                    // been stored.
                    SignupModel signupModel = new SignupModel("new",0,Hawk.get("USERCODE","NOT_FOUND"),"",MainActivity.deviceId,secondNameHashed,"QuizTime");
                    // The callback runs only after a successful response, and it reads
                    // signUpResult, authTokenResult and TokenResult from Main rather than from a
                    // return value.
                    postData("signUpNew", signupModel, new MethodFinished() {
                        @Override
                        public void onMethodFinished() {
                            // The token is saved before branching so both the "Founded" and
                            // "NotFounded" paths already hold it in Hawk.
                            Hawk.put("AuthToken", authTokenResult);
                            // The calls are nested so each one starts only after the previous one
                            // succeeds. Client2 loads first because the history callback reads
                            // clients2.get(0). Any signUpResult other than the two handled strings
                            // leaves this dialog open with nothing further done.
                            if (signUpResult.equals("Founded")){
                                getData("getClient2ByToken", new MethodFinished() {
                                    @Override
                                    public void onMethodFinished() {
                                        getData("getHistoryUserPlayByToken", new MethodFinished() {
                                            @Override
                                            public void onMethodFinished() {
                                                // An empty username on the fetched client shows the
                                                // notice and restores the account here; a set
                                                // username routes to Auth_DF instead.
                                                if (clients2.get(0).getUsername().isEmpty()){
                                                    if (fm == null) {
                                                        fm = getParentFragmentManager();
                                                    }
                                                    Notice_Dialog existingAccountDialog = new Notice_Dialog("کاربر عزیز", "اطلاعات حساب قبلی شما موجود است. دقت کنید هر دستگاه فقط می تواند با یک حساب کاربری وارد شود. برای بازیابی این حساب کاربری در آینده، حسابتان را به ایمیل متصل کنید.", R.mipmap.noche, false, 2000, true, false, new Notice_Dialog.PublicNoticeListener() {
                                                        @Override
                                                        public void onYesClicked() {
                                                        }

                                                        @Override
                                                        public void onNoClicked() {
                                                        }

                                                        @Override
                                                        public void onOkClicked() {
                                                            // Pressing OK marks the user as authenticated and
                                                            // then runs the resets below before saving
                                                            // credentials.
                                                            Hawk.put("HaveAuth", true);

                                                            // Turns off the daily prizes
                                                            Hawk.put("DayRoullet", day);
                                                            Hawk.put("INSTA_PRIZE_GET", "yes");
                                                            Hawk.put("INSTA_PRIZE", "yes");
                                                            Hawk.put("TELEGRAM_PRIZE_GET", "yes");
                                                            Hawk.put("TELEGRAM_PRIZE", "yes");

                                                            // Dating the ticket counter to yesterday and zeroing
                                                            // both counts restarts the video-for-ticket tally.
                                                            // The per-day key is built by prefixing today, so a
                                                            // today value of "X" gives the key "XVidProduct".
                                                            Hawk.put("vforticket_date", yesterday);
                                                            Hawk.put("vforticket_count", 0);
                                                            Hawk.put("vforticket_limite_count", 0);
                                                            Hawk.put(today + "VidProduct", 0);

                                                            // Credentials are written again from the Main
                                                            // statics before List starts, so the next screen
                                                            // reads the restored account.
                                                            Hawk.put("AuthToken", authTokenResult);
                                                            Hawk.put("DEVICE_IDD", MainActivity.deviceId);
                                                            Hawk.put("USERCODE", TokenResult);

                                                            startActivity(new Intent(getContext(), List.class));

                                                        }
                                                    });
                                                    existingAccountDialog.show(fm, "");
                                                }else{
                                                    dismissAllowingStateLoss();
                                                    if (fm == null) {
                                                        fm = getParentFragmentManager();
                                                    }
                                                    Auth_DF auth_df = new Auth_DF();
                                                    auth_df.show(fm, "");
                                                }
                                            }

                                            @Override
                                            public void onTryFinished() {
                                            }
                                        }, true, true);
                                    }

                                    @Override
                                    public void onTryFinished() {
                                    }
                                }, true, true);
                            }else if (signUpResult.equals("NotFounded")){
                                // A device unknown to the server keeps the issued token and code,
                                // and makeNewUser then creates its client record.
                                Hawk.put("AuthToken",authTokenResult);
                                Hawk.put("DEVICE_IDD", MainActivity.deviceId);
                                Hawk.put("USERCODE",TokenResult);
                                makeNewUser();
                            }
                        }

                        @Override
                        public void onTryFinished() {
                        }
                    },true,true);






                }
            }
        });

        // Clearing the cancel listener and consuming Back below means the dialog is never closed
        // by the system Back action.
        if (getDialog() != null) {
            getDialog().setOnCancelListener(null);
        }


        if (getDialog() != null) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true marks only the Back key as handled; every other key falls
                    // through to default handling.
                    return (keyCode == KeyEvent.KEYCODE_BACK);
                }
            });
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Parses without a JSON library. It drops the first and last character of the whole input,
     * splits on commas, and for each piece holding a known quoted key takes a fixed-offset
     * substring minus the final character. A value containing a comma is split across pieces, and
     * a non-numeric id makes Integer.parseInt throw.
     */
    public AppModel jsonStringToAppModel(String input) {
        AppModel data = new AppModel();

        input = input.substring(1, input.length() - 1);
        String[] temp = input.split(",");
        for (int i = 0; i < temp.length; i++) {
            if (temp[i].contains("\"id\"")) {
                String id = temp[i].substring(5, temp[i].length() - 1);
                data.setId(Integer.parseInt(id));
            }
            if (temp[i].contains("\"versionName\"")) {
                String id = temp[i].substring(15, temp[i].length() - 1);
                data.setVersionName(id);
            }
            if (temp[i].contains("\"versionCode\"")) {
                String id = temp[i].substring(15, temp[i].length() - 1);
                data.setVersionCode(id);
            }
            if (temp[i].contains("\"det1\"")) {
                String id = temp[i].substring(7, temp[i].length() - 1);
                data.setDet1(id);
            }
            if (temp[i].contains("\"det2\"")) {
                String id = temp[i].substring(7, temp[i].length() - 1);
                data.setDet2(id);
            }
            if (temp[i].contains("\"det3\"")) {
                String id = temp[i].substring(7, temp[i].length() - 1);
                data.setDet3(id);
            }
            if (temp[i].contains("\"det4\"")) {
                String id = temp[i].substring(7, temp[i].length() - 1);
                data.setDet4(id);
            }
        }

        return data;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built, for the full-screen theme
        // to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }


    /**
     * onMethodFinished fires after a successful response. onTryFinished fires once automatic
     * retries are exhausted, just before the try-again dialog appears.
     */
    interface MethodFinished {
        void onMethodFinished();

        void onTryFinished();
    }


    /**
     * The post-increment hands the current attempt number to Progress_Dialog and then bumps the
     * shared counter. Success resets it to 0, and errors are rerouted to the UI thread before
     * retrying. Any exception while building or showing the dialog is dropped, so no callback
     * fires for it.
     */
    private void postData(final String requestName, final Object body, MethodFinished methodFinished, boolean open, boolean close) {
        try {
            if (fm == null) {
                fm = getParentFragmentManager();
            }

            Progress_Dialog progress_dialog = new Progress_Dialog(requestName, body, MainActivity.tryCounter++);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tryAgainMethod("post", requestName, body, methodFinished, open, close);
                            }
                        });
                    }
                }
            });

            progress_dialog.show(fm, "DIALOG FRAGMENT");

        } catch (Exception ex) {
        }
    }

    /**
     * Each attempt increments tryCounter, so with a limit of 3 the attempts carry 0, 1 and 2.
     * After the third failure the counter is 3, automatic retries stop, and the user chooses.
     * Body, open and close pass through unchanged so a retry repeats the exact request.
     */
    private void tryAgainMethod(String request, String method, Object body, MethodFinished methodFinished, boolean open, boolean close) {

        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The request string picks the transport; any value other than "post" retries
                    // as a get.
                    if (MainActivity.tryCounter < MainActivity.tryCounterLimit) {
                        if (request.equals("post")) postData(method, body, methodFinished, open, close);
                        else getData(method, methodFinished, open, close);
                    } else {
                        methodFinished.onTryFinished();
                        try {
                            if (fm == null) {
                                fm = getParentFragmentManager();
                            }
                            TryAgain_Dialog tryAgainDialog = new TryAgain_Dialog("", "ظاهراً به اینترنت وصل نیستید\nلطفا تنظیمات اینترنت را چک کنید", R.mipmap.wifi, false, 0, false, true, "تلاش مجدد", "خروج", "", new TryAgain_Dialog.PublicNoticeListener() {
                                @Override
                                public void onYesClicked() {
                                    // A manual retry zeroes the counter first, giving the user a
                                    // full new round of automatic attempts.
                                    MainActivity.tryCounter = 0;
                                    if (request.equals("get")) {
                                        getData(method, methodFinished, open, close);
                                    } else if (request.equals("post")) {
                                        postData(method, body, methodFinished, open, close);
                                    }
                                }

                                @Override
                                public void onNoClicked() {
                                    // Exiting zeroes the counter too and dismisses this dialog,
                                    // but only while it is still attached to a context.
                                    MainActivity.tryCounter = 0;
                                    if (getContext() != null) {
                                        dismissAllowingStateLoss();
                                    }
                                }

                                @Override
                                public void onOkClicked() {
                                }
                            });
                            tryAgainDialog.show(fm, "");
                            // The try-again dialog cannot be cancelled, so the user must pick
                            // retry or exit.
                            tryAgainDialog.setCancelable(false);
                        } catch (Exception ex) {
                        }

                    }
                }
            });
        }

    }

    /**
     * Works like postData without a body: the attempt number is post-incremented and success
     * resets the counter. The progress dialog is shown only when open is true, and close is passed
     * on to it. An exception is reported as a toast only in test builds.
     */
    private void getData(String method, MethodFinished methodFinished, boolean open, boolean close) {
        try {
            if (fm == null) {
                fm = getParentFragmentManager();
            }
            Progress_Dialog progress_dialog = new Progress_Dialog(method, MainActivity.tryCounter++, close);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    Log.i("data00", "onDataReceived: receive Data successfully");
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    // A fresh Object stands in for the body parameter, because get retries never
                    // read it.
                    tryAgainMethod("get", method, new Object(), methodFinished, open, close);
                }
            });
            if (open) {
                progress_dialog.show(fm, "Open");
            }
        } catch (Exception ex) {
            if (MainActivity.isTest) {
                Toast.makeText(getContext(), "" + ex, Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Creates the server-side client record for a device whose sign-up returned "NotFounded". It
     * expects USERCODE and the auth token to be stored already, and it shows the welcome dialog
     * when the post succeeds.
     */
    private void makeNewUser() {
        String model = "NotAvalable";
        String androidVersion = "NotAvalable";
        int androidVersionsdk =0;
        try {
            androidVersion = Build.VERSION.RELEASE;
        } catch (Exception e) { }
        try {
            androidVersionsdk = Build.VERSION.SDK_INT;
        } catch (Exception e) { }
        try {
            model = StaticUtils.getDeviceName();
        } catch (Exception e) { }

        // Rebuilt here rather than reused, because this method is reached without going through
        // the click handler's own build.
        userDevicePeroperty = "Sto" + "." + MainActivity.market + " " +
                "dev" + "." + model + " " +
                "Ver" + "." + androidVersion + " " +
                "Sdk" + "." + androidVersionsdk + " " +
                "AppVer" + "." + MainActivity.appVersionCode;


        // Starting coins, chances, tickets, golden tickets and credit come from the first
        // generalInfoModels entry. The level and its card both read USER_LEVEL with a default of
        // 1, so a new user with no stored level gets the level-1 card.
        Client2Model client2Model = new Client2Model(Hawk.get("USERCODE", "NOT_FOUND"),
                Main.authTokenResult, "", 0, "", 0,
                StaticUtils.getCardByLevel( Hawk.get("USER_LEVEL", 1)),1,
                Hawk.get("USER_LEVEL", 1),
                generalInfoModels.get(0).getCoinAtFirst(),
                generalInfoModels.get(0).getChanceAtFirst(),
                generalInfoModels.get(0).getTicketAtFirst(),
                generalInfoModels.get(0).getGoldenTicketAtFirst(),
                0,
                "",
                userDevicePeroperty,
                generalInfoModels.get(0).getCreditAtFirst(),
                "",
                "",
                "",
                10000,
                "",
                "",
                "","",1,"0","");



        // HaveAuth is set only after the update succeeds, so a failed create leaves the device
        // unauthenticated.
        postData("updateClient2", client2Model, new MethodFinished() {
            @Override
            public void onMethodFinished() {
                Hawk.put("HaveAuth", true);
                if (fm == null) {
                    fm = getParentFragmentManager();
                }
                // The welcome text includes getCreditAtFirst(), the same starting credit sent in
                // the client record above.
                Notice_Dialog welcomeDialog = new Notice_Dialog("خوش آمدید", "ثبت نام شما با موفقیت انجام شد و جوایز ثبت نام به حساب شما افزوده شد. حساب شما به مبلغ " + generalInfoModels.get(0).getCreditAtFirst() + " تومان شارژ شد. برای بازیابی این حساب کاربری در آینده، حسابتان را به ایمیل متصل کنید. موفق باشید.", R.mipmap.noche, false, 0, true, false, new Notice_Dialog.PublicNoticeListener() {
                    @Override
                    public void onYesClicked() {

                    }

                    @Override
                    public void onNoClicked() {

                    }

                    @Override
                    public void onOkClicked() {
                        // Dismissing before starting List removes this dialog from the back stack
                        // the user returns to.
                        dismissAllowingStateLoss();
                        startActivity(new Intent(getContext(), List.class));
                    }
                });
                welcomeDialog.show(fm, "");
            }

            @Override
            public void onTryFinished() {

            }
        },true,true);
    }
}
