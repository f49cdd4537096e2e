package unnamed

internal class TagWithId(val tag: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TagWithId) return false
        if (tag != other.tag) return false
        return true
    }

    override fun hashCode(): Int {
        // The id is fixed at 2, so it adds a constant; equality depends on tag alone.
        return tag.hashCode() * 31 + 2.hashCode()
    }

    override fun toString(): String {
        return "TagWithId(tag=$tag, id=2)"
    }
}
