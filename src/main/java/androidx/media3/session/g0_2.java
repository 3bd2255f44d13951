/*
 * Pairs one value with an index and, per callback interface, forwards it to a static handler
 * together with the callback's arguments. Only run(ControllerCb, int) reads the index; invoke,
 * run(IMediaSession, int) and the two-argument run each cast the value to one fixed type
 * regardless of it. The value's runtime type must match the chosen branch or the cast fails when
 * the callback runs.
 */
package androidx.media3.session;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

// Forwards one captured value to a listener, session or controller callback; the index picks the target
public final class g0_2
    implements ListenerSet.Event,
        MediaControllerImplBase.RemoteSessionTask,
        MediaSessionImpl.RemoteControllerTask,
        MediaSessionStub.ControllerPlayerTask {
  public final int a;
  public final Object b;

  public g0_2(Object target, int index) {
    this.a = index;
    this.b = target;
  }

  @Override
  public final void run(MediaSession.ControllerCb controllerCb, int seq) {
    // Index 2 expects a PendingIntent, 3 a Bundle, 4 a PlaybackException, and any other index a
    // MediaMetadata; for example index 0 reaches the metadata handler h.
    switch (this.a) {
      case 2:
        MediaSessionImpl.j((PendingIntent) this.b, controllerCb, seq);
        break;
      case 3:
        MediaSessionImpl.q((Bundle) this.b, controllerCb, seq);
        break;
      case 4:
        MediaSessionImpl.PlayerListener.g((PlaybackException) this.b, controllerCb, seq);
        break;
      default:
        MediaSessionImpl.PlayerListener.h((MediaMetadata) this.b, controllerCb, seq);
        break;
    }
  }

  @Override
  public final void run(IMediaSession iSession, int seq) {
    MediaControllerImplBase.SurfaceCallback.d((MediaControllerImplBase.SurfaceCallback) this.b, iSession, seq);
  }

  @Override
  public final void invoke(Object o) {
    MediaControllerImplBase.o1((PlaybackParameters) this.b, (Player.Listener) o);
  }

  /**
   * The captured value is itself a Consumer, handed on unchanged with the player wrapper and
   * controller info.
   */
  @Override
  public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo) {
    MediaSessionStub.L0((Consumer) this.b, playerWrapper, controllerInfo);
  }
}
