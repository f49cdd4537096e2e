/*
 * Read/write access to a TextSpec; hasText negates isNullOrEmpty on the current getText value.
 */
package unnamed

interface TextHolder {
    fun getText(): TextSpec?
    fun setText(value: TextSpec)

    fun hasText() = !getText().isNullOrEmpty()
}
