/*
 * Resolver that hands its completer out through a caller-supplied AtomicReference and returns a
 * label built by Sequencer.concat from the base name and "-cancellation".
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CancellationNameProvider implements Callback3.Resolver {
    public final AtomicReference holder;
    public final String baseName;

    public CancellationNameProvider(AtomicReference atomicReference, String str) {
        this.holder = atomicReference;
        this.baseName = str;
    }

    @Override // unnamed.Callback3.Resolver
    public final Object attachCompleter(Callback3.Completer completer) {
        // Publishes the completer to any code holding the same reference.
        this.holder.set(completer);
        return Sequencer.concat(new StringBuilder(), this.baseName, "-cancellation");
    }
}
