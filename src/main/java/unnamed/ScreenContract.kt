package unnamed

/**
 * Combines ComposableScreenAction and ScreenAction3 and declares no members of its own. It is an
 * Action: the catalog's reducers (CatalogFilter, CatalogReducer, CatalogReducer2) reduce it as one,
 * and everything that implements it is dispatched.
 */
interface ScreenContract : ComposableScreenAction, ScreenAction3, Action
