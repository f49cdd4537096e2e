/*
 * Immutable display data for one contact row, including top-margin flag.
 */
package unnamed

data class ContactViewModel(
    val name: String,
    val phoneWithLabel: String,
    val marginOnTop: Boolean
)
