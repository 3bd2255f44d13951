/*
 * Holds a MediaItem and a type and, as a session task, passes the item with the session,
 * controller and sequence number to one of two stub handlers, returning its result.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;

// Handles session tasks with media item context
public final class k4_2 implements MediaSessionStub.SessionTask {
  public final int a;
  public final MediaItem b;

  public k4_2(MediaItem mediaItem, int type) {
    this.a = type;
    this.b = mediaItem;
  }

  @Override // androidx.media3.session.MediaSessionStub.SessionTask
  public final Object run(MediaSessionImpl sessionImpl, MediaSession.ControllerInfo controller, int seq) {
    // Type 0 goes to I0; every other type goes to n0.
    switch (this.a) {
      case 0:
        return MediaSessionStub.I0(this.b, sessionImpl, controller, seq);
      default:
        return MediaSessionStub.n0(this.b, sessionImpl, controller, seq);
    }
  }
}
