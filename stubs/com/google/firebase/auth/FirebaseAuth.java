// Stand-in for Firebase Authentication's FirebaseAuth (not served by the registry): no sign-in service is
// reachable, so nobody is signed in and every sign-in attempt fails.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return null;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return Tasks.forException(new FirebaseException("Sign-in with " + credential.getProvider() + " is not available"));
    }
}
