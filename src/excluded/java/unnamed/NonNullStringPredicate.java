/*
 * Accepts any non-null string; an argument of another type throws ClassCastException.
 */
package unnamed;

public final class NonNullStringPredicate implements ValuePredicate {
    @Override
    public final boolean apply(Object obj) {
        String it = (String) obj;
        return it != null;
    }
}
