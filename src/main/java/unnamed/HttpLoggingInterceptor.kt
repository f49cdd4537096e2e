package unnamed

/** The debug HTTP log's stored settings (AppPreferences.loggingInterceptorConfig). */
object HttpLoggingInterceptor {
    /** level: how much of each call is logged; null logs nothing. */
    data class Config(val level: String?)
}
