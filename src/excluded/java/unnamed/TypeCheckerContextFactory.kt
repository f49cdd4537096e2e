/*
 * Builds a TypeCheckerContext by passing each argument through by name; only the error-type flag
 * must be given, and otherwise stubs are allowed with the simple type system, default preparator
 * and default refiner.
 */
package unnamed

object TypeCheckerContextFactory {
    fun create(
            isErrorTypeEqualsToAnything: Boolean,
            allowStubTypes: Boolean = true,
            typeSystemContext: SimpleTypeSystemContext = SimpleTypeSystemContext,
            kotlinTypePreparator: TypePreparator = TypePreparator.Default,
            kotlinTypeRefiner: TypeRefiner.DefaultTypeRefiner = TypeRefiner.DefaultTypeRefiner
    ): TypeCheckerContext =
            TypeCheckerContext(isErrorTypeEqualsToAnything = isErrorTypeEqualsToAnything, allowStubTypes=allowStubTypes, typeSystemContext=  typeSystemContext,  kotlinTypePreparator = kotlinTypePreparator, kotlinTypeRefiner =  kotlinTypeRefiner)
}
