/*
 * Data class holding one retry flag, compared by value.
 */
package unnamed

data class RetryOnNoConnectionTag(val retry: Boolean)
