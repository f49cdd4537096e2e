// The rest of OutgoingPictureViewHolder (src/main/java/unnamed/OutgoingPictureViewHolder.kt): its bindActions, back into
// the class once its names have a file. ListenerSet (onLongClick, onReply, onRetry, onImageLoad, onVisibility,
// hasActions), ErrorCallback1's case 11, ImageRequestBinder and the handlers' onReplyClick/onRetryClick/onImageLoad/
// onVisibilityChanged are in no file (pending ListenerSet3 is an event queue of another shape), and nothing calls
// bindActions: the sent picture row (OutgoingImageItem) binds the picture, status and progress itself.
package unnamed

fun OutgoingPictureViewHolder.bindActions(listeners: ListenerSet, animateImage: Boolean) {
    if (animateImage) {
        // The long-click handler is set only when animateImage is true; otherwise onLongClick
        // keeps whatever value it already had.
        listeners.onLongClick = ErrorCallback1(11, this)
    }
    listeners.onReply = { it.onReplyClick(this, animateImage) }
    listeners.onRetry = { it.onRetryClick(this, listeners) }
    listeners.onImageLoad = { it.onImageLoad(this, animateImage) }
    listeners.onVisibility = { it.onVisibilityChanged(this, animateImage) }
    listeners.hasActions = true

    // Binding runs last, so the binder receives the handlers and the hasActions flag assigned
    // above.
    ImageRequestBinder.bind(listeners, pictureImage)
}
