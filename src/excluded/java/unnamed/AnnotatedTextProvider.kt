/*
 * Supplies the text annotations held by the given app components on each call.
 */
package unnamed

class AnnotatedTextProvider(val components: AppComponents) : () -> TextAnnotations {

    override fun invoke(): TextAnnotations = components.textAnnotations
}
