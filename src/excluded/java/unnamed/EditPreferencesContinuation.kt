/*
 * Applies transform to a new mutable copy of the preferences and returns that copy.
 */
package unnamed

suspend inline fun TypedPreferences.edit(crossinline transform: suspend (MutablePreferences) -> Unit): MutablePreferences {
    return MutablePreferences(this.asMap().toMutableMap(), false).apply { transform(this) }
}
