package unnamed

/**
 * The default font family.
 */
class DefaultFontFamily : FontFamily() {
    /**
     * Fixed text, so every instance prints the same name.
     */
    override fun toString(): String {
        return "FontFamily.Default"
    }
}
