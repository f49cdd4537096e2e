/*
 * Two view events: one opens a chat image, the other confirms an image by its URI.
 */
package unnamed

import android.net.Uri

sealed class ImageIntent : ViewEvent {
    data class OpenImage(
        val content: ChatMessageContent
    ) : ImageIntent()

    data class OpenImageConfirm(
        val image: Uri
    ) : ImageIntent()
}
