/*
 * Function that turns a SpanData into a SpanContextData. It first passes the snapshot to the
 * owner's spanMapper and drops that result. It then wraps the owner's context, the snapshot and
 * FlagSource.enabledFlags.
 */
package unnamed;

import java.util.function.Function;

public final class ContextMapper implements Function {

    public final SpanContextFactory owner;

    public ContextMapper(SpanContextFactory owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object span) {
        SpanData snapshot = (SpanData) span;
        SpanContextFactory factory = owner;
        factory.spanMapper.apply(snapshot);
        return new SpanContextData(factory.context,
                snapshot,
                FlagSource.enabledFlags);
    }
}
