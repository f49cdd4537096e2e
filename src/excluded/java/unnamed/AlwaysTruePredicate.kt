/*
 * A filter predicate that accepts every item, ignoring its contents.
 */
package unnamed

internal object AlwaysTruePredicate : (FilterItem) -> Boolean {

    override fun invoke(item: FilterItem): Boolean {
        return true
    }
}
