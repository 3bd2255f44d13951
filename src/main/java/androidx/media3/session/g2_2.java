/*
 * Holds a legacy ControllerInfo and a mode, and on each listener notification passes the info and
 * the Player.Listener to one of two static MediaControllerImplLegacy handlers.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

// Notifies a player listener about a legacy controller info change; the mode picks the callback
public final class g2_2 implements ListenerSet.Event {
    public final int a;
    public final MediaControllerImplLegacy.ControllerInfo b;

    public g2_2(MediaControllerImplLegacy.ControllerInfo controllerInfo, int index) {
        this.a = index;
        this.b = controllerInfo;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object o) {
        Player.Listener listener = (Player.Listener) o;
        // Mode 0 selects o; every other mode, including 1, selects a, so the mode acts as a zero
        // or non-zero flag.
        switch (this.a) {
            case 0:
                MediaControllerImplLegacy.o(this.b, listener);
                break;
            default:
                MediaControllerImplLegacy.a(this.b, listener);
                break;
        }
    }
}
