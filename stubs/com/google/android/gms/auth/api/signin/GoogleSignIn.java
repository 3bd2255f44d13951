// Stand-in for Google sign-in's GoogleSignIn (com.google.android.gms.auth.api.signin): sign-in is
// not available here, so every result is a failed Task with an ApiException and its status.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    /**
     * Reads the status the sign-in screen put in its result; with no result data the sign-in
     * ended without one, an internal error as in the SDK.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        Status status = null;
        if (data != null) {
            data.setExtrasClassLoader(Status.class.getClassLoader());
            status = data.getParcelableExtra(SignInHubActivity.EXTRA_STATUS);
        }
        if (status == null) {
            status = new Status(CommonStatusCodes.INTERNAL_ERROR);
        }
        return Tasks.forException(new ApiException(status));
    }
}
