/*
 * Two-argument function whose behaviour is chosen by kind. Every kind falls to the default branch,
 * which returns the first argument as an Integer plus one; the second argument is only cast to a
 * context element. For example, invoke(4, element) returns 5.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class BinaryFunctionDispatcher implements Function2 {
    public BinaryFunctionDispatcher(int i) {
        this.kind = i;
    }

    public final int kind;

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            // Case 0, TransitionStyle.Delivery's exit function, stands inline in TransitionStyle.
            default: {
                int intValue = (Integer) p0;
                kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) p1;
                return intValue + 1;
            }
        }
    }
}
