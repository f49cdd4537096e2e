package unnamed

/** The application state: AppState prints itself as ApplicationState. */
typealias ApplicationState = AppState
