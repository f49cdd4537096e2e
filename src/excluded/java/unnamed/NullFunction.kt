/*
 * A single shared function that ignores its FunctionDescriptor2 argument and always returns null.
 */
package unnamed

object NullFunction : Function1<FunctionDescriptor2, Any?> {
    override fun invoke(descriptor: FunctionDescriptor2): Any? = null
}
