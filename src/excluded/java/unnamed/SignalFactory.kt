/*
 * Creates a signal only when two checks pass: the signal's stability level is allowed by the
 * requested level, and the requested version lies within the signal's version range. Otherwise it
 * returns null without calling the factory.
 */
package unnamed

import kotlin.NoWhenBranchMatchedException

public object SignalFactory {
    @JvmStatic
    public fun createSignalIfSupported(
        requiredVersion: Fingerprinter.Version,
        stabilityLevel: SignalStability,
        signalFingerprintingInfo: ApiEntry.Info,
        signalFactory: () -> ApiEntry,
    ): ApiEntry? {
        // Signals whose stability level is above the requested one are skipped.
        when (signalFingerprintingInfo.stabilityLevel.ordinal) {
            0 -> {}
            // For example, a signal at level 1 with requested level 0 returns null, while
            // requested level 1 or 2 continues.
            1 -> when (stabilityLevel.ordinal) {
                0 -> return null
                1, 2 -> {}
                else -> throw NoWhenBranchMatchedException()
            }
            2 -> when (stabilityLevel.ordinal) {
                0, 1 -> return null
                2 -> {}
                else -> throw NoWhenBranchMatchedException()
            }
            else -> throw NoWhenBranchMatchedException()
        }

        val version = requiredVersion.versionCode
        // addedIn is inclusive: a version equal to addedIn's code passes.
        if (version >= signalFingerprintingInfo.addedIn.versionCode) {
            val removedIn = signalFingerprintingInfo.removedIn
            // removedIn is exclusive, and a null removedIn means the signal was never removed.
            if (removedIn == null || version < removedIn.versionCode) {
                return signalFactory()
            }
        }
        return null
    }
}
