/*
 * Immutable holder of seven update settings: three flags for updating zones, clearing the selected
 * snapping point and hiding unselected markers, plus optional zones, selected snapping point id,
 * filter time and retained zone data. Two instances are equal only when all seven fields are
 * equal, and toString prints every field by name.
 */
package unnamed

internal class ZonesUpdateInfo(
        updateZones: Boolean,
        clearSelectedSnappingPoint: Boolean,
        hideUnselectedMarkers: Boolean,
        zones: List<Zone>?,
        selectedSnappingPointId: String?,
        zonesFilterTime: TimeInstant?,
        retainingZoneData: RetainingZoneData?
) {
    /**
     * Constructor arguments are assigned directly, so the zones list is kept as the same reference
     * the caller passed.
     */
    val updateZones: Boolean = updateZones
    val clearSelectedSnappingPoint: Boolean = clearSelectedSnappingPoint
    val hideUnselectedMarkers: Boolean = hideUnselectedMarkers
    val zones: List<Zone>? = zones
    val selectedSnappingPointId: String? = selectedSnappingPointId
    val zonesFilterTime: TimeInstant? = zonesFilterTime
    val retainingZoneData: RetainingZoneData? = retainingZoneData

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZonesUpdateInfo) return false
        val other: ZonesUpdateInfo = other
        if (updateZones != other.updateZones) return false
        if (clearSelectedSnappingPoint != other.clearSelectedSnappingPoint) return false
        if (hideUnselectedMarkers != other.hideUnselectedMarkers) return false
        // Lists compare with their own equals, so for List implementations both element order and
        // content count.
        if (zones != other.zones) return false
        if (selectedSnappingPointId != other.selectedSnappingPointId) return false
        if (zonesFilterTime != other.zonesFilterTime) return false
        if (retainingZoneData != other.retainingZoneData) return false
        return true
    }

    /**
     * Folds the fields in declaration order, multiplying the running result by 31 before adding
     * each field's hash, and a null field adds 0.
     */
    override fun hashCode(): Int {
        var result = updateZones.hashCode()
        result = 31 * result + clearSelectedSnappingPoint.hashCode()
        result = 31 * result + hideUnselectedMarkers.hashCode()
        result = 31 * result + (zones?.hashCode() ?: 0)
        result = 31 * result + (selectedSnappingPointId?.hashCode() ?: 0)
        // The filter time is hashed through its value, and a null time or a null value adds 0.
        result = 31 * result + (zonesFilterTime?.value?.hashCode() ?: 0)
        result = 31 * result + (retainingZoneData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ZonesUpdateInfo(updateZones=$updateZones, clearSelectedSnappingPoint=$clearSelectedSnappingPoint, hideUnselectedMarkers=$hideUnselectedMarkers, zones=$zones, selectedSnappingPointId=$selectedSnappingPointId, zonesFilterTime=$zonesFilterTime, retainingZoneData=$retainingZoneData)"
    }
}
