/*
 * Constant holding a string, typed as the module's built-in string type.
 */
package unnamed

class StringConstant(value: String) : ValueHolder5<String>(value) {

    override fun transform(module: TypeDescriptor): UpperBound = module.builtIns.stringType

    override fun toString() = "\"$value\""
}
