package unnamed

/** The stack a screen was created by, as the screen factories receive it. */
interface ViewDescriptor<S : Any> {
    fun peek(): S?

    fun push(screen: S, transition: ViewTransitionFactory?)
}
