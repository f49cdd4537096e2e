/*
 * An Android Matrix subclass that adds no behaviour of its own.
 */
package unnamed

import android.graphics.Matrix

class TransformMatrix : Matrix()
