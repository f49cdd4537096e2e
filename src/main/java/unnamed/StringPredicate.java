/*
 * Accepts any String or null; a non-String argument fails the cast with ClassCastException.
 */
package unnamed;

import java.util.function.Predicate;

public final class StringPredicate implements Predicate {
    @Override
    public final boolean test(Object obj) {
        String str = (String) obj;
        return true;
    }
}
