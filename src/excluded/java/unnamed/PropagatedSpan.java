/*
 * Span that only carries a context and ignores every recording call. Setters, end, flush and error
 * reporting do nothing, and the chaining methods return this so chained calls still work. The
 * shared instance uses FlagHolders.DEFAULT as its context.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class PropagatedSpan implements TraceSpan {
    public static final PropagatedSpan instance = new PropagatedSpan(FlagHolders.DEFAULT);
    public final FlagHolder spanContext;

    public PropagatedSpan(FlagHolder holder) {
        this.spanContext = holder;
    }

    @Override
    public final FlagHolder getSpanContext() {
        return this.spanContext;
    }

    @Override
    public final void setExtras(ExtrasMap extras) {
    }

    @Override
    public final TraceSpan recordException(Throwable th, EventAttributes attributes) {
        return this;
    }

    @Override
    public final void end(long j, TimeUnit timeUnit) {
    }

    @Override
    public final void setError(Throwable th) {
    }

    @Override
    public final TraceSpan addEvent(String str) {
        return this;
    }

    @Override
    public final void flush() {
    }

    @Override
    public final <T> TraceSpan setAttribute(Keyed<T> key, T value) {
        return this;
    }

    @Override
    public final void addAnnotation(String str, String str2) {
    }

    @Override
    public final String toString() {
        return "PropagatedSpan{" + String.valueOf(this.spanContext) + "}";
    }
}
