/*
 * Subclasses supply the five refine operations, and prepareType just forwards to refineType.
 * DefaultTypeRefiner changes nothing: the module, constructor and descriptor calls do nothing,
 * supertypes come straight from the class's type constructor, and a type marker is returned as a
 * ResolvedType.
 */
package unnamed

/**
 * Type refiner whose type preparation is its type refinement.
 */
abstract class TypeRefinerBase : TypePreparerBase(8) {

    object DefaultTypeRefiner : TypeRefinerBase() {
        override fun refineTypeConstructor(typeConstructor: ConstructorInfo?) {}

        override fun refineModule(module: ModuleInfo?) {}

        override fun refineDescriptor(descriptor: DeclarationInfo) {
        }

        override fun refineSupertypes(classDescriptor: ClassInfo): Collection<ResolvedType> {
            return classDescriptor.typeConstructor.supertypes
        }

        override fun refineType(type: TypeMarkerInfo): ResolvedType {
            // Throws ClassCastException if the marker is not a ResolvedType.
            return type as ResolvedType
        }
    }

    override fun prepareType(type: TypeMarkerInfo): ResolvedType = refineType(type)

    abstract fun refineTypeConstructor(typeConstructor: ConstructorInfo?)

    abstract fun refineModule(module: ModuleInfo?)

    abstract fun refineDescriptor(descriptor: DeclarationInfo)

    abstract fun refineSupertypes(classDescriptor: ClassInfo): Collection<ResolvedType>

    abstract fun refineType(type: TypeMarkerInfo): ResolvedType
}
