/*
 * Holds shared main-thread and direct executor instances, created once at class load.
 */
package unnamed;

public final class DefaultExecutors {
    public static final MainThreadExecutor mainThreadExecutor = new MainThreadExecutor();
    public static final DirectExecutor directExecutor = new DirectExecutor();
}
