/*
 * Wraps an annotation under a key and builds a new AnnotationInstance2 snapshot of it on every
 * read.
 */
package unnamed

import java.lang.annotation.Annotation

class AnnotationReference(key: Key2, val annotation: Annotation) : NamedDelegate(key), SnapshotProvider {
    override val snapshot: AnnotationInstance2
        get() = AnnotationInstance2(this.annotation)
}
