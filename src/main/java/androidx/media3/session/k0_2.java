/*
 * Carries a controller, an int, a MediaItem and a type, and when run as a remote session task
 * passes the first three with the session and sequence number to one of two controller handlers.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;

// Handles remote media item tasks
public final class k0_2 implements MediaControllerImplBase.RemoteSessionTask {
  public final int a;
  public final MediaControllerImplBase b;
  public final int c;
  public final MediaItem d;

  public k0_2(MediaControllerImplBase controller, int index, MediaItem mediaItem, int type) {
    this.a = type;
    this.b = controller;
    this.c = index;
    this.d = mediaItem;
  }

  @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
  public final void run(IMediaSession iSession, int seq) {
    // Type 0 selects K; any other type selects Q0, both receiving the same arguments in the same
    // order.
    switch (this.a) {
      case 0:
        MediaControllerImplBase.K(this.b, this.c, this.d, iSession, seq);
        break;
      default:
        MediaControllerImplBase.Q0(this.b, this.c, this.d, iSession, seq);
        break;
    }
  }
}
