/*
 * Image events: full view of message content, or confirming a photo Uri.
 */
package unnamed

import android.net.Uri

sealed interface ImageEvent{
    data class ImageFullView(val content: ChatMessageContent): ImageEvent
    data class ImageConfirm(val photo: Uri): ImageEvent
}
