package unnamed;

public final class DefaultSingleton extends SingletonBase {

  /**
   * Shared instance; the class adds no members of its own.
   */
  public static final DefaultSingleton INSTANCE = new DefaultSingleton();
}
