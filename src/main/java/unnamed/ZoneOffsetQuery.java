/*
 * A temporal query that extracts the zone offset from any temporal object through ZoneOffset.from,
 * which throws DateTimeException when no offset can be obtained.
 */
package unnamed;

import java.time.ZoneOffset;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalQuery;

public final class ZoneOffsetQuery implements TemporalQuery {
    @Override
    public final Object queryFrom(TemporalAccessor accessor) {
        ZoneOffset offset = ZoneOffset.from(accessor);
        return offset;
    }
}
