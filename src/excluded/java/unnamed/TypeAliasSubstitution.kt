/*
 * Records one level of type-alias expansion: the alias, its arguments, each parameter key mapped
 * to its argument, and the enclosing substitution. containsDescriptor walks up through the
 * parents, so it finds the alias at any depth.
 */
package unnamed

class TypeAliasSubstitution(
    val parent: TypeAliasSubstitution?,
    val typeAliasDescriptor: TypeAliasDescriptor,
    val arguments: List<MapOptionsProvider>,
    val argumentsMap: Map<ResolvedParameter, MapOptionsProvider>
) {
    fun containsDescriptor(descriptor: TypeAliasDescriptor): Boolean =
        typeAliasDescriptor == descriptor || parent?.containsDescriptor(descriptor) ?: false

    companion object {
        fun create(
            parent: TypeAliasSubstitution?,
            typeAliasDescriptor: TypeAliasDescriptor,
            arguments: List<MapOptionsProvider>
        ): TypeAliasSubstitution {
            val parameters = typeAliasDescriptor.typeConstructor().parameters
            // zip stops at the shorter list, so two parameters with three arguments give two
            // entries. If two parameters share a key, toMap keeps the later argument.
            val argumentsMap =
                parameters
                    .map { it.key() }
                    .zip(arguments)
                    .toMap()

            return TypeAliasSubstitution(parent, typeAliasDescriptor, arguments, argumentsMap)
        }
    }
}
