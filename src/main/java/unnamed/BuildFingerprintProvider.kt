/*
 * Supplies the device build fingerprint string each time it is invoked.
 */
package unnamed

import android.os.Build

internal object BuildFingerprintProvider : () -> String {
  override fun invoke() = Build.FINGERPRINT
}
