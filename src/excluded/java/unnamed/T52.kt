/*
 * Wraps a possibly null Java annotation as an annotation element.
 */
package unnamed

import java.lang.annotation.Annotation

class AnnotationHolder(
        val annotation: Annotation?,
) : AnnotationElement
