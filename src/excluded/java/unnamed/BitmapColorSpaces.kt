/*
 * Maps Bitmap color spaces to ColorSpaceId and creates bitmaps from an integer config code and a
 * ColorSpaceId.
 */
package unnamed

import android.graphics.Bitmap

object BitmapColorSpaces {

  fun Bitmap.colorSpaceId(): ColorSpaceId {
    val colorSpace = colorSpace
    return if (colorSpace != null) {
      // DEFAULT covers both a missing color space and one the mapper cannot match.
      ColorSpaceMapper.fromPlatform(colorSpace) ?: ColorSpaceConstants.DEFAULT
    } else ColorSpaceConstants.DEFAULT
  }

  fun Bitmap(
    width: Int,
    height: Int,
    config: Int,
    hasAlpha: Boolean,
    colorSpace: ColorSpaceId
  ): Bitmap {
    return Bitmap.createBitmap(
      null, width, height, BitmapConfigs.fromCode(config), hasAlpha, ColorSpaceMapper.toColorSpace(colorSpace)
    )
  }
}
