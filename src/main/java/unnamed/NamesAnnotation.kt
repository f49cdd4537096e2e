/*
 * Annotation carrying a names array, kept at runtime, with no allowed targets.
 */
package unnamed

@Retention(AnnotationRetention.RUNTIME)
@Target()
public annotation class NamesAnnotation(val names: Array<String>)
