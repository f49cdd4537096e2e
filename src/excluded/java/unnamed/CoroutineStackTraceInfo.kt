/*
 * A singleton whose initializer runs once, on first access, and builds an artificial stack trace
 * element. It also resolves two class names by reflection, falling back to fixed names if the
 * lookup throws.
 */
package unnamed

internal object CoroutineStackTraceInfo {

    const val FLAG = 0

    init {
        // A fresh exception's first frame is this initializer, so its file name and line number
        // tag the artificial element.
        val frame = Exception()
        val baseCoroutineFrameName = CoroutineFrame::class.java.simpleName

        val artificialStackTraceElement =
            StackTraceElement(
                "_COROUTINE." + baseCoroutineFrameName,
                "_",
                frame.stackTrace[0].fileName,
                frame.stackTrace[0].lineNumber
            )

        // Falls back to the known class name when the lookup fails
        val baseContinuationImplClassName: String? =
            runCatching { CoroutineMarker2::class.java.canonicalName }.getOrElse { "kotlin.coroutines.jvm.internal.BaseContinuationImpl" }

        val stackTraceRecoveryClassName: String? =
            runCatching { CoroutineStackTraceInfo::class.java.canonicalName }.getOrElse { "kotlinx.coroutines.internal.StackTraceRecoveryKt" }
    }

}
