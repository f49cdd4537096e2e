/*
 * Kotlin function singleton that casts its argument to FunctionInput and returns an empty string;
 * any other argument type throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class EmptyStringFunction implements Function1 {
    public static final EmptyStringFunction INSTANCE = new EmptyStringFunction();

    @Override
    public final Object invoke(Object argument) {
        FunctionInput input = (FunctionInput)argument;
        int limit = Constants.LIMIT;
        return "";
    }
}
