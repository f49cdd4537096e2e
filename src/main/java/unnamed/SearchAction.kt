package unnamed

/**
 * A closed hierarchy of search actions whose one member is the data-free singleton ClearAll.
 */
sealed class SearchAction {
    data object ClearAll : SearchAction()

}
