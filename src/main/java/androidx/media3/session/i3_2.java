package androidx.media3.session;

// Runs a session action; the index picks which one
public final class i3_2 implements Runnable {
  public final int a;
  public final MediaSessionImpl b;

  public i3_2(MediaSessionImpl mediaSessionImpl, int index) {
    this.a = index;
    this.b = mediaSessionImpl;
  }

  @Override // java.lang.Runnable
  public final void run() {
    // Any index other than 0 runs the second action.
    switch (this.a) {
      case 0:
        MediaSessionImpl.l(this.b);
        break;
      default:
        MediaSessionImpl.i(this.b);
        break;
    }
  }
}
