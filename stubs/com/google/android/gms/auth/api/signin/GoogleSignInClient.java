// Stand-in for Google sign-in's GoogleSignInClient (com.google.android.gms.auth.api.signin): its
// sign-in intent opens the stand-in sign-in screen, which always answers with an error status.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(context, SignInHubActivity.class);
    }

    /** Nobody is ever signed in here, so signing out always succeeds at once. */
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
