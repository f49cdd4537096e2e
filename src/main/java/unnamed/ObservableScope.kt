/*
 * Joins ViewState3 and ValueHolder10 into one type with no members of its own.
 */
package unnamed

interface ObservableScope : ViewState3, ValueHolder10
