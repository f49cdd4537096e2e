/*
 * Two-argument callback that turns each key and value into an AttributeEntry and appends it to a
 * list the caller supplies. The key must be a Keyed, and the ordinal of its descriptor decides how
 * the value is cast. Ordinals 0 to 3 handle single string, boolean, long and double values, and 4
 * to 7 handle lists of those same types. Every value is built through AttributeValue.Builder; list
 * elements are converted one by one and then combined by AttributeArrays.toValue. Each successful
 * call adds exactly one entry to results.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

public final class ValueListAccumulator implements BiConsumer {
    /**
     * The caller shares this list, and entries land in it in call order; nothing here synchronizes
     * access to it.
     */
    public final ArrayList results;

    public ValueListAccumulator(ArrayList results) {
        this.results = results;
    }

    @Override
    public final void accept(Object key, Object value) {
        // A key that is not a Keyed throws ClassCastException before anything is added.
        Keyed keyed = (Keyed) key;
        AttributeEntry.Builder builder = new AttributeEntry.Builder();
        builder.key = keyed.getKey();
        // The branch depends on the declaration order of the descriptor's enum, so reordering its
        // constants changes which cast is applied to a value.
        int ordinal = keyed.getDescriptor().ordinal();
        AttributeValue modelValue;
        if (ordinal == 0) {
            AttributeValue.Builder valueBuilder = new AttributeValue.Builder();
            // Each builder sets one value slot and clears the other six, so the result carries a
            // single kind. For a string this happens even when the string is null.
            valueBuilder.stringValue = (String) value;
            valueBuilder.boolValue = null;
            valueBuilder.intValue = null;
            valueBuilder.doubleValue = null;
            valueBuilder.arrayValue = null;
            valueBuilder.kvlistValue = null;
            valueBuilder.bytesValue = null;
            modelValue = valueBuilder.build();
        } else if (ordinal == 1) {
            Boolean bool = (Boolean) value;
            AttributeValue.Builder valueBuilder = new AttributeValue.Builder();
            // A null Boolean leaves the builder untouched, so the entry still gets a value, just
            // one with no slot set by this code. The long and double branches below do the same.
            if (bool != null) {
                valueBuilder.boolValue = bool;
                valueBuilder.stringValue = null;
                valueBuilder.intValue = null;
                valueBuilder.doubleValue = null;
                valueBuilder.arrayValue = null;
                valueBuilder.kvlistValue = null;
                valueBuilder.bytesValue = null;
            }
            modelValue = valueBuilder.build();
        } else if (ordinal == 2) {
            Long aLong = (Long) value;
            AttributeValue.Builder valueBuilder = new AttributeValue.Builder();
            if (aLong != null) {
                valueBuilder.intValue = aLong;
                valueBuilder.stringValue = null;
                valueBuilder.boolValue = null;
                valueBuilder.doubleValue = null;
                valueBuilder.arrayValue = null;
                valueBuilder.kvlistValue = null;
                valueBuilder.bytesValue = null;
            }
            modelValue = valueBuilder.build();
        } else if (ordinal == 3) {
            Double d = (Double) value;
            AttributeValue.Builder valueBuilder = new AttributeValue.Builder();
            if (d != null) {
                valueBuilder.doubleValue = d;
                valueBuilder.stringValue = null;
                valueBuilder.boolValue = null;
                valueBuilder.intValue = null;
                valueBuilder.arrayValue = null;
                valueBuilder.kvlistValue = null;
                valueBuilder.bytesValue = null;
            }
            modelValue = valueBuilder.build();
        } else if (ordinal == 4) {
            // The value has to be a List, and its size presizes the result. A null value or a
            // value that is not a list throws here.
            ArrayList<AttributeValue> values = new ArrayList<>(((List) value).size());
            for (String string : (List<String>) value) {
                AttributeValue.Builder valueBuilder = new AttributeValue.Builder();
                valueBuilder.stringValue = string;
                valueBuilder.boolValue = null;
                valueBuilder.intValue = null;
                valueBuilder.doubleValue = null;
                valueBuilder.arrayValue = null;
                valueBuilder.kvlistValue = null;
                valueBuilder.bytesValue = null;
                values.add(valueBuilder.build());
            }
            // The per-element values are combined into one array-valued AttributeValue by
            // AttributeArrays.toValue.
            modelValue = AttributeArrays.toValue(values);
        } else if (ordinal == 5) {
            ArrayList<AttributeValue> values = new ArrayList<>(((List) value).size());
            for (Boolean bool : (List<Boolean>) value) {
                AttributeValue.Builder valueBuilder = new AttributeValue.Builder();
                // Null elements are still added as values with no slot set, so the array keeps the
                // input's length and positions. For example, [true, null, false] gives three
                // values, and the middle one is blank.
                if (bool != null) {
                    valueBuilder.boolValue = bool;
                    valueBuilder.stringValue = null;
                    valueBuilder.intValue = null;
                    valueBuilder.doubleValue = null;
                    valueBuilder.arrayValue = null;
                    valueBuilder.kvlistValue = null;
                    valueBuilder.bytesValue = null;
                }
                values.add(valueBuilder.build());
            }
            modelValue = AttributeArrays.toValue(values);
        } else if (ordinal == 6) {
            ArrayList<AttributeValue> values = new ArrayList<>(((List) value).size());
            for (Long aLong : (List<Long>) value) {
                AttributeValue.Builder valueBuilder = new AttributeValue.Builder();
                if (aLong != null) {
                    valueBuilder.intValue = aLong;
                    valueBuilder.stringValue = null;
                    valueBuilder.boolValue = null;
                    valueBuilder.doubleValue = null;
                    valueBuilder.arrayValue = null;
                    valueBuilder.kvlistValue = null;
                    valueBuilder.bytesValue = null;
                }
                values.add(valueBuilder.build());
            }
            modelValue = AttributeArrays.toValue(values);
        } else if (ordinal == 7) {
            ArrayList<AttributeValue> values = new ArrayList<>(((List) value).size());
            for (Double d : (List<Double>) value) {
                AttributeValue.Builder valueBuilder = new AttributeValue.Builder();
                if (d != null) {
                    valueBuilder.doubleValue = d;
                    valueBuilder.stringValue = null;
                    valueBuilder.boolValue = null;
                    valueBuilder.intValue = null;
                    valueBuilder.arrayValue = null;
                    valueBuilder.kvlistValue = null;
                    valueBuilder.bytesValue = null;
                }
                values.add(valueBuilder.build());
            }
            modelValue = AttributeArrays.toValue(values);
        } else {
            // An ordinal above 7 throws before any entry is built, so results is left unchanged.
            throw new UnsupportedOperationException();
        }
        builder.value = modelValue;
        AttributeEntry build = new AttributeEntry(builder.key, builder.value, builder.buildUnknownFields());

        // The append happens only after the value was built, so a failed cast or an unsupported
        // ordinal adds nothing to results.
        this.results.add(build);
    }
}
