package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InitFlag {
    public static final AtomicBoolean INITIALIZED = new AtomicBoolean(false);
    /** Set by tests: progress bars then stand still in red. */
    public static final AtomicBoolean unitTestingProperty = new AtomicBoolean(false);
}
