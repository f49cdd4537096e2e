/*
 * Supplies a shared default ConfigResult for cumulative loaders: an empty list, a false flag and
 * CUMULATIVE mode.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class CumulativeConfigBase<T extends Measurable> implements ConfigLoader<T> {
    public static final ConfigResult DEFAULT_CONFIG;

    static {
        ConfigMode mode = ConfigMode.CUMULATIVE;
        List list = Collections.emptyList();
        DEFAULT_CONFIG = new ConfigResult(list, false, mode);
    }
}
