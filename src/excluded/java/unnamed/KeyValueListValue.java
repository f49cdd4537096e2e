/*
 * Wraps a list of KeyValuePair as a StateValueHolder of kind KEY_VALUE_LIST, taking equality and
 * hashing from the list. getName joins the mapped entries in "[a, b]" form, and an empty list
 * gives "[]". toString wraps that name in KeyValueList{...}.
 */
package unnamed;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public final class KeyValueListValue implements StateValueHolder {
    public final List<KeyValuePair> values;

    public KeyValueListValue(List<KeyValuePair> values) {
        this.values = values;
    }

    @Override
    public final ValueKind getTypeInfo() {
        return ValueKind.KEY_VALUE_LIST;
    }

    @Override
    public final String getName() {
        return values.stream().map(new MapperFunction(2)).collect(Collectors.joining(", ", "[", "]"));
    }

    @Override
    public final boolean equals(Object obj) {
        boolean b;
        if (this == obj) {
            b = true;
        } else {
            // Equal to any StateValueHolder whose getValue equals this list, not only to another
            // KeyValueListValue.
            b = obj instanceof StateValueHolder && Objects.equals(values, ((StateValueHolder)obj).getValue());
        }
 
        return b;
    }

    @Override
    public final Object getValue() {
        return values;
    }

    @Override
    public final int hashCode() {
        return values.hashCode();
    }

    @Override
    public final String toString() {
        return "KeyValueList{" + getName() + "}";
    }
}
