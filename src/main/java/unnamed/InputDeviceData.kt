/*
 * Holds an input device's name and vendor, with value equality from data class.
 */
package unnamed

data class InputDeviceData(
    val name: String,
    val vendor: String
)
