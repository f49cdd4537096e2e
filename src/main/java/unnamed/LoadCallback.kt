package unnamed

import java.io.IOException

/** Receives a finished load with the pin JSON and key list it was started for. */
interface LoadCallback {
    fun onResult(success: Boolean, code: Int, exception: IOException?, reason: ByteArray?, pinJson: String, pkList: ArrayList<ByteArray>)
}
