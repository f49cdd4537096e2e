package unnamed

public interface ActionDispatcher2 {
    public abstract val isEnabled: Boolean

    /**
     * Completion arrives through onActionComplete. This signature does not check isEnabled.
     */
    public abstract fun dispatch(
        actionCategory: String,
        targetElement: CardDetails,
        actions: List<*>,
        mayWriteBack: Boolean,
        onActionComplete: ActionHandler7,
    )
}
