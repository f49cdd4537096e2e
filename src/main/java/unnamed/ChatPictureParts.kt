// Written from its callers: ChatModalHolder's picture rows (isDisplayable picks the file messages a row can show).
package unnamed

/** A file message the chat shows as a picture: an image type (the chat service's MIME type, or "image" while it goes out). */
fun isDisplayable(content: ChatMessageContent.File): Boolean = content.type.startsWith("image")
