/*
 * Toast content given as literal text or a resource id with format arguments; every field defaults
 * to null.
 */
package unnamed

data class ToastMessage(
    val message: String? = null,
    val messageId: Int? = null,
    val formattedArgs: List<Any>? = null
)
