/*
 * Receives the result of a Firebase ID-token request that follows a successful Firebase sign-in.
 * On success it passes the token and the original social account to the login activity's backend
 * login. On failure it shows a toast and hides the loading indicator.
 */
package com.smart.religion.ui.activity.others;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GetTokenResult;

/**
 * 待 FireBase 登入過程中會取得 Token 這邊進行接收
 */
public class LoginChannelActivity$SignInCompleteListener$TokenRefreshListener implements OnCompleteListener<GetTokenResult> {
    /**
     * Gives access to both the activity and the social account of the sign-in that requested the
     * token.
     */
    public final LoginChannelActivity$SignInCompleteListener signInListener;

    public LoginChannelActivity$SignInCompleteListener$TokenRefreshListener(LoginChannelActivity$SignInCompleteListener signInListener) {
        this.signInListener = signInListener;
    }

    @Override
    public void onComplete(Task<GetTokenResult> task) {
        // 取得第三方登入成功後，透過此回調換取 Token
        if (task.isSuccessful() && task.getResult() != null) {
            // The Firebase ID token, not the provider's token, is what is sent on to
            // requestAccountLogin.
            String idToken = task.getResult().getToken();
            signInListener.activity.requestAccountLogin(signInListener.socialAccount, idToken);
        } else {
            // Without a token there is no backend sign-in to end the loading.
            Toast.makeText(signInListener.activity, "Authentication failed.", Toast.LENGTH_SHORT).show();
            signInListener.activity.dismissLoading();
        }
    }
}
