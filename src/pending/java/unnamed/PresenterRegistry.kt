/*
 * The default presenter factory is the NoPresenterFactory constructor, whose createPresenter
 * always throws.
 */
package unnamed

object PresenterRegistry {
    val DEFAULT_PRESENTER: PresenterFactory = ::NoPresenterFactory
}
