package fr.obvator.codespostaux.library;

/**
 * the BR of the module.
 */
public class BR {
  /**
   * Id 0 is reserved for _all, meaning every bindable property.
   */
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int retryAction = 2;

  public static final int viewModel = 3;
}
