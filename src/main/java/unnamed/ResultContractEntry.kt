package unnamed

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * The activity results the main activity registers (ActivityResultHandler): each entry has its
 * contract, the callback its result goes to and, once registered, its launcher. An entry is
 * registered under its class's simple name, so the names must differ.
 */
sealed class ResultContractEntry<I, O>(contract: ActivityResultContract<I, O>, callback: (O) -> Unit) {
    @Suppress("UNCHECKED_CAST")
    val contract = contract as ActivityResultContract<Any?, Any?>

    @Suppress("UNCHECKED_CAST")
    val callback = callback as (Any?) -> Unit

    /** Set by registration; launching before it throws. */
    lateinit var launcher: ActivityResultLauncher<Any?>

    fun launch(input: I) = launcher.launch(input)

    /** A profile photo taken by the camera into the given Uri; the result says whether one was saved. */
    data object ProfileUri : ResultContractEntry<Uri, Boolean>(
        ActivityResultContracts.TakePicture(),
        { taken -> ActionDispatcher.dispatch(PaymentEvent.PictureFromCamera(CameraContext.PROFILE, taken)) },
    )

    /** A profile picture picked from the gallery (null when none was picked). */
    data object ProfileImage : ResultContractEntry<String, Uri?>(
        ActivityResultContracts.GetContent(),
        { uri -> ActionDispatcher.dispatch(PaymentEvent.PictureFromGallery(uri, GalleryContext.PROFILE)) },
    )

    /** A chat photo taken by the camera into the given Uri. */
    data object ChatUri : ResultContractEntry<Uri, Boolean>(
        ActivityResultContracts.TakePicture(),
        { taken -> ActionDispatcher.dispatch(PaymentEvent.PictureFromCamera(CameraContext.CHAT, taken)) },
    )

    /** A chat picture picked from the gallery. */
    data object ChatImage : ResultContractEntry<String, Uri?>(
        ActivityResultContracts.GetContent(),
        { uri -> ActionDispatcher.dispatch(PaymentEvent.PictureFromGallery(uri, GalleryContext.CHAT)) },
    )

    /** The card scanner's result, delivered on the bus like the activity's other external results. */
    data object CardScan : ResultContractEntry<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult(),
        { result -> AppEvents.dispatch(ExternalResultEvent.Delivered(result.resultCode, result.data)) },
    )

    /** Any other activity started for a result. */
    data object IntentLaunch : ResultContractEntry<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult(),
        { result -> AppEvents.dispatch(ExternalResultEvent.Delivered(result.resultCode, result.data)) },
    )
}
