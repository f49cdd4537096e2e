/*
 * Computes a type constructor's supertypes through the storage manager's lazy value.
 * computeSupertypes gives the raw collection, processSupertypes reshapes it, and getSupertypes
 * reads the stored list. The second lambda receives isInProgress and builds the holder from
 * getSupertypesOnError instead.
 */
package unnamed

abstract class LazySupertypeClassifier(storageManager: QueryExecutor) : TypeConstructorBase() {

    class SupertypesHolder(val allSupertypes: Collection<UpperBound>) {
        /**
         * Starts as the placeholder list. Only the success path overwrites it, so a holder built
         * on error keeps the placeholder.
         */
        var supertypes: List<UpperBound> = ErrorReporter.listOf(ErrorTypes.placeholderType)
    }

    val lazySupertypes = storageManager.createLazyValue({
        SupertypesHolder(allSupertypes = computeSupertypes()).also { holder ->
            holder.supertypes = processSupertypes(holder.allSupertypes.toList())
        }
    }, { isInProgress: Boolean ->
        SupertypesHolder(allSupertypes = getSupertypesOnError(isInProgress))
    }) as LazyValue<SupertypesHolder>

    abstract fun computeSupertypes(): Collection<UpperBound>
    abstract fun getSupertypeConstructor(): SupertypesAdjuster
    open fun getDefaultSupertype(): UpperBound? { return null }
    open fun processSupertypes(list: List<UpperBound>): List<UpperBound> { return list }
    open fun checkSupertype(type: UpperBound) { }
    open fun getSupertypesOnError(isInProgress: Boolean): Collection<UpperBound> { return emptyList() }

    final override fun getSupertypes(): List<UpperBound> { return lazySupertypes.invoke().supertypes }
}
