/*
 * Predicate answering whether a String has length zero; a non-String argument fails the cast and
 * null throws.
 */
package unnamed;

public final class IsEmptyStringPredicate extends c91 implements wE0 {
    public static final IsEmptyStringPredicate INSTANCE = new IsEmptyStringPredicate(1);

    public IsEmptyStringPredicate(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(((String) obj).length() == 0);
    }
}
