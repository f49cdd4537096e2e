/*
 * Adds an emptiness check and fragment collection to the package-fragment provider.
 */
package unnamed

internal interface TaskCallback : PackageFragmentProvider {
    fun isEmpty(fqName: FqName): Boolean
    fun collectPackageFragments(fqName: FqName, list: ArrayList<Any?>)
}
