/*
 * Handles the result of a Firebase credential sign-in. On success it requests a fresh ID token for
 * the current Firebase user and passes it to a TokenRefreshListener, which forwards it to the
 * backend login. On failure it logs the error, shows a toast and hides the loading indicator. It
 * holds the activity and the social account so that the next listener in the chain can reach both.
 */
package com.smart.religion.ui.activity.others;

import android.widget.Toast;

import com.bb.aa.social.SocialAccount;
import com.bb.aa.util.LogUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/**
 * 訂閱 Firebase 登錄結果取得 Token
 */
public class LoginChannelActivity$SignInCompleteListener implements OnCompleteListener<AuthResult> {
    public final LoginChannelActivity activity;
    public final SocialAccount socialAccount;

    public LoginChannelActivity$SignInCompleteListener(LoginChannelActivity MainActivity, SocialAccount socialAccount) {
        activity = MainActivity;
        this.socialAccount = socialAccount;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        try {
            if (task.isSuccessful()) {
                // Sign in success
                LogUtils.logChunked("thirdlogin", "signInWithCredential:success");
                FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                if (user != null) {
                    // getIdToken(true) forces a refresh, so the token is newly issued. The chain
                    // continues only when Firebase reports a current user.
                    user.getIdToken(true).addOnCompleteListener(new LoginChannelActivity$SignInCompleteListener$TokenRefreshListener(this));
                }
            } else {
                // If sign in fails, display a message to the user.
                LogUtils.logError("thirdlogin", "signInWithCredential:failure", task.getException());
                Toast.makeText(activity, "Authentication failed.", Toast.LENGTH_SHORT).show();
                activity.dismissLoading();

            }
        } catch (Exception e) {
            // Any exception thrown while handling the result is caught and logged at debug level,
            // so it does not reach the task framework.
            LogUtils.logDebug(e.getMessage());
        }
    }
}
