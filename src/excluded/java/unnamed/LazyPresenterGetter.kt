/*
 * Returns a getter that reads contentTextLazy's value each time it is called, not when the getter
 * is built.
 */
package unnamed

fun LazyPresenterGetter(component: AppComponents): () -> ContentText =
    { component.contentTextLazy.value }
