/*
 * Runs the sign-in and new-account flows as chains of server posts through postData. postData
 * shows a Progress_Dialog and runs a follow-up only when the post succeeds and the fragment still
 * has a context. The follow-ups read the results the post leaves in Main (signUpResult,
 * authTokenResult, TokenResult), so they must run after the post. A new account needs two posts in
 * order: signUpNew, then updateClient2 with a client built from the stored USERCODE. Both flows
 * end in signedIn, which writes the tokens to Hawk, opens List and closes this dialog.
 */
package elsavia.brain.game.com.quiztime.dialog_fragment_match;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import elsavia.brain.game.com.quiztime.Hawk;
import elsavia.brain.game.com.quiztime.R;
import elsavia.brain.game.com.quiztime.StaticUtils;
import elsavia.brain.game.com.quiztime.activity.MainActivity;
import elsavia.brain.game.com.quiztime.activity_match.List;
import elsavia.brain.game.com.quiztime.activity_match.Main;
import elsavia.brain.game.com.quiztime.dialog.Progress_Dialog;
import elsavia.brain.game.com.quiztime.model_match.Client2Model;
import elsavia.brain.game.com.quiztime.model_match.SignupModel;

/**
 * Sign-in. "Sign in" posts signUpNew of type "signIn" with the typed user name or e-mail, and
 * the device takes the account found. "New account" posts signUpNew of type "new" as
 * PrivacyPolicy_DF does, and stores a new client with updateClient2; a device that already has
 * an account is told to sign in to it. On success Hawk AuthToken, USERCODE and HaveAuth are set
 * and the match list opens.
 */
public class Auth_DF extends DialogFragment {

    private EditText et_user;
    private TextView tv_signIn, tv_newAccount;
    /**
     * Looked up once from the parent fragment manager and reused for every progress dialog,
     * including the second post of a new account.
     */
    private FragmentManager fm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_auth_df, container, false);
        et_user = view.findViewById(R.id.et_user);
        tv_signIn = view.findViewById(R.id.tv_signIn);
        tv_newAccount = view.findViewById(R.id.tv_newAccount);

        tv_signIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(tv_signIn, getActivity());
                String user = et_user.getText().toString().trim();
                if (user.isEmpty()) {
                    Toast.makeText(getContext(), "لطفا نام کاربری یا ایمیل خود را وارد کنید.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The follow-up decides from Main.signUpResult: Founded signs in, and any other
                // value shows a not-found toast.
                postData("signUpNew", signupModel("signIn", user), new Runnable() {
                    @Override
                    public void run() {
                        if (Main.signUpResult.equals("Founded")) {
                            signedIn();
                        } else {
                            Toast.makeText(getContext(), "حسابی با این نام کاربری یا ایمیل پیدا نشد.", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });

        tv_newAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(tv_newAccount, getActivity());
                // A new account sends an empty user string. Only a NotFounded answer lets the new
                // client be created.
                postData("signUpNew", signupModel("new", ""), new Runnable() {
                    @Override
                    public void run() {
                        if (Main.signUpResult.equals("NotFounded")) {
                            // USERCODE is stored before newClient runs, because newClient reads it
                            // from Hawk. Writing it afterwards would build the client with the
                            // previous code or NOT_FOUND.
                            Hawk.put("AuthToken", Main.authTokenResult);
                            Hawk.put("USERCODE", Main.TokenResult);
                            // This post is nested inside the first follow-up, so it starts only
                            // after signUpNew has succeeded.
                            postData("updateClient2", newClient(), new Runnable() {
                                @Override
                                public void run() {
                                    signedIn();
                                }
                            });
                        } else {
                            // One account per device: the one this device has is kept.
                            Toast.makeText(getContext(), "این دستگاه حساب کاربری دارد. با نام کاربری یا ایمیل آن وارد شوید.", Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        });
        return view;
    }

    private SignupModel signupModel(String type, String user) {
        // The hash is built the same way for both flows, from MainActivity.deviceId and
        // MainActivity.SCRT, so it varies only with the device.
        String hash = StaticUtils.sha256("".concat("&").concat(MainActivity.deviceId).concat("&").concat(MainActivity.SCRT));
        // Sends the stored USERCODE, or NOT_FOUND when none has been stored yet.
        return new SignupModel(type, 0, Hawk.get("USERCODE", "NOT_FOUND"), user, MainActivity.deviceId, hash, "QuizTime");
    }

    /** The same new client as PrivacyPolicy_DF stores, with the starting values of generalInfo. */
    private Client2Model newClient() {
        // Every starting count comes from the first entry of Main.generalInfoModels, which must
        // already be loaded. The card and level follow the stored USER_LEVEL, or 1 when none is
        // stored.
        return new Client2Model(Hawk.get("USERCODE", "NOT_FOUND"), Main.authTokenResult, "", 0, "", 0,
                StaticUtils.getCardByLevel(Hawk.get("USER_LEVEL", 1)), 1, Hawk.get("USER_LEVEL", 1),
                Main.generalInfoModels.get(0).getCoinAtFirst(),
                Main.generalInfoModels.get(0).getChanceAtFirst(),
                Main.generalInfoModels.get(0).getTicketAtFirst(),
                Main.generalInfoModels.get(0).getGoldenTicketAtFirst(),
                0, "", Main.userDevicePeroperty, Main.generalInfoModels.get(0).getCreditAtFirst(),
                "", "", "", 10000, "", "", "", "", 1, "0", "");
    }

    private void signedIn() {
        // The tokens are written again here because the sign-in path reaches this method without
        // the earlier write done in the new-account path.
        Hawk.put("AuthToken", Main.authTokenResult);
        Hawk.put("USERCODE", Main.TokenResult);
        Hawk.put("HaveAuth", true);
        // List is started before the dismiss, while the fragment still has its context.
        startActivity(new Intent(getContext(), List.class));
        dismissAllowingStateLoss();
    }

    private void postData(String route, Object body, final Runnable done) {
        try {
            if (fm == null)
                fm = getParentFragmentManager();
            // Each post takes the current tryCounter and increases it, and both callbacks reset it
            // to zero.
            Progress_Dialog progress_dialog = new Progress_Dialog(route, body, MainActivity.tryCounter++);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    MainActivity.tryCounter = 0;
                    // The follow-up is dropped once the fragment has lost its context, because it
                    // shows toasts and starts activities.
                    if (getContext() != null)
                        done.run();
                }

                @Override
                public void onDataError() {
                    MainActivity.tryCounter = 0;
                    if (getContext() != null)
                        Toast.makeText(getContext(), "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                }
            });
            // If showing fails, the exception is swallowed: the follow-up never runs and the user
            // sees no message.
            progress_dialog.show(fm, "DIALOG FRAGMENT");
        } catch (Exception ignored) {
        }
    }
}
