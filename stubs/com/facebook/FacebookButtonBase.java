// Stand-in for the Facebook SDK's FacebookButtonBase (com.facebook): a plain Button that keeps
// the tapped-event name and the click listeners the SDK's click handler reads.
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

public abstract class FacebookButtonBase extends Button {
    /** The event logged when the button is tapped. */
    public final String b;
    /** The SDK's own click handler. */
    public View.OnClickListener c;
    /** The app's click listener, which takes precedence. */
    public View.OnClickListener d;

    protected FacebookButtonBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes,
            String analyticsButtonTappedEventName) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.b = analyticsButtonTappedEventName;
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        d = listener;
    }

    protected void setInternalOnClickListener(View.OnClickListener listener) {
        c = listener;
    }

    /** The activity the button is shown in. */
    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new FacebookException("Unable to get Activity.");
    }
}
