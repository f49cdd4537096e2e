package unnamed

/**
 * Suspends until the map's readySource gives a value, then emits what awaitOrNull returns.
 */
internal suspend fun ValueEmitter<Unit>.mapReady(mapState: GoogleMapWrapper) {
    emit(mapState.readySource.awaitOrNull())
}
