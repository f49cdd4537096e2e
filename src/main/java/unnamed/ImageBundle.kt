/*
 * Holds a bitmap together with its request callbacks, a flag and an optional tag.
 */
package unnamed

import android.graphics.Bitmap

class ImageBundle(val info: ImageRequestCallbacks, val bitmap: Bitmap, val flag: Boolean, val tag:Any?) {

}
