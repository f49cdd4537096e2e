/*
 * Provides one shared one-argument Kotlin function that reports whether a string is empty.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyStringPredicate extends Lambda implements Function1 { // c91/wE0: kotlin's Lambda/Function1
    public static final EmptyStringPredicate INSTANCE = new EmptyStringPredicate(1);

    public EmptyStringPredicate(int arity) {
        super(arity);
    }

    /**
     * The input must be a non-null String, or the cast or the length call throws.
     */
    @Override
    public final Object invoke(Object input) {
        return ((String) input).length() == 0;
    }
}
