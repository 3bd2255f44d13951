// Stand-in for Google sign-in's sign-in screen (com.google.android.gms.auth.api.signin.internal):
// there is no Google account service here, so it ends at once with a failed status.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;

public class SignInHubActivity extends Activity {
    public static final String EXTRA_STATUS = "googleSignInStatus";
    /** GoogleSignInStatusCodes.SIGN_IN_FAILED */
    public static final int SIGN_IN_FAILED = 12500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra(EXTRA_STATUS, new Status(SIGN_IN_FAILED, "Google sign-in is not available on this device"));
        setResult(RESULT_CANCELED, result);
        finish();
    }
}
