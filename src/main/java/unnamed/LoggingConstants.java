/*
 * Holds the constant FLAG_NONE, which is 0; its static block also requests a Logger for this class
 * and discards it.
 */
package unnamed;

import java.util.logging.Logger;

public final class LoggingConstants {
    public static final int FLAG_NONE;

    static {
        FLAG_NONE = 0;
        Logger.getLogger(LoggingConstants.class.getName());
    }
}
