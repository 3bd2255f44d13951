/*
 * Holds one menu identifier, menu_main_b, as a static final int constant.
 */
package com.b;

public final class R$menu {
  public static final int menu_main_b = 0x7f0e0003;

  private R$menu() {
  }
}
