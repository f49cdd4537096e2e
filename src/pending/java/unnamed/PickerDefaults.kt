/*
 * Exposes one shared default PickerSettings instance as a static Java field.
 */
package unnamed

object PickerDefaults {
    @JvmField
    val DEFAULT_PICKER = PickerSettings.default()
}
