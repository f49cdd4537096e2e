/*
 * Builds a function descriptor for a type using the default config keys.
 */
package unnamed

object ConfigFactory2 : Producer {
    override fun create(typeDescriptor: TypeDescriptor): FunctionDescriptor {
        return ConfigHelpers.create(typeDescriptor, ConfigKeys.DEFAULT)
    }
}
