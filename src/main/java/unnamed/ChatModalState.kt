package unnamed

/**
 * What the order chat shows over itself: an image full screen, or the attachment options.
 */
sealed class ChatModalState {
    data object ImageFullView : ChatModalState()

    data object AttachmentOptions : ChatModalState()
}
