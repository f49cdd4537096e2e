package unnamed

import android.graphics.BitmapFactory

/**
 * Written from its callers (ModuleLambda decodes a photo file with ImageDecodeOptions.DEFAULT):
 * no file of the first commit holds it. DEFAULT is the platform's default decode options.
 */
object ImageDecodeOptions {
    @JvmField
    val DEFAULT = BitmapFactory.Options()
}
