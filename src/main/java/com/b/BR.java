package com.b;

/**
 * The data-binding variable ids that face B's screens name. The values are the ids that the
 * bindings' setVariable switches test: 17 is the screen or dialog itself, 16 the shared
 * MainViewModel, 44 the screen's own view model, 3 its list adapter and 12 a title text. Two
 * names can share an id when two screens name the same variable differently.
 */
public class BR {
  public static final int _all = 0;

  public static final int adapter = 3;

  public static final int data = 17;

  public static final int defaultVM = 16;

  public static final int handler = 17;

  public static final int title = 12;

  public static final int viewModel = 44;
}
