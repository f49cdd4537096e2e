/*
 * Validator that accepts a function only if no value parameter is a vararg or has a default value.
 * A function with no parameters passes.
 */
package unnamed

object NoVarargsOrDefaultsRule : Validator {

    override fun isValid(descriptor: FunctionDescriptor): Boolean {
        val iterable = descriptor.valueParameters

        for (parameter in iterable) {
            if (!TypeMapper.isVararg(parameter) && parameter.defaultValue == null) continue
            return false
        }
        return true
    }

    override fun getDescription(): String =
        "should not have varargs or parameters with default values"
}
