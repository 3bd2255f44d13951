/*
 * Holds a mode and two values and implements four callback interfaces, casting the values to
 * whatever the chosen handler needs. The controller-callback run ignores the mode and always
 * treats the pair as SessionCommands and Player.Commands; the other three methods switch on it.
 * The second constructor sets mode 8 and stores the String and params, which the three-argument
 * run sends to B0 through its default branch.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.view.Surface;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.Rating;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Consumer;

// Handles multiple session task kinds; the mode picks the target
public final class j_2
    implements Consumer, MediaControllerImplBase.RemoteSessionTask,
        MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask {

  public final int a;
  public final Object b;
  public final Object c;

  public j_2(int mode, Object action, Object target) {
    this.a = mode;
    this.b = action;
    this.c = target;
  }

  @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
  public final void run(MediaSession.ControllerCb controllerCb, int seq) {
    MediaSessionImpl.b((SessionCommands) this.b, (Player.Commands) this.c, controllerCb, seq);
  }

  @Override
  public final void run(IMediaSession iSession, int seq) {
    // The cast happens before the switch, so the first value must be a MediaControllerImplBase
    // whichever mode is set.
    MediaControllerImplBase controller = (MediaControllerImplBase) this.b;
    // Modes 1, 2 and 3 carry a Rating, TrackSelectionParameters or Surface; every other mode,
    // including 0, reads the second value as MediaMetadata.
    switch (this.a) {
      case 1:
        MediaControllerImplBase.M0(controller, (Rating) this.c, iSession, seq);
        break;
      case 2:
        MediaControllerImplBase.f0(controller, (TrackSelectionParameters) this.c, iSession, seq);
        break;
      case 3:
        MediaControllerImplBase.Z(controller, (Surface) this.c, iSession, seq);
        break;
      default:
        MediaControllerImplBase.h(controller, (MediaMetadata) this.c, iSession, seq);
        break;
    }
  }

  @Override
  public final void accept(Object o) {
    switch (this.a) {
      case 0:
        MediaBrowserImplLegacy$2.b((MediaBrowserImplLegacy$2) this.b, (String) this.c, (MediaBrowser.Listener) o);
        break;
      default:
        MediaSessionStub.G1((MediaSessionStub) this.b, (TrackSelectionParameters) this.c, (PlayerWrapper) o);
        break;
    }
  }

  @Override
  public final Object run(MediaSessionImpl sessionImpl, MediaSession.ControllerInfo controller, int seq) {
    int i = this.a;
    Object target = this.c;
    Object action = this.b;
    // Only mode 7 reads the values as a SessionCommand and Bundle; any other mode reads the second
    // as a String id and the first as library params, the reverse of the field order.
    switch (i) {
      case 7:
        return MediaSessionStub.j1((SessionCommand) action, (Bundle) target, sessionImpl, controller, seq);
      default:
        return MediaSessionStub.B0((String) target, (MediaLibraryService.LibraryParams) action, (MediaLibrarySessionImpl) sessionImpl, controller, seq);
    }
  }

  /**
   * Parameter order is id then params, but the id lands in c and the params in b, matching what
   * the default branch of the three-argument run reads.
   */
  public j_2(String target, MediaLibraryService.LibraryParams action) {
    this.a = 8;
    this.c = target;
    this.b = action;
  }
}
