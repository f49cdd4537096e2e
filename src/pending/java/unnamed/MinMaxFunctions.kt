/*
 * Integer min and max are exposed as two-argument function objects wrapped in LambdaWrapper.
 */
package unnamed

import kotlin.math.max
import kotlin.math.min

object MinMaxFunctions {
    val MIN = LambdaWrapper(MinFunction)
    val MAX = LambdaWrapper(MaxFunction)

    object MinFunction : FunctionReference2(2, bm1::class.java, "min", "min(II)I", 1), TwoArgFunction {
        // Both arguments are cast to Number and truncated to Int, so 2.9 and 3 give 2.
        override fun invoke(first: Any?, second: Any?): Any? = min((first as Number).toInt(), (second as Number).toInt())
    }

    object MaxFunction : FunctionReference2(2, bm1::class.java, "max", "max(II)I", 1), TwoArgFunction {
        override fun invoke(first: Any?, second: Any?): Any? = max((first as Number).toInt(), (second as Number).toInt())
    }
}
