// The chat picture preview's binding (the lost ChatImageConfirmModal made it; ChatImageConfirmView makes it for each
// preview state). Joined: FunctionReferenceBase is kotlin's FunctionReferenceImpl, ConfirmPanel is ChatImageConfirmView
// (confirmImage its imageView), ConfirmEvents.Event is ChatModalState.ImageConfirmation, imageLoader.request is load and
// ImageBinder.bind(load, view) is load.into(view). Its confirm listener, ClickAction(panel, e, 1) (case 1 of a lost
// listener class; the pending ClickAction.java's case 1 is the comment sheet's), is ImageConfirmClickListener.
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class ClickBindingFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    /**
     * Loads the event image into confirmImage, then rebinds the confirm button to this event.
     */
    override fun invoke(target: Any?): Any? {
        val e = target as ChatModalState.ImageConfirmation
        val panel = receiver as ChatImageConfirmView
        ImageLoader.executor
        panel.imageLoader.load(null, e.image).into(panel.imageView)
        panel.confirmButton.setOnClickListener(ImageConfirmClickListener(panel, e))
        return Unit
    }
}
