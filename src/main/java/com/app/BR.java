package com.app;

/**
 * The data-binding variable ids that the shared dialogs name. The values are the ids that the
 * bindings' setVariable switches test: 17 and 43 are the dialog itself (43 in the live dialog's
 * binding), 16 the shared MainViewModel, 44 the dialog's view model and 27 a layout manager.
 */
public class BR {
  public static final int _all = 0;

  public static final int listener = 16;

  public static final int loading = 17;

  public static final int manager = 27;

  public static final int view = 43;

  public static final int viewModel = 44;
}
