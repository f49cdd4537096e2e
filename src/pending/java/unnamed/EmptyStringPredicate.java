package unnamed;

public final class EmptyStringPredicate extends c91 implements wE0 {
    public static final EmptyStringPredicate INSTANCE = new EmptyStringPredicate(1);

    public EmptyStringPredicate(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object input) {
        // The cast is unchecked: non-String input throws ClassCastException and null throws
        // NullPointerException.
        return ((String) input).length() == 0;
    }
}
