// Stand-in for Firebase Authentication's FirebaseUser: a signed-in user (none ever is here), whose ID token
// cannot be had.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseUser {
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forException(new FirebaseException("No user is signed in"));
    }
}
