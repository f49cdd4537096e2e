/*
 * Reads owner.annotatedText afresh on every invoke, with no caching.
 */
package unnamed

internal class LazyViewModelGetter2(private val owner: AppComponents) : () -> AnnotatedText {
    override fun invoke(): AnnotatedText =
        owner.annotatedText
}
