package unnamed

/**
 * Screen components expose the CatalogSession used as their navigator.
 */
sealed interface ScreenComponent : StateHolder8 {
    val navigator: CatalogSession
}
