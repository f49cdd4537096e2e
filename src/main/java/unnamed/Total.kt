/*
 * Holds a title and subtitle pair as an immutable data class compared by value.
 */
package unnamed

data class Total(val title: String, val subtitle: String)
