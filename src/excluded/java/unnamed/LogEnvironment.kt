/*
 * Logging environments, each exposing a fixed integer code through CodeHolder's getCode.
 */
package unnamed

enum class LogEnvironment(@JvmField val code: Int) : CodeHolder {

    LOG_ENVIRONMENT_UNKNOWN(0),

    LOG_ENVIRONMENT_AUTOPUSH(1),

    LOG_ENVIRONMENT_STAGING(2),

    LOG_ENVIRONMENT_PROD(3);

    override fun getCode(): Int = code
}
