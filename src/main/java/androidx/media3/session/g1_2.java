/*
 * Stores two untyped values and, depending on which of its four interfaces is used, casts them to
 * the types that callback's handler needs and forwards them with the callback's arguments. No
 * field selects a branch: the first value is cast to a different type in each method, so a given
 * pair can satisfy at most one of the four.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

// Forwards two captured values to a controller, listener or session callback
public final class g1_2
    implements MediaControllerImplBase.RemoteSessionTask, Consumer, ListenerSet.Event,
        MediaSessionStub.SessionTask {

  public final Object a;
  public final Object b;

  public g1_2(Object first, Object second) {
    this.a = first;
    this.b = second;
  }

  @Override
  public final void run(IMediaSession iSession, int seq) {
    MediaControllerImplBase.n0((MediaControllerImplBase) a, (MediaItem) b, iSession, seq);
  }

  @Override
  public final void accept(Object o) {
    MediaControllerImplLegacy.i(
        (MediaControllerImplLegacy) a,
        (MediaControllerImplLegacy.ControllerInfo) b,
        (MediaController.Listener) o);
  }

  @Override
  public final void invoke(Object o) {
    // The second value must be an Integer; a null is passed through as is, since the cast does not
    // unbox it.
    MediaControllerImplLegacy.q((MediaControllerImplLegacy.ControllerInfo) a, (Integer) b, (Player.Listener) o);
  }

  @Override
  public final Object run(MediaSessionImpl sessionImpl, MediaSession.ControllerInfo controllerInfo, int seq) {
    // The session is narrowed to MediaLibrarySessionImpl, so this task needs a library session;
    // the first value is the String, the second the params.
    return MediaSessionStub.d1((String) this.a, (MediaLibraryService.LibraryParams) this.b, (MediaLibrarySessionImpl) sessionImpl, controllerInfo, seq);
  }
}
