/*
 * Declares a hook that returns which supertypes of a type constructor to keep; the identity
 * implementation returns the given collection unchanged, ignoring the provider and loop listener.
 */
package unnamed

internal interface SupertypesAdjuster {

    fun filterSupertypes(
        currentTypeConstructor: TypeConstructor,
        superTypes: Collection<*>,
        supertypesProvider: SupertypesProvider,
        loopListener: SupertypeLoopListener,
    ): Collection<*>

    object IdentitySupertypesAdjuster : SupertypesAdjuster {
        override fun filterSupertypes(
            currentTypeConstructor: TypeConstructor,
            superTypes: Collection<*>,
            supertypesProvider: SupertypesProvider,
            loopListener: SupertypeLoopListener,
        ): Collection<*> = superTypes
    }
}
