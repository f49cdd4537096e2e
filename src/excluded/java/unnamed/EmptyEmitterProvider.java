/*
 * Supplies one shared emitter that discards everything: every emitter() call returns the same
 * no-op instance, so callers can emit unconditionally.
 */
package unnamed;

public final class EmptyEmitterProvider implements EmitterProvider {
    public static final EmptyEmitterProvider INSTANCE = new EmptyEmitterProvider();
    public static final NoOpEmitter NO_OP = new NoOpEmitter();

    @Override
    public final Emitter emitter() {
        return NO_OP;
    }

    // Emitter that ignores every value and emits nothing.
    public static final class NoOpEmitter implements Emitter {
        @Override
        public final <T> Emitter by(AttributeKey<T> key, T value) {
            // Returning this keeps chains such as by(a, x).by(b, y).emit() valid while recording
            // nothing.
            return this;
        }

        @Override
        public final void emit() {
        }
    }
}
