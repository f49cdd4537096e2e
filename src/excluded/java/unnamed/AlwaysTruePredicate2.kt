/*
 * Predicate over SheetValue that accepts every value, ignoring its argument.
 */
package unnamed

internal val AlwaysTruePredicate2: (SheetValue) -> Boolean = { true }
