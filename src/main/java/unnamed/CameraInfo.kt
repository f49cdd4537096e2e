package unnamed

/**
 * A container holding camera characteristics.
 */
data class CameraInfo(val cameraName: String, val cameraType: String?, val cameraOrientation: String)
