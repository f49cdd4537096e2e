/*
 * Exposes a logger named after this class and one shared FrameTransform that does nothing.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Holds a shared logger and a no-op {@link FrameTransform}.
 */
public final class NoOpListeners {
    public static final Logger LOG = Logger.getLogger(NoOpListeners.class.getName());

    public static final FrameTransform NO_OP = new AbstractFrameTransform() {

        @Override
        public final void consume(ExecutionContext context, ExtrasMap size, long timeout) {
        }

        // transform returns the incoming context untouched and consume ignores its arguments, so
        // NO_OP can fill any slot where a transform is required.
        @Override
        public final ExecutionContext transform(ExecutionContext context, ExtrasMap size, long timeout) {
            return context;
        }
    };
}
