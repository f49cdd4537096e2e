/*
 * Returns a lambda that runs a query on the renderer, or yields false when the renderer is null.
 */
package unnamed

fun NullableBooleanProvider(source: TextLinkRenderer?): () -> Boolean = {
    source?.let { TextLinkRendererQuery(2, it).invoke() } ?: false
}
