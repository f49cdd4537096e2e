package unnamed;

public final class DefaultSingleton extends SingletonBase {
    /**
     * Shared instance, with no members beyond those SingletonBase has.
     */
    public static final DefaultSingleton INSTANCE = new DefaultSingleton();
}
