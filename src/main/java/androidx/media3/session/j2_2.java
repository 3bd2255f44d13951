/*
 * Holds two values and a Bundle. Run as a legacy session task the values are the stub and a
 * SessionCommand, with the Bundle and the controller appended; accepted as a Consumer they are a
 * compat callback and a String, with the Bundle and the MediaController.Listener appended.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.util.Consumer;

// Forwards a command with its extras to a controller listener or a legacy session task
public final class j2_2 implements Consumer, MediaSessionLegacyStub.SessionTask {
  public final Object b;
  public final Object c;
  public final Bundle a;

  /**
   * The Bundle is always passed as the third handler argument, after both captured values.
   */
  public j2_2(Object target1, Object target2, Bundle args) {
    this.b = target1;
    this.c = target2;
    this.a = args;
  }

  @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
  public final void run(MediaSession.ControllerInfo controller) {
    MediaSessionLegacyStub.m((MediaSessionLegacyStub) this.b, (SessionCommand) this.c, this.a, controller);
  }

  @Override
  public final void accept(Object o) {
    MediaControllerImplLegacy.ControllerCompatCallback.c((MediaControllerImplLegacy.ControllerCompatCallback) this.b, (String) this.c, this.a, (MediaController.Listener) o);
  }
}
