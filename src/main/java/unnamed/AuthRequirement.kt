package unnamed

/** AuthInterceptor reads the per-request AuthTag under this name. */
typealias AuthRequirement = AuthTag
