// Written from its callers: EventDispatcher2 (case 3: once the user's new photo is uploaded, recycles the kept
// bitmap and clears it before PhotoUploaded is sent), LogoutMiddleware (recycles and clears it on logout). No file
// of the first commit is seen storing a bitmap in it.
package unnamed

import android.graphics.Bitmap

/** The user's profile photo kept as a bitmap; whoever drops it recycles it first. */
object ProfilePhotoCache {
    @JvmField
    var bitmap: Bitmap? = null
}
