/*
 * Three-argument function that unboxes all three arguments as Integer, which throws on null or
 * non-Integer input, and then returns the second argument unchanged.
 */
package unnamed;

public final class TripleArgSelector implements ME0 {
    public final ValueSelectors.Builder reducer;

    public TripleArgSelector(ValueSelectors.Builder builder) {
        this.reducer = builder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ((Integer) obj).intValue();
        ((Integer) obj2).intValue();
        ((Integer) obj3).intValue();
        // This call fails only when reducer is null; its result is not used.
        this.reducer.getClass();
        return (Integer) obj2;
    }
}
