/*
 * Declares lookups of FunctionDescriptors by mapping or by package, plus a package-and-name match
 * test.
 */
package unnamed

interface ItemLookup {

    fun find(mapping: JavaClassMapping): FunctionDescriptor?

    fun findByPackage(packageFq: FqName): Collection<FunctionDescriptor>

    fun matches(packageFq: FqName, name: Name): Boolean
}
