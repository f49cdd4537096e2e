/*
 * Function reference that handles a content update for a full-view image holder. File content is
 * bound to the image view and gets a share button, while remote content is bound with a download
 * callback attached.
 */
package unnamed

class ImageResultHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReference2(arity, receiver, owner, name, signature, flags), Function1<Any, Unit> {
    override fun invoke(event: Any) {
        // Both casts throw ClassCastException if the event or the receiver has another type.
        val messagePayload = event as ChatEvent.ContentUpdated
        val fullViewHolder = receiver as ImageFullViewHolder
        val models = messagePayload.content
        // Content that fails the displayable check leaves the view untouched, and displayable
        // content of neither handled type also does nothing.
        if (ChatContentRules.isDisplayable(models)) {
            val showShare = models is ChatMessageContent.FileContent
            val imageView = fullViewHolder.imageView
            val loader = fullViewHolder.imageLoader

            if (showShare) {
                val showShareJustMessage = (models as ChatMessageContent.FileContent).file
                ImageBinder.bind(loader.load(null, showShareJustMessage), imageView)
                // The click handler is given the holder and the whole event, so the share action
                // works from the message that was just shown.
                val clickHandler = ClickHandler8(fullViewHolder, 1, messagePayload)
                fullViewHolder.shareButton.setOnClickListener(clickHandler)
            } else if (models is ChatMessageContent.RemoteContent) {
                val gifMessage = models as ChatMessageContent.RemoteContent
                val downloadFuture = loader.load(null, gifMessage.source)
                // The callback is attached to the download future before that future is bound to
                // the image view.
                downloadFuture.callback = SwitchFunction7(6, fullViewHolder)
                ImageBinder.bind(downloadFuture, imageView)
            }
        }
    }
}
