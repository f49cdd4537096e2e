/*
 * A single Function whose behaviour is set by selector: 0 streams an EntryGroup's entries, 1
 * lowercases a string in the root locale, 2 makes a new ConcurrentHashMap and ignores the input,
 * and any other value gives a map entry's value as a string.
 */
package unnamed;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public final class SwitchFunction6 implements Function {
    public final int selector;

    public SwitchFunction6(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object apply(Object param) {
        switch (selector) {
            case 0:
                return ((EntryGroup) param).entries.stream();
            case 1:
                return ((String) param).toLowerCase(Locale.ROOT);
            case 2:
                return new ConcurrentHashMap<>();
            default:
                return ((Map.Entry) param).getValue().toString();
        }
    }
}
