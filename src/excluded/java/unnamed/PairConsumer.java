/*
 * BiConsumer whose type code picks how each pair is handled. Type 0 adds the second argument to
 * the owning MetricStorage's pool. Any other type appends an entry built from the key to an owning
 * StringJoiner. The owner is cast on every call, so it must match the type code.
 */
package unnamed;

import java.util.StringJoiner;
import java.util.function.BiConsumer;

public final class PairConsumer implements BiConsumer {
    public final int type;
    public final Object owner;

    public PairConsumer(final int type, final Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void accept(final Object arg1, final Object arg2) {
        switch (this.type) {
            case 0:
                final AttributeMap attributes = (AttributeMap) arg1;
                final Measurable measurable = (Measurable) arg2;
                ((MetricStorage) this.owner).pool.add(measurable);
                return;
            default:
                final String key = (String) arg1;
                final String value = (String) arg2;
                // The value itself is never written into the entry.
                final String entry = key + "=OBFUSCATED";
                ((StringJoiner) this.owner).add(entry);
        }
    }

}
