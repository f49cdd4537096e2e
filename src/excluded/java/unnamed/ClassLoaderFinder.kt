/*
 * Finds a class by loading it through a class loader and wrapping the loaded class as a
 * reflection-based source, or null.
 */
package unnamed

class ClassLoaderFinder(loader: ClassLoader) : ClassFinder {

    val classLoader = loader
    val resourceLoader = ResourceLoader()

    override fun fetch(
        classId: JavaClassMapping,
        jvmMetadataVersion: MetadataVersion
    ): ClassFinder.Result.DataResult? {
        // Nested names are joined with '$': Outer.Inner in package a.b becomes a.b.Outer$Inner.
        val classNamePrefix = classId.relativeClassName.unsafe.fqName.replace('.', '$')
        val classNameInAllDepth = if (!classId.packageName.unsafe.isRoot()) "${classId.packageName}.$classNamePrefix" else classNamePrefix

        classLoader.tryLoadClass(classNameInAllDepth)?.let {
            return ReflectClassSource.Companion.create(it)
                    ?.let { source -> ClassFinder.Result.DataResult(source) }
        }
        return null
    }
}
