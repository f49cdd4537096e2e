package unnamed

class ClickBindingFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceBase(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    /**
     * Loads the event image into confirmImage, then rebinds the confirm button to this event.
     */
    override fun invoke(target: Any?): Any? {
        val e = target as ConfirmEvents.Event
        val panel = receiver as ConfirmPanel
        ImageLoader.executor
        ImageBinder.bind(panel.imageLoader.request(null, e.image), panel.confirmImage)
        panel.confirmButton.setOnClickListener(ClickAction(panel, e, 1))
        return Unit
    }
}
