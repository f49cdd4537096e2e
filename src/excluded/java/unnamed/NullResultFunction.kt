/*
 * A singleton function that ignores its FunctionDescriptor2 argument and always returns null.
 */
package unnamed

object NullResultFunction : (FunctionDescriptor2) -> Any? {

    override fun invoke(p1: FunctionDescriptor2): Any? {
        return null
    }

}
