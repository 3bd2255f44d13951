/*
 * Holds three mipmap resource IDs as compile-time ints; never instantiated.
 */
package com.fenvatra;

public final class R$mipmap {
  public static final int img_launcher = 2131689472;

  public static final int img_launcher_round = 2131689473;

  public static final int img_mc_bg3 = 2131689474;

  private R$mipmap() {}
}
