package unnamed

/**
 * The first commit's LifecycleLazy<T>(lifecycle, factory), joined: it is the build's ModalContentHost (a modal over a
 * screen, built by the factory for the key it is shown with and released on the screen's pause). The pending
 * ConfirmationSheet.2 reads it the same way.
 */
typealias LifecycleLazy<T> = ModalContentHost<T>
