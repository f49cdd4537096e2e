/*
 * Presents a type alias as a denotable type constructor whose built-ins and parameters come from
 * the alias. Supertypes are borrowed from the underlying type's constructor, which requires the
 * alias to be a ClassDescriptorImpl.
 */
package unnamed

class TypeAliasConstructor(private val typeAlias: Descriptor) : TypeConstructor {
    override fun getDeclarationDescriptor(): ResultHolder2 = typeAlias

    override fun isDenotable(): Boolean = true

    override fun getBuiltIns(): BuiltIns = TypeMapper.getBuiltIns(typeAlias)

    override fun getSupertypes(): Collection<UpperBound> =
        (typeAlias as ClassDescriptorImpl).underlyingType.constructor.getSupertypes()

    override fun getParameters(): List<ResolvedParameter> = typeAlias.getTypeConstructorTypeParameters()

    override fun toString(): String = "[typealias ${typeAlias.getName().asString()}]"
}
