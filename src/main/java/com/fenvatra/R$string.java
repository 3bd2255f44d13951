/*
 * Holds string resource IDs as compile-time ints; each value identifies a resource, and the text
 * itself is resolved at runtime.
 */
package com.fenvatra;

public final class R$string {
  public static final int admob_app_id = 2131886109;

  public static final int app_name = 2131886165;

  public static final int facebook_app_id = 2131886345;

  public static final int facebook_client_token = 2131886346;

  public static final int fb_login_protocol_scheme = 2131886351;

  private R$string() {}
}
