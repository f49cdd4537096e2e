/*
 * Wraps a ClassId2 dotted name and caches the parent name in a field that is not serialized.
 * Equality compares the wrapped ClassId2 values, and the hash uses its fqName string. child()
 * links each new name back to this one, so its parent() needs no recomputation.
 */
package unnamed

class FqName {
    val unsafe: ClassId2

    @Transient
    var parent: FqName? = null
    constructor(fqName: String) {
        unsafe = ClassId2(this, fqName)
    }

    constructor(unsafe: ClassId2) {
        this.unsafe = unsafe
    }

    constructor(unsafe: ClassId2, parent: FqName) {
        this.unsafe = unsafe
        this.parent = parent
    }

    fun child(name: Name): FqName {
        val childUnsafe = unsafe.child(name)
        return FqName(childUnsafe, this)
    }

    /**
     * Returns the cached parent if there is one, else derives it from the wrapped name and caches
     * it. The root name has no parent and throws.
     */
    fun parent(): FqName {
        val cached = parent
        if (cached != null) {
            return cached
        }

        val unsafeName = unsafe
        if (unsafeName.isRoot()) {
            throw IllegalStateException("root")
        }
        var parentUnsafe = unsafeName.parent
        if (parentUnsafe == null) {
            if (unsafeName.isRoot()) {
                throw IllegalStateException("root")
            }
            // compute() fills in the wrapped name's parent when it was not yet set, so the
            // following non-null read relies on it.
            unsafeName.compute()
            parentUnsafe = unsafeName.parent!!
        }

        return FqName(parentUnsafe).also { parent = it }
    }

    /**
     * Matches only the whole first dot-separated segment: "a.b" starts with "a", but "ab.c" does
     * not, because the lengths 2 and 1 differ. The root name never matches.
     */
    fun startsWith(segment: Name): Boolean {
        val unsafeName = unsafe
        val isRoot = unsafeName.isRoot()
        var result = false
        if (!isRoot) {
            val fqName = unsafeName.fqName
            val dotIndex = StringUtils2.indexOfChar(fqName, '.')
            val firstSegmentLength = if (dotIndex == -1) fqName.length else dotIndex
            val segmentName = segment.asString()

            if (firstSegmentLength == segmentName.length && StringUtils.regionMatches(
                    0,
                    0,
                    firstSegmentLength,
                    unsafeName.fqName,
                    segmentName,
                    false
                )
            ) {
                result = true
            }
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FqName) {
            return false
        }

        val otherUnsafe = other.unsafe
        if (unsafe != otherUnsafe) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return unsafe.fqName.hashCode()
    }

    override fun toString(): String {
        return unsafe.toString()
    }

    companion object {
        val ROOT = FqName("")

        /**
         * Builds a one-segment name directly under ROOT from shortName's string form.
         */
        fun topLevel(shortName: Name): FqName {
            val root = ROOT
            val unsafeRoot = ClassId2.ROOT

            val name = shortName.asString()

            val topLevelUnsafe = ClassId2(name, ROOT.unsafe, shortName)

            return FqName(topLevelUnsafe)
        }
    }
}
