/*
 * Declares a named item that also exposes an annotation instance as its snapshot.
 */
package unnamed

interface SnapshotProvider : NamedItem2 {
    val snapshot: AnnotationInstance
}
