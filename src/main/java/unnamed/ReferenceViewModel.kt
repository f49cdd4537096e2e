/*
 * Pairs display text with an order reference that may be null.
 */
package unnamed

data class ReferenceViewModel(
    val text: String,
    val orderReference: String?,
)
