/*
 * Gives a singleton created at class initialization, after a logger named after the class has been
 * requested.
 */
package unnamed;

import java.util.logging.Logger;

public final class LoggerHolder2 {
    public static final LoggerHolder2 INSTANCE;

    static {
        Logger.getLogger(LoggerHolder2.class.getName());
        INSTANCE = new LoggerHolder2();
    }
}
