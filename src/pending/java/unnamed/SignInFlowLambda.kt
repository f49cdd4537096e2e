/*
 * Returns the device info source's observed flow, passing false.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

internal fun SignInInteractor.getDeviceInfo(): Flow<DeviceInfo> {
    return deviceInfoSource.observe(false)
}
