/*
 * Returns owner's deferredDependency23 value cast to AnnotatedText each time it is invoked.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class AnnotatedTextProvider(val owner: AppComponents) : Lambda<AnnotatedText>(0), Function0<AnnotatedText> {
    override fun invoke(): AnnotatedText = owner.deferredDependency23.value as AnnotatedText
}
