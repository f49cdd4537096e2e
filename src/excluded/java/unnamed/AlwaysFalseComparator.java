/*
 * Two-argument function that casts both arguments to Supplier3 and then answers false, whatever
 * they hold.
 */
package unnamed;

public final class AlwaysFalseComparator implements TwoArgFunction {
    public static final AlwaysFalseComparator INSTANCE = new AlwaysFalseComparator();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Supplier3 member1 = (Supplier3) obj;
        Supplier3 member2 = (Supplier3) obj2;
        return Boolean.FALSE;
    }
}
