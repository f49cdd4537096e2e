/*
 * Suspend callable that does nothing and returns at once when invoked.
 */
package unnamed

class SurfaceContentCoroutine {
    suspend operator fun invoke() {
        // Intentionally empty
    }
}
