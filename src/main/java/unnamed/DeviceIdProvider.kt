/*
 * Reads the platform's ANDROID_ID secure setting and wraps it in a DeviceId.
 */
package unnamed

import android.content.Context
import android.provider.Settings

object DeviceIdProvider : kotlin.jvm.functions.Function1<Context, DeviceId> {

    override fun invoke(context: Context): DeviceId {
        // A null lookup becomes an empty string, so a DeviceId is always returned.
        val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        return DeviceId(deviceId)
    }

}
