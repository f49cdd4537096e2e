/*
 * Documented annotation kept in binaries, declared with an empty target list.
 */
package unnamed

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target()
annotation class MarkerAnnotation2
