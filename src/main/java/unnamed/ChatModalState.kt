package unnamed

/**
 * What the order chat shows over itself: an image full screen or a picked picture to confirm.
 */
sealed class ChatModalState {
    /** A chat picture over the whole chat (a tap on its row). */
    data class ImageFullView(val content: ChatMessageContent) : ChatModalState()

    /** A picture picked for the chat, before it goes out (the excluded SwitchFunction's ChatModal.ImageConfirmation). */
    data class ImageConfirmation(val image: android.net.Uri) : ChatModalState()
}
