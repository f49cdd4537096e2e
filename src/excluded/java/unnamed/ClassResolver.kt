/*
 * Resolves classes through a memoized function, so each distinct class id is created once through
 * `components.createClass` and later calls reuse that result.
 */
package unnamed

class ClassResolver(private val components: ClassComponents) {
    /**
     * Since `CacheKey` equality ignores `classData`, a second call with the same id but different
     * `classData` returns the entry built from the first call's data.
     */
    private val classCache = components.storageManager.createMemoizedFunction { key: CacheKey ->
        components.createClass(
            key.classId,
            arrayListOf() as MutableCollection<JavaClassMapping>,
            key.classData
        )
    }

    fun resolveClass(classId: JavaClassMapping, classData: ClassData?): FunctionDescriptor? {
        return classCache.invoke(CacheKey(classId, classData)) as FunctionDescriptor?
    }

    // Cache key; only the class id takes part in equality.
    class CacheKey(val classId: JavaClassMapping, val classData: ClassData?) {
        override fun equals(other: Any?): Boolean {
            if (other !is CacheKey) {
                return false
            }
            val otherClassId = other.classId
            return classId == otherClassId
        }

        override fun hashCode(): Int {
            return classId.hashCode()
        }
    }

    companion object {
        @JvmField
        val ignoredClassIds: Set<JavaClassMapping> = BuiltInNames.FqNames.ignoredClass.toSafe().let { d ->
            setOf(JavaClassMapping(d.parent(), d.unsafe.shortName()))
        }
    }
}
