/*
 * Recursively flattens a value tree into the given list. List nodes are expanded in order, wrapper
 * nodes add their inner value, and any other value is added wrapped in a ProtoValue.
 */
package unnamed;

import java.util.ArrayList;

public final class ValueFlattener {
    public static void flatten(EventListenerStub value, ArrayList list) {
        if (value instanceof FieldValueList) {
            for (EventListenerStub item : (ArrayList<EventListenerStub>) ((FieldValueList) value).values) {
                flatten(item, list);
            }
        } else if (value instanceof FieldValueWrapper) {
            list.add(((FieldValueWrapper) value).value);
        } else {
            list.add(new ProtoValue(value));
        }
    }
}
