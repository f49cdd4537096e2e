/*
 * Reports the device's fingerprint status when invoked. It returns NOT_SUPPORTED when the
 * fingerprint feature or detected hardware is missing, ENABLED when fingerprints are enrolled, and
 * SUPPORTED otherwise.
 */
package unnamed

import android.hardware.fingerprint.FingerprintManager

public class BiometricStatusProbe public constructor(val ref: ProviderRef) : () -> Any {
    public override operator fun invoke(): Any {
        var status: BiometricStatus
        var fingerprintManager: FingerprintManager? = null

        // Throws NullPointerException when ref.value is null; the cast requires a
        // FingerprintProvider.
        val context = (ref.value as FingerprintProvider?)!!.context
        val z = context.packageManager.hasSystemFeature("android.hardware.fingerprint")
        val systemService: FingerprintManager? = if (z) context.getSystemService(FingerprintManager::class.java) else null

        if (systemService != null && systemService.isHardwareDetected()) {
            val context2 = (ref.value as FingerprintProvider).context
            if (context2.packageManager.hasSystemFeature("android.hardware.fingerprint")) {
                fingerprintManager = context2.getSystemService(FingerprintManager::class.java)
            }

            // If hardware is present but no fingerprints are enrolled, the result is SUPPORTED.
            status = if (fingerprintManager != null && fingerprintManager.hasEnrolledFingerprints()) BiometricStatus.ENABLED else BiometricStatus.SUPPORTED
        } else {
            status = BiometricStatus.NOT_SUPPORTED
        }
        return status
    }
}
