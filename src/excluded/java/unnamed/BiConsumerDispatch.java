/*
 * Routes each key and value pair by the kind chosen at construction. Kind 0 appends the value to a
 * MetricStorage's list, kind 1 adds a text entry built from the key to a StringJoiner, and any
 * other kind forwards the pair to a KeyedValueSink.
 */
package unnamed;

import java.util.StringJoiner;
import java.util.function.BiConsumer;

public final class BiConsumerDispatch implements BiConsumer
{
    public final Object target;
    public final int kind;

    /**
     * Kind and target must match: a target of the wrong type for its kind throws
     * ClassCastException on the first accept.
     */
    public BiConsumerDispatch(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object key, Object val)
    {
        switch (kind)
        {
            case 0:
                AttributeMap mk = (AttributeMap) key;
                Measurable bs = (Measurable) val;
                ((MetricStorage) target).collectedList.add(bs);
                return;
            // Only the key reaches the joiner; each entry is the key followed by a fixed suffix.
            case 1:
                String a = (String) key;
                String b = (String) val;
                String v1 = a + "=OBFUSCATED";
                ((StringJoiner) target).add(v1);
                return;
            default:
                Keyed typ = (Keyed) key;
                KeyedValueSink sink = (KeyedValueSink) target;
                sink.put(typ, val);
        }
    }
}
