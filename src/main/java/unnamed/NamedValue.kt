/*
 * Pairs a name with any nullable value; the class is open so subclasses can extend it.
 */
package unnamed

open class NamedValue(val name: String, val value: Any?)
