/*
 * Builds one event: F lazily creates a gl attribute store sized from fh1.C, and emit builds a ki2
 * from the limits, sharedState.Code, the scope, a timestamp, the current span context and the
 * attributes, then passes it to sharedState.Z's Z0; emit does nothing once sharedState.L is set.
 */
package unnamed;

import java.util.Objects;

public final class EventBuilder implements yh1 {
    public final PY0 scope;
    public final di1 sharedState;
    public final fh1 limits = fh1.C;
    public gl attributes = null;

    public EventBuilder(di1 sharedState, PY0 scope) {
        this.sharedState = sharedState;
        // Checked after the assignment, so a null state fails the constructor with
        // NullPointerException.
        Objects.requireNonNull(sharedState);
        this.scope = scope;
    }

    @Override // unnamed.yh1
    public final yh1 F(Zk key, Object value) {
        // Null keys, empty key names and null values are skipped silently, and the builder is
        // still returned for chaining.
        if (key != null && !key.getKey().isEmpty() && value != null) {
            // Created on first use, so an event with no attributes reaches ki2 with null.
            if (this.attributes == null) {
                fh1 currentLimits = this.limits;
                this.attributes = new gl(currentLimits.Code(), currentLimits.C());
            }
            this.attributes.C(key, value);
        }
        return this;
    }

    @Override // unnamed.yh1
    public final void emit() {
        di1 state = this.sharedState;
        if (state.L != null) {
            return;
        }
        mX current = mX.current();
        long timestamp = OA3.c.n(true);
        Hh1 processor = state.Z;
        fo limitsValue = this.limits;
        Bo bo = state.Code;
        // Span context comes from the same mX passed to Z0, so both describe one context.
        Mw2 spanContext = Jw2.h(current).C();
        gl attributes = this.attributes;
        processor.Z0(current, new ki2(limitsValue, bo, this.scope, timestamp, spanContext, attributes));
    }
}
