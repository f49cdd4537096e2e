// Waits: built only by the pending LocationFormatter, which nothing calls (the pending PickOnMapSheetViewHolder uses
// another class of this name, an address resolver); it names SnappingPoints, in no file.
package unnamed

class AddressOnMapViewModel(
    val title: String? = null,
    val subtitle: String? = null,

    val isEnabled: Boolean = true,

    val snappingPoints: SnappingPoints? = null
) {

    /**
     * A missing snappingPoints counts as snapping off.
     */
    val snappingFlag: Boolean = snappingPoints?.enabled ?: false

    /**
     * snappingFlag is left out because it is derived from snappingPoints, which is compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressOnMapViewModel) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (isEnabled != other.isEnabled) return false
        if (snappingPoints != other.snappingPoints) return false
        return true
    }

    /**
     * Uses the same four fields as equals, with null hashing to 0, so equal instances hash
     * equally.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + isEnabled.hashCode()
        result = 31 * result + (snappingPoints?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AddressOnMapViewModel(title=$title, subtitle=$subtitle, isEnabled=$isEnabled, snappingPoints=$snappingPoints)"
    }
}
