/*
 * Keeps a legacy ControllerInfo and a mode, and when the listener set fires the event it hands the
 * info and the Player.Listener to one of three static MediaControllerImplLegacy handlers.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

// Notifies a player listener about a legacy controller info change; the mode picks the callback
public final class f2_2 implements ListenerSet.Event {
    public final int a;
    public final MediaControllerImplLegacy.ControllerInfo b;

    public f2_2(MediaControllerImplLegacy.ControllerInfo controllerInfo, int index) {
        this.a = index;
        this.b = controllerInfo;
    }

    @Override
    public final void invoke(Object o) {
        Player.Listener listener = (Player.Listener) o;
        // Modes 0 and 1 are matched explicitly; any other value, negative ones included, reaches
        // the default handler m.
        switch (this.a) {
            case 0:
                MediaControllerImplLegacy.f(this.b, listener);
                break;
            case 1:
                MediaControllerImplLegacy.w(this.b, listener);
                break;
            default:
                MediaControllerImplLegacy.m(this.b, listener);
                break;
        }
    }
}
