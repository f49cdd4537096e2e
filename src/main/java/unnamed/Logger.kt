package unnamed

import timber.log.Timber

/**
 * The app's log: a facade over Timber. tag() names the next line only, as Timber.tag does.
 * Values that are Throwables are logged with their stack trace.
 */
object Logger {
    @JvmField
    val instance = this

    @JvmField
    val Default = this

    @JvmStatic
    fun tag(tag: String) {
        Timber.tag(tag)
    }

    @JvmStatic
    fun setTag(tag: String) = tag(tag)

    @JvmStatic
    fun log(value: Any?) = debug(value)

    @JvmStatic
    fun log(tag: String, message: Any?) {
        Timber.tag(tag)
        debug(message)
    }

    @JvmStatic
    fun d(value: Any?) = debug(value)

    @JvmStatic
    fun debug(value: Any?) {
        if (value is Throwable) Timber.d(value) else Timber.d(value.toString())
    }

    @JvmStatic
    fun i(value: Any?) = info(value)

    @JvmStatic
    fun info(value: Any?) {
        if (value is Throwable) Timber.i(value) else Timber.i(value.toString())
    }

    @JvmStatic
    fun warn(value: Any?) {
        if (value is Throwable) Timber.w(value) else Timber.w(value.toString())
    }

    @JvmStatic
    fun warning(value: Any?) = warn(value)

    @JvmStatic
    fun e(value: Any?) = error(value)

    @JvmStatic
    fun error(value: Any?) {
        if (value is Throwable) Timber.e(value) else Timber.e(value.toString())
    }

    @JvmStatic
    fun error(throwable: Throwable?, message: String) {
        Timber.e(throwable, message)
    }

    @JvmStatic
    fun exception(throwable: Throwable) = error(throwable)

    @JvmStatic
    fun logException(throwable: Throwable) = error(throwable)

    @JvmStatic
    fun logError(value: Any?) = error(value)
}
