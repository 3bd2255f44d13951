/*
 * Captures an action index and two arguments so the call can be run later by whoever holds the
 * Runnable; run casts both arguments to the types of the chosen branch and makes exactly one
 * static call.
 */
package androidx.media3.session;

// Executes a deferred action with two arguments; the index picks the action
public final class g_2 implements Runnable {
  public final int a;
  public final Object b;
  public final Object c;

  public g_2(int index, Object arg1, Object arg2) {
    this.a = index;
    this.b = arg1;
    this.c = arg2;
  }

  @Override // java.lang.Runnable
  public final void run() {
    // Indexes 0 to 4 each name one handler; any other index, such as 5, runs MediaSessionStub.H0.
    // Branches 0 and 1 take the holder first and the browser or controller second.
    switch (this.a) {
      case 0:
        MediaBrowser.Builder.a((MediaControllerHolder) this.b, (MediaBrowser) this.c);
        break;
      case 1:
        MediaController.Builder.a((MediaControllerHolder) this.b, (MediaController) this.c);
        break;
      case 2:
        MediaLibraryServiceLegacyStub.h(
            (com.google.common.util.concurrent.p_2) this.b,
            (com.google.common.util.concurrent.m_2) this.c);
        break;
      case 3:
        MediaLibrarySessionImpl.A(
            (MediaLibrarySessionImpl) this.b, (com.google.common.util.concurrent.m_2) this.c);
        break;
      case 4:
        MediaSessionLegacyStub.q(
            (MediaSessionLegacyStub.SessionTask) this.b, (MediaSession.ControllerInfo) this.c);
        break;
      default:
        MediaSessionStub.H0((MediaSessionStub) this.b, (MediaSession.ControllerInfo) this.c);
        break;
    }
  }
}
