/*
 * Holds a value, an int index and a mode, and hands both the value and the index to a static
 * handler when one of its callbacks fires. Only run(ControllerCb, int) reads the mode; the other
 * three callbacks each cast the value to one fixed type. The second constructor fixes the mode at
 * 1, so such instances always take the PlayerWrapper branch.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

// Forwards a captured value together with an index to a player or session callback
public final class f1_2
    implements ListenerSet.Event,
        MediaSessionImpl.RemoteControllerTask,
        MediaSessionLegacyStub.SessionTask,
        MediaSessionStub.MediaItemPlayerTask {

  public final int a;
  public final int b;
  public final Object c;

  /**
   * Parameter order is value, index, mode, which differs from the field order.
   */
  public f1_2(Object payload, int sourceIndex, int mode) {
    this.a = mode;
    this.c = payload;
    this.b = sourceIndex;
  }

  @Override
  public final void run(MediaSession.ControllerCb controllerCb, int seq) {
    // Mode 1 passes the index before the PlayerWrapper, while the default branch passes the
    // Timeline before the index, so argument order differs by branch.
    switch (a) {
      case 1:
        MediaSessionImpl.PlayerListener.o(b, (PlayerWrapper) c, controllerCb, seq);
        break;
      default:
        MediaSessionImpl.PlayerListener.e((Timeline) c, b, controllerCb, seq);
        break;
    }
  }

  @Override
  public final void run(
      PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo, List mediaItems) {
    MediaSessionStub.F1((MediaSessionStub) c, b, playerWrapper, controllerInfo, mediaItems);
  }

  @Override
  public final void run(MediaSession.ControllerInfo controllerInfo) {
    MediaSessionLegacyStub.j((MediaSessionLegacyStub) c, controllerInfo, b);
  }

  @Override
  public final void invoke(Object o) {
    MediaControllerImplBase.y((PlayerInfo) c, b, (Player.Listener) o);
  }

  public f1_2(int sourceIndex, PlayerWrapper playerWrapper) {
    this.a = 1;
    this.b = sourceIndex;
    this.c = playerWrapper;
  }
}
