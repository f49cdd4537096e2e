package unnamed

/**
 * An offset mapping to convert offset between original text and transformed text.
 *
 * - originalToTransformed: mapping for original text offsets to transformed text offsets.
 * - transformedToOriginal: mapping for transformed text offsets to original text offsets.
 */
interface OffsetMapping {
    /**
     * Maps an offset in the original text to an offset in the transformed text.
     *
     * @param offset The offset in the original text to map to an offset in the transformed text.
     * @return The corresponding offset in the transformed text.
     */
    fun originalToTransformed(offset: Int): Int

    /**
     * Maps an offset in the transformed text to an offset in the original text.
     *
     * @param offset The offset in the transformed text to map to an offset in the original text.
     * @return The corresponding offset in the original text.
     */
    fun transformedToOriginal(offset: Int): Int

    /**
     * Both directions return their input unchanged, so they are exact inverses, even for
     * out-of-range offsets.
     */
    companion object {
        /** An {@link OffsetMapping} that never changes the offset it is given when offset mapping. */
        val IDENTITY: OffsetMapping =
            object : OffsetMapping {
                // Suits transformations that keep every character at its original position.
                override fun originalToTransformed(offset: Int): Int = offset

                override fun transformedToOriginal(offset: Int): Int = offset
            }
    }
}
