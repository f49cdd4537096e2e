/*
 * Lists input devices as name and vendor-id pairs, returning an empty list when
 * TaskResult.runWithTimeout, given 1000L, yields no value.
 */
package unnamed

import android.hardware.input.InputManager

internal class InputDeviceLister(
    val inputManager: InputManager?
) {

    fun getInputDevices(): List<InputDeviceData> =
        TaskResult.runWithTimeout({
            // A null manager, id array, device or name throws here, inside the timed block.
            inputManager!!.inputDeviceIds!!.map {
                val device = inputManager.getInputDevice(it)!!
                val vendorId = device.vendorId.toString()
                InputDeviceData(device.name!!, vendorId)
            }
        }, 1000L).getOrDefault(emptyList())

}
