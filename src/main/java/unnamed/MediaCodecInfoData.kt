/*
 * Holds a codec name and its capability list, with equality and hash based on both fields and a
 * string form labelled MediaCodecInfo.
 */
package unnamed

class MediaCodecInfoData(
    val capabilities: ArrayList<*>,
    val name: String,
) {
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaCodecInfoData) return false
        if (name != other.name) return false
        if (capabilities != other.capabilities) return false
        return true
    }
    
    override fun hashCode(): Int = name.hashCode() * 31 + capabilities.hashCode()
    
    override fun toString(): String = "MediaCodecInfo(name=$name, capabilities=$capabilities)"
}
