/*
 * Kotlin function that takes a reflected Method and returns Types.map applied to that method's
 * return type.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

public final class ReturnTypeMapper implements Function1 {
    public static final ReturnTypeMapper INSTANCE = new ReturnTypeMapper();

    @Override
    public final Object invoke(Object method) {
        // The argument must be a java.lang.reflect.Method; anything else throws
        // ClassCastException.
        Class returnType = ((Method) method).getReturnType();
        Intrinsics.checkNotNullExpressionValue(returnType, "getReturnType(...)");
        return Types.map(returnType);
    }
}
