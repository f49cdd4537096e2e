/*
 * A closed set of date choices: today, tomorrow or another date.
 */
package unnamed

sealed interface DateOption {
    data object Today : DateOption
    data object Tomorrow : DateOption
    data object OtherDate : DateOption
}
