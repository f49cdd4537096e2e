package unnamed

class ClassId(
    val packageFqName: FqName,
    val relativeClassName: Key2,
) {

    override fun equals(other: Any?): Boolean {
        // Equality uses the same two parts as hashCode, keeping the two consistent.
        return this === other || other is ClassId && packageFqName == other.packageFqName && relativeClassName == other.relativeClassName
    }

    override fun hashCode(): Int {
        var hashCode = 17
        hashCode = 31 * hashCode + packageFqName.hashCode()
        // The always-empty middle part contributes nothing.
        hashCode = 31 * hashCode
        hashCode = 31 * hashCode + relativeClassName.hashCode()
        return hashCode
    }

    override fun toString(): String {
        // Package dots become slashes, so package "a.b" gives "a/b/" followed by the relative
        // class name.
        return packageFqName.raw.value.replace('.', '/') + "/" + relativeClassName
    }

    private companion object {
        init {
            // Evaluated once when the class is loaded; the result is not kept.
            FqName.topLevel(KnownNames.DEFAULT)
        }
    }
}
