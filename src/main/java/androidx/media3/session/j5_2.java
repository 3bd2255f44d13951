package androidx.media3.session;

import supplier.ValueSupplier;

// Supplies the value created by SimpleBitmapLoader
public final class j5_2 implements ValueSupplier {
  @Override
  public final Object get() {
    // Delegates on every get(); nothing is cached here.
    return SimpleBitmapLoader.a();
  }
}
