package unnamed

import android.content.Context
import android.widget.ImageView
import coil.dispose
import coil.size.Scale
import coil.target.Target
import coil.transform.CircleCropTransformation
import coil.transform.Transformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import java.util.concurrent.Executor
import okhttp3.OkHttpClient
import coil.ImageLoader as CoilImageLoader
import coil.request.ImageRequest

/**
 * The app's image loader: Coil's loader over the app's OkHttp client. load only describes the
 * image; into starts it for a view.
 */
class ImageLoader(client: OkHttpClient, val context: Context) {
    val loader: CoilImageLoader = CoilImageLoader.Builder(context).okHttpClient(client).build()

    fun load(transformations: List<Transformation>?, data: Any?): ImageLoad = ImageLoad(loader, data, transformations, context)

    /** An image to load whose failure is reported to onError (the chat's picture rows). */
    fun load(onError: (Throwable) -> Unit, data: Any?): ImageLoad = load(null, data).also { it.onError = onError }

    companion object {
        /** The executor the loads' fetching runs on (Coil fetches on the IO dispatcher); ClickBindingFunction reads it. */
        val executor: Executor = Dispatchers.IO.asExecutor()
    }
}

/** An image to load: data (a URL, Uri, resource...) with optional transformations. */
class ImageLoad(
    val loader: CoilImageLoader,
    val data: Any?,
    var transformations: List<Transformation>?,
    val context: Context,
) {
    /** Whether the image fills its size, its overflow cropped (false: it fits inside). */
    var centerCrop: Boolean = false

    /** The largest size, in pixels (width to height), the image is loaded at; null for its own size. */
    var maxSize: Pair<Int, Int>? = null

    /** The drawable shown until the image is loaded; null for none. */
    var placeholder: Int? = null

    /** Told why the load failed; null for no report. */
    var onError: ((Throwable) -> Unit)? = null
}

/** Loads the image into view, replacing a load still running into it. */
fun ImageLoad.into(view: ImageView) {
    val request = request(view.context).target(view)
    maxSize?.let { (width, height) -> request.size(width, height) }
    placeholder?.let { request.placeholder(it) }
    onError?.let { report -> request.listener(onError = { _, result -> report(result.throwable) }) }
    loader.enqueue(request.build())
}

/**
 * Loads the image into the loader's caches only, with no view, so a later load finds it there;
 * the result is not reported. Written from its callers (ServicesInteractor's image preload).
 */
fun ImageLoad.fetch() {
    loader.enqueue(request(context).build())
}

/**
 * Loads the image for target, at maxSize when set. Written from its caller (ProfileActionHandler's userpic
 * preload).
 */
fun ImageLoad.submit(target: Target) {
    val request = request(context).target(target)
    maxSize?.let { (width, height) -> request.size(width, height) }
    loader.enqueue(request.build())
}

/** The request for this load's data, with its transformations and scaling, built in [context]. */
private fun ImageLoad.request(context: android.content.Context): ImageRequest.Builder {
    val request = ImageRequest.Builder(context).data(data)
    transformations?.let { request.transformations(it) }
    if (centerCrop) request.scale(Scale.FILL)
    return request
}

/**
 * The userpic's shape (written from its caller, ProfileActionHandler's preload; a guess from the round
 * UserPicView it is shown in): a circle cropped from the picture.
 */
class UserpicTransformation : Transformation by CircleCropTransformation()

/**
 * Where the userpic preload delivers (written from its caller, ProfileActionHandler; a guess): nowhere, so the
 * load only fills the loader's caches with the round userpic for the views that show it later.
 */
object UserpicTarget : Target

/** Cancels a load running into this view. */
fun ImageView.clear() = dispose()
