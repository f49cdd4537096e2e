package unnamed

/**
 * What the order chat shows over itself: an image full screen, or the attachment options.
 */
sealed class ChatModalState {
    /** A chat picture over the whole chat (a tap on its row). */
    data class ImageFullView(val content: ChatMessageContent) : ChatModalState()

    data object AttachmentOptions : ChatModalState()
}
