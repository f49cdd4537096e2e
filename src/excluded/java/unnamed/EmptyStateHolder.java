/*
 * Holds one shared EmptyStateHolder, reachable through INSTANCE.
 */
package unnamed;

public final class EmptyStateHolder extends SingletonBase {

  public static final EmptyStateHolder INSTANCE = new EmptyStateHolder();
}
