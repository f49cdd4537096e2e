package unnamed

/** Marks an API call made before sign-in, which carries no access token (SessionApi, NonceApi). */
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Unauthenticated
