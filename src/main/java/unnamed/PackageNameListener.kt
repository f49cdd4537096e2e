/*
 * A callback that receives a fully qualified package name, with a no-op implementation.
 */
package unnamed

interface PackageNameListener {
    fun onPackageName(packageFqName: String)

    object NoOpPackageNameListener : PackageNameListener {
        override fun onPackageName(packageFqName: String) {}
    }
}
