/*
 * Returns the defaults held by the given AppComponents when invoked.
 */
package unnamed

class PermissionsDefaultHandler(val components: AppComponents): Function0<Any?> {
    override fun invoke(): Any? = components.defaults
}
