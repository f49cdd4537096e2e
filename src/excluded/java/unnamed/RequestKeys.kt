/*
 * Supplies one shared comparator that tests LoadRequest values for equality and hashes them field
 * by field, and hands any other value to ordinary equals and hashCode. hash folds the fields in
 * the same order that areEqual checks them, with fixed slots between them.
 */
package unnamed

object RequestKeys {

    @JvmField val REQUEST_COMPARATOR: RequestComparator = object : RequestComparator {
        override fun areEqual(lhs: Any?, rhs: Any?): Boolean {
            // Identical references are equal at once, and this also covers two nulls.
            return if (lhs === rhs) {
                true
            } else if (lhs !is LoadRequest || rhs !is LoadRequest) {
                lhs == rhs
            } else {
                // bitmapConfig, the three cache policies, scale and precision compare by identity,
                // and every other field compares by equals.
                lhs.context == rhs.context &&
                    lhs.data == rhs.data &&
                    lhs.memoryCacheKey == rhs.memoryCacheKey &&
                    lhs.diskCacheKey == rhs.diskCacheKey &&
                    lhs.bitmapConfig === rhs.bitmapConfig &&
                    lhs.transformations == rhs.transformations &&
                    lhs.headers == rhs.headers &&
                    lhs.allowConversionToBitmap == rhs.allowConversionToBitmap &&
                    lhs.allowHardware == rhs.allowHardware &&
                    lhs.allowRgb565 == rhs.allowRgb565 &&
                    lhs.premultipliedAlpha == rhs.premultipliedAlpha &&
                    lhs.memoryCachePolicy === rhs.memoryCachePolicy &&
                    lhs.diskCachePolicy === rhs.diskCachePolicy &&
                    lhs.networkCachePolicy === rhs.networkCachePolicy &&
                    lhs.sizeResolver == rhs.sizeResolver &&
                    lhs.scale === rhs.scale &&
                    lhs.precision === rhs.precision &&
                    lhs.parameters == rhs.parameters
            }
        }

        // Uses the usual multiply-by-31 fold. For example, a context hash of 2 and a data hash of
        // 3 give 2*31+3 = 65, and the next step multiplies that by 31 again.
        override fun hash(value: Any?): Int {
            return when (value) {
                is LoadRequest -> {
                    var result = value.context.hashCode()
                    result = 31 * result + value.data.hashCode()
                    // slot of a field that is always null
                    result = 31 * result
                    // A missing cache key adds 0, so only its position shapes the result.
                    result = 31 * result + (value.memoryCacheKey?.hashCode() ?: 0)
                    result = 31 * result + (value.diskCacheKey?.hashCode() ?: 0)
                    result = 31 * result + value.bitmapConfig.hashCode()
                    // slot of a field that is always null
                    result = 31 * result
                    result = 31 * result + value.transformations.hashCode()
                    // Headers hash by the contents of their names-and-values array, because an
                    // array's own hashCode depends on identity.
                    result = 31 * result + value.headers.namesAndValues.contentHashCode()
                    result = 31 * result + value.allowConversionToBitmap.hashCode()
                    result = 31 * result + value.allowHardware.hashCode()
                    result = 31 * result + value.allowRgb565.hashCode()
                    result = 31 * result + value.premultipliedAlpha.hashCode()
                    result = 31 * result + value.memoryCachePolicy.hashCode()
                    result = 31 * result + value.diskCachePolicy.hashCode()
                    result = 31 * result + value.networkCachePolicy.hashCode()
                    result = 31 * result + value.sizeResolver.hashCode()
                    result = 31 * result + value.scale.hashCode()
                    result = 31 * result + value.precision.hashCode()
                    // Parameters hash through their entries collection.
                    result = 31 * result + value.parameters.entries.hashCode()
                    result
                }
                // null hashes to 0, which agrees with the identical-reference case in areEqual.
                null -> 0
                else -> value.hashCode()
            }
        }
    }
}
