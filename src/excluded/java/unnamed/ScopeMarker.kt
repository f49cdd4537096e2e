package unnamed

/**
 * Marker for classes and type usages, kept at runtime.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
public annotation class ScopeMarker
