/*
 * Holds one value and a mode number, and on each callback interface it implements passes that
 * value plus the callback's own arguments to one static handler in the package. The mode is read
 * in accept, invoke and the three-argument run; the other three run methods ignore it and always
 * cast the value to one fixed type. The value is stored as Object, so the caller must pair each
 * mode with a value of the type its branch casts to, or the cast throws ClassCastException when
 * the callback fires.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.view.Surface;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

// Forwards one captured value to a session or controller callback; the mode picks the target
public final class f0_2
    implements ListenerSet.Event,
        MediaControllerImplBase.RemoteSessionTask,
        MediaSessionImpl.RemoteControllerTask,
        MediaSessionLegacyStub.SessionTask,
        MediaSessionStub.SessionTask,
        Consumer {

  /**
   * Set once by the constructor; any mode not matched in a switch falls to that switch's default
   * branch, so for example mode 5 in invoke reaches S with the value read as MediaMetadata.
   */
  public final int a;
  public final Object b;

  /**
   * Parameter order is value first, mode second, the reverse of the field order.
   */
  public f0_2(Object signal, int mode) {
    this.a = mode;
    this.b = signal;
  }

  @Override
  public final void accept(Object o) {
    // Only mode 7 goes to v0, which receives the captured Surface and the PlayerWrapper supplied
    // by the caller; every other mode reads the value as a MediaController.
    switch (a) {
      case 7:
        MediaSessionStub.v0((Surface) b, (PlayerWrapper) o);
        break;
      default:
        MediaController.a((MediaController) b, (MediaController.Listener) o);
        break;
    }
  }

  @Override
  public final void invoke(Object o) {
    switch (a) {
      case 0:
        MediaControllerImplBase.s((TrackSelectionParameters) b, (Player.Listener) o);
        break;
      default:
        MediaControllerImplBase.S((MediaMetadata) b, (Player.Listener) o);
        break;
    }
  }

  @Override
  public final Object run(
      MediaSessionImpl sessionImpl, MediaSession.ControllerInfo controller, int sequenceNumber) {
    // Modes 6 and 8 pass the captured value with the session, controller and sequence number
    // unchanged and return the handler's result; the default branch narrows the session to
    // MediaLibrarySessionImpl, so it needs a library session and library params.
    switch (a) {
      case 6:
        return MediaSessionStub.x1(
            (com.google.common.collect.f_2) b, sessionImpl, controller, sequenceNumber);
      case 8:
        return MediaSessionStub.y1((List) b, sessionImpl, controller, sequenceNumber);
      default:
        return MediaSessionStub.m1(
            (MediaLibraryService.LibraryParams) b,
            (MediaLibrarySessionImpl) sessionImpl,
            controller,
            sequenceNumber);
    }
  }

  @Override
  public final void run(IMediaSession iSession, int seq) {
    MediaControllerImplBase.SurfaceCallback.a((MediaControllerImplBase.SurfaceCallback) b, iSession, seq);
  }

  @Override
  public final void run(MediaSession.ControllerCb controllerCb, int seq) {
    switch (a) {
      case 3:
        MediaSessionImpl.r((Bundle) b, controllerCb, seq);
        break;
      default:
        MediaSessionImpl.PlayerListener.c((VideoSize) b, controllerCb, seq);
        break;
    }
  }

  @Override
  public final void run(MediaSession.ControllerInfo controllerInfo) {
    MediaSessionLegacyStub.n((MediaSessionLegacyStub) b, controllerInfo);
  }
}
