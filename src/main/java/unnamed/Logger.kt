package unnamed

import timber.log.Timber

/**
 * The app's logging facade. Every call goes to Timber and so to the trees planted there;
 * tag() names the next call only, as Timber's tag does.
 */
object Logger {

    val instance: Logger get() = this
    val shared: Logger get() = this
    val logger: Logger get() = this
    val log: Logger get() = this
    val Default: Logger get() = this

    fun tag(tag: String) {
        Timber.tag(tag)
    }

    fun setTag(tag: String) = tag(tag)

    fun withTag(tag: String) = tag(tag)

    fun log(message: String?) {
        Timber.d(message)
    }

    fun log(tag: String, message: String?) {
        Timber.tag(tag)
        Timber.d(message)
    }

    fun log(throwable: Throwable?) {
        Timber.e(throwable)
    }

    fun log(throwable: Throwable?, message: String?) {
        Timber.e(throwable, message)
    }

    fun logActivated(message: String?) = log(message)

    fun debug(message: String?) {
        Timber.d(message)
    }

    fun d(message: String?) = debug(message)

    fun info(message: String?) {
        Timber.i(message)
    }

    fun i(message: String?, vararg args: Any?) = Timber.i(message, *args)

    fun warn(message: String?) {
        Timber.w(message)
    }

    fun warn(throwable: Throwable?, message: String?) {
        Timber.w(throwable, message)
    }

    fun warning(message: String?) = warn(message)

    fun error(message: String?) {
        Timber.e(message)
    }

    fun error(throwable: Throwable?) {
        Timber.e(throwable)
    }

    fun error(throwable: Throwable?, message: String?) {
        Timber.e(throwable, message)
    }

    fun e(throwable: Throwable?) = error(throwable)

    fun logError(throwable: Throwable?) = error(throwable)

    fun logError(throwable: Throwable?, message: String?) = error(throwable, message)

    fun logException(throwable: Throwable?) = error(throwable)

    fun exception(throwable: Throwable?) = error(throwable)

    /**
     * A tree for Timber that gets its arguments as (tag, level, message, error).
     */
    abstract class Base : Timber.Tree() {
        abstract fun log(tag: String?, level: Int, message: String, error: Throwable?)

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            log(tag, priority, message, t)
        }
    }
}
