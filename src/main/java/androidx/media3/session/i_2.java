/*
 * Same shape as h_2 but routed to q1 on the browser side and t on the library session side; the
 * four captured values reach those handlers in the order target, id, int, params, followed by the
 * listener or by the controller callback and sequence number.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

// Forwards a library query (id, count, params) to a browser listener or a controller callback
public final class i_2 implements Consumer, MediaSessionImpl.RemoteControllerTask {
  public final Object d;
  public final String a;
  public final int b;
  public final MediaLibraryService.LibraryParams c;

  public i_2(Object target, String mediaId, int pageIndex, MediaLibraryService.LibraryParams params) {
    this.d = target;
    this.a = mediaId;
    this.b = pageIndex;
    this.c = params;
  }

  @Override
  public final void accept(Object o) {
    MediaBrowserImplBase.q1((MediaBrowserImplBase) this.d, this.a, this.b, this.c, (MediaBrowser.Listener) o);
  }

  @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
  public final void run(MediaSession.ControllerCb controllerCb, int seq) {
    MediaLibrarySessionImpl.t((MediaLibrarySessionImpl) this.d, this.a, this.b, this.c, controllerCb, seq);
  }
}
