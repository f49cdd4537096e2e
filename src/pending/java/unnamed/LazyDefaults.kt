/*
 * Two shared factories, built once from DefaultEntryProvider and DefaultValueProvider.
 */
package unnamed

object LazyDefaults {
    val defaultFactory = StateFactories.create(DefaultEntryProvider)
    val emptyStore = StateFactory(DefaultValueProvider)
}
