/*
 * Holds a failed image request's optional drawable, the request and the error; it serves the
 * drawable as its icon and compares by value over all three fields.
 */
package unnamed

import android.graphics.drawable.Drawable

/**
 * A result returned if the [ImageRequest] failed.
 */
class ErrorResult2(
    val drawable: Drawable?,
    override val request: ImageRequest,
    val throwable: Throwable
) : IconSource() {
    override fun getIcon(): Drawable? = drawable

    override fun equals(other: Any?) = other is ErrorResult2 &&
        drawable == other.drawable &&
        request == other.request &&
        throwable == other.throwable

    /**
     * A null drawable contributes 0 to the hash.
     */
    override fun hashCode(): Int {
        var result = drawable?.hashCode() ?: 0
        result = 31 * result + request.hashCode()
        result = 31 * result + throwable.hashCode()
        return result
    }
}
