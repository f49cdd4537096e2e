package unnamed

interface NavigatorProvider : NavigationSource {
    /**
     * This adds a navigator to what NavigationSource already exposes.
     */
    val navigator: UpperBound
}
