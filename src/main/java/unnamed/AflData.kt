/*
 * Holds one Application File Locator entry: sfi, a first and last record, and an
 * offline-authentication flag. Numbers default to zero and the flag to false.
 */
package unnamed

/**
 * Application File Locator (AFL).
 */
data class AflData(
    val sfi: Int = 0,
    val firstRecord: Int = 0,
    val lastRecord: Int = 0,
    val isOfflineAuthentication: Boolean = false
) {
    override fun toString(): String =
        "Afl(sfi=$sfi, firstRecord=$firstRecord, lastRecord=$lastRecord, isOfflineAuthentication=$isOfflineAuthentication)"
}
