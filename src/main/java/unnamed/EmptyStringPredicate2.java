/*
 * One-argument function that returns, as a boxed Boolean, whether a string has length zero.
 * Non-String input throws ClassCastException, and null throws NullPointerException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyStringPredicate2 extends Lambda implements Function1 { // ArityLambda/UnaryFunction: kotlin's Lambda/Function1

    /**
     * The arity is 1 because invoke takes one argument.
     */
    public static final EmptyStringPredicate2 INSTANCE = new EmptyStringPredicate2(1);

    @Override
    public final Object invoke(Object it) {
        return ((String) it).length() == 0;
    }

    public EmptyStringPredicate2(int arity) {
        super(arity);
    }
}
