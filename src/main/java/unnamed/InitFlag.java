package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InitFlag {
    public static final AtomicBoolean INITIALIZED = new AtomicBoolean(false);
}
