/*
 * Mutable holder for a nullable version and a raw map of entries.
 */
package unnamed;

import java.util.Map;

public final class MapHolder3 extends TaskResultBase {
    public Integer version;
    public Map entries;

    public MapHolder3() {
        super(0);
    }
}
