/*
 * Holds three values used by one of two paths: as a Consumer they are a legacy browser callback, a
 * String and a List passed with the browser listener to MediaBrowserImplLegacy$2.a; through apply
 * they are a session, a controller and a player task, combined with the incoming
 * MediaItemsWithStartPosition by J0, whose result is returned.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

import java.util.List;

// Handles browser children results and media items with start position
public final class k_2
    implements Consumer, com.google.common.util.concurrent.c_2 {
  public final Object a;
  public final Object b;
  public final Object c;

  public k_2(Object first, Object second, Object third) {
    this.a = first;
    this.b = second;
    this.c = third;
  }

  @Override
  public final void accept(Object o) {
    MediaBrowserImplLegacy$2.a((MediaBrowserImplLegacy$2) this.a, (String) this.b, (List) this.c, (MediaBrowser.Listener) o);
  }

  @Override
  public final com.google.common.util.concurrent.m_2 apply(Object obj) {
    return MediaSessionStub.J0((MediaSessionImpl) this.a, (MediaSession.ControllerInfo) this.b, (MediaSessionStub.MediaItemsWithStartPositionPlayerTask) this.c, (MediaSession.MediaItemsWithStartPosition) obj);
  }
}
