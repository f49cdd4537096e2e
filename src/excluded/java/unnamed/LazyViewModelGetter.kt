/*
 * Returns a getter that reads stringValueLazy's value each time it is called, not when the getter
 * is built.
 */
package unnamed

fun LazyViewModelGetter(component: AppComponents): () -> StringValue2 =
    { component.stringValueLazy.value }
