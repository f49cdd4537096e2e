/*
 * Pairs an optional name with an optional value of any type.
 */
package unnamed

public data class ValueElement(val name: String?, val value: Any?)
