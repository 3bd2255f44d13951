package androidx.media3.session;

// Runs a single-object action such as releasing a controller; the index picks the action
public final class h1_2 implements Runnable {
  public final int a;
  public final Object b;

  /**
   * The object's type must match the cast used by the index's branch.
   */
  public h1_2(Object signal, int index) {
    this.a = index;
    this.b = signal;
  }

  @Override // java.lang.Runnable
  public final void run() {
    // Index 2 calls release() directly; every index above 2 reaches the default.
    switch (this.a) {
      case 0:
        MediaControllerImplBase.d1((MediaControllerImplBase) this.b);
        break;
      case 1:
        MediaSessionImpl.c((MediaSessionImpl) this.b);
        break;
      case 2:
        ((MediaController) this.b).release();
        break;
      default:
        MediaSessionService.c((MediaSessionService) this.b);
        break;
    }
  }
}
