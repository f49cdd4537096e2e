/*
 * Wraps a property accessor with a name and an optional default for DefaultFieldProperty. The name
 * is read from the accessor's property once, at construction. getHook returns a field that is set
 * to null and never reassigned.
 */
package unnamed

class NamedPropertyRef<Target, Type>(
    private val accessor: PropertyLookup2<Target, Type>,
    private val defaultValue: Type? = null,
) : DefaultFieldProperty<Target, Type>() {

    private val name: String = accessor.property.name

    private val hook: PropertyHook<Target>? = null

    override fun getDefaultValue(): Type? {
        return defaultValue
    }

    override fun getAccessor(): FieldLookup<Target, Type> {
        return accessor
    }

    override fun getHook(): PropertyHook<Target>? {
        return hook
    }

    override fun getName(): String {
        return name
    }
}
