/*
 * Holds a static java.util.logging Logger named after this class, together with a shared static
 * AtomicBoolean flag.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

public final class LoggerHolder3 {

    public static final Logger logger = Logger.getLogger(LoggerHolder3.class.getName());

    public static final AtomicBoolean warned = new AtomicBoolean();

}
