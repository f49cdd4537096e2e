package unnamed

/**
 * Collects the interactions of [pointerInput] and adds or removes them from [list].
 */
internal suspend fun animateElevation(
    pointerInput: PointerInputSource,
    list: StateList<EmptyMarker8>
) {
    // Suspends for as long as pointerInput.state keeps emitting.
    val collector = ElevationInteractionCollector(list)
    pointerInput.state.collect(collector)
}
