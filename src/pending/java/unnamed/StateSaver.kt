/*
 * Publishes Saveables.Default.key, a function from any Saveable to its FqName.
 */
package unnamed

val saver: (Saveable<out Any>) -> FqName = Saveables.Default.key
