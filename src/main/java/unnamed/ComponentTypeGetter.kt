/*
 * Function object that returns the component type of an array class, or null for any class that is
 * not an array.
 */
package unnamed

object ComponentTypeGetter : Function1<Class<*>, Class<*>?> {
    override fun invoke(type: Class<*>) = type.componentType
}
