// Stand-in for the Facebook SDK's DeviceAuthDialog (com.facebook.login): a DialogFragment for
// device login; with no Facebook server to ask, a poll ends it like a cancel.
package com.facebook.login;

import androidx.fragment.app.DialogFragment;

public class DeviceAuthDialog extends DialogFragment {
    /** The companion object the SDK's poll task goes through. */
    public static final Companion C0 = new Companion();

    /** Cancels the login and closes the dialog. */
    public void t() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    /** Polls for the login result; none can come, so the login ends as cancelled. */
    public void w() {
        t();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
