package unnamed

class ComponentHolder(message: Message3, primaryButton: DialogButton, secondaryButton: DialogButton, durability: DialogDurability) : FlowState {

    val component  = ScreenEffect.ShowDialog(message, primaryButton, secondaryButton, durability)

    /**
     * Returns the same dialog effect, built once in the constructor, on every call.
     */
    override fun createTransition(): InterceptorKey {
        return component
    }

}
