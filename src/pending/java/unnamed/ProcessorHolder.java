/*
 * Holder with an initialization flag and a LockHolder created with it. The constructor ignores its
 * arguments.
 */
package unnamed;

public final class ProcessorHolder {
    public boolean initialized = false;
    public final LockHolder store = new LockHolder();

    public ProcessorHolder(HolderConfig config, HolderContext holderContext) {
    }
}
