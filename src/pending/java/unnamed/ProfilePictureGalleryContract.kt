/*
 * Singleton pairing a contract from String input to an optional Uri with a FunctionDispatcher(1)
 * callback; its string form is ProfilePictureFromGallery.
 */
package unnamed

import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.cON

internal object ProfilePictureGalleryContract : ActivityResultHolder<String, Uri?>() {

    override val contract: ActivityResultContract<String, Uri?> = cON()

    override val callback: (Uri?) -> Unit = FunctionDispatcher(1)

    /**
     * Any instance of this type counts as equal, which matches the constant hash code.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ProfilePictureGalleryContract) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return 2019194125
    }

    override fun toString(): String {
        return "ProfilePictureFromGallery"
    }
}
