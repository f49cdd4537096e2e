/*
 * Creates a session handle from a set of annotations.
 */
package unnamed

public interface SessionFactory2 {
    public fun createSession(annotations: AnnotationSet): SessionHandle
}
