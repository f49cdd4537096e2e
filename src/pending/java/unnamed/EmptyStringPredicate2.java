package unnamed;

public final class EmptyStringPredicate2 extends ArityLambda implements UnaryFunction {

    public static final EmptyStringPredicate2 INSTANCE = new EmptyStringPredicate2(1);

    /**
     * Returns a boxed Boolean. A null input throws NullPointerException and a non-String input
     * throws ClassCastException.
     */
    @Override
    public final Object invoke(Object it) {
        return ((String) it).length() == 0;
    }

    public EmptyStringPredicate2(int arity) {
        super(arity);
    }
}
