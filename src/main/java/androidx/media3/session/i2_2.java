/*
 * Holds a value and a boolean and passes both to a static handler: as a Consumer it reads the
 * value as a legacy compat callback and adds the MediaController.Listener; as a session task it
 * reads the value as a List and adds session, controller and sequence number, returning the
 * handler's result.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

import java.util.List;

// Forwards a captured value and flag to a controller listener or a session task
public final class i2_2 implements Consumer, MediaSessionStub.SessionTask {
  public final Object b;
  public final boolean a;

  public i2_2(Object target, boolean flag) {
    this.b = target;
    this.a = flag;
  }

  @Override
  public final void accept(Object o) {
    MediaControllerImplLegacy.ControllerCompatCallback.d((MediaControllerImplLegacy.ControllerCompatCallback) this.b, this.a, (MediaController.Listener) o);
  }

  @Override // androidx.media3.session.MediaSessionStub.SessionTask
  public final Object run(MediaSessionImpl sessionImpl, MediaSession.ControllerInfo controller, int seq) {
    return MediaSessionStub.S0((List) this.b, this.a, sessionImpl, controller, seq);
  }
}
