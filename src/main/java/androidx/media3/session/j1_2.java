/*
 * Holds an index and two values. Run as a remote session task it ignores the index and sends the
 * controller and Surface with the session and sequence number to u0; as a Consumer the index picks
 * between a compat callback receiving a Bundle and the session stub receiving controller info and
 * a PlayerWrapper.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.view.Surface;

import androidx.media3.common.util.Consumer;

// Forwards two captured values to a surface task, a controller listener or a player wrapper
public final class j1_2
    implements MediaControllerImplBase.RemoteSessionTask, Consumer {

  public final int a;
  public final Object b;
  public final Object c;

  public j1_2(int index, Object callback, Object key) {
    this.a = index;
    this.b = callback;
    this.c = key;
  }

  @Override
  public final void run(IMediaSession iSession, int seq) {
    MediaControllerImplBase.u0((MediaControllerImplBase) b, (Surface) c, iSession, seq);
  }

  @Override
  public final void accept(Object o) {
    // Only index 1 selects the compat callback branch; index 0 or any other value goes to C1.
    switch (a) {
      case 1:
        MediaControllerImplLegacy.ControllerCompatCallback.b((MediaControllerImplLegacy.ControllerCompatCallback) b, (Bundle) c, (MediaController.Listener) o);
        break;
      default:
        MediaSessionStub.C1((MediaSessionStub) b, (MediaSession.ControllerInfo) c, (PlayerWrapper) o);
        break;
    }
  }
}
