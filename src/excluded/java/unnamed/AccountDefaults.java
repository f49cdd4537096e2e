/*
 * Exposes a single integer constant, zero, which a static initializer assigns.
 */
package unnamed;

public final class AccountDefaults extends AccountService.Stub {
  public static final int NO_FLAGS;

  static {
    NO_FLAGS = 0;
  }
}
