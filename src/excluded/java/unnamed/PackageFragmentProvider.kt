/*
 * Contract for looking up the fragments of a package by name and listing its sub-packages that
 * pass a name filter.
 */
package unnamed

public interface PackageFragmentProvider {
    @SerializerAnnotation
    public fun getPackageFragments(fqName: FqName): List<HostComponent>

    public fun getSubPackagesOf(fqName: FqName, nameFilter: Function1<Name, Boolean>): Collection<FqName>
}
