/*
 * A shared function object that ignores its argument and always returns null.
 */
package unnamed

internal object NullLambda : (FunctionDescriptor2) -> Nothing? {

    override fun invoke(it: FunctionDescriptor2): Nothing? {
        return null
    }
}
