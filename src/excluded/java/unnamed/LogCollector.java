/*
 * Narrows Lw2's Z to return LogCollector so chained calls keep this type. Code hands each entry of
 * a non-empty extras to an EntryConsumer built around this collector.
 */
package unnamed;

import java.time.Instant;

public interface LogCollector extends Lw2 {
    @Override
    public default LogCollector Z(Instant time) {
        return (LogCollector) Lw2.super.Z(time);
    }

    @Override
    public default LogCollector Code(aU2 extras) {
        if (!extras.isEmpty()) {
            extras.forEach(new EntryConsumer(0, this));
        }
        return this;
    }
}
