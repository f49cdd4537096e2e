/*
 * Extends TextLayoutHolder with a nullable layout and an enabled flag.
 */
package unnamed

interface TextLayoutHolder2: TextLayoutHolder {
    val layout: SourceSpec?
    val isEnabled: Boolean
}
