/*
 * Hosts the sign-in navigation graph and runs Google sign-in. startGoogleSignIn launches the
 * sign-in screen, and onActivityResult takes the account's id token. firebaseAuthWithGoogle then
 * signs in to FirebaseAuth with a credential built from that token and sends the resulting user's
 * UID with agentCode to HttpHelper.googleLogin. The server's GoogleLoginEntity is posted on
 * EventBus, where LoginFragment.onGoogleLoginEvent finishes the login. agentCode is filled
 * asynchronously from install parameters requested in onCreate, and a loading dialog shown at the
 * start of the Google flow is hidden by its success and failure handlers.
 */
package com.gs.ic7.ui.sign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;
import androidx.navigation.Navigation;

import cn.net.shoot.sharetracesdk.AppData;
import cn.net.shoot.sharetracesdk.ShareTrace;
import cn.net.shoot.sharetracesdk.ShareTraceInstallListener;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.GoogleLoginEntity;
import com.gs.ic7.widget.LoadingDialog;
import com.luck.picture.lib.tools.SPUtils;

import app.locale.LocaleUtils;

import g.e.a.c.d.l.j.a_2;
import g.e.a.c.d.l.j.c_2;
import g.e.a.c.f.t.b;
import g.e.a.c.p.e_2;
import g.e.a.c.p.l_2;
import g.e.d.t.a0;
import g.e.d.t.g0;
import g.e.d.t.h_2;
import g.e.d.t.i_2;
import g.l.c.s;

import io.reactivex.rxjava3.functions.Consumer;

