/*
 * Attaches a suppressed exception to a cause: the platform addSuppressed when the SDK level is
 * unknown or at least 19, the parent fallback below that.
 */
package unnamed

private object SdkVersion {
    /**
     * Null when the reflective read fails or the value is not positive.
     */
    val value: Int? = try {
        Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
    } catch (e: Throwable) {
        null
    }.takeIf { it != null && it > 0 }
}

public open class SuppressedExceptionsHelper : eS1() {
    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (SdkVersion.value == null || SdkVersion.value >= 19) {
            (cause as java.lang.Throwable).addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }
}
