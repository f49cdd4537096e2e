/*
 * A single-case update result carrying the version-check parameter bundle.
 */
package unnamed

sealed class UpdateCheckResult : UpdateResult {

    data class CheckUpdateAvailability(val checkVersionParams: ComponentBundle) : UpdateCheckResult()
}
