/*
 * Declares lookups of a class descriptor's supertypes, properties, nested class names and
 * functions by name, and supplies EmptyClassDataProvider, which answers every lookup with an empty
 * list.
 */
package unnamed

/**
 * Methods to obtain various types of members declared in the class
 */
interface ClassDataProvider {

    fun getSupertypes(classDescriptor: BM): Collection<L81>

    fun getProperties(
        classDescriptor: BM
    ): Collection<wM>

    fun getNestedClassNames(classDescriptor: BM): Collection<Tv1>

    fun getFunctionsByName(
        name: Tv1,
        classDescriptor: BM
    ): Collection<Wr2>

    /**
     * Usable wherever a provider is required but no members should be reported; it ignores both
     * the descriptor and the name it is given.
     */
    object EmptyClassDataProvider : ClassDataProvider {
        override fun getSupertypes(classDescriptor: BM): Collection<L81> {
            return emptyList()
        }

        override fun getProperties(classDescriptor: BM): Collection<wM> {
            return emptyList()
        }

        override fun getNestedClassNames(classDescriptor: BM): Collection<Tv1> {
            return emptyList()
        }

        override fun getFunctionsByName(
            name: Tv1,
            classDescriptor: BM
        ): Collection<Wr2> {
            return emptyList()
        }
    }
}
