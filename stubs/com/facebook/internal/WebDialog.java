// Stand-in for the Facebook SDK's WebDialog (com.facebook.internal): a plain Dialog.
package com.facebook.internal;

import android.app.Dialog;
import android.content.Context;

public class WebDialog extends Dialog {
    public WebDialog(Context context) {
        super(context);
    }
}