import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends AppCompatActivity {
    public c_2 googleSignInClient;
    private FirebaseAuth firebaseAuth;

    /**
     * Request code passed to startActivityForResult and matched in onActivityResult to recognise
     * the sign-in result.
     */
    private static final int REQUEST_SIGN_IN = 0;
    private static final String TAG = "LOGIN";
    private LoadingDialog loadingDialog;
    /**
     * Starts empty and is replaced only when the install callback finds params. A Google login
     * sent before that callback, or with no agentCode key in the params, sends an empty string.
     */
    private String agentCode = "";

    @Override
    public void attachBaseContext(Context newBase) {
        // The language is read from SPUtils, with "en" when nothing is saved, and applied to the
        // base context so resources loaded by this activity use it.
        super.attachBaseContext(LocaleUtils.wrapContext(newBase, SPUtils.getInstance().getString("language", "en")));
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The dialog is built once and reused. show is wrapped in try so a failure to display it is
     * only printed and does not stop the sign-in flow that called it.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(this)
                    .setMessage(getString(R.string.loading))
                    .setCancelable(false)
                    .setCancelable(true)
                    .create();
        }
        try {
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startGoogleSignIn() {
        // The dialog is shown before leaving for the sign-in screen and stays up until
        // onActivityResult or the Firebase and server callbacks hide it.
        showLoading();
        Intent signInIntent = googleSignInClient.H();
        startActivityForResult(signInIntent, REQUEST_SIGN_IN);
    }

    /**
     * Anything other than a GoogleSignInAccount, including null or an exception, prints the same
     * fixed message.
     */
    public void logSignInResult(Object u) {
        if (u instanceof GoogleSignInAccount) {
            System.out.println(u.toString());
        } else {
            System.out.println("Login Err");
        }
    }

    /**
     * Success of the Firebase step alone does not end the flow: the UID is sent to the server, and
     * only the server's response is posted for LoginFragment. A server error and a failed Firebase
     * task both hide the dialog and show a Snackbar.
     */
    private void firebaseAuthWithGoogle(String idToken) {

        h_2 credential = g0.a(idToken, null);

        firebaseAuth.A(credential)
                .d(this, new e_2<i_2>() {
                    @Override
                    public void a(@NonNull l_2<i_2> task) {
                        if (task.v()) {
                            // Sign in success, log in with the signed-in user's information
                            a0 user = firebaseAuth.l();

                            // LoginActivity.this is needed because inside the anonymous callback
                            // this refers to the listener, not the activity.
                            HttpHelper.getInstance().googleLogin(user.getUid(), agentCode)
                                    .to(s.x(LoginActivity.this))
                                    .e(new Consumer<GoogleLoginEntity>() {
                                        @Override
                                        public void accept(GoogleLoginEntity googleLoginEntity) throws Throwable {
                                            // Posted before the dialog is hidden; the subscriber
                                            // in LoginFragment runs on the main thread and
                                            // finishes this activity.
                                            EventBus.getDefault().post(googleLoginEntity);
                                            hideLoading();
                                        }
                                    }, new OnError() {
                                        @Override
                                        public void onError(ErrorInfo info) throws Exception {
                                            hideLoading();
                                            Snackbar.make(getWindow().getDecorView(), getString(R.string.google_sign_failed), Snackbar.LENGTH_LONG).show();
                                        }
                                    });

                        } else {
                            // If sign in fails, display a message to the user.
                            hideLoading();
                            logSignInResult(null);
                            // This Snackbar shows the failed task's exception message rather than
                            // a fixed string.
                            Snackbar.make(getWindow().getDecorView(), task.q().getMessage(), Snackbar.LENGTH_LONG).show();
                        }

                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before the layout is set, so the install lookup is already running when a Google
        // login later reads agentCode.
        readInstallParams();

        LocaleUtils.wrapContext(this, SPUtils.getInstance().getString("language", "en"));
        setContentView(R.layout.activity_login);

        googleSignInClient = a_2.c(this, new GoogleSignInOptions.a_2(GoogleSignInOptions.q)
                .e("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .c()
                .b());
        firebaseAuth = FirebaseAuth.getInstance();

        // With isRegister true, the graph is inflated again with register_fragment as its start
        // destination, so the back stack begins at registration. Without the extra, the nav host
        // keeps its default start.
        boolean isRegister = getIntent().getBooleanExtra("isRegister", false);
        if (isRegister) {
            NavController navController = Navigation.findNavController(this, R.id.login_nav_host);
            NavInflater navInflater = navController.getNavInflater();
            NavGraph graph = navInflater.inflate(R.navigation.login_navigation);
            graph.setStartDestination(R.id.register_fragment);
            navController.setGraph(graph);
        }
    }

    private void readInstallParams() {
        ShareTrace.getInstallTrace(new ShareTraceInstallListener() {
            @Override
            public void onInstall(AppData appData) {
                try {
                    // Empty or missing params leave agentCode unchanged, and malformed JSON throws
                    // and is caught below with the same effect. For example, params of
                    // "agentCode":"A1" become {"agentCode":"A1"} and set agentCode to A1.
                    if (!TextUtils.isEmpty(appData.paramsData)) {
                        // The install params come without braces, so they are wrapped into a JSON object
                        JSONObject jsonObject = new JSONObject("{" + appData.paramsData + "}");
                        agentCode = jsonObject.optString("agentCode");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errCode, String msg) {
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        logSignInResult(firebaseAuth.l());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are ignored here.
        if (requestCode == REQUEST_SIGN_IN) {
            l_2<GoogleSignInAccount> task = a_2.f(data);
            try {
                // If s throws b, the catch logs it, hides the loading dialog and shows
                // google_sign_failed; otherwise the account's idToken starts the Firebase step.
                GoogleSignInAccount account = task.s(b.class);
                String idToken = account.r1();
                firebaseAuthWithGoogle(idToken);
            } catch (b e) {
                Log.w(TAG, "Google sign in failed", e);
                logSignInResult(e);
                hideLoading();
                Snackbar.make(getWindow().getDecorView(), getString(R.string.google_sign_failed), Snackbar.LENGTH_LONG).show();
            }
        }
    }

    private void handleSignInTask(l_2<GoogleSignInAccount> task) {

    }

    @Override
    public void onBackPressed() {
        NavController navController = Navigation.findNavController(this, R.id.login_nav_host);
        NavDestination navDestination = navController.getCurrentDestination();
        // On register_success_fragment, back closes the whole activity instead of popping to the
        // registration form; every other destination uses the default back behaviour.
        if (navDestination.getId() == R.id.register_success_fragment) {
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
