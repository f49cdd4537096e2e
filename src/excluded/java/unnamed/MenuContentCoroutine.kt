package unnamed

/**
 * Returns at once, so this pointer input handles no events.
 */
internal suspend fun PointerInputScope.menuContentCoroutine() {
    // Intentionally does nothing.
}
