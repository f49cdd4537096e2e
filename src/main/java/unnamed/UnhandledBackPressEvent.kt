package unnamed

/** A back press that neither a popup nor the bottom sheet consumed. */
object UnhandledBackPressEvent
