/*
 * Wraps a single FqName as an AbstractObserver that is also a Clock. getState returns the name,
 * and equality and hash depend on the name alone. It has no annotations, ignores change callbacks,
 * and prints as its class name, a colon, then the name.
 */
package unnamed

class PackageFragment2(val fqName: FqName) : AbstractObserver(), Clock {

    override fun getState(): FqName {
        return fqName
    }

    override fun equals(other: Any?): Boolean {
        return other is PackageFragment2 && fqName == other.fqName
    }

    override fun getAnnotations(): Collection<AnnotationInstance> {
        return emptyList()
    }

    override fun hashCode(): Int {
        return fqName.hashCode()
    }

    /**
     * Always null, matching the empty list from getAnnotations.
     */
    override fun findAnnotation(fqName: FqName): AnnotationInstance? {
        return null
    }

    override fun setOnChanged(onChanged: Function1<*, *>) {
        // Intentionally left blank
    }

    override fun toString(): String {
        val builder = StringBuilder()
        ClassNameAppender.append(PackageFragment2::class.java, builder, ": ")
        return builder.append(fqName).toString()
    }
}
