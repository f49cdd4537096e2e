package unnamed

// Moved from the first commit's SystemFileSystem companion (src/pending), where RideDetailsStateMapper calls it as
// VehicleFormatter.formatLabel and RideActionHandler2 copies its label.
/** A vehicle's label: its name and plate, joined by a separator. */
object VehicleFormatter {
        @JvmStatic
        public fun formatLabel(vehicle: Vehicle, separator: String): String {
            val name = vehicle.name
            val licensePlate = vehicle.licensePlate
            // Only the plate is trimmed. name " Van " with plate " AB 12 " and separator "-" gives
            // " Van -AB 12". Both blank gives "".
            val fullText: String? = licensePlate?.let { it.trim() }
            
            val result = when {
                !name.isNullOrBlank() && !fullText.isNullOrBlank() -> {
                    name + separator + fullText
                }
                name.isNullOrBlank() -> {
                    if (fullText.isNullOrBlank()) "" else fullText
                }
                else -> {
                    name
                }
            }
            return result
        }
}
