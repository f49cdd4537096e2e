/*
 * Visibility for package scope that shows as public with a package marker.
 */
package unnamed

class PackageVisibility(name: String, isPublicApi: Boolean) : Visibility(name, isPublicApi) {

    public override fun getDisplayName(): String = "public/*package*/"

    public override fun compareTo(visibility: Visibility): Int? {
        if (this === visibility) return 0
        // Returns 0 for itself, 1 against Private or PrivateToThis, and -1 against any other
        // visibility. So package scope ranks above only those two private kinds.
        if (visibility !== Visibilities.Private && visibility !== Visibilities.PrivateToThis) return -1
        return 1
    }

    companion object {
        val INSTANCE: PackageVisibility = PackageVisibility("package", false)
    }

    public override fun getSuperVisibility(): Visibility = Visibilities.Protected
}
