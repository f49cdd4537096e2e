package unnamed

/** Marks the call that refreshes the access token (SessionApi.refreshToken). */
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class TokenRefresh
