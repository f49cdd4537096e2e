/*
 * An android.graphics.Matrix subtype adding no members of its own.
 */
package unnamed

import android.graphics.Matrix

public class ImageScaleMatrix : Matrix()
