/*
 * Turns a successful engine result into a bitmap, runs each transformation step over it in list
 * order, and wraps the last bitmap in a new success result. A BitmapDrawable whose bitmap config
 * is in ImageUtils.SUPPORTED_CONFIGS is used as is; any other drawable or config is redrawn by
 * DrawableConverter with the request's precision, size, scale and bitmap config.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

internal suspend fun transform(
    engine: Engine,
    input: Engine.SuccessResult,
    requestOptions: RequestOptions,
    transformationList: List<TransformationExecuteStep>,
    eventListener: RequestListener,
    context: ImageRequest,
    scope: CoroutineScope
): Engine.SuccessResult {
    val drawable = input.drawable
    var bitmap = when {
        drawable is BitmapDrawable -> {
            val bitmap = drawable.bitmap

            // A bitmap without a config is treated as ARGB_8888
            if ((bitmap.config ?: Bitmap.Config.ARGB_8888) in ImageUtils.SUPPORTED_CONFIGS) {
                bitmap
            } else {
                DrawableConverter.convertToBitmap(
                    drawable,
                    requestOptions.precision,
                    requestOptions.size,
                    requestOptions.scale,
                    requestOptions.bitmapConfig
                )
            }
        }
        else -> DrawableConverter.convertToBitmap(
            drawable,
            requestOptions.precision,
            requestOptions.size,
            requestOptions.scale,
            requestOptions.bitmapConfig
        )
    }

    transformationList.forEach {
        bitmap = it.transform(bitmap, requestOptions.size)

        // Checked after each step, so a cancelled scope throws before the next transformation
        // starts.
        scope.coroutineContext.ensureActive()
    }

    // Request, data source and sampled flag are copied from the input; only the drawable changes.
    return Engine.SuccessResult(
        drawable = BitmapDrawable(context.context.resources, bitmap),
        request = input.request,
        dataSource = input.dataSource,
        isSampled = input.isSampled
    )
}
