package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stores an error code and a map of error codes by module name.
 */

public abstract class SplitInstallErrorCodes {

    /**
     * Has a null error code and an empty, unmodifiable per-module map.
     */
    public static final SplitInstallTestConfig EMPTY;

    static {
        Map map = Collections.unmodifiableMap(new HashMap());
        if (map == null) {
            throw new NullPointerException("Null splitInstallErrorCodeByModule");
        }
        EMPTY = new SplitInstallTestConfig(null, map);
    }

    /**
     * May be null, as EMPTY shows.
     */
    public abstract Integer errorCode();

    public abstract Map errorCodesByModule();
}
