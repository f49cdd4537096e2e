/*
 * Holds a possibly null bitmap and hands it to the callback in deliver.
 */
package unnamed

import android.graphics.Bitmap

class LargeIconDeliverCoroutine(private val callback: (Bitmap?) -> Unit, private val bitmap: Bitmap?) {
    fun deliver(){
        callback(bitmap)
    }
}
