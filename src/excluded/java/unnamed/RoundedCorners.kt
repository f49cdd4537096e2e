/*
 * Redraws a bitmap into a new one of the requested size, scaled to fill and centred, and clipped
 * to a rectangle whose four corners each have their own radius. Equality, hash code and cache key
 * are all built from the four radii, so transformations with the same radii are interchangeable.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import kotlin.math.roundToInt

/**
 * A [BitmapTransformation] which rounds each of the four corners of the source [Bitmap].
 */
class RoundedCorners(
    val topLeft: Float = 0f,
    val topRight: Float = 0f,
    val bottomLeft: Float = 0f,
    val bottomRight: Float = 0f,
) : BitmapTransformation {

    init {
        require(topLeft >= 0 && topRight >= 0 && bottomLeft >= 0 && bottomRight >= 0) {
            "All radii must be >= 0."
        }
    }

    override fun equals(other: Any?) = other is RoundedCorners &&
        topLeft == other.topLeft &&
        topRight == other.topRight &&
        bottomLeft == other.bottomLeft &&
        bottomRight == other.bottomRight

    override fun hashCode(): Int {
        var result = topLeft.hashCode()
        result = 31 * result + topRight.hashCode()
        result = 31 * result + bottomLeft.hashCode()
        result = 31 * result + bottomRight.hashCode()
        return result
    }

    override val cacheKey = "${RoundedCorners::class.java.name}-$topLeft,$topRight,$bottomLeft,$bottomRight"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val inputWidth = input.width
        val inputHeight = input.height
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        // An unspecified size keeps the input's dimensions, and two pixel dimensions are used
        // exactly as given.
        val (width, height) = if (size == Size.UNSPECIFIED) {
            inputWidth to inputHeight
        } else {
            val dstWidth = size.width
            val dstHeight = size.height
            when {
                dstWidth is Dimension.Pixels && dstHeight is Dimension.Pixels -> {
                    dstWidth.px to dstHeight.px
                }

                else -> {
                    // A side without a pixel value is passed as Int.MIN_VALUE. Both input sides
                    // are then scaled by the returned FILL multiplier and rounded separately.
                    val multiplier = DecodeUtils.computeSizeMultiplier(
                        inputWidth,
                        inputHeight,
                        if (dstWidth is Dimension.Pixels) dstWidth.px else Int.MIN_VALUE,
                        if (dstHeight is Dimension.Pixels) dstHeight.px else Int.MIN_VALUE,
                        Scale.FILL,
                    )
                    (inputWidth * multiplier).roundToInt() to (multiplier * inputHeight).roundToInt()
                }
            }
        }

        // An input with no config falls back to ARGB_8888.
        val output = Bitmap.createBitmap(width, height, input.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        canvas.drawColor(0, PorterDuff.Mode.CLEAR)
        val matrix = Matrix()
        val scale = DecodeUtils.computeSizeMultiplier(inputWidth, inputHeight, width, height, Scale.FILL).toFloat()
        // Example: a 100x50 input drawn into 80x80 with a multiplier of 1.6 becomes 160x80, so dx
        // = (80 − 160) / 2 = −40 and dy = 0. The overflow is trimmed equally from both sides.
        val dx = (width - inputWidth * scale) / 2
        val dy = (height - inputHeight * scale) / 2
        matrix.setTranslate(dx, dy)
        // Because preScale goes before the translation, points are scaled first and then shifted,
        // so dx and dy are measured in output pixels.
        matrix.preScale(scale, scale)

        paint.shader = BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
            setLocalMatrix(matrix)
        }
        // The radii come as x,y pairs in the order top-left, top-right, bottom-right, bottom-left,
        // and each corner uses the same value for x and y.
        val cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
        val rect = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        val path = Path().apply {
            addRoundRect(rect, cornerRadii, Path.Direction.CW)
        }

        canvas.drawPath(path, paint)

        return output
    }
}
