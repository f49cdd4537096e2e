/*
 * Holds one contract instance, created once, that takes a String and yields a nullable Uri; its
 * result mapper discards the Uri.
 */
package unnamed

import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.cON

internal data object ChatPictureFromGallery : ActivityResultHolder<String, Uri?>() {
    private val galleryContract = cON()

    override fun createContract(): ActivityResultContract<String, Uri?> = galleryContract

    override val resultMapper: (Uri?) -> Unit = {}
}
