/*
 * Wraps another MediaSessionStub.SessionTask and, when run, hands it with the session, controller
 * and sequence number to one of two stub handlers chosen by the index, returning that handler's
 * result.
 */
package androidx.media3.session;

// Wraps a session task; the index picks how it is dispatched
public final class j4_2 implements MediaSessionStub.SessionTask {
  public final int a;
  public final MediaSessionStub.SessionTask b;

  public j4_2(MediaSessionStub.SessionTask task, int index) {
    this.a = index;
    this.b = task;
  }

  @Override // androidx.media3.session.MediaSessionStub.SessionTask
  public final Object run(MediaSessionImpl sessionImpl, MediaSession.ControllerInfo controller, int seq) {
    // Index 0 passes the session as is; any other index casts it to MediaLibrarySessionImpl, which
    // fails for a plain session.
    switch (this.a) {
      case 0:
        return MediaSessionStub.V0(this.b, sessionImpl, controller, seq);
      default:
        return MediaSessionStub.c1(this.b, (MediaLibrarySessionImpl) sessionImpl, controller, seq);
    }
  }
}
