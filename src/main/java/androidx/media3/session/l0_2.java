/*
 * Holds a controller and an index. As a remote session task the index picks one of three
 * controller handlers, each given the session and sequence number; as an iteration-finished event
 * it ignores the index and passes the listener and the event flags to z0.
 */
package androidx.media3.session;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

// Handles remote controller tasks and listener iteration-finished events
public final class l0_2 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.IterationFinishedEvent {
  public final int a;
  public final MediaControllerImplBase b;

  public l0_2(MediaControllerImplBase controller, int index) {
    this.a = index;
    this.b = controller;
  }

  @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
  public final void run(IMediaSession iSession, int seq) {
    // Index 0 selects D0 and 1 selects b; any other index selects c0.
    switch (this.a) {
      case 0:
        MediaControllerImplBase.D0(this.b, iSession, seq);
        break;
      case 1:
        MediaControllerImplBase.b(this.b, iSession, seq);
        break;
      default:
        MediaControllerImplBase.c0(this.b, iSession, seq);
        break;
    }
  }

  @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
  public final void invoke(Object o, FlagSet flags) {
    MediaControllerImplBase.z0(this.b, (Player.Listener) o, flags);
  }
}
