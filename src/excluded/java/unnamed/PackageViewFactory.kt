/*
 * Creates package views from a module, a name and a storage manager; DefaultFactory passes all
 * three unchanged to the LazyContext constructor.
 */
package unnamed

interface PackageViewFactory {

    fun createPackageView(module: ResolverState, fqName: xD0, storageManager: ModuleName): LazyContext

    companion object {

        val descriptorPayload = PayloadHelper(2, "PackageViewDescriptorFactory")
    }

    object DefaultFactory : PackageViewFactory {

        override fun createPackageView(
            module: ResolverState,
            fqName: xD0,
            storageManager: ModuleName,
        ) = LazyContext(module, fqName, storageManager)
    }
}
