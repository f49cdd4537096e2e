package unnamed

class LoadedFontFamily() : FontFamily() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // No state is held, so any two LoadedFontFamily instances compare equal.
        if (other !is LoadedFontFamily) return false

        return true
    }

    override fun hashCode(): Int {
        // No typeface is held, so there is nothing to hash.
        return 0
    }

    override fun toString(): String {
        return "LoadedFontFamily(typeface=null)"
    }
}
