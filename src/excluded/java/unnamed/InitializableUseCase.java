/*
 * Base for components that attach to a ConnectionHolder and must be initialized once before use.
 */
package unnamed;

public abstract class InitializableUseCase extends BundleSender {
    public boolean initialized;

    public InitializableUseCase(ConnectionHolder connectionHolder) {
        super(connectionHolder);
        ((ConnectionHolder) this.target).componentCount++;
    }

    public final void ensureInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /**
     * A second call after success throws. The flag and the holder's initializedCount change only
     * when doInitialize() returns false. If it returns true, the object stays uninitialized,
     * ensureInitialized() keeps throwing and initialize() may be called again.
     */
    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        if (!doInitialize()) {
            ((ConnectionHolder) this.target).initializedCount.incrementAndGet();
            this.initialized = true;
        }
    }

    public abstract boolean doInitialize();
}
