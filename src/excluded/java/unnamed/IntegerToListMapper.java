/*
 * Function that casts its argument to Integer, so any other type throws ClassCastException, and
 * pairs it with an empty list.
 */
package unnamed;

import java.util.Collections;
import java.util.function.Function;

public final class IntegerToListMapper implements Function {

    @Override
    public final Object apply(Object value) {
        Integer integer = (Integer) value;
        return new ValueWithList(integer, Collections.emptyList());
    }
}
