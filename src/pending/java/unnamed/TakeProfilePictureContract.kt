/*
 * Singleton action that pairs the camera TakePicture contract with
 * ProfileViewModel::handleChosenProfilePicture as its result callback. The contract saves to a
 * given Uri and reports whether a picture was saved.
 */
package unnamed

import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

internal object TakeProfilePictureContract : ActivityResultAction<Uri, Boolean>() {
    /**
     * One contract instance is created with the object and returned on each createContract call.
     */
    private val contract = ActivityResultContracts.TakePicture()
    private val resultCallback: Function1<Boolean, Unit> = ProfileViewModel::handleChosenProfilePicture

    override fun createContract(): ActivityResultContract<Uri, Boolean> {
        return contract
    }

    override fun getResultCallback(): Function1<Boolean, Unit> {
        return resultCallback
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TakeProfilePictureContract) return false
        return true
    }

    override fun hashCode(): Int = 1613210122

    override fun toString(): String = "ProfilePictureFromCamera"
}
