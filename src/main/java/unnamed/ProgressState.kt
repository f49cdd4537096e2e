/*
 * Exposes a label, a progress value and a readiness flag together.
 */
package unnamed

interface ProgressState {
    val label: String
    val progress: Float
    val isReady: Boolean
}
