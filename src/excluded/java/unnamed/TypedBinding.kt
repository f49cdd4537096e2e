/*
 * Binds a typed value and a name to a target registry and its field lookup.
 */
package unnamed

interface TypedBinding<Target, Type> {
    val value: Type
    val registry: TargetRegistry<Target>
    fun lookup(): FieldLookup<Target, Type>
    val name: String
}
