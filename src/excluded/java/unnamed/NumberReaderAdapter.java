/*
 * Adapts two untyped objects, owner and source, to two callbacks. As a scope callback, it hands
 * the scope a MultiCallbackHandler2 built from source. As a JSON value reader, it reads one number
 * from source's reader. Each method casts the fields to fixed types, so constructing it with other
 * types fails only when that method runs.
 */
package unnamed;

import io.sentry.android.core.ActivityLifecycleIntegration;

import java.io.IOException;

public final class NumberReaderAdapter implements ScopeCallback, JsonTreeBuilder.JsonValueReader {
    public final Object owner;
    public final Object source;

    public NumberReaderAdapter(Object obj, Object obj2) {
        this.owner = obj;
        this.source = obj2;
    }

    @Override
    public void configure(io.sentry.cOm6 scope) {
        ((ActivityLifecycleIntegration) this.owner).getClass();
        scope.p(new MultiCallbackHandler2((ScopeTarget) this.source, 3, scope));
    }

    // Tries int first, then double, then long.
    @Override
    public Object readNumber() throws IOException {
        NumberSource numberSource = (NumberSource) this.source;
        ((JsonTreeBuilder) this.owner).getClass();
        Number number;
        // An exception from nextInt falls through to nextDouble, and one from nextDouble falls
        // through to nextLong, whose exception is not caught and propagates.
        try {
            number = numberSource.reader.nextInt();
        } catch (Exception e) {
            try {
                number = numberSource.reader.nextDouble();
            } catch (Exception e1) {
                number = numberSource.reader.nextLong();
            }
        }
        return number;
    }
}
