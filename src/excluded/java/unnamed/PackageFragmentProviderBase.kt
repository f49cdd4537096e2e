/*
 * Provides package fragments for built-in packages. For a name under the built-ins root it loads a
 * serialized resource and builds a fragment from it. packageCache memoizes that lookup through the
 * storage manager and initializes each new fragment with cachedPackage, so cachedPackage must be
 * set before any lookup that finds a resource. collectInto and getPackageFragments always go
 * through the cache. isEmpty reads the cache only when it holds a finished entry.
 */
package unnamed

import java.io.InputStream

abstract class PackageFragmentProviderBase(
    protected val storageManager: ModuleName,
    private val classLoaderFinder: ClassLoaderFinder,
    private val metadataVersion: ResolverState,
) : TaskCallback {
    lateinit var cachedPackage: PackageFragment

    private val packageCache = storageManager.createMemoizedFunction { fqName: FqName ->
        val provider: PackageFragmentProviderBase = this as BuiltInsFragmentProvider
        val inputStream: InputStream? =
            if (!fqName.startsWith(BuiltInsPackage.FQ_NAME)) {
                // Names outside the built-ins root never reach the resource loader and produce no
                // fragment.
                null
            } else {
                provider.classLoaderFinder.resourceLoader.loadResource(
                    BuiltInsSerializerProtocol.getBuiltInsFileName(fqName)
                )
            }
        inputStream?.let {
            BuiltInsLoader.create(fqName, provider.storageManager, provider.metadataVersion, it)
        }?.also { it.initialize(cachedPackage) }
    }

    override fun isEmpty(fqName: FqName): Boolean {
        // Use the cached fragment if it was already computed, otherwise look it up without caching.
        val cached = (packageCache as ModuleName.MapBasedMemoizedFunction<*, *>).cache[fqName]
        val packageFragment: HostComponent? =
            if (cached != null && cached != ModuleName.NotValue.COMPUTING) {
                packageCache(fqName)
            } else {
                // This fallback load is neither stored in the cache nor initialized with
                // cachedPackage.
                val provider: PackageFragmentProviderBase = this as BuiltInsFragmentProvider
                val inputStream: InputStream? =
                    if (!fqName.startsWith(BuiltInsPackage.FQ_NAME)) {
                        null
                    } else {
                        val fileName = BuiltInsSerializerProtocol.getBuiltInsFileName(fqName)
                        provider.classLoaderFinder.resourceLoader.loadResource(fileName)
                    }
                inputStream?.let {
                    BuiltInsLoader.create(fqName, provider.storageManager, provider.metadataVersion, it)
                }
            }
        return packageFragment == null
    }

    override fun collectInto(fqName: FqName, packages: ArrayList<HostComponent>) {
        addIfNotNull(packages, packageCache(fqName))
    }

    override fun getSubPackagesOf(fqName: FqName, nameFilter: (Name) -> Boolean): Collection<FqName> {
        // Sub-packages are never reported.
        return emptySet()
    }

    override fun getPackageFragments(fqName: FqName): List<HostComponent> {
        return listOfNotNull(packageCache(fqName))
    }
}
