package unnamed

/**
 * Describes the font style (normal, italic).
 */
@JvmInline
value class FontStyle @FontStyleConstructor constructor(val styleValue: Int) {
  override fun toString(): String {
    // Only style values 0 and 1 have names; any other prints Invalid.
    return if (this == FontStyle(0)) "Normal" else if (this == FontStyle(1)) "Italic" else "Invalid"
  }
}
